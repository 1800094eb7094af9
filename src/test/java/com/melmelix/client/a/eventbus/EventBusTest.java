/*
 * Checks that EventBus dispatches by event name. A listener registers another one while an event
 * is being delivered. The new listener is not called for that event but is called for the next, so
 * post works on a copy of the listener list. Unregistering, and posting an event nobody listens
 * to, are covered too.
 */
package com.melmelix.client.a.eventbus;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void deliversByNameToASnapshotOfListeners() {
        EventBus bus = new EventBus();
        List<String> got = new ArrayList<>();
        EventCallbacks.OnEventListener late = (event, data) -> got.add("late:" + event);
        EventCallbacks.OnEventListener first = new EventCallbacks.OnEventListener() {
            @Override
            public void onEventExcute(String event, Bundle data) {
                got.add(event + "=" + data.getString("nickname"));
                bus.register("nickname", late);
            }
        };
        bus.register("nickname", first);
        bus.register("avatar", (event, data) -> got.add("wrong listener"));

        Bundle data = new Bundle();
        data.putString("nickname", "Lin");
        bus.post("nickname", data);
        assertEquals(List.of("nickname=Lin"), got);

        got.clear();
        bus.unregister("nickname", first);
        bus.post("nickname", data);
        assertEquals(List.of("late:nickname"), got);
        bus.post("nobody-listens", data);
        // Still the single entry from the earlier post: the unlistened event called nobody.
        assertEquals(1, got.size());
    }
}
