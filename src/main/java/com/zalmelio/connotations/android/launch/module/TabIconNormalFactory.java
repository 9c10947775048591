/*
 * Dagger factory for the unselected tab icon resource ids. get() returns
 * MainModule.provideTabIconNormal, a new four-entry array per call, and throws a
 * NullPointerException on null. No activity is needed, so it holds only the module.
 */
package com.zalmelio.connotations.android.launch.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabIconNormalFactory implements Factory<int[]> {
    private final MainModule module;

    public TabIconNormalFactory(MainModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public int[] get() {
        return provideTabIconNormal();
    }

    public int[] provideTabIconNormal() {
        return Preconditions.checkNotNull(
                module.provideTabIconNormal(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<int[]> create(MainModule module) {
        return new TabIconNormalFactory(module);
    }
}
