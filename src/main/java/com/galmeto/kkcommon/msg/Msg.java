/*
 * An immutable pair of a message type and its data, handed unchanged to every listener MsgCenter
 * holds.
 */
package com.galmeto.kkcommon.msg;

/**
 * A message of MsgCenter's bus.
 */
public class Msg {
    private final int msgType;
    private final Object data;

    public Msg(int msgType, Object data) {
        this.msgType = msgType;
        this.data = data;
    }

    public int getMsgType() {
        return msgType;
    }

    public Object getData() {
        return data;
    }
}
