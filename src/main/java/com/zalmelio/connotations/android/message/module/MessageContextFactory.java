package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.message.fragment.MessageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageContextFactory implements Factory {
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final MessageModule module;

  private final Provider<MessageFragment> fragment;

  public MessageContextFactory(MessageModule module, Provider<MessageFragment> fragment) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsOff && fragment == null) {
      throw new AssertionError();
    }
    this.fragment = fragment;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(fragment.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(MessageModule module, Provider<MessageFragment> fragment) {
    return new MessageContextFactory(module, fragment);
  }
}
