/*
 * Fills the injectable fields of a SelectVideoActivity. It keeps ten providers fixed at
 * construction and resolves them only when injectMembers is called. The first six go, still
 * unresolved, to the static helpers in BaseActivityMembersInjector, which set the members shared
 * with the base activity. The last four are read with get() and assigned straight to the
 * activity's presenter, videoFiles, adapter and isFromPublish fields, after the base members.
 * Calling injectMembers again on the same activity overwrites every one of those fields with fresh
 * provider results.
 */
package com.zalmelio.connotations.android.publish.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.publish.adapter.VideoAdapter;
import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;
import com.zalmelio.connotations.android.publish.presenter.VideoListPresenter;
import com.zalmelio.connotations.base.ActivityStack;
import com.zalmelio.connotations.base.BaseActivityMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.List;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SelectVideoActivityMembersInjector implements MembersInjector<SelectVideoActivity> {
  private final Provider<Context> context;

  /**
   * Supplies the LoadingDialog passed on to injectLoadingDialog.
   */
  private final Provider<LoadingDialog> baseConfig;

  private final Provider<EventBus> eventBus;

  /**
   * Supplies the ActivityStack passed on to injectActivityStack.
   */
  private final Provider<ActivityStack> baseFeature;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjector;

  private final Provider<VideoListPresenter> dataSource;

  /**
   * Supplies the list assigned to videoFiles. The activity receives whatever list object this
   * provider returns on each call, whether new or shared.
   */
  private final Provider<List<VideoFileInfo>> videoFiles;

  private final Provider<VideoAdapter> adapter;

  private final Provider<Boolean> booleanOption;

  public SelectVideoActivityMembersInjector(
      Provider<Context> context,
      Provider<LoadingDialog> baseConfig,
      Provider<EventBus> eventBus,
      Provider<ActivityStack> baseFeature,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<VideoListPresenter> dataSource,
      Provider<List<VideoFileInfo>> videoFiles,
      Provider<VideoAdapter> adapter,
      Provider<Boolean> booleanOption) {
    // Asserts are skipped unless assertions are enabled, so in a normal run a null argument is
    // kept and surfaces later as a NullPointerException.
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
    assert videoFiles != null;
    this.videoFiles = videoFiles;
    assert adapter != null;
    this.adapter = adapter;
    assert booleanOption != null;
    this.booleanOption = booleanOption;
  }

  /**
   * A thin factory that builds the injector with the same argument order as the constructor.
   */
  public static MembersInjector<SelectVideoActivity> create(
      Provider<Context> context,
      Provider<LoadingDialog> baseConfig,
      Provider<EventBus> eventBus,
      Provider<ActivityStack> baseFeature,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<VideoListPresenter> dataSource,
      Provider<List<VideoFileInfo>> videoFiles,
      Provider<VideoAdapter> adapter,
      Provider<Boolean> booleanOption) {
    return new SelectVideoActivityMembersInjector(
        context,
        baseConfig,
        eventBus,
        baseFeature,
        fragmentInjector,
        frameworkFragmentInjector,
        dataSource,
        videoFiles,
        adapter,
        booleanOption);
  }

  @Override
  public void injectMembers(SelectVideoActivity instance) {
    // Failing before any assignment leaves no provider called and no half-filled object.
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
    // The own fields are set only after all six base members, so a provider that reads the base
    // state already finds it filled.
    instance.presenter = dataSource.get();
    // The list and the adapter come from separate providers, and this code does not link them.
    instance.videoFiles = videoFiles.get();
    instance.adapter = adapter.get();
    // If isFromPublish is a primitive boolean, a null from this provider throws here on unboxing,
    // after the other fields are already set.
    instance.isFromPublish = booleanOption.get();
  }
}
