package com.galmeto.kkcommon.message;

import com.galmeto.kkcommon.util.KeyedListeners;

/**
 * The live SDK's in-process message bus: a listener registers under the key that addListener
 * returns, and gets every message dispatched until that key is removed.
 */
public class MessageDispatcher {

    public interface MessageListener {
        void onMsg(AppMessage msg);
    }

    private static final MessageDispatcher instance = new MessageDispatcher();
    private final KeyedListeners<MessageListener> listeners = new KeyedListeners<>("msg_listener_");

    public static MessageDispatcher getInstance() {
        return instance;
    }

    public String addListener(MessageListener listener) {
        return listeners.add(listener);
    }

    public void removeListener(String key) {
        listeners.remove(key);
    }

    public void dispatch(AppMessage msg) {
        for (MessageListener listener : listeners.current()) {
            listener.onMsg(msg);
        }
    }
}
