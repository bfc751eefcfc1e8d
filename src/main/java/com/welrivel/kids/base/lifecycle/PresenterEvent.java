package com.welrivel.kids.base.lifecycle;

public enum PresenterEvent {

    /**
     * create event
     */
    CREATE,

    /**
     * start event
     */
    START,

    /**
     * resume event
     */
    RESUME,

    /**
     * pause event
     */
    PAUSE,


    /**
     * stop event
     */
    STOP,

    /**
     * destroy event
     */
    DESTROY
}
