/*
 * Immutable pair of a category id and its name, set once by the constructor and read through
 * getters.
 */
package com.zalmelio.connotations.kklive;

/**
 * A live-room category.
 */
public class KKCataModel {
    private int cataId;
    private String cataName;

    public KKCataModel(int cataId, String cataName) {
        this.cataId = cataId;
        this.cataName = cataName;
    }

    public int getCataId() {
        return cataId;
    }

    public String getCataName() {
        return cataName;
    }
}
