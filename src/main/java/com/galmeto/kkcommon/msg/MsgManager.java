package com.galmeto.kkcommon.msg;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An in-process bus of result messages (MsgData): a listener gets every message posted until its
 * key is unregistered.
 */
public class MsgManager {

    public interface Listener {
        void onMsg(MsgData data);
    }

    private static final MsgManager instance = new MsgManager();
    private final Map<String, Listener> listeners = new LinkedHashMap<>();
    private int lastKey;

    public static MsgManager getInstance() {
        return instance;
    }

    public synchronized String register(Listener listener) {
        String key = "msg_manager_" + (++lastKey);
        listeners.put(key, listener);
        return key;
    }

    public synchronized void unregister(String key) {
        listeners.remove(key);
    }

    public void post(MsgData data) {
        List<Listener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners.values());
        }
        for (Listener listener : current) {
            listener.onMsg(data);
        }
    }
}
