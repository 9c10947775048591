/*
 * Wraps AppModule.provideEventBus() as a Factory; get() asks the module on every call, so it
 * returns the default EventBus each time.
 */
package com.zalmelio.connotations.di;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideEventBusFactory implements Factory<EventBus> {
    private final AppModule module;

    public ProvideEventBusFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public EventBus get() {
        // A null from the module throws NullPointerException with this message rather than
        // reaching the caller.
        return Preconditions.checkNotNull(
                module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EventBus> create(AppModule module) {
        return new ProvideEventBusFactory(module);
    }
}
