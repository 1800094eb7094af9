/*
 * Lazily creates one ActivityStack and one EventCenter in static fields and returns the same
 * objects on later calls. Instance is a single fixed object whose methods read through those
 * getters. It returns the top activity of the shared stack, and the shared center's bus under
 * three names.
 */
package com.melmelix.client.a.provider;

import android.app.Activity;

import com.melmelix.client.a.activity.ActivityStack;
import com.melmelix.client.a.eventbus.EventBus;
import com.melmelix.client.a.eventbus.EventCenter;

public class Providers {
    private static ActivityStack activityStack;
    private static EventCenter eventCenter;


    public static ActivityStack getActivityStack() {
        if(null == activityStack) {
            activityStack = new ActivityStack();
        }
        return activityStack;
    }

    public static EventCenter getEventCenter(){
        if (null == eventCenter) {
            eventCenter = new EventCenter();
        }
        return eventCenter;
    }

    private static final Instance instance = new Instance();

    /**
     * The instance view of the providers: the top activity and the event center's bus.
     */
    public static Instance getInstance() {
        return instance;
    }

    public static final class Instance {
        /**
         * The activity pushed last, or null when none is open.
         */
        public Activity getActivityStack() {
            return Providers.getActivityStack().getTopActivity();
        }

        public EventBus getBus() {
            // Going through getEventCenter means this call creates the center if it does not exist
            // yet.
            return getEventCenter().getBus();
        }

        public EventBus getDispatcher() {
            return getBus();
        }

        public EventBus getEventBus() {
            return getBus();
        }
    }
}
