/*
 * Declares the injector type for TextFragment, whose Builder takes the fragment instance and
 * builds that injector.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.main.fragment.TextFragment;

import dagger.android.AndroidInjector;

public abstract class TextFragmentModule {
    public interface TextFragmentSubcomponent extends AndroidInjector<TextFragment> {
        abstract class Builder extends AndroidInjector.Builder<TextFragment> {
        }
    }
}
