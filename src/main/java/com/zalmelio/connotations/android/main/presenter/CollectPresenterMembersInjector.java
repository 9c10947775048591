/*
 * Builds a new CollectPresenter on every get() and runs the stored MembersInjector on it before
 * returning it. The static create wraps an injector as a Factory of CollectPresenter.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CollectPresenterMembersInjector implements Factory {
    private final MembersInjector<CollectPresenter> membersInjector;

    public CollectPresenterMembersInjector(MembersInjector<CollectPresenter> membersInjector) {
        // Checked only when the runtime has assertions enabled; otherwise a null injector is
        // stored.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public CollectPresenter createInstance() {
        return MembersInjectors.injectMembers(membersInjector, new CollectPresenter());
    }

    public static Factory<CollectPresenter> create(MembersInjector<CollectPresenter> membersInjector) {
        return new CollectPresenterMembersInjector(membersInjector);
    }
}
