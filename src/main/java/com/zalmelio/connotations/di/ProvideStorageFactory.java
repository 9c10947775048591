/*
 * Wraps AppModule.provideStorage() as a Factory; every get() goes back to
 * DatabaseHelper.getInstance with the application context.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.data.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStorageFactory implements Factory<DatabaseHelper> {
    private final AppModule module;

    public ProvideStorageFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DatabaseHelper get() {
        // A null from the module throws NullPointerException with this message rather than
        // reaching the caller.
        return Preconditions.checkNotNull(
                module.provideStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DatabaseHelper> create(AppModule module) {
        return new ProvideStorageFactory(module);
    }
}
