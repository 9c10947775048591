/*
 * Dagger members injector that assigns NewsInteractionPresenter's package-private context from a
 * Provider, fetching a Context on every injectMembers call rather than once at construction.
 */
package com.zalmelio.connotations.android.mine.presenter;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NewsInteractionPresenterMembersInjector
        implements MembersInjector<NewsInteractionPresenter> {
    private final Provider<Context> contextProvider;

    public NewsInteractionPresenterMembersInjector(Provider<Context> contextProvider) {
        // Enforced only with assertions on.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<NewsInteractionPresenter> create(Provider<Context> contextProvider) {
        return new NewsInteractionPresenterMembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(NewsInteractionPresenter instance) {
        // Null instances are rejected explicitly, since the assignment below would otherwise fail
        // with a less descriptive NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
    }
}
