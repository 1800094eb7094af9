package com.melmelix.client.a.eventbus;

import java.util.HashMap;
import java.util.Map;

/**
 * Owns the single EventBus handed out through getBus.
 */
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

}
