/*
 * Maps a RegisterFragment to its hosting activity, which is the Context injected for that
 * fragment.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.fragment.RegisterFragment;

public class RegisterFragmentModule {
    public Context provideContext(RegisterFragment fragment){
        return fragment.getActivity();
    }
}
