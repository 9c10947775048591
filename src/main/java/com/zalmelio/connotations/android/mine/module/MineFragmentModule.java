/*
 * Maps a MineFragment to its hosting activity, which serves as its injected Context.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.fragment.MineFragment;

public class MineFragmentModule {
    public Context provideContext(MineFragment fragment){
        return fragment.getActivity();
    }
}
