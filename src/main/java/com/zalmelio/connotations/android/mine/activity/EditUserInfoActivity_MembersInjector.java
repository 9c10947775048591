/*
 * Fills the dependency fields of an EditUserInfoActivity after it exists, as a Dagger
 * MembersInjector. Seven providers are captured once, through the constructor or create, and kept
 * for the injector's lifetime. injectMembers rejects a null target and hands six providers to the
 * BaseActivityMembersInjector helpers for the base-activity members. It then pulls a
 * ProfilePresenter into the activity's presenter field. No per-activity state is kept, so one
 * injector can serve many activities.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.base.ActivityStack;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.android.mine.presenter.ProfilePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import org.greenrobot.eventbus.EventBus;

public final class EditUserInfoActivity_MembersInjector implements MembersInjector<EditUserInfoActivity> {

  private static final boolean $assertionsOff;
  /**
   * Providers are stored rather than values, so nothing is resolved at construction; baseComponent
   * supplies a LoadingDialog and baseBean an ActivityStack, as their types show.
   */
  private final javax.inject.Provider<Context> context;
  private final javax.inject.Provider<LoadingDialog> baseComponent;
  private final javax.inject.Provider<EventBus> eventBus;
  private final javax.inject.Provider<ActivityStack> baseBean;
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  private final javax.inject.Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
  /**
   * The only provider this class resolves itself; the other six pass to the helpers untouched.
   */
  private final javax.inject.Provider<ProfilePresenter> presenter;

  static {
    $assertionsOff = true;
  }

  public EditUserInfoActivity_MembersInjector(
       javax.inject.Provider<Context> context,
       javax.inject.Provider<LoadingDialog> baseComponent,
       javax.inject.Provider<EventBus> eventBus,
       javax.inject.Provider<ActivityStack> baseBean,
       javax.inject.Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
       javax.inject.Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
       javax.inject.Provider<ProfilePresenter> presenter) {  if (!$assertionsOff && context == null) {
      throw new AssertionError();
    }
    this.context = context;    if (!$assertionsOff && baseComponent == null) {
      throw new AssertionError();
    }
    this.baseComponent = baseComponent;    if (!$assertionsOff && eventBus == null) {
      throw new AssertionError();
    }
    this.eventBus = eventBus;    if (!$assertionsOff && baseBean == null) {
      throw new AssertionError();
    }
    this.baseBean = baseBean;    if (!$assertionsOff && supportFragmentInjector == null) {
      throw new AssertionError();
    }
    this.supportFragmentInjector = supportFragmentInjector;    if (!$assertionsOff && frameworkFragmentInjector == null) {
      throw new AssertionError();
    }
    this.frameworkFragmentInjector = frameworkFragmentInjector;    if (!$assertionsOff && presenter == null) {
      throw new AssertionError();
    }
    this.presenter = presenter;
  }

  /**
   * Builds a new injector on each call, with the constructor's argument order, and returns it as
   * the interface type.
   */
  public static MembersInjector<EditUserInfoActivity> create(
      javax.inject.Provider<Context> context,
      javax.inject.Provider<LoadingDialog> baseComponent,
      javax.inject.Provider<EventBus> eventBus,
      javax.inject.Provider<ActivityStack> baseBean,
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      javax.inject.Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      javax.inject.Provider<ProfilePresenter> presenter) {
    return new EditUserInfoActivity_MembersInjector(context, baseComponent, eventBus, baseBean, supportFragmentInjector, frameworkFragmentInjector, presenter);
  }


  @Override
  public void injectMembers(EditUserInfoActivity instance) {
    // A null activity fails here, before any helper runs, so no half-injected state is left
    // behind.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are set first by passing each Provider itself; when get is called on them is up
    // to the helpers.
    com.zalmelio.connotations.base.BaseActivityMembersInjector.injectContext(instance, context);
    com.zalmelio.connotations.base.BaseActivityMembersInjector.injectLoadingDialog(instance, baseComponent);
    com.zalmelio.connotations.base.BaseActivityMembersInjector.injectEventBus(instance, eventBus);
    com.zalmelio.connotations.base.BaseActivityMembersInjector.injectActivityStack(instance, baseBean);
    com.zalmelio.connotations.base.BaseActivityMembersInjector.injectFragmentInjector(instance, supportFragmentInjector);
    com.zalmelio.connotations.base.BaseActivityMembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector);
    // get runs once per injectMembers call; whether it gives a fresh ProfilePresenter or a shared
    // one depends on that binding's scope. The plain assignment needs presenter to be visible
    // within this package.
    instance.presenter = presenter.get();
  }

}
