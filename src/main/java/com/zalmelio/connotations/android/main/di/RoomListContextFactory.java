/*
 * Supplies a Context by fetching the RoomListFragment from its provider and passing it to
 * RoomListModule.provideRoomListContext on every get().
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.RoomListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RoomListContextFactory implements Factory<Context> {
  /**
   * Constant true, so the constructor's null checks never throw.
   */
  private static final boolean $assertionsOff = true;

  private final RoomListModule module;

  private final Provider<RoomListFragment> provider;

  public RoomListContextFactory(RoomListModule module, Provider<RoomListFragment> provider) {  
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
    // Besides returning the fragment's activity, the module call stores this fragment for the
    // module's adapter method. getActivity() is null for an unattached fragment, which
    // checkNotNull turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRoomListContext(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(RoomListModule module, Provider<RoomListFragment> provider) {  
    return new RoomListContextFactory(module, provider);
  }
}
