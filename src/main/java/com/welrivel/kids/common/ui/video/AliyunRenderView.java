/*
 * Wraps one AliPlayer in a FrameLayout so a screen can place video like any other view. The player
 * is built in the constructor and kept for the view's life. setSurfaceType adds the drawing
 * surface, and every other method passes its argument or call straight to that player. The view
 * keeps no other state, so the order of setup, prepare, start and release follows the player's own
 * rules.
 */
package com.welrivel.kids.common.ui.video;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

/**
 * Holds one AliPlayer and the view it draws into. setSurfaceType adds that view (a SurfaceView
 * filling this layout) and hands its surface to the player while it exists.
 */
public class AliyunRenderView extends FrameLayout {

    /**
     * The only surface kind; setSurfaceType builds a SurfaceView whatever value it gets.
     */
    public enum SurfaceType {
        SURFACE_VIEW
    }

    /**
     * Shared by every method below; being final, it cannot be replaced after release.
     */
    private final AliPlayer mAliPlayer;

    public AliyunRenderView(Context context) {
        super(context);
        mAliPlayer = AliPlayerFactory.createAliPlayer(context);
    }

    public void setSurfaceType(SurfaceType surfaceType) {
        // Each call builds a fresh SurfaceView, sized by MATCH_PARENT to fill this layout.
        SurfaceView surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // A SurfaceView's surface exists only from surfaceCreated until surfaceDestroyed,
                // so the player gets the holder only once there is somewhere to draw.
                mAliPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Clearing the display when the surface goes keeps the player from drawing into a
                // surface that no longer exists, for example when the view is detached.
                mAliPlayer.setDisplay(null);
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAutoPlay(boolean autoPlay) {
        mAliPlayer.setAutoPlay(autoPlay);
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        mAliPlayer.setOnPreparedListener(listener);
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        mAliPlayer.setOnErrorListener(listener);
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener listener) {
        mAliPlayer.setOnLoadingStatusListener(listener);
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        mAliPlayer.setOnStateChangedListener(listener);
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        mAliPlayer.setOnCompletionListener(listener);
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        mAliPlayer.setOnInfoListener(listener);
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        mAliPlayer.setOnSeekCompleteListener(listener);
    }

    /**
     * To change a setting, read the config here, edit it and pass it back through setPlayerConfig.
     */
    public PlayerConfig getPlayerConfig() {
        return mAliPlayer.getConfig();
    }

    public void setPlayerConfig(PlayerConfig config) {
        mAliPlayer.setConfig(config);
    }

    public void setDataSource(UrlSource urlSource) {
        mAliPlayer.setDataSource(urlSource);
    }

    public void prepare() {
        mAliPlayer.prepare();
    }

    public void start() {
        mAliPlayer.start();
    }

    public void pause() {
        mAliPlayer.pause();
    }

    public void stop() {
        mAliPlayer.stop();
    }

    /**
     * After this the player cannot be used again, and because the field is final this view cannot
     * make a new one.
     */
    public void release() {
        mAliPlayer.release();
    }

    public void seekTo(long position, IPlayer.SeekMode seekMode) {
        mAliPlayer.seekTo(position, seekMode);
    }

    public long getDuration() {
        return mAliPlayer.getDuration();
    }

    public void setLoop(boolean loop) {
        mAliPlayer.setLoop(loop);
    }
}
