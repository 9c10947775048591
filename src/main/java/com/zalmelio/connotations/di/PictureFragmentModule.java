/*
 * Declares the injector type for PictureFragment, with a Builder that takes the fragment instance
 * and builds it.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.main.fragment.PictureFragment;

import dagger.android.AndroidInjector;

public abstract class PictureFragmentModule {
    public interface PictureFragmentSubcomponent extends AndroidInjector<PictureFragment> {
        abstract class Builder extends AndroidInjector.Builder<PictureFragment> {
        }
    }
}
