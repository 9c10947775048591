/*
 * Dagger factory for the tab titles. get() returns MainModule.provideTabTitles, a new four-entry
 * String array per call, and throws a NullPointerException on a null result. Only the module is
 * needed, so no activity provider is held.
 */
package com.zalmelio.connotations.android.launch.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabTitlesFactory implements Factory<String[]> {
    private final MainModule module;

    public TabTitlesFactory(MainModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public String[] get() {
        return provideTabTitles();
    }

    public String[] provideTabTitles() {
        return Preconditions.checkNotNull(
                module.provideTabTitles(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String[]> create(MainModule module) {
        return new TabTitlesFactory(module);
    }
}
