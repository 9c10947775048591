/*
 * Supplies a Context for injection from MineFragmentModule.provideContext, which returns the
 * fragment's activity. Each get() fetches the fragment from the provider and asks the module
 * again, so no Context is cached here.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.fragment.MineFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineFragmentContextFactory implements Factory<Context> {
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final MineFragmentModule module;

    private final Provider<MineFragment> fragmentProvider;

    public MineFragmentContextFactory(MineFragmentModule module,
                                      Provider<MineFragment> fragmentProvider) {
        // This check is disabled because the flag is always true; a null argument is stored and
        // fails later, at get().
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
        // If the fragment is not attached, getActivity() returns null and this call throws
        // NullPointerException instead of injecting null.
        return Preconditions.checkNotNull(
                module.provideContext(fragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(MineFragmentModule module,
                                          Provider<MineFragment> fragmentProvider) {
        return new MineFragmentContextFactory(module, fragmentProvider);
    }
}
