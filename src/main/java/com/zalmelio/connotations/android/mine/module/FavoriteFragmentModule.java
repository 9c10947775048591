/*
 * Builds what a FavoriteFragment2 needs: its Context, taken from the fragment's host activity,
 * plus an adapter and a confirmation dialog that both depend on that Context.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.collect.CollectAdapter;
import com.zalmelio.connotations.android.mine.fragment.FavoriteFragment2;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import java.util.ArrayList;

public class FavoriteFragmentModule {

    public Context provideContext(FavoriteFragment2 fragment) {
        // getActivity is null while the fragment is detached, and the factory wrapping this method
        // then throws.
        return fragment.getActivity();
    }

    public CollectAdapter provideAdapter(Context context) {
        return new CollectAdapter(new ArrayList<>(), context);
    }

    public ClearCacheDialog provideDialog(Context context) {
        ClearCacheDialog dialog = new ClearCacheDialog(context);
        dialog.setMessage("是否删除该收藏？");
        return dialog;
    }
}
