/*
 * Fills a TextFragment with its dependencies. The constructor stores five providers, and create
 * forwards them in the same order. injectMembers passes the context, loading-dialog,
 * fragment-injector and event-bus providers to BaseFragmentMembersInjector for the base-class
 * fields. It then fetches a ContentPresenter and a Context and writes them into the fragment. The
 * injector holds nothing but these final provider references.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.presenter.ContentPresenter;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class TextFragment_MembersInjector implements MembersInjector<TextFragment>
{
    // Always true, so the provider null checks below never run
    private static final boolean $assertionsDisabled;

    private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

    private final Provider<LoadingDialog> appConfig;

    private final Provider<Context> context;

    private final Provider<EventBus> eventBus;

    /**
     * Supplies the ContentPresenter that injectMembers writes to the fragment's presenter field.
     */
    private final Provider<ContentPresenter> firstModel;

    /**
     * Parameters arrive as context, loading dialog, fragment injector, event bus and presenter.
     * Their type arguments all differ, so two swapped arguments fail to compile.
     */
    public TextFragment_MembersInjector(Provider<Context> provider,
              Provider<LoadingDialog> provider2,
              Provider<DispatchingAndroidInjector<Fragment>> provider3,
              Provider<EventBus> provider4,
              Provider<ContentPresenter> provider5)
    {
        // With the flag true, each && stops before the null test. A null provider is kept as it is
        // and only fails when injectMembers uses it.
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
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Static factory with the constructor's parameter order; it adds no checks of its own.
     */
    public static MembersInjector<TextFragment> create(Provider<Context> provider,
                                                       Provider<LoadingDialog> provider2,
                                                       Provider<DispatchingAndroidInjector<Fragment>> provider3,
                                                       Provider<EventBus> provider4,
                                                       Provider<ContentPresenter> provider5)
    {
        return new TextFragment_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Base-class fields are injected first through BaseFragmentMembersInjector, then presenter and
     * context. The context provider feeds both the base field and the fragment's own context, so it is read
     * twice.
     */
    @Override
    public void injectMembers(TextFragment textfragment)
    {
        // Null is rejected before any provider is read, so no get() runs for a null argument.
        if (textfragment == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            BaseFragmentMembersInjector.injectContext(textfragment, context);
            BaseFragmentMembersInjector.injectLoadingDialog(textfragment, appConfig);
            BaseFragmentMembersInjector.injectFragmentInjector(textfragment, androidInjector);
            BaseFragmentMembersInjector.injectEventBus(textfragment, eventBus);
            // get() is called on every injection, so whether fragments share a presenter depends
            // on the provider's binding. The fields are written directly and must stay visible
            // from this package.
            textfragment.presenter = firstModel.get();
            textfragment.context = context.get();
            return;
        }
    }

    static
    {
        $assertionsDisabled = true;
    }
}
