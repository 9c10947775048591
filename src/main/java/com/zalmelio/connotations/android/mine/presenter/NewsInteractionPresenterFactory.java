/*
 * Dagger factory for NewsInteractionPresenter: get calls newInstance, which constructs a new
 * presenter and passes it through the members injector. Whatever that injector assigns, such as
 * the context field set by NewsInteractionPresenterMembersInjector, is in place before the
 * presenter is returned.
 */
package com.zalmelio.connotations.android.mine.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NewsInteractionPresenterFactory implements Factory<NewsInteractionPresenter> {
    private final MembersInjector<NewsInteractionPresenter> membersInjector;

    public NewsInteractionPresenterFactory(MembersInjector<NewsInteractionPresenter> membersInjector) {
        assert membersInjector != null;
        // Null is caught here only when assertions are enabled.
        this.membersInjector = membersInjector;
    }

    @Override
    public NewsInteractionPresenter get() {
        return newInstance();
    }

    public NewsInteractionPresenter newInstance() {
        return MembersInjectors.injectMembers(membersInjector, new NewsInteractionPresenter());
    }

    public static Factory<NewsInteractionPresenter> create(MembersInjector<NewsInteractionPresenter> membersInjector) {
        return new NewsInteractionPresenterFactory(membersInjector);
    }
}
