package com.melmelix.client.a.provider;

import com.melmelix.client.a.activity.ActivityStack;
import com.melmelix.client.a.eventbus.EventCenter;

public class Providers {
    private static ActivityStack activityStack;
    private static EventCenter eventCenter;


    /**
     * Created on the first call. Later calls return that same instance.
     */
    public static ActivityStack getActivityStack() {
        if(null == activityStack) {
            activityStack = new ActivityStack();
        }
        return activityStack;
    }

    /**
     * Created lazily in the same way as the activity stack.
     */
    public static EventCenter getEventCenter(){
        if (null == eventCenter) {
            eventCenter = new EventCenter();
        }
        return eventCenter;
    }
}
