/*
 * Supplies a Context by fetching a TextFragment from its provider and returning its host activity
 * through TextModule on every get(). Nothing is cached.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.TextFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TextContextFactory implements Factory<Context> {
  /**
   * Always true, so the constructor stores null arguments without throwing.
   */
  private static final boolean $assertionsOff = true;

  private final TextModule module;

  private final Provider<TextFragment> provider;

  public TextContextFactory(TextModule module, Provider<TextFragment> provider) {  
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  @Override
  public Context get() {  
    // getActivity() is null before the fragment is attached, and checkNotNull then throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTextContext(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(TextModule module, Provider<TextFragment> provider) {  
    return new TextContextFactory(module, provider);
  }
}
