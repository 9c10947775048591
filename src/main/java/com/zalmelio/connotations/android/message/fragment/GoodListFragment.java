package com.zalmelio.connotations.android.message.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.FavoriteOrFollowBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.message.adapter.GoodListAdapter;
import com.zalmelio.connotations.android.message.presenter.MessageGroupUserPresenter;
import com.zalmelio.connotations.android.message.view.NewsUserView;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.binding.VideoReferenceBinding;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.util.GlideImageLoader;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d;

import java.util.List;

import javax.inject.Inject;

/**
 * The users who liked a post (a "good" message group), paged, under a preview of that post; a user
 * opens their page.
 */
public class GoodListFragment extends BaseFragment<VideoReferenceBinding, NewsUserView, MessageGroupUserPresenter>
        implements NewsUserView, GoodListAdapter.ItemClickListener, b_2, d {
    @Inject
    MessageGroupUserPresenter presenter;
    @Inject
    GoodListAdapter adapter;
    @Inject
    Context context;
    String messageGroupId;
    NewsItemBean news;
    private int page;

    public static GoodListFragment newInstance(String messageGroupId, NewsItemBean newsItem) {
        Bundle args = new Bundle();
        args.putString("messageGroupId", messageGroupId);
        args.putSerializable("newsItem", newsItem);
        GoodListFragment fragment = new GoodListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public MessageGroupUserPresenter createPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateView(R.layout.video_reference, container, context);
        binding.toolbar.setTitle("赞过的人");
        binding.toolbar.setNavigationIcon(R.drawable.shape_back);
        binding.toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        binding.swipeToLoadLayout.a((d) this);
        binding.swipeToLoadLayout.a((b_2) this);
        binding.swipeToLoadLayout.c(true);
        binding.swipeToLoadLayout.b(false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(adapter);
        adapter.setItemClickListener(this);
        showNews(news);
        return view;
    }

    /**
     * The post's first picture (or the video's cover, else its URL) beside its text; a text post
     * shows no picture.
     */
    private void showNews(NewsItemBean item) {
        List<String> pics = item.getThumbnailPicUrls() != null && !item.getThumbnailPicUrls().isEmpty()
                ? item.getThumbnailPicUrls() : item.getPicUrls();
        boolean video = "video".equals(item.getNewsType());
        boolean image = video || pics != null && !pics.isEmpty();
        if (image) {
            GlideImageLoader.loadImageWithPlaceholder(context,
                    pics != null && !pics.isEmpty() ? pics.get(0) : item.getVideoUrl(), binding.referenceImage);
        }
        binding.referenceContainerImage.setVisibility(image ? View.VISIBLE : View.GONE);
        binding.referencePlayIcon.setVisibility(video ? View.VISIBLE : View.GONE);
        binding.tvOrigin.setText(item.getContents());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    private void loadData() {
        presenter.loadGroupUsers(messageGroupId, news.getNewsId(), news.getNewsReplyType(), page);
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
    public void showNewsUpdate(FavoriteOrFollowBean news) {
        this.news = news;
        showNews(news);
    }

    @Override
    public void showUserList(RetrofitResult<List<UserBean>> result) {
        if (page == 0) {
            adapter.setData(result.getData());
        } else {
            adapter.getData().addAll(result.getData());
            adapter.notifyDataSetChanged();
        }
        binding.swipeToLoadLayout.b(page < result.getTotalPages() - 1);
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
}
