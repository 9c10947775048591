/*
 * Builds the search screen's objects. It returns the SearchFragment's host activity as its
 * Context, and a new ClearCacheDialog on each call, preset with a fixed prompt asking to confirm
 * deleting records.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.SearchFragment;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

public class SearchModule {

    public Context provideSearchContext(SearchFragment fragment){
        // Null while the fragment is not attached to an activity.
        return fragment.getActivity();
    }

    public ClearCacheDialog provideConfirmDialog(Context context){
        ClearCacheDialog clearCacheDialog = new ClearCacheDialog(context);
        clearCacheDialog.setMessage("确定删除记录吗？");
        return clearCacheDialog;
    }
}
