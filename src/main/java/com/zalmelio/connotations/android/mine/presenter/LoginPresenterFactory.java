/*
 * Dagger factory for LoginPresenter2: each get builds a new presenter with the no-argument
 * constructor and passes it through the members injector before returning it, so callers never
 * share an instance through this factory.
 */
package com.zalmelio.connotations.android.mine.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginPresenterFactory implements Factory<LoginPresenter2> {
    private final MembersInjector<LoginPresenter2> membersInjector;

    public LoginPresenterFactory(MembersInjector<LoginPresenter2> membersInjector) {
        // Only enforced when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public LoginPresenter2 get() {
        return newInstance();
    }

    public LoginPresenter2 newInstance() {
        return MembersInjectors.injectMembers(membersInjector, new LoginPresenter2());
    }

    public static Factory<LoginPresenter2> create(MembersInjector<LoginPresenter2> membersInjector) {
        return new LoginPresenterFactory(membersInjector);
    }
}
