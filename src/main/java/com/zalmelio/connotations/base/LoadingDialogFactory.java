/*
 * Dagger factory that builds a LoadingDialog from the provided context and then runs the dialog's
 * members injector on it. Both get and createInstance return a new dialog on each call, and the
 * static create method builds the factory.
 */
package com.zalmelio.connotations.base;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoadingDialogFactory implements Factory {

  private static final boolean assertionsOff;
  private final MembersInjector<LoadingDialog> membersInjector;
  private final Provider<Context> contextProvider;

  static {
      // With this flag set to true, the constructor's null checks never throw, so null arguments
      // are stored as given.
      assertionsOff = true;
  }

  @Override
  public Object get() {
      return this.createInstance();
  }

  public LoadingDialogFactory(MembersInjector<LoadingDialog> membersInjector, Provider<Context> contextProvider) {
      if(!assertionsOff && membersInjector == null) {
          throw new AssertionError();
      } else {
          this.membersInjector = membersInjector;
          if(!assertionsOff && contextProvider == null) {
              throw new AssertionError();
          } else {
              this.contextProvider = contextProvider;
          }
      }
  }

  public LoadingDialog createInstance() {
      // The dialog is constructed first and then injected, and the injected instance is returned.
      return MembersInjectors.injectMembers(this.membersInjector, new LoadingDialog(this.contextProvider.get()));
  }

  public static Factory<LoadingDialog> create(MembersInjector<LoadingDialog> membersInjector, Provider<Context> contextProvider) {
      return new LoadingDialogFactory(membersInjector, contextProvider);
  }
}
