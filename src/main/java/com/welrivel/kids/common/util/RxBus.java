package com.welrivel.kids.common.util;

import com.hwangjr.rxbus.Bus;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * The app's event bus: hwangjr's shared Bus plus a record of who is registered (Bus cannot tell,
 * and throws on a second register). Subscribers mark methods with
 * com.hwangjr.rxbus.annotation.Subscribe.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Bus mBus = com.hwangjr.rxbus.RxBus.get();
    private final Set<Object> mRegistered = Collections.synchronizedSet(
            Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));

    private RxBus() {
    }

    public static RxBus get() {
        return INSTANCE;
    }

    /**
     * A second register of the same object is ignored.
     */
    public void register(Object object) {
        if (mRegistered.add(object)) {
            mBus.register(object);
        }
    }

    public void unregister(Object object) {
        if (mRegistered.remove(object)) {
            mBus.unregister(object);
        }
    }

    public boolean isRegistered(Object object) {
        return mRegistered.contains(object);
    }

    public void post(Object event) {
        mBus.post(event);
    }
}
