/*
 * Sets NewsPresenter.context from a Provider<Context>, calling get() once for each injected
 * instance. A null instance raises NullPointerException before the provider is touched. The static
 * create wraps the constructor.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MorePresenterProvider implements MembersInjector<NewsPresenter> {
    private final Provider<Context> contextProvider;

    public MorePresenterProvider(Provider<Context> contextProvider) {
        // Enforced only when assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<NewsPresenter> create(Provider<Context> contextProvider) {
        return new MorePresenterProvider(contextProvider);
    }

    @Override
    public void injectMembers(NewsPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
    }
}
