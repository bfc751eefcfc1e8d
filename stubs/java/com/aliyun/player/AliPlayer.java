// Stands in for com.aliyun.player.AliPlayer of the Aliyun player SDK.
package com.aliyun.player;

/**
 * The player made by AliPlayerFactory.
 */
public interface AliPlayer extends IPlayer {
}
