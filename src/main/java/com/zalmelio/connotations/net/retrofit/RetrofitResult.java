package com.zalmelio.connotations.net.retrofit;

/**
 * The server's answer to every request: resCode "0" is success, resMsg says why not.
 */
public class RetrofitResult<T> {
    private String resCode;
    private String resMsg;
    private T data;
    private int totalPages;

    public RetrofitResult() {
    }

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
