package com.yang.base.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The default EventBus; the base activities and fragments register the classes marked with
 * BindEventBus through it.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // Registering the same object twice throws, so pair each register with exactly one
        // unregister.
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
