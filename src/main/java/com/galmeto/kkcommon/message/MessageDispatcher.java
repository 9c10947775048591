package com.galmeto.kkcommon.message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The live SDK's in-process message bus: a listener registers under the key that addListener
 * returns, and gets every message dispatched until that key is removed.
 */
public class MessageDispatcher {

    public interface MessageListener {
        void onMsg(AppMessage msg);
    }

    private static final MessageDispatcher instance = new MessageDispatcher();
    private final Map<String, MessageListener> listeners = new LinkedHashMap<>();
    private int lastKey;

    public static MessageDispatcher getInstance() {
        return instance;
    }

    public synchronized String addListener(MessageListener listener) {
        String key = "msg_listener_" + (++lastKey);
        listeners.put(key, listener);
        return key;
    }

    public synchronized void removeListener(String key) {
        listeners.remove(key);
    }

    public void dispatch(AppMessage msg) {
        List<MessageListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners.values());
        }
        for (MessageListener listener : current) {
            listener.onMsg(msg);
        }
    }
}
