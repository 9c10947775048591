package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.KKRoomAdapter;
import com.zalmelio.connotations.android.main.fragment.RoomListFragment;

public class RoomListModule {
    private RoomListFragment fragment;

    // Remembers the fragment so the adapter can later be built from its context
    public Context provideRoomListContext(RoomListFragment fragment){
        this.fragment = fragment;
        return fragment.getActivity();
    }

    /**
     * Requires provideRoomListContext to have run first on this instance. Before that, fragment is
     * null and this call throws NullPointerException.
     */
    public KKRoomAdapter provideRoomListAdapter(){
        return new KKRoomAdapter(fragment.getContext());
    }

}
