/*
 * Lists topics page by page and opens a topic on tap. A topic's follow button toggles the follow,
 * or in select mode hands the topic's name back to AddTopicActivity. TopicPresenter fetches the
 * data and answers through onTopicListLoaded and onFollowResult. Before each loadData, a and b set
 * page and currentState, and onTopicListLoaded reads currentState to replace or append topics.
 * selectedPosition is written before a follow request and read when its response arrives, which
 * ties each response to the tapped row.
 */
package com.zalmelio.connotations.android.found.fragment;

import android.content.Context;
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
import com.zalmelio.connotations.android.found.activity.SearchTopicActivity;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.found.presenter.TopicPresenter;
import com.zalmelio.connotations.android.found.view.TopicView;
import com.zalmelio.connotations.android.main.adapter.TopicAdapter;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.android.main.bean.UpdateUserInfoEvent;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.publish.activity.AddTopicActivity;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.binding.RecyclerPageBinding;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.a_2;

import org.greenrobot.eventbus.EventBus;

public class TopicFragment extends BaseFragment implements TopicView, b_2, d {
    @Inject
    TopicPresenter presenter;
    @Inject
    Context context;
    @Inject
    TopicAdapter adapter;
    /**
     * Passed to loadTopics as its followType argument, which the presenter sends only when it is
     * not empty.
     */
    private String topicKeyword;
    private int page;
    /**
     * Backs both the adapter and the tap handler, which indexes into it, so it must hold the same
     * rows the adapter shows.
     */
    private List<TopicBean> topics = new ArrayList<>();
    /**
     * When true, row taps do nothing and the follow button returns the topic name instead of
     * sending a request.
     */
    boolean selectMode;

    @NonNull
    @Override
    public TopicPresenter createPresenter() {
        return presenter;
    }

    public static TopicFragment newInstance(boolean isPublishAdd) {
        Bundle args = new Bundle();
        TopicFragment fragment = new TopicFragment();
        args.putBoolean("isPublishAdd", isPublishAdd);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateView(R.layout.fragment_topic, container, context);
        initViews();
        return view;
    }

    private void initViews() {
        ((RecyclerPageBinding) binding).swipeToLoadLayout.a((d) this);
        ((RecyclerPageBinding) binding).swipeToLoadLayout.a((b_2) this);
        ((RecyclerPageBinding) binding).swipeToLoadLayout.c(true);
        ((RecyclerPageBinding) binding).swipeToLoadLayout.b(false);

        ((RecyclerPageBinding) binding).recycler.setAdapter(adapter);
        ((RecyclerPageBinding) binding).recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerPageBinding) binding).recycler.setItemAnimator(new a_2());

        // Read once while the views are set up, so selectMode must be set before onCreateView for
        // the adapter to match.
        adapter.setAddMode(selectMode);

        adapter.setTopicListener(new TopicAdapter.TopicItemListener() {
            @Override
            public void onItemClick(int position) {
                if (!selectMode) {
                    SearchTopicActivity.start(context, topics.get(position));
                }
            }

            @Override
            public void onFollowClick(int position) {
                // getUserBean is called only to detect a missing login. If it throws, a toast asks
                // the user to log in, LoginActivity starts for a result, and no request is sent.
                try {
                    AppConfiguration.getInstance().getUserBean();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                    LoginActivity.startForResult(TopicFragment.this);
                    return;
                }

                TopicBean bean = adapter.getData().get(position);
                if (!selectMode) {
                    // Saved so that onFollowResult updates this row.
                    selectedPosition = position;
                    // For a followed topic this sends an empty followedId, follow "0" and the
                    // stored followId. For an unfollowed topic it sends the topicId as both
                    // followedId and followId, with follow "1".
                    presenter.toggleFollow(bean.isFollow() ? "" : bean.getTopicId(), "topic", bean.isFollow() ? "0" : "1", bean.isFollow() ? bean.getFollowId() : bean.getTopicId());
                } else {
                    // In select mode the name is returned only when the host is AddTopicActivity;
                    // any other host makes the tap do nothing.
                    if (getActivity() instanceof AddTopicActivity) {
                        ((AddTopicActivity) getActivity()).returnTopic(bean.getTopicName());
                    }
                }
            }
        });

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    private void loadData() {
        presenter.loadTopics(page, topicKeyword);
    }

    @Override
    protected void initContentView(int layoutId) {
        loadData();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        ((RecyclerPageBinding) binding).swipeToLoadLayout.h(true);
        ((RecyclerPageBinding) binding).swipeToLoadLayout.i(true);
    }

    /**
     * Shows the empty view without calling the base version and without clearing the rows already
     * listed.
     */
    @Override
    public void showNetworkError() {
        ((RecyclerPageBinding) binding).emptyContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTopicListLoaded(RetrofitResult<List<TopicBean>> result) {
        if (result != null) {
            // normalState makes the result list itself become topics; errorState appends the
            // result to topics. Both pass topics to the adapter. The refresh layout's b then
            // receives page < totalPages - 1: true on page 1 of 3, false on page 2 of 3.
            if (currentState == normalState) {
                topics = result.getData();
                adapter.setData(topics);
            } else if (currentState == errorState) {
                topics.addAll(result.getData());
                adapter.setData(topics);
                adapter.notifyDataSetChanged();
            }

            ((RecyclerPageBinding) binding).swipeToLoadLayout.b(page < result.getTotalPages()-1);

            ((RecyclerPageBinding) binding).emptyContainer.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Stays -1 until the first follow click.
     */
    int selectedPosition = -1;

    @Override
    public void onFollowResult(FollowBean result) {
        // Takes followId from the response and flips the row's follow flag, so the next tap on
        // that row sends the opposite request; only this row is redrawn.
        TopicBean topicBean = adapter.getData().get(selectedPosition);
        topicBean.setFollowId(result.getFollowId());
        topicBean.setFollow(!topicBean.isFollow());
        adapter.notifyItemChanged(selectedPosition);

        EventBus.getDefault().post(new UpdateUserInfoEvent());
    }

    /**
     * Requests the next page in errorState, so the result is appended to topics.
     */
    @Override
    public void a(@NonNull j refreshLayout) {
        currentState = errorState;
        page++;
        loadData();
    }

    /**
     * Calls c(true) and b(true) on the refresh layout, then reloads page 0 in normalState so the
     * result replaces topics.
     */
    @Override
    public void b(@NonNull j refreshLayout) {
        ((RecyclerPageBinding) binding).swipeToLoadLayout.c(true);
        ((RecyclerPageBinding) binding).swipeToLoadLayout.b(true);
        currentState = normalState;
        page = 0;
        loadData();
    }
}
