/*
 * Supplies the message type string for a CommentAndReplyFragment on each get(), which the module
 * reads from that fragment's arguments.
 */
package com.zalmelio.connotations.android.message.module;

import com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentAndReplyModuleMessageTypeFactory implements Factory<String> {
  private final CommentAndReplyModule module;

  private final Provider<CommentAndReplyFragment> fragmentProvider;

  public CommentAndReplyModuleMessageTypeFactory(
      CommentAndReplyModule module, Provider<CommentAndReplyFragment> fragmentProvider) {
    // These asserts run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The module falls back to "" when the arguments or the key are missing, so through that path
    // this null check does not fire.
    return Preconditions.checkNotNull(
        module.provideMessageType(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      CommentAndReplyModule module, Provider<CommentAndReplyFragment> fragmentProvider) {
    return new CommentAndReplyModuleMessageTypeFactory(module, fragmentProvider);
  }
}
