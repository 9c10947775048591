/*
 * Shows search results for one keyword in a single RecyclerView, switching between the news, user
 * and topic adapters according to the checked radio tab. A tab change stops playback, resets to
 * page 0 in normalState and calls performSearch. performSearch asks the presenter for the matching
 * kind of data and also records the keyword in the search history store. The presenter answers
 * through onNewsLoaded, onUsersLoaded or onTopicsLoaded, which replace the list in normalState or
 * append a page in errorState; the load-more callback a sets errorState and advances pageNum.
 * Follow taps save the tapped row in followPosition and followType so that onFollowUpdated can
 * patch that row when the presenter replies.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.Toast;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.activity.SearchTopicActivity;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.launch.activity.SharePopup;
import com.zalmelio.connotations.android.main.activity.CommentDetailActivity;
import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.adapter.TopicAdapter;
import com.zalmelio.connotations.android.main.adapter.UserAdapter;
import com.zalmelio.connotations.android.main.presenter.MainPresenter;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.SearchDBBean;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.android.main.bean.UpdateUserInfoEvent;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.contract.FollowListView;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.binding.SynthesizeTabBinding;
import com.zalmelio.connotations.data.DatabaseHelper;
import com.zalmelio.connotations.media.player.PlayerManager;
import com.zalmelio.connotations.util.StatusBarUtils;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.wiget.imagewatch.ImageWatchLoader;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.scwang.smartrefresh.layout.b.b_2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the news adapter's comment listener, as the follow-list view the presenter reports to,
 * and as the b_2 callback whose method a pages the results.
 */
public class SearchResultFragment extends BaseFragment implements NewsAdapter.CommentListener,FollowListView,b_2 {

    MainPresenter presenter;
    DatabaseHelper searchHistoryDao;
    Context context;
    NewsAdapter newsAdapter;
    UserAdapter userAdapter;
    TopicAdapter topicAdapter;
    String keyword;
    /**
     * Empty string selects the combined search. The other values are video, image, user and topic;
     * onTypeChanged sets them and performSearch reads them.
     */
    String searchType = "";
    /**
     * Set to user or topic by the follow handlers, so onFollowUpdated knows which adapter
     * followPosition indexes.
     */
    String followType = "";
    /**
     * Zero-based page index. It is reset to 0 on every tab change and incremented before every
     * load-more request.
     */
    private int pageNum;
    /**
     * Row of the last follow tap; it stays -1 until the first one.
     */
    int followPosition = -1;
    private SharePopup commentPopupHelper;
    private com.github.ielse.imagewatcher.a_2 imageWatcher;
    /**
     * Written only by the watcher state callback in initImageWatcher and read through
     * isImageWatcherOpen.
     */
    private boolean imageWatcherOpen;

    @NonNull
    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return getPresenter();
    }

    /**
     * Puts the key in the arguments bundle under search_key, which Android keeps when it
     * re-creates the fragment.
     */
    public static SearchResultFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("search_key", key);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateView(R.layout.fragment_search_result,container,context);
        // The popup and all row listeners are wired here, before onViewCreated checks the first
        // tab.
        commentPopupHelper = new SharePopup(getActivity());
        initList();
        initListeners();
        initImageWatcher();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Checking the combined tab, when it was not already checked, fires the radio group
        // listener from initListeners. That listener colours the tabs and runs the first search
        // with an empty searchType, so initListeners must already have run.
        RadioButton synthesizeRb = ((SynthesizeTabBinding) binding).radioGroup.findViewById(R.id.tv_synthesize);
        synthesizeRb.setChecked(true);
    }

    /**
     * Sets up the shared RecyclerView once for every result type and registers this fragment with
     * the refresh layout. The scroll listener pauses playback once the news row clicked last has
     * left the screen.
     */
    private void initList() {
        ((SynthesizeTabBinding) binding).swipeToLoadLayout.a(this);
        ((SynthesizeTabBinding) binding).swipeToLoadLayout.c(false);
        ((SynthesizeTabBinding) binding).swipeToLoadLayout.b(false);
        ((SynthesizeTabBinding) binding).recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SynthesizeTabBinding) binding).recycler.setItemAnimator(new jp.wasabeef.recyclerview.animators.a_2());
        ((SynthesizeTabBinding) binding).recycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        ((SynthesizeTabBinding) binding).recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only when scrolling stops. Example: last click at row 2 with rows 5 to 9
                // visible gives 2 < 5, so a playing video is paused. With no layout manager both
                // bounds stay 0, so any clicked row other than 0 counts as off screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = 0;
                    int lastVisibleItemPosition = 0;
                    if (manager != null) {
                        firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                        lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                    }
                    if (newsAdapter.getLastClickPosition() < firstVisibleItemPosition || newsAdapter.getLastClickPosition() > lastVisibleItemPosition){
                        if (PlayerManager.getInstance().isPlaying()){
                            PlayerManager.getInstance().pause();
                        }
                    }
                }
            }
        });
    }

    /**
     * Dispatches on searchType. Empty, video and image all go to loadNews with the type passed
     * through, and user and topic go to their own loaders; any other value requests nothing. Every
     * call writes a new history row stamped with the current time, including each load-more page.
     */
    public void performSearch(String key) {
        this.keyword = key;
        switch (searchType) {
            case "":
            case "video":
            case "image":
                presenter.loadNews(pageNum, searchType, keyword);
                break;
            case "user":
                presenter.loadUsers(keyword, pageNum);
                break;
            case "topic":
                presenter.loadTopics(keyword, pageNum);
                break;
        }
        //保存搜索记录
        SearchDBBean bean = new SearchDBBean();
        bean.setCreateTime(System.currentTimeMillis());
        bean.setKey(key);
        searchHistoryDao.saveSearch(bean);
    }

    /**
     * Dereferences all three adapters, so they must exist before this runs.
     */
    private void initListeners() {
        ((SynthesizeTabBinding) binding).radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Recolours every tab, accent for the checked one and grey for the rest, before
            // loading the chosen type.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getId() == checkedId) {
                    ((RadioButton) group.getChildAt(i)).setTextColor(context.getResources().getColor(R.color.colorAccent));
                } else {
                    ((RadioButton) group.getChildAt(i)).setTextColor(context.getResources().getColor(R.color.color_c2c2c2));
                }
            }
            onTypeChanged(checkedId);
        });

        userAdapter.setUserListener(new UserAdapter.UserActionListener() {

            @Override
            public void onItemClick(int position) {
                String targetUserId = userAdapter.getData().get(position).getUserId();
                // If reading the current user's id throws, the row opens as another user's
                // profile.
                try {
                    if (AppConfiguration.getInstance().getUserBean().getUserId().equals(targetUserId)) {
                        //本人
                        MineDetailActivity.startCurrentUser(context, true, false);
                    } else {
                        MineDetailActivity.startWithUserId(context, targetUserId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MineDetailActivity.startWithUserId(context, targetUserId);
                }
            }

            @Override
            public void onFollowClick(int position) {
                // Saved so that onFollowUpdated can update the right row when the presenter
                // answers.
                followPosition = position;
                followType = "user";
                UserBean bean = userAdapter.getData().get(position);
                // An already followed user sends an empty id, action 0 and the stored follow id.
                // An unfollowed user sends its own id, action 1 and an empty follow id.
                presenter.follow(bean.isFollow()?"":bean.getUserId(), followType, bean.isFollow()?"0":"1",
                        bean.isFollow()?bean.getFollowId():"");

            }
        });
        topicAdapter.setTopicListener(new TopicAdapter.TopicItemListener() {
            @Override
            public void onItemClick(int position) {
                SearchTopicActivity.start(context, topicAdapter.getData().get(position));
            }

            @Override
            public void onFollowClick(int position) {
                // getUserBean is called only for its exception. If it throws, a short toast is
                // shown and login is started for a result, and nothing is followed.
                try {
                    AppConfiguration.getInstance().getUserBean();
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                    LoginActivity.startForResult(SearchResultFragment.this);
                    return;
                }
                followPosition = position;
                followType = "topic";
                TopicBean bean = topicAdapter.getData().get(position);
                // Same argument pattern as for users: unfollow sends empty id, 0 and the follow
                // id; follow sends the topic id, 1 and an empty follow id.
                presenter.follow(bean.isFollow()?"":bean.getTopicId(),
                        followType, bean.isFollow()?"0":"1",
                        bean.isFollow()?bean.getFollowId():"");
            }
        });
        newsAdapter.setPictureClickListener((view, pos, pictures) -> {
            if (imageWatcher != null) {
                // Guarded because the listener exists before initImageWatcher builds the viewer.
                imageWatcher.a(view, pos, pictures);
            }
        });
        newsAdapter.setActionListener(new NewsAdapter.NewsActionListener() {

            @Override
            public void onLikeClick(int position) {
                // Same login guard as for topic follows: a throwing getUserBean stops the like and
                // starts login.
                try {
                    AppConfiguration.getInstance().getUserBean();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                    LoginActivity.startForResult(SearchResultFragment.this);
                    return;
                }
                NewsItemBean bean = newsAdapter.getNewsList().get(position);
                // Action is 0 when the item is already liked and 1 otherwise, and the row position
                // is passed to the presenter too.
                presenter.clickGood(bean.getNewsId(), bean.getNewsReplyType(), bean.isClickGood() ? "0" : "1", position);
            }

            @Override
            public void onShareClick(int position) {
                try {
                    AppConfiguration.getInstance().getUserBean();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                    LoginActivity.startForResult(SearchResultFragment.this);
                    return;
                }
                NewsItemBean bean = newsAdapter.getNewsList().get(position);
                // Anchors the share popup on the root view reached through the empty container.
                commentPopupHelper.showShare(bean, ((SynthesizeTabBinding) binding).emptyContainer.getRootView());
            }

            @Override
            public void onHeadClick(int position) {
                String targetUserId = newsAdapter.getNewsList().get(position).getUserId();
                try {
                    // Any exception here, including from the current-user lookup, opens the target
                    // as another user's profile.
                    if (targetUserId.equals(AppConfiguration.getInstance().getUserBean().getUserId())) {
                        //本人
                        MineDetailActivity.startCurrentUser(context, true, false);
                    } else {
                        MineDetailActivity.startWithUserId(context, targetUserId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MineDetailActivity.startWithUserId(context, targetUserId);
                }
            }

            @Override
            public void onDeleteClick(int position) {

            }
        });
    }

    /**
     * Stops playback and hides the list until new results arrive, then maps the tab id to
     * searchType and searches again. An id that matches no tab only does this reset.
     */
    private void onTypeChanged(int checkId) {
        PlayerManager.getInstance().stop();
        pageNum = 0;
        // normalState makes the next loaded callback replace the adapter contents instead of
        // appending to them.
        currentState = normalState;
        ((SynthesizeTabBinding) binding).recycler.setVisibility(View.GONE);
        switch (checkId) {
            case R.id.tv_synthesize:
                searchType = "";
                performSearch(keyword);
                break;
            case R.id.tv_video:
                searchType = "video";
                performSearch(keyword);
                break;
            case R.id.tv_image:
                searchType = "image";
                performSearch(keyword);
                break;
            case R.id.tv_user:
                searchType = "user";
                performSearch(keyword);
                break;
            case R.id.tv_topic:
                searchType = "topic";
                performSearch(keyword);
                break;
        }
    }

    /**
     * Does nothing until initImageWatcher has built the viewer.
     */
    public void closeImageWatcher() {
        if (imageWatcher != null) {
            imageWatcher.a();
        }
    }

    public boolean isImageWatcherOpen(){
        return imageWatcherOpen;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initContentView(int layoutResID) {

    }

    @NonNull
    public MainPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        ((SynthesizeTabBinding) binding).swipeToLoadLayout.h(true);
        ((SynthesizeTabBinding) binding).swipeToLoadLayout.i(true);
    }

    /**
     * In normalState it installs the news adapter with the new list and shows it. In errorState,
     * which the load-more callback sets, it appends the page and notifies only the inserted range.
     * The flag passed to the refresh layout is true while pages remain after pageNum: with 3 total
     * pages it is true on pages 0 and 1 and false on page 2. A null result changes nothing, not
     * even the empty view.
     */
    @Override
    public void onNewsLoaded(RetrofitResult<List<NewsItemBean>> result) {
        hideKeyboard();
        if (result != null) {
            if (currentState == normalState) {
                newsAdapter.setNewsList(result.getData());
                newsAdapter.setAnimateFirstItem(PlayerManager.getInstance().isPlaying());
                newsAdapter.setCommentListener(this);
                ((SynthesizeTabBinding) binding).recycler.setAdapter(newsAdapter);
                ((SynthesizeTabBinding) binding).recycler.setVisibility(View.VISIBLE);
            } else if (currentState == errorState) {
                // Example: 10 rows present and 10 arrive, so start is 10 and rows 10 to 19 are
                // reported inserted.
                int start = newsAdapter.getNewsList().size();
                newsAdapter.getNewsList().addAll(result.getData());
                newsAdapter.notifyItemRangeInserted(start, newsAdapter.getNewsList().size() - start);
            }
            ((SynthesizeTabBinding) binding).swipeToLoadLayout.b(pageNum < result.getTotalPages() - 1);
            ((SynthesizeTabBinding) binding).emptyContainer.setVisibility(newsAdapter.getItemCount()>0?View.GONE:View.VISIBLE);
        }
    }

    /**
     * Same replace-or-append flow as onNewsLoaded, applied to the user adapter.
     */
    @Override
    public void onUsersLoaded(RetrofitResult<List<UserBean>> result) {
        hideKeyboard();
        if (result != null) {
            if (currentState == normalState) {
                userAdapter.setData(result.getData());
                ((SynthesizeTabBinding) binding).recycler.setAdapter(userAdapter);
                ((SynthesizeTabBinding) binding).recycler.setVisibility(View.VISIBLE);
            } else if (currentState == errorState) {
                int start = userAdapter.getData().size();
                userAdapter.getData().addAll(result.getData());
                userAdapter.notifyItemRangeInserted(start, userAdapter.getData().size() - start);
            }
            ((SynthesizeTabBinding) binding).swipeToLoadLayout.b(pageNum < result.getTotalPages() - 1);
            ((SynthesizeTabBinding) binding).emptyContainer.setVisibility(userAdapter.getItemCount()>0?View.GONE:View.VISIBLE);
        }
    }

    /**
     * Unlike the other two loaders, this one makes the list visible in append mode as well.
     */
    @Override
    public void onTopicsLoaded(RetrofitResult<List<TopicBean>> result) {
        hideKeyboard();
        if (result != null) {
            if (currentState == normalState) {
                // Replace mode installs the topic adapter. Append mode notifies only the new range.
                topicAdapter.setData(result.getData());
                ((SynthesizeTabBinding) binding).recycler.setAdapter(topicAdapter);
            } else if (currentState == errorState) {
                int start = topicAdapter.getData().size();
                topicAdapter.getData().addAll(result.getData());
                topicAdapter.notifyItemRangeInserted(start, topicAdapter.getData().size() - start);
            }
            ((SynthesizeTabBinding) binding).recycler.setVisibility(View.VISIBLE);
            ((SynthesizeTabBinding) binding).swipeToLoadLayout.b(pageNum < result.getTotalPages() - 1);
            ((SynthesizeTabBinding) binding).emptyContainer.setVisibility(topicAdapter.getItemCount()>0?View.GONE:View.VISIBLE);
        }
    }

    /**
     * Applies the presenter's reply to the row saved by the last follow tap: it stores the
     * returned follow id, inverts the follow flag and redraws only that row. followPosition must
     * still index the same adapter data. The update event is posted on every reply, even when
     * followType matches neither case.
     */
    @Override
    public void onFollowUpdated(FollowBean bean) {
        if ("user".equals(followType)){
            UserBean userBean = userAdapter.getData().get(followPosition);
            userBean.setFollowId(bean.getFollowId());
            userBean.setFollow(!userBean.isFollow());
            userAdapter.notifyItemChanged(followPosition);
        }else if ("topic".equals(followType)){
            TopicBean topicBean = topicAdapter.getData().get(followPosition);
            topicBean.setFollowId(bean.getFollowId());
            topicBean.setFollow(!topicBean.isFollow());
            topicAdapter.notifyItemChanged(followPosition);
        }
        EventBus.getDefault().post(new UpdateUserInfoEvent());
    }

    @Override
    public void onRefreshDone() {

    }

    @Override
    public void onTopicRemoved(int position) {
    }

    /**
     * Hides the soft keyboard using the window token of the activity's edit_text view, and does
     * nothing when the input manager or the activity is unavailable.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getActivity() != null)
            imm.hideSoftInputFromWindow(getActivity().findViewById(R.id.edit_text).getWindowToken(), 0);
    }

    @Override
    public void onCommentClick(NewsItemBean itemBean, ViewAttr viewAttr, int recyclerPosition) {
        CommentDetailActivity.startWithNewsItem(context, itemBean);
    }

    /**
     * Load-more callback. It switches to errorState so the loaded callbacks append, advances to
     * the next page, and repeats the search for the same keyword and type.
     */
    @Override
    public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        currentState = errorState;
        pageNum++;
        performSearch(keyword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;
    }

    /**
     * Builds the picture viewer on the hosting activity, so context must be an Activity for the
     * cast to succeed.
     */
    private void initImageWatcher() {
        imageWatcher = com.github.ielse.imagewatcher.a_2.a((Activity) context, new ImageWatchLoader())
                .a(StatusBarUtils.getStatusBarHeight(context))
                .b(R.mipmap.error_picture)
                .a(new ImageWatcher.j() {
                    @Override
                    public void a(SubsamplingScaleImageView view, Uri path, int pos) {
                    }
                })
                .a(new ImageWatcher.k() {
                    @Override
                    public void a(ImageWatcher watcher, SubsamplingScaleImageView view, int pos, Uri uri, float alpha, int duration) {

                    }

                    @Override
                    public void a(ImageWatcher imageWatcher, int pos, Uri path, int state) {
                        // State 3 marks the viewer open and state 4 marks it closed; any other
                        // state leaves the flag as it was.
                        if (state == 3){
                            imageWatcherOpen = true;
                        }else if (state == 4){
                            imageWatcherOpen = false;
                        }
                    }
                });
    }
}
