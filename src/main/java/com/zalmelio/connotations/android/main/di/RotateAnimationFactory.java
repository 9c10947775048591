/*
 * Provides the rotation Animation for the main screen by passing the provided Context to
 * MainModule.provideRotateAnimation, which loads a new animation from resources on each get().
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;
import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RotateAnimationFactory implements Factory<Animation> {
  /**
   * True when assertions are disabled, which skips the null checks in the constructor.
   */
  private static final boolean $assertionsOff = !RotateAnimationFactory.class.desiredAssertionStatus();

  private final MainModule module;

  private final Provider<Context> contextProvider;

  /**
   * With assertions on, a null module or context provider fails here with AssertionError.
   */
  public RotateAnimationFactory(MainModule module, Provider<Context> contextProvider) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && contextProvider == null) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
  }

  @Override
  public Animation get() {
    // A null Animation from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRotateAnimation(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Animation> create(MainModule module, Provider<Context> contextProvider) {
    return new RotateAnimationFactory(module, contextProvider);
  }
}
