package com.zalmelio.connotations.android.message.module;

import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.message.fragment.MessageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageAdapterFactory implements Factory {
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final MessageModule module;

  private final Provider<MessageFragment> fragment;

  public MessageAdapterFactory(MessageModule module, Provider<MessageFragment> fragment) {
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
  public FragmentAdapter get() {
    return Preconditions.checkNotNull(
        module.provideFragmentAdapter(fragment.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentAdapter> create(MessageModule module, Provider<MessageFragment> fragment) {
    return new MessageAdapterFactory(module, fragment);
  }
}
