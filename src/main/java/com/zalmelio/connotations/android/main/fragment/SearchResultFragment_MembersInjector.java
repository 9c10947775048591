/*
 * Fills a SearchResultFragment with its dependencies. The constructor stores ten providers, and
 * create forwards them in the same order. injectMembers first gives the context, loading-dialog,
 * fragment-injector and event-bus providers to BaseFragmentMembersInjector for the base-class
 * fields. It then fetches the presenter, a DatabaseHelper, the context, three list adapters and a
 * keyword string, and writes each into a field of the fragment. Apart from these final provider
 * references the injector holds no state, so it can be reused for any number of fragments.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.adapter.TopicAdapter;
import com.zalmelio.connotations.android.main.adapter.UserAdapter;
import com.zalmelio.connotations.android.main.presenter.MainPresenter;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.data.DatabaseHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment>
{
    // Always true, so the provider null checks below never run
    private static final boolean $assertionsDisabled;

    private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

    private final Provider<LoadingDialog> appConfig;

    private final Provider<Context> context;

    /**
     * Yields the DatabaseHelper that injectMembers stores in the fragment's searchHistoryDao
     * field.
     */
    private final Provider<DatabaseHelper> presenterHolder;


    private final Provider<EventBus> eventBus;

    private final Provider<MainPresenter> firstModel;

    /**
     * Its value is read once per injectMembers call and copied into the fragment's keyword field.
     * A different value returned by the provider later does not reach a fragment that was already
     * injected.
     */
    private final Provider<String> keyword;

    private final Provider<NewsAdapter> secondModel;

    /**
     * Filled from the ninth constructor argument and assigned to topicAdapter. The ordinal in the
     * secondModel, thirdModel and fourthModel names follows the injection order (news, user,
     * topic), not the order of the declarations here.
     */
    private final Provider<TopicAdapter> fourthModel;

    private final Provider<UserAdapter> thirdModel;

    /**
     * Parameters arrive as context, loading dialog, fragment injector, event bus, presenter,
     * database helper, news adapter, user adapter, topic adapter and keyword. Every type argument
     * is distinct, so swapping two arguments in a call fails to compile rather than crossing two
     * fields.
     */
    public SearchResultFragment_MembersInjector(Provider<Context> provider,
              Provider<LoadingDialog> provider2,
              Provider<DispatchingAndroidInjector<Fragment>> provider3,
              Provider<EventBus> provider4,
              Provider<MainPresenter> provider5,
              Provider<DatabaseHelper> provider6,
              Provider<NewsAdapter> provider7,
              Provider<UserAdapter> provider8,
              Provider<TopicAdapter> provider9,
              Provider<String> provider10)
    {
        // Because the flag is true, each && short-circuits before its null test. A null provider
        // is stored unchanged and only fails once injectMembers calls get() on it.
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
                                presenterHolder = provider6;
                                if (!$assertionsDisabled && provider7 == null)
                                {
                                    throw new AssertionError();
                                } else
                                {
                                    secondModel = provider7;
                                    if (!$assertionsDisabled && provider8 == null)
                                    {
                                        throw new AssertionError();
                                    } else
                                    {
                                        thirdModel = provider8;
                                        if (!$assertionsDisabled && provider9 == null)
                                        {
                                            throw new AssertionError();
                                        } else
                                        {
                                            fourthModel = provider9;
                                            if (!$assertionsDisabled && provider10 == null)
                                            {
                                                throw new AssertionError();
                                            } else
                                            {
                                                keyword = provider10;
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Static factory that forwards all ten providers to the constructor in declaration order,
     * creating a new injector on each call.
     */
    public static MembersInjector<SearchResultFragment> create(Provider<Context> provider,
                                                               Provider<LoadingDialog> provider2,
                                                               Provider<DispatchingAndroidInjector<Fragment>> provider3,
                                                               Provider<EventBus> provider4,
                                                               Provider<MainPresenter> provider5,
                                                               Provider<DatabaseHelper> provider6,
                                                               Provider<NewsAdapter> provider7,
                                                               Provider<UserAdapter> provider8,
                                                               Provider<TopicAdapter> provider9,
                                                               Provider<String> provider10)
    {
        return new SearchResultFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6,
                provider7, provider8, provider9, provider10);
    }

    /**
     * Base-class fields are injected first through BaseFragmentMembersInjector, then this class's
     * own fields. The context provider feeds both the base field and the fragment's own context, so it is read
     * twice.
     */
    @Override
    public void injectMembers(SearchResultFragment searchresultfragment)
    {
        // The check rejects null before any provider is read, so a null argument triggers no get()
        // calls.
        if (searchresultfragment == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            BaseFragmentMembersInjector.injectContext(searchresultfragment, context);
            BaseFragmentMembersInjector.injectLoadingDialog(searchresultfragment, appConfig);
            BaseFragmentMembersInjector.injectFragmentInjector(searchresultfragment, androidInjector);
            BaseFragmentMembersInjector.injectEventBus(searchresultfragment, eventBus);
            // The fragment's own fields are set in this order: presenter, search-history helper,
            // context, the news, user and topic adapters, then the keyword. If a get() throws, the
            // fields before it keep their values and the ones after it stay unset.
            searchresultfragment.presenter = firstModel.get();
            searchresultfragment.searchHistoryDao = presenterHolder.get();
            searchresultfragment.context = context.get();
            searchresultfragment.newsAdapter = secondModel.get();
            searchresultfragment.userAdapter = thirdModel.get();
            searchresultfragment.topicAdapter = fourthModel.get();
            // The fields are assigned directly, so they, including this String field, must stay
            // reachable from this package.
            searchresultfragment.keyword = keyword.get();
        }
    }

    static
    {
        $assertionsDisabled = true;
    }
}
