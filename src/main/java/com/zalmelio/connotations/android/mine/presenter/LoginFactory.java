/*
 * Builds a new LoginPresenter on every get() and applies the stored members injector to it before
 * returning it.
 */
package com.zalmelio.connotations.android.mine.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginFactory implements Factory<LoginPresenter> {
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final MembersInjector<LoginPresenter> membersInjector;

    public LoginFactory(MembersInjector<LoginPresenter> membersInjector) {
        if (!$assertionsOff && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
    }

    @Override
    public LoginPresenter get() {
        return createInstance();
    }

    public LoginPresenter createInstance() {
        // The injector runs on the new instance first, and MembersInjectors.injectMembers then
        // returns that same object, so no presenter is shared between calls.
        return MembersInjectors.injectMembers(membersInjector, new LoginPresenter());
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector) {
        return new LoginFactory(membersInjector);
    }
}
