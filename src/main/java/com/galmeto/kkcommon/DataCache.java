package com.galmeto.kkcommon;

import java.util.HashMap;
import java.util.Map;

/**
 * Values handed from one screen to another in this process (take removes what it returns).
 */
public class DataCache {
    private static final DataCache instance = new DataCache();
    private final Map<String, Object> values = new HashMap<>();

    public static DataCache getInstance() {
        return instance;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object peek(String key) {
        return values.get(key);
    }

    public synchronized Object take(String key) {
        return values.remove(key);
    }
}
