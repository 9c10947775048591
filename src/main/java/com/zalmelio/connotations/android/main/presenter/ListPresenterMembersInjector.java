/*
 * Each get() builds a new ListPresenter and runs the stored MembersInjector on it before returning
 * it. The static create exposes the same object as a Factory of ListPresenter.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ListPresenterMembersInjector implements Factory {
    private final MembersInjector<ListPresenter> membersInjector;

    public ListPresenterMembersInjector(MembersInjector<ListPresenter> membersInjector) {
        // Enforced only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public ListPresenter createInstance() {
        return MembersInjectors.injectMembers(membersInjector, new ListPresenter());
    }

    public static Factory<ListPresenter> create(MembersInjector<ListPresenter> membersInjector) {
        return new ListPresenterMembersInjector(membersInjector);
    }
}
