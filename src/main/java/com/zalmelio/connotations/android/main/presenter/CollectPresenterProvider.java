/*
 * Fills CollectPresenter.context from a Provider<Context>, calling get() once for each injected
 * instance. A null instance raises NullPointerException before the provider is touched. The static
 * create is a shortcut for the constructor.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CollectPresenterProvider implements MembersInjector<CollectPresenter> {
    private final Provider<Context> contextProvider;

    public CollectPresenterProvider(Provider<Context> contextProvider) {
        // Enforced only when assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<CollectPresenter> create(Provider<Context> contextProvider) {
        return new CollectPresenterProvider(contextProvider);
    }

    @Override
    public void injectMembers(CollectPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
    }
}
