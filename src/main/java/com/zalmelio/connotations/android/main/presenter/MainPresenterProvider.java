/*
 * Sets MainPresenter.context from a Provider<Context>, calling get() once per injected instance. A
 * null instance raises NullPointerException before the provider is used. The static create is a
 * shortcut for the constructor.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainPresenterProvider implements MembersInjector<MainPresenter> {
    private final Provider<Context> contextProvider;

    public MainPresenterProvider(Provider<Context> contextProvider) {
        // Enforced only when assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<MainPresenter> create(Provider<Context> contextProvider) {
        return new MainPresenterProvider(contextProvider);
    }

    @Override
    public void injectMembers(MainPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
    }
}
