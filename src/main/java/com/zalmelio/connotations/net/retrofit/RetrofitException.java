/*
 * An unchecked error carrying a state code and a message, built by RetrofitClient; getMessage
 * stays null, so read getMsg.
 */
package com.zalmelio.connotations.net.retrofit;

public class RetrofitException extends RuntimeException{
    private String stateCode;
    private String msg;

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
