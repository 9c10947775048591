/*
 * Shows a paged list of followed users or topics, opens an entry on tap, and unfollows an entry
 * after the user confirms in a dialog. It also swaps in a login prompt when the list cannot be
 * requested. The injected FollowPresenter does the network work and answers through the FollowView
 * callbacks. Before each loadData, a and b set page and currentState, and onFollowListLoaded reads
 * currentState to choose between replacing and appending. The follow click writes position, and
 * both the dialog confirm and onFollowResult read it, so it must still name the same row when the
 * response arrives.
 */
package com.zalmelio.connotations.android.found.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.activity.SearchTopicActivity;
import com.zalmelio.connotations.android.found.adapter.FollowTopicAdapter;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.found.presenter.FollowPresenter;
import com.zalmelio.connotations.android.found.view.FollowView;
import com.zalmelio.connotations.android.main.bean.UpdateUserInfoEvent;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.binding.RecyclerRefreshBinding;
import com.zalmelio.connotations.dialog.ClearCacheDialog;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.wiget.NeedLoginLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.a_2;

import org.greenrobot.eventbus.EventBus;

public class FollowTopicFragment extends BaseFragment implements FollowView, b_2, d {
    @Inject
    FollowPresenter presenter;
    @Inject
    Context context;
    @Inject
    FollowTopicAdapter adapter;
    /**
     * followType is compared with "user" and "topic" to choose the tap target and is sent with
     * every load and unfollow request. A non-empty userId makes the presenter ask for that user's
     * list instead of the logged-in user's.
     */
    String followType, userId;
    @Inject
    ClearCacheDialog dialog;
    /**
     * Non-null only while the login prompt is attached to rootLayout; showLogin creates it and a
     * successful list load removes and clears it.
     */
    NeedLoginLayout loginLayout;
    private boolean autoRefresh = true;
    /**
     * page is the zero-based page last requested; position is the adapter row whose follow button
     * was tapped.
     */
    private int page, position;

    @NonNull
    @Override
    public FollowPresenter createPresenter() {
        return presenter;
    }

    public static FollowTopicFragment newInstance(String followType, String userId) {
        Bundle args = new Bundle();
        args.putString("followType", followType);
        args.putString("userId", userId);
        FollowTopicFragment fragment = new FollowTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs after inflation because it configures the views of the inflated layout.
        View view = inflateView(R.layout.fragment_follow_topic, container, context);
        initViews();
        return view;
    }

    private void initViews() {
        ((RecyclerRefreshBinding) binding).swipeToLoadLayout.a((b_2) this);
        ((RecyclerRefreshBinding) binding).swipeToLoadLayout.a((d) this);
        ((RecyclerRefreshBinding) binding).swipeToLoadLayout.c(true);
        ((RecyclerRefreshBinding) binding).swipeToLoadLayout.b(false);

        ((RecyclerRefreshBinding) binding).recycler.setAdapter(adapter);
        ((RecyclerRefreshBinding) binding).recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerRefreshBinding) binding).recycler.setItemAnimator(new a_2());

        // followType "user" opens the followed user's detail page and "topic" opens the topic
        // search page; any other type makes a tap do nothing.
        adapter.setItemClickListener((bean, position1) -> {
            if ("user".equals(followType)) {
                MineDetailActivity.startWithUserId(context, bean.getFollowedId());
            } else if ("topic".equals(followType)) {
                SearchTopicActivity.start(context, bean);
            }
        });

        // Only records the row and shows the dialog; the request itself is sent from the dialog's
        // confirm listener.
        adapter.setFollowClickListener(position -> {
            this.position = position;
            dialog.show();
        });

        dialog.setConfirmListener(() -> {
            // Uses the row saved by the follow click and sends follow "0" with that entry's
            // followedId and followId, the same flag TopicFragment sends for an already-followed
            // topic.
            FollowBean bean = adapter.getData().get(position);
            presenter.toggleFollow(bean.getFollowedId(), followType, "0", bean.getFollowId());
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // page is still 0 here, so the first page is requested.
        loadData();
    }

    private void loadData() {
        presenter.loadFollows(page, followType, userId);
    }

    @Override
    protected void initContentView(int layoutId) {
        // Reloads with the current page, followType and userId; page and currentState are not
        // reset.
        loadData();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        ((RecyclerRefreshBinding) binding).swipeToLoadLayout.i(false);
        ((RecyclerRefreshBinding) binding).swipeToLoadLayout.h(false);
    }

    @Override
    public void onFollowListLoaded(RetrofitResult<List<FollowBean>> result) {
        // A null result changes nothing, not even the login prompt or the empty view. Otherwise
        // the refresh layout's b receives page < totalPages - 1: true for page 0 of 3, false for
        // page 2 of 3.
        if (result != null) {
            // normalState, set by b, replaces every row; errorState, set by a, appends the new
            // page. For example, 10 rows from page 0 followed by 10 from page 1 leave 20 rows.
            if (currentState == normalState) {
                adapter.setData(result.getData());
            } else if (currentState == errorState) {
                adapter.getData().addAll(result.getData());
                adapter.notifyDataSetChanged();
            }

            ((RecyclerRefreshBinding) binding).swipeToLoadLayout.b(page < result.getTotalPages()-1);

            // After any non-null result, a prompt left by an earlier showLogin is detached and its
            // listener is dropped.
            if (loginLayout != null) {
                ((RecyclerRefreshBinding) binding).rootLayout.removeView(loginLayout);
                loginLayout.setOnLoginClickListener(null);
                loginLayout = null;
            }

            ((RecyclerRefreshBinding) binding).emptyContainer.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    @Override
    public void showLogin() {
        ((RecyclerRefreshBinding) binding).swipeToLoadLayout.h(false);
        ((RecyclerRefreshBinding) binding).swipeToLoadLayout.i(false);
        // The prompt is created and attached only once, so repeated calls do not stack prompts on
        // rootLayout.
        if (loginLayout == null) {
            loginLayout = new NeedLoginLayout(context);
            loginLayout.setOnLoginClickListener(() -> {
                // Login is started for a result on this fragment; onActivityResult reloads when
                // the request code is 301.
                LoginActivity.startForResult(this);
                autoRefresh = false;
            });
            ((RecyclerRefreshBinding) binding).rootLayout.addView(loginLayout);
        }
        hasLoaded = false;
    }

    @Override
    public void onFollowResult(FollowBean result) {
        if (result != null) {
            // Only a follow value of 0 in the response removes the row at position and shows the
            // empty view if no rows remain. The update event is posted for every non-null result.
            if (result.getFollow() == 0) {
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
                ((RecyclerRefreshBinding) binding).emptyContainer.setVisibility(adapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);
            }
            EventBus.getDefault().post(new UpdateUserInfoEvent());
        }
    }

    /**
     * Advances to the next page in errorState, so onFollowListLoaded appends the result.
     */
    @Override
    public void a(@NonNull j refreshLayout) {
        currentState = errorState;
        page++;
        loadData();
    }

    /**
     * Returns to page 0 in normalState, so the result replaces every row.
     */
    @Override
    public void b(@NonNull j refreshLayout) {
        currentState = normalState;
        page = 0;
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 301 reloads the current page; other results are left to the base
        // class.
        if (requestCode == 301) {
            loadData();
        }
    }
}
