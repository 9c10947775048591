/*
 * Creates a fresh ContentPresenter on every get() and passes it through
 * MembersInjectors.injectMembers with the stored injector before returning it. The static create
 * hands back a Factory of ContentPresenter.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ContentPresenterMembersInjector implements Factory {
    private final MembersInjector<ContentPresenter> membersInjector;

    public ContentPresenterMembersInjector(MembersInjector<ContentPresenter> membersInjector) {
        // Enforced only when the runtime has assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public ContentPresenter createInstance() {
        return MembersInjectors.injectMembers(membersInjector, new ContentPresenter());
    }

    public static Factory<ContentPresenter> create(MembersInjector<ContentPresenter> membersInjector) {
        return new ContentPresenterMembersInjector(membersInjector);
    }
}
