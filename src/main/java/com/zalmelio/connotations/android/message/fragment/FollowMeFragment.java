package com.zalmelio.connotations.android.message.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.adapter.FollowAdapter;
import com.zalmelio.connotations.android.message.presenter.FollowPresenter;
import com.zalmelio.connotations.android.message.view.FollowView;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.binding.SwipeRecyclerListBinding;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d;

import java.util.List;

import javax.inject.Inject;

/**
 * The followers of a user ("" = the logged-in one), paged; a row opens the follower's page, its
 * button follows the follower back or unfollows.
 */
public class FollowMeFragment extends BaseFragment<SwipeRecyclerListBinding, FollowView, FollowPresenter>
        implements FollowView, FollowAdapter.FollowActionListener, b_2, d {
    @Inject
    FollowPresenter presenter;
    @Inject
    FollowAdapter adapter;
    @Inject
    Context context;
    String followType, queryUserId;
    /**
     * page is zero-based; followPosition is the row whose follow request is running.
     */
    private int page, followPosition;

    public static FollowMeFragment newInstance(String queryUserId, String followType) {
        Bundle args = new Bundle();
        args.putString("queryUserId", queryUserId);
        args.putString("followType", followType);
        FollowMeFragment fragment = new FollowMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public FollowPresenter createPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateView(R.layout.swipe_recycler_list, container, context);
        binding.swipeToLoadLayout.a((d) this);
        binding.swipeToLoadLayout.a((b_2) this);
        binding.swipeToLoadLayout.c(true);
        binding.swipeToLoadLayout.b(false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(adapter);
        adapter.setFollowListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    private void loadData() {
        presenter.loadFollowers(queryUserId, followType, page);
    }

    @Override
    protected void initContentView(int layoutId) {
        loadData();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        binding.swipeToLoadLayout.g();
        binding.swipeToLoadLayout.h();
    }

    @Override
    public void showFollowList(RetrofitResult<List<FollowBean>> result) {
        if (page == 0) {
            adapter.setData(result.getData());
        } else {
            adapter.getData().addAll(result.getData());
            adapter.notifyDataSetChanged();
        }
        binding.swipeToLoadLayout.b(page < result.getTotalPages() - 1);
        binding.emptyContainer.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showFollowUpdate(FollowBean result) {
        FollowBean bean = adapter.getData().get(followPosition);
        bean.setFollow(result.getFollow());
        bean.setFollowId(result.getFollowId());
        adapter.notifyItemChanged(followPosition);
    }

    /**
     * The follower is the row's userId; follow "1" follows back, "0" drops the follow.
     */
    @Override
    public void onFollowClick(int position) {
        try {
            AppConfiguration.getInstance().getUserBean();
        } catch (Exception e) {
            Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
            LoginActivity.startForResult(this);
            return;
        }
        followPosition = position;
        FollowBean bean = adapter.getData().get(position);
        presenter.followUser(bean.getUserId(), "user", bean.getFollow() == 1 ? "0" : "1", bean.getFollowId());
    }

    @Override
    public void onItemClick(int position) {
        MineDetailActivity.startWithUserId(context, adapter.getData().get(position).getUserId());
    }

    @Override
    public void a(@NonNull j refreshLayout) {
        page++;
        loadData();
    }

    @Override
    public void b(@NonNull j refreshLayout) {
        page = 0;
        loadData();
    }

    /**
     * After a login (301) the rows are reloaded, since their follow state depends on who looks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 301) {
            page = 0;
            loadData();
        }
    }
}
