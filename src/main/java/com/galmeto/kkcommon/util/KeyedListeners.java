package com.galmeto.kkcommon.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The listeners of one of the SDK's buses, each kept under the key that add hands out, in the order
 * they were added.
 */
public class KeyedListeners<L> {
    private final String prefix;
    private final Map<String, L> listeners = new LinkedHashMap<>();
    private int lastKey;

    public KeyedListeners(String prefix) {
        this.prefix = prefix;
    }

    public synchronized String add(L listener) {
        String key = prefix + (++lastKey);
        listeners.put(key, listener);
        return key;
    }

    public synchronized void remove(String key) {
        listeners.remove(key);
    }

    /** The listeners registered now: a copy, so that a listener may register or leave meanwhile. */
    public synchronized List<L> current() {
        return new ArrayList<>(listeners.values());
    }
}
