/*
 * Fills the context field of an already constructed ProfilePresenter from a Context provider,
 * asking the provider again on each injectMembers call.
 */
package com.zalmelio.connotations.android.mine.presenter;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProfileContextMembersInjector implements MembersInjector<ProfilePresenter> {
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final Provider<Context> contextProvider;

    public ProfileContextMembersInjector(Provider<Context> contextProvider) {
        if (!$assertionsOff && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<ProfilePresenter> create(
            Provider<Context> contextProvider) {
        return new ProfileContextMembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(ProfilePresenter instance) {
        // A null presenter fails here, before any Context is requested.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // ProfilePresenter passes this Context to OssUploader.getInstance when updateProfile
        // uploads an icon.
        instance.context = contextProvider.get();
    }

}
