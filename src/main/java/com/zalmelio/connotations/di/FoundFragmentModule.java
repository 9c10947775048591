/*
 * Declares the injector type for FoundFragment, whose Builder takes the fragment instance and
 * builds that injector.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.found.FoundFragment;

import dagger.android.AndroidInjector;

public abstract class FoundFragmentModule {
    public interface FoundFragmentSubcomponent extends AndroidInjector<FoundFragment> {
        abstract class Builder extends AndroidInjector.Builder<FoundFragment> {
        }
    }
}
