/*
 * Resolves the Context for a CommentAndReplyFragment on each get(). It takes the fragment from its
 * provider and has the module return that fragment's activity.
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentAndReplyModuleContextFactory implements Factory<Context> {
  private final CommentAndReplyModule module;

  private final Provider<CommentAndReplyFragment> fragmentProvider;

  public CommentAndReplyModuleContextFactory(
      CommentAndReplyModule module, Provider<CommentAndReplyFragment> fragmentProvider) {
    // These asserts run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    // Throws NullPointerException when the fragment has no activity, for example before it is
    // attached or after it is detached.
    return Preconditions.checkNotNull(
        module.provideContext(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      CommentAndReplyModule module, Provider<CommentAndReplyFragment> fragmentProvider) {
    // Static entry point; it only calls the constructor with the same arguments.
    return new CommentAndReplyModuleContextFactory(module, fragmentProvider);
  }
}
