// Stand-in for PlayerBase's DataSource: the address of the video to play.
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;

public class DataSource implements Serializable {
    private final String data;

    public DataSource(String data) {
        this.data = data;
    }

    /** The video's URL or path (getData). */
    public String a() {
        return data;
    }
}
