/*
 * Keeps activities in push order and returns the one pushed last. Outside code changes the stack
 * only through the inner ActivityStackProxy, because pushActivity and removeActivity are private;
 * each proxy call is forwarded to the stack passed to its constructor.
 */
package com.melmelix.client.a.activity;

import android.app.Activity;

import java.util.Stack;

public final class ActivityStack {
    private Stack<Activity> activities;

    public ActivityStack() {
        this.activities = new Stack<>();
    }

    private void pushActivity(Activity activity) {
        activities.add(activity);
    }

    private void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity getTopActivity() {
        // An empty check comes first because Stack.lastElement throws on an empty stack; this
        // method returns null instead.
        return activities.empty() ? null: activities.lastElement();
    }

    public final class ActivityStackProxy {
        private ActivityStack stack;

        public ActivityStackProxy(ActivityStack stack) {
            this.stack = stack;
        }

        public void pushActivity(Activity activity) {
            stack.pushActivity(activity);
        }

        public void removeActivity(Activity activity) {
            stack.removeActivity(activity);
        }
    }

}
