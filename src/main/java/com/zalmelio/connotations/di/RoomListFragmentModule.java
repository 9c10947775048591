/*
 * Declares the injector type for RoomListFragment, with a Builder that takes the fragment instance
 * and builds it.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.main.fragment.RoomListFragment;

import dagger.android.AndroidInjector;

public abstract class RoomListFragmentModule {
    public interface RoomListFragmentSubcomponent extends AndroidInjector<RoomListFragment> {
        abstract class Builder extends AndroidInjector.Builder<RoomListFragment> {
        }
    }
}
