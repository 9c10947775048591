/*
 * Supplies a Context for injection from SettingFragmentModule.provideContext, which hands back the
 * SettingFragment's activity. The constructor only stores its two collaborators. Every get()
 * fetches the fragment from the provider and calls the module again, so nothing is cached.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.fragment.SettingFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingFragmentContextFactory implements Factory<Context> {
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final SettingFragmentModule module;

    private final Provider<SettingFragment> fragmentProvider;

    public SettingFragmentContextFactory(SettingFragmentModule module,
                                         Provider<SettingFragment> fragmentProvider) {
        // Skipped because the flag is always true; a null module or provider fails first at get().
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
        // A detached fragment has a null activity, so this throws NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(
                module.provideContext(fragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(SettingFragmentModule module,
                                          Provider<SettingFragment> fragmentProvider) {
        return new SettingFragmentContextFactory(module, fragmentProvider);
    }
}
