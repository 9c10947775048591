/*
 * Supplies a KKRoomAdapter by calling the RoomListModule's adapter method on each get(). It needs
 * no provider because the module builds the adapter from state the module already holds.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.adapter.KKRoomAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomListAdapterFactory implements Factory<KKRoomAdapter> {
  private static final boolean $assertionsOff = true;

  private final RoomListModule module;

  public RoomListAdapterFactory(RoomListModule module) {  
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public KKRoomAdapter get() {  
    // The module builds the adapter from the fragment stored by its provideRoomListContext, so
    // that method must have run on this same module before this get(). Otherwise the stored
    // fragment is null and the call throws NullPointerException.
    return Preconditions.checkNotNull(module.provideRoomListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KKRoomAdapter> create(RoomListModule module) {  
    return new RoomListAdapterFactory(module);
  }
}
