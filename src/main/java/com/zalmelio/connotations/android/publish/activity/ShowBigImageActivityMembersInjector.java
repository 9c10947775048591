/*
 * Fills the injectable fields of a ShowBigImageActivity from fifteen providers, the largest set in
 * this package. Construction only stores the providers. injectMembers first hands six of them to
 * the BaseActivityMembersInjector helpers for the inherited members. It then resolves the other
 * nine one at a time and assigns them to fields on the activity, in a fixed order. Several
 * providers share a type, so the position of each argument, not its type, decides which field it
 * reaches.
 */
package com.zalmelio.connotations.android.publish.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.publish.adapter.BigImageAdapter;
import com.zalmelio.connotations.android.publish.presenter.PublishPresenter2;
import com.zalmelio.connotations.base.ActivityStack;
import com.zalmelio.connotations.base.BaseActivityMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.List;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShowBigImageActivityMembersInjector implements MembersInjector<ShowBigImageActivity> {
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

  private final Provider<PublishPresenter2> dataSource;

  private final Provider<BigImageAdapter> adapter;

  /**
   * position, maxCount, spanCount and initialIndex are all Provider<Integer> and are told apart
   * only by their place in the constructor.
   */
  private final Provider<Integer> position;

  private final Provider<Integer> maxCount;

  private final Provider<Integer> spanCount;

  /**
   * imagePaths and selectedPaths are both Provider<List<String>>, so only argument order separates
   * them.
   */
  private final Provider<List<String>> imagePaths;

  private final Provider<Boolean> allowDelete;

  private final Provider<List<String>> selectedPaths;

  private final Provider<Integer> initialIndex;

  public ShowBigImageActivityMembersInjector(
      Provider<Context> context,
      Provider<LoadingDialog> baseConfig,
      Provider<EventBus> eventBus,
      Provider<ActivityStack> baseFeature,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<PublishPresenter2> dataSource,
      Provider<BigImageAdapter> adapter,
      Provider<Integer> position,
      Provider<Integer> maxCount,
      Provider<Integer> spanCount,
      Provider<List<String>> imagePaths,
      Provider<Boolean> allowDelete,
      Provider<List<String>> selectedPaths,
      Provider<Integer> initialIndex) {
    // Because the four Integer providers and the two list providers share types, swapping two of
    // them at a call site still compiles and quietly fills the wrong fields. These asserts catch
    // only nulls, and only when assertions are enabled.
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
    assert adapter != null;
    this.adapter = adapter;
    assert position != null;
    this.position = position;
    assert maxCount != null;
    this.maxCount = maxCount;
    assert spanCount != null;
    this.spanCount = spanCount;
    assert imagePaths != null;
    this.imagePaths = imagePaths;
    assert allowDelete != null;
    this.allowDelete = allowDelete;
    assert selectedPaths != null;
    this.selectedPaths = selectedPaths;
    assert initialIndex != null;
    this.initialIndex = initialIndex;
  }

  /**
   * Forwards to the constructor unchanged, so the same argument-order rules apply here.
   */
  public static MembersInjector<ShowBigImageActivity> create(
      Provider<Context> context,
      Provider<LoadingDialog> baseConfig,
      Provider<EventBus> eventBus,
      Provider<ActivityStack> baseFeature,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<PublishPresenter2> dataSource,
      Provider<BigImageAdapter> adapter,
      Provider<Integer> position,
      Provider<Integer> maxCount,
      Provider<Integer> spanCount,
      Provider<List<String>> imagePaths,
      Provider<Boolean> allowDelete,
      Provider<List<String>> selectedPaths,
      Provider<Integer> initialIndex) {
    return new ShowBigImageActivityMembersInjector(
        context,
        baseConfig,
        eventBus,
        baseFeature,
        fragmentInjector,
        frameworkFragmentInjector,
        dataSource,
        adapter,
        position,
        maxCount,
        spanCount,
        imagePaths,
        allowDelete,
        selectedPaths,
        initialIndex);
  }

  @Override
  public void injectMembers(ShowBigImageActivity instance) {
    // A null target is rejected before any of the fifteen providers is touched.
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
    // Each get() below runs once per injection, in the order written, so any side effect in a
    // provider follows this order.
    instance.presenter = dataSource.get();
    instance.adapter = adapter.get();
    // Provider names do not match field names. position fills currentIndex, maxCount fills
    // startPosition, spanCount fills selectedPosition, allowDelete fills isOnlyShow, and
    // initialIndex fills startPage, so trace a field through these lines rather than by name.
    instance.currentIndex = position.get();
    instance.startPosition = maxCount.get();
    instance.selectedPosition = spanCount.get();
    // If the imagePaths provider hands back a shared list, the activity holds that same list, and
    // any changes it makes are visible to other holders.
    instance.imagePaths = imagePaths.get();
    instance.isOnlyShow = allowDelete.get();
    instance.selectedPaths = selectedPaths.get();
    instance.startPage = initialIndex.get();
  }
}
