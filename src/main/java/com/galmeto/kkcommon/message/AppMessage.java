package com.galmeto.kkcommon.message;

/**
 * A message of the live SDK's in-process bus (MessageDispatcher): its type, action and data.
 */
public class AppMessage {
    private final int msgType;
    private final int action;
    private final Object data;

    public AppMessage(int msgType, int action, Object data) {
        this.msgType = msgType;
        this.action = action;
        this.data = data;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }
}
