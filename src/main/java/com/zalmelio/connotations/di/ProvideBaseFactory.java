/*
 * Wraps AppModule.provideBase() as a Factory; get() asks the module for the activity stack on
 * every call, and create() just calls the constructor.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.base.ActivityStack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBaseFactory implements Factory<ActivityStack> {
    private final AppModule module;

    public ProvideBaseFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ActivityStack get() {
        // A null from the module throws NullPointerException with this message rather than
        // reaching the caller.
        return Preconditions.checkNotNull(
                module.provideBase(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActivityStack> create(AppModule module) {
        return new ProvideBaseFactory(module);
    }
}
