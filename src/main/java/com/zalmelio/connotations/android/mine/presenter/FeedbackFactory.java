/*
 * Builds a new FeedbackPresenter on every get() and runs the stored members injector on it before
 * handing it out.
 */
package com.zalmelio.connotations.android.mine.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FeedbackFactory implements Factory<FeedbackPresenter> {
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final MembersInjector<FeedbackPresenter> membersInjector;

    public FeedbackFactory(MembersInjector<FeedbackPresenter> membersInjector) {
        if (!$assertionsOff && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
    }

    @Override
    public FeedbackPresenter get() {
        return createInstance();
    }

    public FeedbackPresenter createInstance() {
        // MembersInjectors.injectMembers passes the fresh instance to the injector and returns
        // that same instance, so each caller gets its own injected presenter and none is shared.
        return MembersInjectors.injectMembers(membersInjector, new FeedbackPresenter());
    }

    public static Factory<FeedbackPresenter> create(
            MembersInjector<FeedbackPresenter> membersInjector) {
        return new FeedbackFactory(membersInjector);
    }
}
