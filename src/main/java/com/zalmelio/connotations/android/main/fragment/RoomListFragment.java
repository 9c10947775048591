/*
 * Shows live rooms for a chosen category in a two-column grid, with the category names as a row of
 * tags above it. Once the view exists, the presenter loads the categories, and onCategoriesLoaded
 * fills two lists in matching order and selects the first category. Selecting a category stores
 * its id on the adapter and requests the first page. The a() and b() paging callbacks read that id
 * back. The field offset is shared by these requests: a() moves it forward one page, selectCata
 * and b() reset it to zero, and onRoomError steps it back one page.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.adapter.KKRoomAdapter;
import com.zalmelio.connotations.android.main.contract.RoomListView;
import com.zalmelio.connotations.android.main.presenter.KKLivePresenter;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.binding.TagListBinding;
import com.zalmelio.connotations.kklive.KKCataListModel;
import com.zalmelio.connotations.kklive.KKCataModel;
import com.zalmelio.connotations.kklive.KKRoomListModel;
import com.zalmelio.connotations.view.TagGroup;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.a_2;

public class RoomListFragment extends BaseFragment implements RoomListView, b_2, d {

    KKLivePresenter presenter;

    Context context;

    KKRoomAdapter adapter;

    /**
     * cataList and cataNames are kept in the same order, so a tag's position in cataNames is the
     * index of its model in cataList.
     */
    List<KKCataModel> cataList = new ArrayList<>();
    /**
     * Start index of the most recently requested page. After two a() calls it is 0 + 20 + 20 = 40.
     */
    int offset = 0;
    int pageSize = 20;
    List<String> cataNames = new ArrayList<>();

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return getPresenter();
    }

    public static RoomListFragment newInstance() {
        return new RoomListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The two setup calls run after inflation because both cast and use binding.
        View root = inflateView(R.layout.fragment_room_list, container, context);
        setupRecyclerView();
        setupTagGroup();
        return root;
    }

    private void setupTagGroup() {
        ((TagListBinding) binding).tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                // indexOf returns the first match, so if two categories share a name, both tags
                // select the earlier one. A tag not found gives -1 and is ignored.
                int index = cataNames.indexOf(tag);
                if (index >= 0) {
                    KKCataModel cataModel = cataList.get(index);
                    selectCata(cataModel);
                }
            }
        });
    }

    private void setupRecyclerView() {
        // A span count of 2 lays the rooms out two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        ((TagListBinding) binding).recyclerView.setHasFixedSize(true);
        ((TagListBinding) binding).recyclerView.setNestedScrollingEnabled(false);
        ((TagListBinding) binding).recyclerView.setLayoutManager(layoutManager);
        ((TagListBinding) binding).recyclerView.setItemAnimator(new a_2());
        ((TagListBinding) binding).recyclerView.setAdapter(adapter);
        ((TagListBinding) binding).refreshLayout.a((b_2) this);
        ((TagListBinding) binding).refreshLayout.a((d) this);
        ((TagListBinding) binding).refreshLayout.b(true);
        ((TagListBinding) binding).refreshLayout.c(true);
        ((TagListBinding) binding).refreshLayout.i();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only categories are requested here; the first room request follows from
        // onCategoriesLoaded.
        presenter.loadCataList();
    }

    @Override
    protected void initContentView(int resId) {

    }

    @NonNull
    public KKLivePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCategoriesLoaded(KKCataListModel cataListModel) {
        // On failure, the previous tags and category lists stay as they were.
        if (cataListModel.success()) {
            cataNames.clear();
            // cataList is replaced with the model's list, while cataNames is cleared and refilled
            // in place.
            cataList = cataListModel.getCataList();
            for (KKCataModel cataModel : cataListModel.getCataList()) {
                cataNames.add(cataModel.getCataName());
            }
            ((TagListBinding) binding).tagGroup.setTags(cataNames);
            //第一项自动选中
            if (!cataList.isEmpty()) {
                selectCata(cataList.get(0));
            }
        }
    }

    private void selectCata(KKCataModel cataModel) {
        // Resetting offset first makes a new category always start from its first page, even after
        // paging through another one.
        offset = 0;
        // The category id is stored on the adapter before the request, and a() and b() read it
        // back to know which category to page.
        adapter.setExpectedRequestId(cataModel.getCataId());
        presenter.loadRoomList(cataModel.getCataId(), offset, pageSize, false);
    }

    @Override
    public void onCategoryError(Throwable tr) {
        Log.e(RoomListFragment.class.getName(), tr.getMessage(), tr);
    }

    @Override
    public void onRoomsLoaded(int requestId, KKRoomListModel roomListModel, boolean force) {
        // selectCata does not mark any tag as checked, so the first tag is checked when rooms
        // first arrive, matching the category chosen automatically.
        if (((TagListBinding) binding).tagGroup.getCheckedTag() == null) {
            ((TagListBinding) binding).tagGroup.setCheckedAt(0);
        }
        // A failed response leaves the adapter's rooms untouched.
        if (roomListModel.success()) {
            // a() passes true and routes to addRooms, while b() and selectCata pass false and
            // route to insertRooms, which replaces the rooms.
            if (force) {
                adapter.addRooms(requestId, roomListModel.getRoomList());
            } else {
                adapter.insertRooms(requestId, roomListModel.getRoomList());
            }
        }
    }

    @Override
    public void onRoomError(Throwable tr) {
        Log.e(RoomListFragment.class.getName(), tr.getMessage(), tr);
        // The failed page is undone so the next a() asks for the same page again. For example,
        // offset 40 goes back to 20. The guard keeps offset from going negative, so an error at
        // offset 0 leaves it at 0.
        if (offset >= pageSize) {
            offset -= pageSize;
        }
    }

    @Override
    public void a(@NonNull j refreshlayout) {
        int requestId = adapter.getExpectedRequestId();
        // Advances one page. With pageSize 20, the first call asks for rooms 20 to 39.
        offset += pageSize;
        presenter.loadRoomList(requestId, offset, pageSize, true);
    }

    @Override
    public void b(@NonNull j refreshlayout) {
        int requestId = adapter.getExpectedRequestId();
        // Goes back to the first page of the currently expected category.
        offset = 0;
        presenter.loadRoomList(requestId, offset, pageSize, false);
    }

    @Override
    public void hideLoading() {
        ((TagListBinding) binding).refreshLayout.h();
        ((TagListBinding) binding).refreshLayout.g();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }
}
