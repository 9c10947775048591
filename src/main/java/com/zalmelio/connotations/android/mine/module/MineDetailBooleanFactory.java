/*
 * Supplies a Boolean for injection by passing the fragment from fragmentProvider to
 * MineDetailModule.isCurrentUser each time get() is called. The constructor and create only store
 * the module and provider. No work happens until get(), and nothing is cached between calls.
 */
package com.zalmelio.connotations.android.mine.module;

import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineDetailBooleanFactory implements Factory<Boolean> {
    /**
     * Set to true when the class loads and never changed, so the constructor's null checks are
     * skipped.
     */
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final MineDetailModule module;

    private final Provider<MineDetailFragment> fragmentProvider;

    public MineDetailBooleanFactory(MineDetailModule module,
                                    Provider<MineDetailFragment> fragmentProvider) {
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
    public Boolean get() {
        return provideBoolean();
    }

    public Boolean provideBoolean() {
        // If the module answers null, this throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.isCurrentUser(fragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Boolean> create(MineDetailModule module,
                                          Provider<MineDetailFragment> fragmentProvider) {
        return new MineDetailBooleanFactory(module, fragmentProvider);
    }
}
