/*
 * Fills a MineDetailFragment's injected fields from nine Dagger providers, including two Boolean
 * flags and a String. The constructor stores the providers, create builds the injector through it,
 * and the providers are read each time injectMembers runs for a fragment. That method hands the
 * four base-fragment providers to BaseFragmentMembersInjector. It then assigns presenter, context,
 * adapter, isCurrentUser, isClickComment and userId in that order.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.mine.presenter.FollowPresenter;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MineDetailFragmentMembersInjector implements MembersInjector<MineDetailFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> baseProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the FollowPresenter assigned to the fragment's presenter field.
   */
  private final Provider<FollowPresenter> serviceProvider;

  private final Provider<FragmentAdapter> adapterProvider;

  /**
   * Two providers share the type Provider<Boolean>, so only their position tells them apart:
   * isFlagProvider feeds isCurrentUser and isOtherFlagProvider feeds isClickComment.
   */
  private final Provider<Boolean> isFlagProvider;

  private final Provider<Boolean> isOtherFlagProvider;

  /**
   * Supplies the String stored as the fragment's userId.
   */
  private final Provider<String> stringProvider;

  public MineDetailFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FollowPresenter> serviceProvider,
      Provider<FragmentAdapter> adapterProvider,
      Provider<Boolean> isFlagProvider,
      Provider<Boolean> isOtherFlagProvider,
      Provider<String> stringProvider) {
    // These asserts guard nothing unless the JVM runs with assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert androidInjectorProvider != null;
    this.androidInjectorProvider = androidInjectorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert isFlagProvider != null;
    this.isFlagProvider = isFlagProvider;
    assert isOtherFlagProvider != null;
    this.isOtherFlagProvider = isOtherFlagProvider;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
  }

  /**
   * Argument order must match the constructor exactly; swapping the two Boolean providers would
   * still compile but would cross the isCurrentUser and isClickComment values.
   */
  public static MembersInjector<MineDetailFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FollowPresenter> serviceProvider,
      Provider<FragmentAdapter> adapterProvider,
      Provider<Boolean> isFlagProvider,
      Provider<Boolean> isOtherFlagProvider,
      Provider<String> stringProvider) {
    return new MineDetailFragmentMembersInjector(
        contextProvider,
        baseProvider,
        androidInjectorProvider,
        eventBusProvider,
        serviceProvider,
        adapterProvider,
        isFlagProvider,
        isOtherFlagProvider,
        stringProvider);
  }

  @Override
  public void injectMembers(MineDetailFragment instance) {
    // A null fragment throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs first, through the shared static helpers.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider);
    BaseFragmentMembersInjector.injectLoadingDialog(instance, baseProvider);
    BaseFragmentMembersInjector.injectFragmentInjector(instance, androidInjectorProvider);
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = serviceProvider.get();
    // contextProvider.get() is called again here, separately from the base helper's use of the
    // same provider.
    instance.context = contextProvider.get();
    instance.adapter = adapterProvider.get();
    // Each value is read at injection time, so the flags and userId reflect whatever the providers
    // return when this fragment is injected, not when the injector was built.
    instance.isCurrentUser = isFlagProvider.get();
    instance.isClickComment = isOtherFlagProvider.get();
    instance.userId = stringProvider.get();
  }
}
