/*
 * Supplies a Context for injection by handing the fragment from fragmentProvider to
 * MineDetailModule.provideContext on each get(). The constructor and create only store the two
 * collaborators. The fragment is looked up only when get() runs, and the result is never cached,
 * so each call reflects the fragment's current state.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineDetailContextFactory implements Factory<Context> {
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final MineDetailModule module;

    private final Provider<MineDetailFragment> fragmentProvider;

    public MineDetailContextFactory(MineDetailModule module,
                                    Provider<MineDetailFragment> fragmentProvider) {
        // Never runs, because the flag is fixed at true; a null argument is stored and fails only
        // when get() uses it.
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
        // If the module returns null, it is rejected here with NullPointerException.
        return Preconditions.checkNotNull(
                module.provideContext(fragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(MineDetailModule module,
                                          Provider<MineDetailFragment> fragmentProvider) {
        return new MineDetailContextFactory(module, fragmentProvider);
    }
}
