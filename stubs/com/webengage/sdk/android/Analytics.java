// Stand-in for the WebEngage SDK's Analytics (com.webengage, not served by the registry): keeps
// the tracked event names and attributes in memory.
package com.webengage.sdk.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Analytics {
    private final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();

    public synchronized void track(String eventName, Map<String, ? extends Object> attributes) {
        events.add(new java.util.AbstractMap.SimpleImmutableEntry<>(eventName, new HashMap<String, Object>(attributes)));
    }

    public synchronized void track(String eventName) {
        track(eventName, Collections.<String, Object>emptyMap());
    }

    public synchronized List<Map.Entry<String, Map<String, Object>>> getTrackedEvents() {
        return new ArrayList<>(events);
    }
}
