/*
 * Declares the injector type for RegisterFragment, with a Builder that takes the fragment instance
 * and builds it.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.mine.fragment.RegisterFragment;

import dagger.android.AndroidInjector;

public abstract class RegisterFragmentModule {
    public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {
        abstract class Builder extends AndroidInjector.Builder<RegisterFragment> {
        }
    }
}
