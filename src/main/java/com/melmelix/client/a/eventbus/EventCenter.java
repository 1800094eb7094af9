/*
 * Creates one EventBus together with the center and returns that same instance from every getter.
 * Callers therefore reach the same listeners whichever name they use.
 */
package com.melmelix.client.a.eventbus;

import java.util.HashMap;
import java.util.Map;

public final class EventCenter {
    private Map<String, Object> values;
    private EventBus bus;


    public EventCenter() {
        values = new HashMap<>();
        bus = new EventBus();
    }

    public EventBus getBus() {
        return bus;
    }

    // Callers reach the same bus under these older names.
    public EventBus getDispatcher() {
        return bus;
    }

    public EventBus getActivityStack() {
        return bus;
    }

    public EventBus getEventBus() {
        return bus;
    }

    public EventBus getEventCallbacks() {
        return bus;
    }

}
