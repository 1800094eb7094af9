/*
 * Delivers named events to the listeners registered under that name. register and unregister edit
 * a MultiValueMap keyed by event name, and post (or dispatch) calls each listener for that name
 * with the given Bundle.
 */
package com.melmelix.client.a.eventbus;

import android.os.Bundle;

import com.melmelix.client.a.eventbus.EventCallbacks.OnEventListener;

import java.util.List;

public final class EventBus  {
    private MultiValueMap<String, OnEventListener> listeners;

    public EventBus() {
        listeners = new MultiValueMap<>();
    }

    public void post(String event, Bundle data) {
        // getValues returns a copy, so a listener can register or unregister while this loop runs
        // without changing it. A name with no listeners gives an empty list, and nothing is
        // called.
        List<OnEventListener> onEventListeners = listeners.getValues(event);
        for (OnEventListener listener: onEventListeners) {
            listener.onEventExcute(event, data);
        }
    }

    public void register(String event, OnEventListener onEventListener) {
        listeners.addValue(event, onEventListener);
    }

    public void unregister(String event, OnEventListener onEventListener) {
        listeners.removeValue(event, onEventListener);
    }

    /**
     * Same as post, under the name some callers use.
     */
    public void dispatch(String event, Bundle data) {
        post(event, data);
    }


}
