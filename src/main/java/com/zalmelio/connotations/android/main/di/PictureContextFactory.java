/*
 * Resolves the Context for the picture screen: get() takes a PictureFragment from the provider and
 * returns PictureModule.provideActivity for it, which is the fragment's host activity.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.PictureFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PictureContextFactory implements Factory<Context> {
  /**
   * When assertions are disabled this is true, and the constructor accepts nulls without
   * complaint.
   */
  private static final boolean $assertionsOff = !PictureContextFactory.class.desiredAssertionStatus();

  private final PictureModule module;

  private final Provider<PictureFragment> fragmentProvider;

  /**
   * Under enabled assertions, passing null for the module or provider throws AssertionError.
   */
  public PictureContextFactory(PictureModule module, Provider<PictureFragment> fragmentProvider) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && fragmentProvider == null) {
      throw new AssertionError();
    }
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    // A detached fragment yields a null activity, which checkNotNull converts into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideActivity(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(PictureModule module, Provider<PictureFragment> fragmentProvider) {
    return new PictureContextFactory(module, fragmentProvider);
  }
}
