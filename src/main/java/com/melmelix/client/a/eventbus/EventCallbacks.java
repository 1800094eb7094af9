/*
 * Holds the callback type that EventBus invokes with the event name and its Bundle.
 */
package com.melmelix.client.a.eventbus;

import android.os.Bundle;

public final class EventCallbacks {

    public interface OnEventListener {
        void onEventExcute(String event, Bundle data);
    }
}
