/*
 * Sets the context field of a VideoListPresenter from a Context provider; create wraps the
 * constructor, and each injectMembers call asks the provider again.
 */
package com.zalmelio.connotations.android.publish.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<VideoListPresenter> {
    private static final boolean $assertionsOff;
    private final Provider<Context> contextProvider;

    static {
        $assertionsOff = true;
    }

    public PresenterMembersInjector(Provider<Context> provider) {
        // $assertionsOff is fixed to true, so this test is never true and a null provider is
        // stored as given.
        if (!$assertionsOff && provider == null) {
            throw new AssertionError();
        } else {
            this.contextProvider = provider;
        }
    }

    public static MembersInjector<VideoListPresenter> create(Provider<Context> provider) {
        return new PresenterMembersInjector(provider);
    }

    @Override
    public void injectMembers(VideoListPresenter presenter) {
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is read on every call, so no single Context is cached by this injector.
            presenter.context = this.contextProvider.get();
        }
    }
}
