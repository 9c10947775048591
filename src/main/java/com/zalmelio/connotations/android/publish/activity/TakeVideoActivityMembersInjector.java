/*
 * Fills the injectable fields of a TakeVideoActivity. Six providers are handed to the
 * BaseActivityMembersInjector helpers for the members shared with the base activity, and a seventh
 * supplies the presenter. The providers are fixed at construction and read only inside
 * injectMembers, so every call resolves them again for the activity passed in.
 */
package com.zalmelio.connotations.android.publish.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.publish.presenter.ThumbnailPresenter;
import com.zalmelio.connotations.base.ActivityStack;
import com.zalmelio.connotations.base.BaseActivityMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TakeVideoActivityMembersInjector implements MembersInjector<TakeVideoActivity> {
  private final Provider<Context> context;

  /**
   * Supplies the LoadingDialog for injectLoadingDialog.
   */
  private final Provider<LoadingDialog> baseConfig;

  private final Provider<EventBus> eventBus;

  /**
   * Supplies the ActivityStack for injectActivityStack.
   */
  private final Provider<ActivityStack> baseFeature;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjector;

  /**
   * The only member that belongs to this activity alone. It is resolved last, after all the base
   * members.
   */
  private final Provider<ThumbnailPresenter> dataSource;

  public TakeVideoActivityMembersInjector(
      Provider<Context> context,
      Provider<LoadingDialog> baseConfig,
      Provider<EventBus> eventBus,
      Provider<ActivityStack> baseFeature,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<ThumbnailPresenter> dataSource) {
    // Active only with assertions enabled; otherwise a null provider is kept and the failure shows
    // up later, in injectMembers.
    assert context != null;
    this.context = context;
    assert baseConfig != null;
    this.baseConfig = baseConfig;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert baseFeature != null;
    this.baseFeature = baseFeature;
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert frameworkFragmentInjector != null;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    assert dataSource != null;
    this.dataSource = dataSource;
  }

  /**
   * Adds no logic and exposes the result only as a MembersInjector.
   */
  public static MembersInjector<TakeVideoActivity> create(
      Provider<Context> context,
      Provider<LoadingDialog> baseConfig,
      Provider<EventBus> eventBus,
      Provider<ActivityStack> baseFeature,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<ThumbnailPresenter> dataSource) {
    return new TakeVideoActivityMembersInjector(
        context,
        baseConfig,
        eventBus,
        baseFeature,
        fragmentInjector,
        frameworkFragmentInjector,
        dataSource);
  }

  @Override
  public void injectMembers(TakeVideoActivity instance) {
    // No provider is called when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectContext(instance, context);
    BaseActivityMembersInjector.injectLoadingDialog(instance, baseConfig);
    BaseActivityMembersInjector.injectEventBus(instance, eventBus);
    BaseActivityMembersInjector.injectActivityStack(instance, baseFeature);
    BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector);
    BaseActivityMembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjector);
    // A fresh get() on every injection, so whether activities share a presenter depends on how
    // this provider is bound.
    instance.presenter = dataSource.get();
  }
}
