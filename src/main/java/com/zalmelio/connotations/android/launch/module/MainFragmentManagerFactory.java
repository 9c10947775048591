/*
 * Dagger factory for the main screen's FragmentManager. get() fetches the MainActivity from its
 * provider and asks MainModule for that activity's support FragmentManager. It throws a
 * NullPointerException instead of returning null, and nothing is cached between calls.
 */
package com.zalmelio.connotations.android.launch.module;

import android.support.v4.app.FragmentManager;

import com.zalmelio.connotations.android.launch.activity.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainFragmentManagerFactory implements Factory<FragmentManager> {
    private final MainModule module;
    private final Provider<MainActivity> activityProvider;

    public MainFragmentManagerFactory(MainModule module, Provider<MainActivity> activityProvider) {
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public FragmentManager get() {
        return provideFragmentManager();
    }

    /**
     * The activity is requested from the provider only when this runs, not in the constructor, so
     * each call reads whatever activity the provider currently gives.
     */
    public FragmentManager provideFragmentManager() {
        return Preconditions.checkNotNull(
                module.provideFragmentManager(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FragmentManager> create(MainModule module, Provider<MainActivity> activityProvider) {
        return new MainFragmentManagerFactory(module, activityProvider);
    }
}
