/*
 * Maps a SettingFragment to its hosting activity, which is the Context injected for that fragment.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.fragment.SettingFragment;

public class SettingFragmentModule {
    public Context provideContext(SettingFragment fragment){
        return fragment.getActivity();
    }
}
