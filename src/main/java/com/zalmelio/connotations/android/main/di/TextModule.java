/*
 * Supplies a TextFragment's host activity as its Context; getActivity() returns null while the
 * fragment is not attached.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.TextFragment;

/**
 * 文字item Fragment Module
 */

public class TextModule {

    public Context provideTextContext(TextFragment fragment) {
        return fragment.getActivity();
    }

}
