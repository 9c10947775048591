/*
 * Dagger factory for MineBasePresenter: get delegates to newInstance, which creates a new
 * presenter and injects its members, so every call yields a separate instance.
 */
package com.zalmelio.connotations.android.mine.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MineBasePresenterFactory implements Factory<MineBasePresenter> {
    private final MembersInjector<MineBasePresenter> membersInjector;

    public MineBasePresenterFactory(MembersInjector<MineBasePresenter> membersInjector) {
        assert membersInjector != null;
        // Active only when assertions are enabled; without them a null injector is stored as is.
        this.membersInjector = membersInjector;
    }

    @Override
    public MineBasePresenter get() {
        return newInstance();
    }

    public MineBasePresenter newInstance() {
        return MembersInjectors.injectMembers(membersInjector, new MineBasePresenter());
    }

    public static Factory<MineBasePresenter> create(MembersInjector<MineBasePresenter> membersInjector) {
        return new MineBasePresenterFactory(membersInjector);
    }
}
