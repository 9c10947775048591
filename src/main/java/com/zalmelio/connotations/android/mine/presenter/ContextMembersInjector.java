/*
 * Fills the context field of an already constructed FollowPresenter from a Context provider. The
 * provider is queried again on each injectMembers call, so the Context is fetched per injection
 * and not held here.
 */
package com.zalmelio.connotations.android.mine.presenter;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ContextMembersInjector implements MembersInjector<FollowPresenter> {
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final Provider<Context> contextProvider;

    public ContextMembersInjector(Provider<Context> contextProvider) {
        if (!$assertionsOff && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<FollowPresenter> create(
            Provider<Context> contextProvider) {
        return new ContextMembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(FollowPresenter instance) {
        // A null instance is rejected before the provider is touched, so no Context is fetched for
        // it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
    }

}
