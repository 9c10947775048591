/*
 * Wraps AppModule.provideExecutor() as a Factory; since the module builds a new pool per call,
 * every get() returns a separate ThreadPoolExecutor.
 */
package com.zalmelio.connotations.di;

import java.util.concurrent.ThreadPoolExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideExecutorFactory implements Factory<ThreadPoolExecutor> {
    private final AppModule module;

    public ProvideExecutorFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ThreadPoolExecutor get() {
        // A null from the module throws NullPointerException with this message rather than
        // reaching the caller.
        return Preconditions.checkNotNull(
                module.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ThreadPoolExecutor> create(AppModule module) {
        return new ProvideExecutorFactory(module);
    }
}
