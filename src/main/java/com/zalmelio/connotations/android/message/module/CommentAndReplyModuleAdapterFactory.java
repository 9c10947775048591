/*
 * Builds a MessageAdapter on every get(). It resolves a Context from its provider and passes it to
 * CommentAndReplyModule.provideAdapter, which creates a new adapter over an empty list on each
 * call, so repeated get() calls never share an adapter.
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.message.adapter.MessageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentAndReplyModuleAdapterFactory implements Factory<MessageAdapter> {
  private final CommentAndReplyModule module;

  private final Provider<Context> contextProvider;

  public CommentAndReplyModuleAdapterFactory(
      CommentAndReplyModule module, Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageAdapter get() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideAdapter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageAdapter> create(
      CommentAndReplyModule module, Provider<Context> contextProvider) {
    return new CommentAndReplyModuleAdapterFactory(module, contextProvider);
  }
}
