/*
 * Fills the injectable fields of a SelectPicActivity from nine providers. The constructor and
 * create only store those providers, and nothing is resolved until injectMembers runs. On each
 * call, injectMembers passes six providers to static helpers in BaseActivityMembersInjector and
 * calls get() on the other three to assign fields declared on the activity. One injector can
 * therefore serve many activities, each receiving whatever the providers yield at the moment it is
 * injected.
 */
package com.zalmelio.connotations.android.publish.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.publish.presenter.ImageListPresenter;
import com.zalmelio.connotations.base.ActivityStack;
import com.zalmelio.connotations.base.BaseActivityMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills a SelectPicActivity from providers. The members it inherits are set first through
 * BaseActivityMembersInjector, then its own presenter, isFromPublish and alreadySelectedCount.
 */
public final class SelectPicActivityMembersInjector implements MembersInjector<SelectPicActivity> {
  private final Provider<Context> context;

  /**
   * Supplies the LoadingDialog that injectLoadingDialog receives; the field name does not reflect
   * its type.
   */
  private final Provider<LoadingDialog> baseConfig;

  private final Provider<EventBus> eventBus;

  /**
   * Supplies the ActivityStack that injectActivityStack receives.
   */
  private final Provider<ActivityStack> baseFeature;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjector;

  private final Provider<ImageListPresenter> dataSource;

  /**
   * Feeds isFromPublish, and its Boolean type keeps it from being mixed up with the Integer
   * provider at a call site.
   */
  private final Provider<Boolean> booleanOption;

  private final Provider<Integer> intOption;

  public SelectPicActivityMembersInjector(
      Provider<Context> context,
      Provider<LoadingDialog> baseConfig,
      Provider<EventBus> eventBus,
      Provider<ActivityStack> baseFeature,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<ImageListPresenter> dataSource,
      Provider<Boolean> booleanOption,
      Provider<Integer> intOption) {
    // These checks run only when the JVM has assertions enabled, so otherwise a null provider is
    // stored and fails only later, inside injectMembers.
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
    assert booleanOption != null;
    this.booleanOption = booleanOption;
    assert intOption != null;
    this.intOption = intOption;
  }

  /**
   * Adds nothing to the constructor; returning the MembersInjector interface keeps callers free of
   * the concrete class.
   */
  public static MembersInjector<SelectPicActivity> create(
      Provider<Context> context,
      Provider<LoadingDialog> baseConfig,
      Provider<EventBus> eventBus,
      Provider<ActivityStack> baseFeature,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<ImageListPresenter> dataSource,
      Provider<Boolean> booleanOption,
      Provider<Integer> intOption) {
    return new SelectPicActivityMembersInjector(
        context,
        baseConfig,
        eventBus,
        baseFeature,
        fragmentInjector,
        frameworkFragmentInjector,
        dataSource,
        booleanOption,
        intOption);
  }

  @Override
  public void injectMembers(SelectPicActivity instance) {
    // Checking first means that no provider is called for a target that cannot receive values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers get the providers themselves, not resolved values, so when each one is resolved
    // is up to BaseActivityMembersInjector.
    BaseActivityMembersInjector.injectContext(instance, context);
    BaseActivityMembersInjector.injectLoadingDialog(instance, baseConfig);
    BaseActivityMembersInjector.injectEventBus(instance, eventBus);
    BaseActivityMembersInjector.injectActivityStack(instance, baseFeature);
    BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector);
    BaseActivityMembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjector);
    // get() runs once per injection, so whether two activities share one presenter depends on the
    // binding behind this provider.
    instance.presenter = dataSource.get();
    // If isFromPublish or alreadySelectedCount is a primitive field, a null from its provider throws
    // NullPointerException on unboxing.
    instance.isFromPublish = booleanOption.get();
    instance.alreadySelectedCount = intOption.get();
  }
}
