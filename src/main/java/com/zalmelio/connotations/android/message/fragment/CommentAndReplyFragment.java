package com.zalmelio.connotations.android.message.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.activity.CommentDetailActivity;
import com.zalmelio.connotations.android.message.activity.GoodListActivity;
import com.zalmelio.connotations.android.message.adapter.MessageAdapter;
import com.zalmelio.connotations.android.message.bean.NoReadMessageBean;
import com.zalmelio.connotations.android.message.presenter.NoReadMessagePresenter;
import com.zalmelio.connotations.android.message.view.NoReadMessageView;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.binding.SwipeRecyclerBinding;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d;

import java.util.List;

import javax.inject.Inject;

/**
 * The unread messages of one type ("reply_news" or "good"), paged. A tap marks the group read and
 * opens the likers of the post ("good") or the post itself; avatar and title open the sender.
 */
public class CommentAndReplyFragment extends BaseFragment<SwipeRecyclerBinding, NoReadMessageView, NoReadMessagePresenter>
        implements NoReadMessageView, MessageAdapter.ActionListener, b_2, d {
    @Inject
    NoReadMessagePresenter presenter;
    @Inject
    MessageAdapter adapter;
    @Inject
    Context context;
    String messageType;
    /**
     * Zero-based; page 0 replaces the list, later pages are appended.
     */
    private int page;

    public static CommentAndReplyFragment newInstance(String messageType) {
        Bundle args = new Bundle();
        args.putString("messageType", messageType);
        CommentAndReplyFragment fragment = new CommentAndReplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public NoReadMessagePresenter createPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateView(R.layout.swipe_recycler, container, context);
        binding.swipeToLoadLayout.a((d) this);
        binding.swipeToLoadLayout.a((b_2) this);
        binding.swipeToLoadLayout.c(true);
        binding.swipeToLoadLayout.b(false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(adapter);
        adapter.setActionListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    private void loadData() {
        presenter.loadMessages(messageType, page);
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
    public void showMessageList(RetrofitResult<List<NoReadMessageBean>> result) {
        if (page == 0) {
            adapter.setData(result.getData());
        } else {
            adapter.getData().addAll(result.getData());
            adapter.notifyDataSetChanged();
        }
        binding.swipeToLoadLayout.b(page < result.getTotalPages() - 1);
        binding.emptyContainer.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The group that was marked read shows no unread count any more.
     */
    @Override
    public void showMessage(RetrofitResult<NoReadMessageBean> result) {
        NoReadMessageBean read = result.getData();
        for (NoReadMessageBean bean : adapter.getData()) {
            if (read != null && TextUtils.equals(bean.getMessageGroupId(), read.getMessageGroupId())) {
                bean.setNoReadCount(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        NoReadMessageBean bean = adapter.getData().get(position);
        presenter.markRead(bean.getMessageId());
        if ("good".equals(bean.getMessageType())) {
            GoodListActivity.start(context, bean.getMessageGroupId(), bean.getFromNews());
        } else if (bean.getFromNews() != null) {
            CommentDetailActivity.startWithNewsItem(context, bean.getFromNews());
        }
    }

    @Override
    public void onActionClick(int position) {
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
}
