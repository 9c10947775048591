/*
 * Each get() constructs a new FollowPresenter and runs the stored MembersInjector on it through
 * MembersInjectors.injectMembers. The static create returns the same object typed as a Factory of
 * FollowPresenter.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FollowPresenterMembersInjector implements Factory {
    private final MembersInjector<FollowPresenter> membersInjector;

    public FollowPresenterMembersInjector(MembersInjector<FollowPresenter> membersInjector) {
        // Enforced only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public FollowPresenter createInstance() {
        return MembersInjectors.injectMembers(membersInjector, new FollowPresenter());
    }

    public static Factory<FollowPresenter> create(MembersInjector<FollowPresenter> membersInjector) {
        return new FollowPresenterMembersInjector(membersInjector);
    }
}
