/*
 * Dagger factory that supplies the main screen's Context. Each get() takes the current
 * MainActivity from the provider and passes it through MainModule.provideMainContext. Nothing is
 * cached, so every call repeats this lookup.
 */
package com.zalmelio.connotations.android.launch.module;

import android.content.Context;

import com.zalmelio.connotations.android.launch.activity.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainContextFactory implements Factory<Context> {
    private final MainModule module;

    private final Provider<MainActivity> activityProvider;

    public MainContextFactory(MainModule module, Provider<MainActivity> activityProvider) {
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public Context get() {
        return provideMainContext();
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException carrying the given message if the
     * module returns null, so get() never hands out null.
     */
    public Context provideMainContext() {
        return Preconditions.checkNotNull(
                module.provideMainContext(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(MainModule module, Provider<MainActivity> activityProvider) {
        return new MainContextFactory(module, activityProvider);
    }
}
