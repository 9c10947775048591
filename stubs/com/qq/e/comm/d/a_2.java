// Stand-in for the GDT ad SDK's AdError (shrunk name comm.d.a_2).
package com.qq.e.comm.d;

public class a_2 {
    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    /** getErrorMsg. */
    public String a() {
        return message;
    }
}
