/*
 * Wraps AppModule.getApplication() as a Factory; get() asks the module again on every call, and
 * create() is a static shortcut for the constructor.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApplicationFactory implements Factory<MyApplication> {
    private final AppModule module;

    public ProvideApplicationFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MyApplication get() {
        // A null from the module throws NullPointerException with this message rather than
        // reaching the caller.
        return Preconditions.checkNotNull(
                module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyApplication> create(AppModule module) {
        return new ProvideApplicationFactory(module);
    }
}
