/*
 * Maps each key to a list of values and creates an empty list the first time any method touches a
 * key. getValues returns a copy, so callers cannot change the stored list through it.
 */
package com.melmelix.client.a.eventbus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiValueMap<T1, T2> {
    private Map<T1, List<T2>> map;

    public MultiValueMap() {
        map = new HashMap<>(20);
    }

    /**
     * Every public method calls this first, so map.get never returns null afterwards. Even a plain
     * lookup stores an empty list for a key it has not seen before.
     */
    private void ensureKey(T1 key) {
        if (!map.containsKey(key)) {
            map.put(key, new ArrayList<T2>(20));
        }
    }

    public List<T2> getValues(T1 key) {
        ensureKey(key);
        List<T2> value  = map.get(key);
        List<T2> newValue = new ArrayList<>(value.size());
        newValue.addAll(value);
        return newValue;
    }

    public void addValue(T1 key, T2 value) {
        ensureKey(key);
        map.get(key).add(value);
    }

    public void removeValue(T1 key, T2 value) {
        ensureKey(key);
        // List.remove drops only the first equal element, so a value added twice must be removed
        // twice.
        map.get(key).remove(value);
    }
}
