/*
 * Holds one read-only flag saying whether the app is now running in the background.
 */
package com.welrivel.kids.event;

public class AppVisibilityChangedEvent {
    public final boolean isRunningBackground;

    public AppVisibilityChangedEvent(boolean isRunningBackground) {
        this.isRunningBackground = isRunningBackground;
    }
}
