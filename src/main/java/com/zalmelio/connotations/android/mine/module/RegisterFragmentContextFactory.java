/*
 * Supplies a Context for injection from RegisterFragmentModule.provideContext, which returns the
 * RegisterFragment's activity. The constructor only stores the module and provider. Each get()
 * resolves the fragment again and asks the module, with no caching between calls.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.fragment.RegisterFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterFragmentContextFactory implements Factory<Context> {
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final RegisterFragmentModule module;

    private final Provider<RegisterFragment> fragmentProvider;

    public RegisterFragmentContextFactory(RegisterFragmentModule module,
                                          Provider<RegisterFragment> fragmentProvider) {
        // This check does not run, because the flag is set to true once; null arguments are kept
        // and fail only when get() dereferences them.
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsOff && fragmentProvider == null) {
            throw new AssertionError();
        }
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public Context provideContext() {
        // Throws NullPointerException when the fragment has no activity yet, since getActivity()
        // then returns null.
        return Preconditions.checkNotNull(
                module.provideContext(fragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(RegisterFragmentModule module,
                                          Provider<RegisterFragment> fragmentProvider) {
        return new RegisterFragmentContextFactory(module, fragmentProvider);
    }
}
