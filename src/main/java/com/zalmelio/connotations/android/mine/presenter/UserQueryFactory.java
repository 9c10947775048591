/*
 * Builds a new UserQueryPresenter on every get() and runs the stored members injector on it before
 * handing it out.
 */
package com.zalmelio.connotations.android.mine.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserQueryFactory implements Factory<UserQueryPresenter> {
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final MembersInjector<UserQueryPresenter> membersInjector;

    public UserQueryFactory(MembersInjector<UserQueryPresenter> membersInjector) {
        if (!$assertionsOff && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
    }

    @Override
    public UserQueryPresenter get() {
        return createInstance();
    }

    public UserQueryPresenter createInstance() {
        // MembersInjectors.injectMembers passes the fresh instance to the injector and returns
        // that same object, so each call yields a separate, already injected presenter.
        return MembersInjectors.injectMembers(membersInjector, new UserQueryPresenter());
    }

    public static Factory<UserQueryPresenter> create(
            MembersInjector<UserQueryPresenter> membersInjector) {
        return new UserQueryFactory(membersInjector);
    }
}
