/*
 * Fills the injectable fields of a FoundFragment from eight providers, in two stages. First the
 * fields owned by BaseFragment are set through the BaseFragmentMembersInjector helpers. Then the
 * fragment's own presenter, context, adapter and two page fragments are assigned directly, which
 * works because those fields are package-private and this class shares the package. create is a
 * plain factory over the constructor. Each injectMembers call takes one value from each provider,
 * so how many instances exist depends on how each provider is scoped.
 */
package com.zalmelio.connotations.android.found;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.found.presenter.SimplePresenter;
import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;
import com.zalmelio.connotations.android.found.fragment.TopicFragment;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FoundFragment_MembersInjector implements MembersInjector<FoundFragment> {

  /**
   * Feeds both BaseFragment's context and FoundFragment's own context field.
   */
  private final Provider<Context> contextProvider;
  /**
   * Supplies the LoadingDialog that is passed to BaseFragmentMembersInjector.injectLoadingDialog.
   */
  private final Provider<LoadingDialog> navigatorProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<SimplePresenter> presenterProvider;
  private final Provider<FragmentAdapter> adapterProvider;
  private final Provider<FollowTopicFragment> followTopicFragmentProvider;
  private final Provider<TopicFragment> topicFragmentProvider;

  public FoundFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> navigatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SimplePresenter> presenterProvider,
      Provider<FragmentAdapter> adapterProvider,
      Provider<FollowTopicFragment> followTopicFragmentProvider,
      Provider<TopicFragment> topicFragmentProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails later, on its first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert childInjectorProvider != null;
    this.childInjectorProvider = childInjectorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert followTopicFragmentProvider != null;
    this.followTopicFragmentProvider = followTopicFragmentProvider;
    assert topicFragmentProvider != null;
    this.topicFragmentProvider = topicFragmentProvider;
  }

  /**
   * Builds a new injector on every call; nothing is cached between calls.
   */
  public static MembersInjector<FoundFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> navigatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SimplePresenter> presenterProvider,
      Provider<FragmentAdapter> adapterProvider,
      Provider<FollowTopicFragment> followTopicFragmentProvider,
      Provider<TopicFragment> topicFragmentProvider) {
    return new FoundFragment_MembersInjector(
        contextProvider,
        navigatorProvider,
        childInjectorProvider,
        eventBusProvider,
        presenterProvider,
        adapterProvider,
        followTopicFragmentProvider,
        topicFragmentProvider);
  }

  @Override
  public void injectMembers(FoundFragment instance) {
    // A null instance is rejected before any field is touched, so a failure never leaves a
    // fragment half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, so BaseFragment state is already in place before the
    // subclass fields are written.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider);
    BaseFragmentMembersInjector.injectLoadingDialog(instance, navigatorProvider);
    BaseFragmentMembersInjector.injectFragmentInjector(instance, childInjectorProvider);
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    // Each subclass field gets its own get() call; with an unscoped provider that means a new
    // object for each injection.
    instance.presenter = presenterProvider.get();
    // context uses a second get() on the same provider that fed the base context.
    instance.context = contextProvider.get();
    instance.adapter = adapterProvider.get();
    instance.followTopicFragment = followTopicFragmentProvider.get();
    instance.topicFragment = topicFragmentProvider.get();
  }
}
