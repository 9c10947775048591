/*
 * Builds ThumbnailPresenter instances for Dagger: get and newPresenter each construct a new
 * presenter, run the stored members injector on it and return it, so no instance is shared between
 * calls.
 */
package com.zalmelio.connotations.android.publish.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ThumbnailPresenterFactory implements Factory<ThumbnailPresenter> {
    private static final boolean $assertionsOff;
    private final MembersInjector<ThumbnailPresenter> provider;

    static {
        $assertionsOff = true;
    }

    @Override
    public ThumbnailPresenter get() {
        ThumbnailPresenter instance = new ThumbnailPresenter();
        return MembersInjectors.injectMembers(this.provider, instance);
    }

    public ThumbnailPresenterFactory(MembersInjector<ThumbnailPresenter> provider) {
        // Because $assertionsOff is set to true, the null check is skipped and any injector, null
        // included, is kept.
        if (!$assertionsOff && provider == null) {
            throw new AssertionError();
        } else {
            this.provider = provider;
        }
    }

    public ThumbnailPresenter newPresenter() {
        return MembersInjectors.injectMembers(provider, new ThumbnailPresenter());
    }

    public static Factory<ThumbnailPresenter> create(MembersInjector<ThumbnailPresenter> provider) {
        return new ThumbnailPresenterFactory(provider);
    }
}
