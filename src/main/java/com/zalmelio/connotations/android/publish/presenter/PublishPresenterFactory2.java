/*
 * Builds PublishPresenter2 instances for Dagger: get and newPresenter each construct a new
 * presenter, run the stored members injector on it and return it, so no instance is shared between
 * calls.
 */
package com.zalmelio.connotations.android.publish.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PublishPresenterFactory2 implements Factory<PublishPresenter2> {
    private static final boolean $assertionsOff;
    private final MembersInjector<PublishPresenter2> provider;

    static {
        $assertionsOff = true;
    }

    @Override
    public PublishPresenter2 get() {
        PublishPresenter2 instance = new PublishPresenter2();
        return MembersInjectors.injectMembers(this.provider, instance);
    }

    public PublishPresenterFactory2(MembersInjector<PublishPresenter2> provider) {
        // Because $assertionsOff is set to true, the null check is skipped and any injector, null
        // included, is kept.
        if (!$assertionsOff && provider == null) {
            throw new AssertionError();
        } else {
            this.provider = provider;
        }
    }

    public PublishPresenter2 newPresenter() {
        return MembersInjectors.injectMembers(provider, new PublishPresenter2());
    }

    public static Factory<PublishPresenter2> create(MembersInjector<PublishPresenter2> provider) {
        return new PublishPresenterFactory2(provider);
    }
}
