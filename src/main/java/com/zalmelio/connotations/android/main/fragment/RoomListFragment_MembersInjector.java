/*
 * Builds and fills the dependencies of a RoomListFragment. create passes six providers to the
 * constructor, which only stores them, and nothing is fetched until injectMembers runs.
 * injectMembers first hands the context, loading-dialog, fragment-injector and event-bus providers
 * to BaseFragmentMembersInjector for the base-class fields. It then calls get() on the presenter,
 * context and adapter providers and writes the results straight into the fragment. The injector
 * keeps no state beyond its six final provider references, so one instance can fill any number of
 * fragments.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.KKRoomAdapter;
import com.zalmelio.connotations.android.main.presenter.KKLivePresenter;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class RoomListFragment_MembersInjector implements MembersInjector<RoomListFragment>
{
    // Always true, so the provider null checks below never run
    private static final boolean $assertionsDisabled;

    private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

    private final Provider<LoadingDialog> appConfig;

    private final Provider<Context> context;

    private final Provider<EventBus> eventBus;

    private final Provider<KKLivePresenter> firstModel;

    private final Provider<KKRoomAdapter> secondAdapter;

    /**
     * Parameters arrive as context, loading dialog, fragment injector, event bus, presenter and
     * adapter. Every type argument differs, so two swapped arguments in a call fail to compile
     * instead of wiring the wrong field.
     */
    public RoomListFragment_MembersInjector(Provider<Context> provider,
              Provider<LoadingDialog> provider2,
              Provider<DispatchingAndroidInjector<Fragment>> provider3,
              Provider<EventBus> provider4,
              Provider<KKLivePresenter> provider5,
              Provider<KKRoomAdapter> provider6)
    {
        // With the flag set to true, each && stops before its null test. A null provider is
        // therefore stored as it is and fails only later, when injectMembers calls get() on it or
        // passes it on.
        if (!$assertionsDisabled && provider == null)
        {
            throw new AssertionError();
        } else
        {
            context = provider;
            if (!$assertionsDisabled && provider2 == null)
            {
                throw new AssertionError();
            } else
            {
                appConfig = provider2;
                if (!$assertionsDisabled && provider3 == null)
                {
                    throw new AssertionError();
                } else
                {
                    androidInjector = provider3;
                    if (!$assertionsDisabled && provider4 == null)
                    {
                        throw new AssertionError();
                    } else
                    {
                        eventBus = provider4;
                        if (!$assertionsDisabled && provider5 == null)
                        {
                            throw new AssertionError();
                        } else
                        {
                            firstModel = provider5;
                            if (!$assertionsDisabled && provider6 == null)
                            {
                                throw new AssertionError();
                            } else
                            {
                                secondAdapter = provider6;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Static factory with the same parameter order as the constructor; it adds no checks of its
     * own.
     */
    public static MembersInjector<RoomListFragment> create(Provider<Context> provider,
                                                           Provider<LoadingDialog> provider2,
                                                           Provider<DispatchingAndroidInjector<Fragment>> provider3,
                                                           Provider<EventBus> provider4,
                                                           Provider<KKLivePresenter> provider5,
                                                           Provider<KKRoomAdapter> provider6)
    {
        return new RoomListFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Base-class fields are injected first through BaseFragmentMembersInjector, then this class's
     * own fields. The context provider feeds both the base field and the fragment's own context, so it is read
     * twice.
     */
    @Override
    public void injectMembers(RoomListFragment roomlistfragment)
    {
        // A null fragment is rejected before any provider is read, so a null argument never
        // triggers a get() call.
        if (roomlistfragment == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            BaseFragmentMembersInjector.injectContext(roomlistfragment, context);
            BaseFragmentMembersInjector.injectLoadingDialog(roomlistfragment, appConfig);
            BaseFragmentMembersInjector.injectFragmentInjector(roomlistfragment, androidInjector);
            BaseFragmentMembersInjector.injectEventBus(roomlistfragment, eventBus);
            // The fragment's fields are written directly, so they must stay visible from this
            // package. If a get() throws here, the base-class fields set above stay set and the
            // later fields stay unset.
            roomlistfragment.presenter = firstModel.get();
            roomlistfragment.context = context.get();
            roomlistfragment.adapter = secondAdapter.get();
        }
    }

    static
    {
        $assertionsDisabled = true;
    }
}
