/*
 * Fills every injectable field of a RecommendFragment from fourteen providers given at
 * construction. The constructor and create only store the providers. injectMembers does the work
 * on each call: it first hands the base-fragment providers (context, loading dialog, fragment
 * injector, event bus) to BaseFragmentMembersInjector, then assigns the fragment's own fields from
 * each provider's get(). A provider is tied to its field only by the assignment in injectMembers,
 * so trace it by type and target field rather than by name; for example, presenterProvider feeds
 * the loading dialog and statsProvider feeds newsRepository.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.presenter.NewsPresenter2;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.data.DatabaseHelper;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RecommendFragmentMembersInjector implements MembersInjector<RecommendFragment> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the LoadingDialog that the base injector receives.
   */
  private final Provider<LoadingDialog> presenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the fragment's presenter field.
   */
  private final Provider<NewsPresenter2> dataProvider;

  private final Provider<NewsAdapter> adapterProvider;

  /**
   * There are two String and four Boolean providers, and they are told apart only by their
   * position in the constructor. Swapping two of the same type still compiles but fills the wrong
   * field; for example, passing the title provider as tagProvider puts that string into newsType.
   */
  private final Provider<String> tagProvider;

  private final Provider<Boolean> flagProvider;

  private final Provider<Boolean> enabledProvider;

  private final Provider<Boolean> visibleProvider;

  private final Provider<String> titleProvider;

  private final Provider<Boolean> loadingProvider;

  private final Provider<ClearCacheDialog> settingsProvider;

  private final Provider<DatabaseHelper> statsProvider;

  public RecommendFragmentMembersInjector(Provider<Context> contextProvider,
      Provider<LoadingDialog> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<EventBus> eventBusProvider, Provider<NewsPresenter2> dataProvider,
      Provider<NewsAdapter> adapterProvider, Provider<String> tagProvider,
      Provider<Boolean> flagProvider, Provider<Boolean> enabledProvider,
      Provider<Boolean> visibleProvider, Provider<String> titleProvider,
      Provider<Boolean> loadingProvider, Provider<ClearCacheDialog> settingsProvider,
      Provider<DatabaseHelper> statsProvider) {
    // Each null check is an assert, so it runs only when Java assertions are enabled. Otherwise a
    // null provider is stored and only shows up once injectMembers uses it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert injectorProvider != null;
    this.injectorProvider = injectorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert tagProvider != null;
    this.tagProvider = tagProvider;
    assert flagProvider != null;
    this.flagProvider = flagProvider;
    assert enabledProvider != null;
    this.enabledProvider = enabledProvider;
    assert visibleProvider != null;
    this.visibleProvider = visibleProvider;
    assert titleProvider != null;
    this.titleProvider = titleProvider;
    assert loadingProvider != null;
    this.loadingProvider = loadingProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert statsProvider != null;
    this.statsProvider = statsProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns the injector typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<RecommendFragment> create(
      Provider<Context> contextProvider, Provider<LoadingDialog> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<EventBus> eventBusProvider, Provider<NewsPresenter2> dataProvider,
      Provider<NewsAdapter> adapterProvider, Provider<String> tagProvider,
      Provider<Boolean> flagProvider, Provider<Boolean> enabledProvider,
      Provider<Boolean> visibleProvider, Provider<String> titleProvider,
      Provider<Boolean> loadingProvider, Provider<ClearCacheDialog> settingsProvider,
      Provider<DatabaseHelper> statsProvider) {
    return new RecommendFragmentMembersInjector(
        contextProvider,
        presenterProvider,
        injectorProvider,
        eventBusProvider,
        dataProvider,
        adapterProvider,
        tagProvider,
        flagProvider,
        enabledProvider,
        visibleProvider,
        titleProvider,
        loadingProvider,
        settingsProvider,
        statsProvider);
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    // A null target is rejected with NullPointerException before any provider is touched, so no
    // get() runs for that call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Base-class members are set first and receive the providers themselves rather than values,
      // so BaseFragmentMembersInjector decides when get() is called for them.
      BaseFragmentMembersInjector.injectContext(instance, contextProvider);
      BaseFragmentMembersInjector.injectLoadingDialog(instance, presenterProvider);
      BaseFragmentMembersInjector.injectFragmentInjector(instance, injectorProvider);
      BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
      instance.presenter = dataProvider.get();
      // contextProvider is read a second time here for the fragment's own context field, separate
      // from the base injection above. Whether both fields get the same object depends on how that
      // provider is scoped.
      instance.context = contextProvider.get();
      instance.adapter = adapterProvider.get();
      instance.newsType = tagProvider.get();
      instance.shouldLoadData = flagProvider.get();
      instance.isSearchTopic = enabledProvider.get();
      instance.isFromMineHistory = visibleProvider.get();
      instance.userId = titleProvider.get();
      instance.isFromMineComment = loadingProvider.get();
      instance.deleteDialog = settingsProvider.get();
      instance.newsRepository = statsProvider.get();
      // eventBusProvider is likewise used twice: once passed to the base injector and once read
      // here.
      instance.eventBus = eventBusProvider.get();
    }
  }
}
