/*
 * Sets every injected field of a PublishEditActivity from its own provider. It holds thirteen
 * providers, captured once at construction, and asks each of them again on every injectMembers
 * call. Whether two activities share an object therefore depends on how each provider is bound.
 * The inherited fields go through BaseActivityMembersInjector's static helpers; the activity's own
 * fields are assigned directly.
 */
package com.zalmelio.connotations.android.publish.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.publish.adapter.EditImageAdapter;
import com.zalmelio.connotations.android.publish.presenter.PublishPresenter;
import com.zalmelio.connotations.base.ActivityStack;
import com.zalmelio.connotations.base.BaseActivityMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.ArrayList;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills a PublishEditActivity from providers. The members it inherits are set first through
 * BaseActivityMembersInjector, then presenter, imageAdapter, picPaths, selectedVideo, videoPath,
 * videoThumbnailPath and selectedImage, in the order of the create arguments.
 */
public final class PublishEditActivityMembersInjector implements MembersInjector<PublishEditActivity> {
  /**
   * Provider names do not all match the fields they fill, as injectMembers shows: baseConfig fills
   * the loading dialog, baseFeature fills the activity stack, dataSource fills the presenter and
   * adapter fills the image adapter.
   */
  private final Provider<Context> context;

  private final Provider<LoadingDialog> baseConfig;

  private final Provider<EventBus> eventBus;

  private final Provider<ActivityStack> baseFeature;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjector;

  private final Provider<PublishPresenter> dataSource;

  private final Provider<EditImageAdapter> adapter;

  private final Provider<ArrayList<String>> picPaths;

  private final Provider<Boolean> selectedVideo;

  private final Provider<String> videoPath;

  private final Provider<String> videoThumbnailPath;

  private final Provider<Boolean> selectedImage;

  /**
   * Only stores the providers and calls none of them, so nothing is created until injectMembers
   * runs.
   */
  public PublishEditActivityMembersInjector(
      Provider<Context> context,
      Provider<LoadingDialog> baseConfig,
      Provider<EventBus> eventBus,
      Provider<ActivityStack> baseFeature,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<PublishPresenter> dataSource,
      Provider<EditImageAdapter> adapter,
      Provider<ArrayList<String>> picPaths,
      Provider<Boolean> selectedVideo,
      Provider<String> videoPath,
      Provider<String> videoThumbnailPath,
      Provider<Boolean> selectedImage) {
    this.context = context;
    this.baseConfig = baseConfig;
    this.eventBus = eventBus;
    this.baseFeature = baseFeature;
    this.fragmentInjector = fragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.dataSource = dataSource;
    this.adapter = adapter;
    this.picPaths = picPaths;
    this.selectedVideo = selectedVideo;
    this.videoPath = videoPath;
    this.videoThumbnailPath = videoThumbnailPath;
    this.selectedImage = selectedImage;
  }

  /**
   * Takes its arguments in the same order as the constructor. Providers of the same type can be
   * swapped by mistake and still compile, for example videoPath with videoThumbnailPath or
   * selectedVideo with selectedImage. The wrong field would then be filled without any error.
   */
  public static MembersInjector<PublishEditActivity> create(
      Provider<Context> context,
      Provider<LoadingDialog> baseConfig,
      Provider<EventBus> eventBus,
      Provider<ActivityStack> baseFeature,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<PublishPresenter> dataSource,
      Provider<EditImageAdapter> adapter,
      Provider<ArrayList<String>> picPaths,
      Provider<Boolean> selectedVideo,
      Provider<String> videoPath,
      Provider<String> videoThumbnailPath,
      Provider<Boolean> selectedImage) {
    return new PublishEditActivityMembersInjector(
        context,
        baseConfig,
        eventBus,
        baseFeature,
        fragmentInjector,
        frameworkFragmentInjector,
        dataSource,
        adapter,
        picPaths,
        selectedVideo,
        videoPath,
        videoThumbnailPath,
        selectedImage);
  }

  @Override
  public void injectMembers(PublishEditActivity instance) {
    // A null activity is rejected with a NullPointerException before any provider is called, so
    // nothing is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base helpers receive the providers themselves, not their values, so those helpers decide
    // when get is called for the inherited fields.
    BaseActivityMembersInjector.injectContext(instance, context);
    BaseActivityMembersInjector.injectLoadingDialog(instance, baseConfig);
    BaseActivityMembersInjector.injectEventBus(instance, eventBus);
    BaseActivityMembersInjector.injectActivityStack(instance, baseFeature);
    BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector);
    BaseActivityMembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjector);
    // Each get runs at injection time. The activity's own fields are package-visible, which lets
    // this class, in the same package, assign them directly.
    instance.presenter = dataSource.get();
    instance.imageAdapter = adapter.get();
    // picPaths receives whatever list object its provider returns, and the String and Boolean
    // fields take whatever values their providers are bound to for this instance.
    instance.picPaths = picPaths.get();
    instance.selectedVideo = selectedVideo.get();
    instance.videoPath = videoPath.get();
    instance.videoThumbnailPath = videoThumbnailPath.get();
    instance.selectedImage = selectedImage.get();
  }
}
