/*
 * Turns the last event a presenter emitted into the event that should end a subscription bound at
 * that point, for RxLifecycle. Events pair as create/destroy, start/stop and resume/pause.
 */
package com.welrivel.kids.base.lifecycle;

import com.trello.rxlifecycle2.OutsideLifecycleException;

import io.reactivex.functions.Function;

/**
 * Maps a presenter event to the event that ends a subscription made at it (for bindToLifecycle).
 */
public enum PresenterLifecycle implements Function<PresenterEvent, PresenterEvent> {

    INSTANCE;

    @Override
    public PresenterEvent apply(PresenterEvent lastEvent) throws Exception {
        switch (lastEvent) {
            case CREATE:
                return PresenterEvent.DESTROY;
            case START:
                return PresenterEvent.STOP;
            case RESUME:
                return PresenterEvent.PAUSE;
            // A subscription made while paused lasts until stop, not until the next resume.
            case PAUSE:
                return PresenterEvent.STOP;
            case STOP:
                return PresenterEvent.DESTROY;
            case DESTROY:
                // Binding after destroy is refused, so the stream errors instead of never ending.
                throw new OutsideLifecycleException("Cannot bind to presenter lifecycle after destroy.");
            default:
                throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet implemented");
        }
    }
}
