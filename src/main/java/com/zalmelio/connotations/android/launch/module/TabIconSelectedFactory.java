package com.zalmelio.connotations.android.launch.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the selected tab icon resource ids. get() returns
 * MainModule.provideTabIconSelected, a new four-entry array per call, and throws a
 * NullPointerException if the module returns null. It depends on the module alone, not on an
 * activity.
 */
public final class TabIconSelectedFactory implements Factory<int[]> {
    private final MainModule module;

    public TabIconSelectedFactory(MainModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public int[] get() {
        return provideTabIconSelected();
    }

    public int[] provideTabIconSelected() {
        return Preconditions.checkNotNull(
                module.provideTabIconSelected(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<int[]> create(MainModule module) {
        return new TabIconSelectedFactory(module);
    }
}
