package com.galmeto.kkcommon.msg;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An in-process bus of Msgs: a listener gets every message posted until its key is unregistered.
 */
public class MsgCenter {

    public interface MsgListener {
        void onMsg(Msg msg);
    }

    private static final MsgCenter instance = new MsgCenter();
    private final Map<String, MsgListener> listeners = new LinkedHashMap<>();
    private int lastKey;

    public static MsgCenter getInstance() {
        return instance;
    }

    public synchronized String register(MsgListener listener) {
        String key = "msg_center_" + (++lastKey);
        listeners.put(key, listener);
        return key;
    }

    public synchronized void unregister(String key) {
        listeners.remove(key);
    }

    public void post(Msg msg) {
        List<MsgListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners.values());
        }
        for (MsgListener listener : current) {
            listener.onMsg(msg);
        }
    }
}
