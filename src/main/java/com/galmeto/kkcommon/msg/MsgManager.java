package com.galmeto.kkcommon.msg;

import com.galmeto.kkcommon.util.KeyedListeners;

/**
 * An in-process bus of result messages (MsgData): a listener gets every message posted until its
 * key is unregistered.
 */
public class MsgManager {

    public interface Listener {
        void onMsg(MsgData data);
    }

    private static final MsgManager instance = new MsgManager();
    private final KeyedListeners<Listener> listeners = new KeyedListeners<>("msg_manager_");

    public static MsgManager getInstance() {
        return instance;
    }

    public String register(Listener listener) {
        return listeners.add(listener);
    }

    public void unregister(String key) {
        listeners.remove(key);
    }

    public void post(MsgData data) {
        for (Listener listener : listeners.current()) {
            listener.onMsg(data);
        }
    }
}
