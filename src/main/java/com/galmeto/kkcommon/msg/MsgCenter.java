package com.galmeto.kkcommon.msg;

import com.galmeto.kkcommon.util.KeyedListeners;

/**
 * An in-process bus of Msgs: a listener gets every message posted until its key is unregistered.
 */
public class MsgCenter {

    public interface MsgListener {
        void onMsg(Msg msg);
    }

    private static final MsgCenter instance = new MsgCenter();
    private final KeyedListeners<MsgListener> listeners = new KeyedListeners<>("msg_center_");

    public static MsgCenter getInstance() {
        return instance;
    }

    public String register(MsgListener listener) {
        return listeners.add(listener);
    }

    public void unregister(String key) {
        listeners.remove(key);
    }

    public void post(Msg msg) {
        for (MsgListener listener : listeners.current()) {
            listener.onMsg(msg);
        }
    }
}
