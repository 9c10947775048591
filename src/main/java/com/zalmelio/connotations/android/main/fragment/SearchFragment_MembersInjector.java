/*
 * Fills a SearchFragment with its dependencies. The constructor only stores seven providers.
 * injectMembers passes the context, loading-dialog, fragment-injector and event-bus providers to
 * BaseFragmentMembersInjector for the base-class fields. It then fetches the presenter, context,
 * clear-cache dialog and database helper and assigns them to the fragment's own fields. create
 * forwards its arguments in constructor order, and the injector keeps no state beyond its final
 * provider fields.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.presenter.SearchPresenter;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.data.DatabaseHelper;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment>
{
    // Always true, so the provider null checks below never run
    private static final boolean $assertionsDisabled;

    private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

    private final Provider<LoadingDialog> appConfig;

    private final Provider<Context> context;

    /**
     * Supplies the DatabaseHelper that injectMembers stores in the fragment's historyBus field.
     */
    private final Provider<DatabaseHelper> thirdModel;

    private final Provider<EventBus> eventBus;

    private final Provider<SearchPresenter> firstModel;

    /**
     * Supplies the ClearCacheDialog that is assigned to clearDialog.
     */
    private final Provider<ClearCacheDialog> secondModel;

    /**
     * Providers arrive as context, loading dialog, fragment injector, event bus, presenter,
     * clear-cache dialog and database helper. All seven type arguments differ, so mixing two of
     * them up in a call does not compile.
     */
    public SearchFragment_MembersInjector(Provider<Context> provider,
              Provider<LoadingDialog> provider2,
              Provider<DispatchingAndroidInjector<Fragment>> provider3,
              Provider<EventBus> provider4,
              Provider<SearchPresenter> provider5,
              Provider<ClearCacheDialog> provider6,
              Provider<DatabaseHelper> provider7)
    {
        // Because the flag is true, the && short-circuits and a null provider is stored without
        // error. The problem surfaces only when injectMembers uses that provider.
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
                                secondModel = provider6;
                                if (!$assertionsDisabled && provider7 == null)
                                {
                                    throw new AssertionError();
                                } else
                                {
                                    thirdModel = provider7;
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Static factory taking the seven providers in the constructor's order and returning a new
     * injector for each call.
     */
    public static MembersInjector<SearchFragment> create(Provider<Context> provider,
                                                         Provider<LoadingDialog> provider2,
                                                         Provider<DispatchingAndroidInjector<Fragment>> provider3,
                                                         Provider<EventBus> provider4,
                                                         Provider<SearchPresenter> provider5,
                                                         Provider<ClearCacheDialog> provider6,
                                                         Provider<DatabaseHelper> provider7)
    {
        return new SearchFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Base-class fields are injected first through BaseFragmentMembersInjector, then this class's
     * own fields. The context provider feeds both the base field and the fragment's own context, so it is read
     * twice.
     */
    @Override
    public void injectMembers(SearchFragment searchfragment)
    {
        // The null check runs before any provider is read, so a null argument causes no get()
        // calls.
        if (searchfragment == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            BaseFragmentMembersInjector.injectContext(searchfragment, context);
            BaseFragmentMembersInjector.injectLoadingDialog(searchfragment, appConfig);
            BaseFragmentMembersInjector.injectFragmentInjector(searchfragment, androidInjector);
            BaseFragmentMembersInjector.injectEventBus(searchfragment, eventBus);
            // get() runs again on every injection, so whether two fragments share a presenter,
            // dialog or helper depends on how each provider is bound, not on this class. The
            // fields are written directly, so they must stay visible within this package.
            searchfragment.presenter = firstModel.get();
            searchfragment.context = context.get();
            // If a get() throws here, the fields already written above stay in place and the
            // remaining ones stay unset.
            searchfragment.clearDialog = secondModel.get();
            searchfragment.historyBus = thirdModel.get();
        }
    }

    static
    {
        $assertionsDisabled = true;
    }
}
