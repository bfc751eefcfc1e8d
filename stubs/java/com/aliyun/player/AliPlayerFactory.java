// Stands in for com.aliyun.player.AliPlayerFactory of the Aliyun player SDK.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    /**
     * A player that plays through android.media.MediaPlayer.
     */
    public static AliPlayer createAliPlayer(Context context) {
        return new MediaAliPlayer(context);
    }
}
