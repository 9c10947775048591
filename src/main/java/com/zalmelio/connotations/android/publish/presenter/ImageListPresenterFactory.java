/*
 * Builds a new ImageListPresenter on every get() call and passes it through the members injector,
 * which sets its @Inject context field before the instance is returned; no instance is reused.
 */
package com.zalmelio.connotations.android.publish.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ImageListPresenterFactory implements Factory<ImageListPresenter> {
  private final MembersInjector<ImageListPresenter> membersInjector;

  public ImageListPresenterFactory(MembersInjector<ImageListPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ImageListPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ImageListPresenter());
  }

  public static Factory<ImageListPresenter> create(
      MembersInjector<ImageListPresenter> membersInjector) {
    return new ImageListPresenterFactory(membersInjector);
  }
}
