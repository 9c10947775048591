/*
 * Builds a new NewsPresenter on every get() and runs the stored MembersInjector on it before
 * returning it. The static create exposes the same object as a Factory of NewsPresenter.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MorePresenterMembersInjector implements Factory {
    private final MembersInjector<NewsPresenter> membersInjector;

    public MorePresenterMembersInjector(MembersInjector<NewsPresenter> membersInjector) {
        // Enforced only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public NewsPresenter createInstance() {
        return MembersInjectors.injectMembers(membersInjector, new NewsPresenter());
    }

    public static Factory<NewsPresenter> create(MembersInjector<NewsPresenter> membersInjector) {
        return new MorePresenterMembersInjector(membersInjector);
    }
}
