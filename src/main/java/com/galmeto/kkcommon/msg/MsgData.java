package com.galmeto.kkcommon.msg;

/**
 * A result message of MsgManager's bus: its type and result code (0 for success).
 */
public class MsgData {
    private final int type;
    private final long resultCode;

    public MsgData(int type, long resultCode) {
        this.type = type;
        this.resultCode = resultCode;
    }

    public int getType() {
        return type;
    }

    public long getResultCode() {
        return resultCode;
    }
}
