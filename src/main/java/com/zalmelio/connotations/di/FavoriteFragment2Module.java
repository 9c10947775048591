/*
 * Declares the injector type for FavoriteFragment2, with a Builder that takes the fragment
 * instance and builds it.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.mine.fragment.FavoriteFragment2;

import dagger.android.AndroidInjector;

public abstract class FavoriteFragment2Module {
    public interface FavoriteFragment2Subcomponent extends AndroidInjector<FavoriteFragment2> {
        abstract class Builder extends AndroidInjector.Builder<FavoriteFragment2> {
        }
    }
}
