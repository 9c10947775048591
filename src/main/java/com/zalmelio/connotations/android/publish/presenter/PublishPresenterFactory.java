/*
 * Builds a new PublishPresenter on every get() call and runs it through the members injector,
 * which sets its @Inject context field before the instance is returned; no instance is reused.
 */
package com.zalmelio.connotations.android.publish.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PublishPresenterFactory implements Factory<PublishPresenter> {
  private final MembersInjector<PublishPresenter> membersInjector;

  public PublishPresenterFactory(MembersInjector<PublishPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PublishPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new PublishPresenter());
  }

  public static Factory<PublishPresenter> create(
      MembersInjector<PublishPresenter> membersInjector) {
    return new PublishPresenterFactory(membersInjector);
  }
}
