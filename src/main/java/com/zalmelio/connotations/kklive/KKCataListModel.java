package com.zalmelio.connotations.kklive;

import java.util.List;

/**
 * The live server's category list; rc 0 means it was served (the fallback of a failed fetch has rc 1).
 */
public class KKCataListModel {
    private int rc;
    private List<KKCataModel> cataList;

    public boolean success() {
        return rc == 0 && cataList != null;
    }

    public List<KKCataModel> getCataList() {
        return cataList;
    }
}
