package com.galmeto.kkcommon.net.parser.response;

/**
 * An answer of the live SDK's server: rc is 0 when the server did the work, else its error code
 * (-1: no answer). The msg type tells which request it answers.
 */
public class BaseResponse {
    protected long rc;
    private transient int msgType;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public boolean isSuccess() {
        return rc == 0;
    }

    public long getErrorCode() {
        return rc;
    }
}
