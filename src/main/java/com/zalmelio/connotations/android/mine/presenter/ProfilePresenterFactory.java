/*
 * Builds a new ProfilePresenter on every get() and runs the stored members injector on it, such as
 * ProfileContextMembersInjector, which sets the presenter's context field.
 */
package com.zalmelio.connotations.android.mine.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final MembersInjector<ProfilePresenter> membersInjector;

    public ProfilePresenterFactory(MembersInjector<ProfilePresenter> membersInjector) {
        if (!$assertionsOff && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
    }

    @Override
    public ProfilePresenter get() {
        return createInstance();
    }

    public ProfilePresenter createInstance() {
        // The injector runs before the instance is returned, so callers never see a
        // ProfilePresenter whose injected fields are still unset, and no instance is shared.
        return MembersInjectors.injectMembers(membersInjector, new ProfilePresenter());
    }

    public static Factory<ProfilePresenter> create(
            MembersInjector<ProfilePresenter> membersInjector) {
        return new ProfilePresenterFactory(membersInjector);
    }
}
