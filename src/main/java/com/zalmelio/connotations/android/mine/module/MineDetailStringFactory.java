/*
 * Supplies a String for injection by passing the fragment from fragmentProvider to
 * MineDetailModule.provideUserInfo whenever get() is called. Nothing is computed at construction,
 * and each get() repeats the lookup instead of caching it.
 */
package com.zalmelio.connotations.android.mine.module;

import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineDetailStringFactory implements Factory<String> {
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final MineDetailModule module;

    private final Provider<MineDetailFragment> fragmentProvider;

    public MineDetailStringFactory(MineDetailModule module,
                                   Provider<MineDetailFragment> fragmentProvider) {
        // Never throws, because the flag is always true, so a null module shows up only when get()
        // runs.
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
    public String get() {
        return provideString();
    }

    public String provideString() {
        // If the module returns a null string, this throws NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(
                module.provideUserInfo(fragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(MineDetailModule module,
                                         Provider<MineDetailFragment> fragmentProvider) {
        return new MineDetailStringFactory(module, fragmentProvider);
    }
}
