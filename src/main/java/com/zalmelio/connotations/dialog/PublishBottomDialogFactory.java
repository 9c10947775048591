/*
 * Dagger factory that builds a PublishBottomDialog from the injected Context and then runs the
 * members injector on it, so every get call returns a new, injected dialog.
 */
package com.zalmelio.connotations.dialog;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PublishBottomDialogFactory implements Factory<PublishBottomDialog> {

  private final MembersInjector<PublishBottomDialog> membersInjector;
  private final Provider<Context> contextProvider;

  public PublishBottomDialogFactory(MembersInjector<PublishBottomDialog> membersInjector,
                                    Provider<Context> contextProvider) {
    // Java asserts only run when assertions are enabled, so null arguments can pass through
    // otherwise.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PublishBottomDialog get() {
    return MembersInjectors.injectMembers(membersInjector,
        new PublishBottomDialog(contextProvider.get()));
  }

  /**
   * Static entry point that wraps the two arguments in a new factory.
   */
  public static Factory<PublishBottomDialog> create(MembersInjector<PublishBottomDialog> membersInjector,
                                                    Provider<Context> contextProvider) {
    return new PublishBottomDialogFactory(membersInjector, contextProvider);
  }
}
