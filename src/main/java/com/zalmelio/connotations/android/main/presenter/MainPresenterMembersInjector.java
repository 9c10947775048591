/*
 * On every get(), constructs a new MainPresenter and runs the stored MembersInjector on it through
 * MembersInjectors.injectMembers. The static create returns the same object as a Factory of
 * MainPresenter.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainPresenterMembersInjector implements Factory {
    private final MembersInjector<MainPresenter> membersInjector;

    public MainPresenterMembersInjector(MembersInjector<MainPresenter> membersInjector) {
        // Enforced only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public MainPresenter createInstance() {
        return MembersInjectors.injectMembers(membersInjector, new MainPresenter());
    }

    public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector) {
        return new MainPresenterMembersInjector(membersInjector);
    }
}
