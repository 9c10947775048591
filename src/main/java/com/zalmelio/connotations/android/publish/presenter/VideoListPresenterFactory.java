/*
 * Builds a new VideoListPresenter on every get() call and runs it through the members injector,
 * which sets its @Inject context field before the instance is returned; no instance is reused.
 */
package com.zalmelio.connotations.android.publish.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoListPresenterFactory implements Factory<VideoListPresenter> {
  private final MembersInjector<VideoListPresenter> membersInjector;

  public VideoListPresenterFactory(MembersInjector<VideoListPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public VideoListPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new VideoListPresenter());
  }

  public static Factory<VideoListPresenter> create(
      MembersInjector<VideoListPresenter> membersInjector) {
    return new VideoListPresenterFactory(membersInjector);
  }
}
