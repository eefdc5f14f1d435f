/*
 * Wraps the default EventBus so that screens can register and unregister without first checking
 * their state; sendEvent posts to the default bus's subscribers.
 */
package com.example.yyfunction.utils;

import com.example.yyfunction.bean.Event;

import org.greenrobot.eventbus.EventBus;

/**
 * The screens' EventBus calls: register and unregister a subscriber, post an Event.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // Checking first avoids the exception EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
