/*
 * Shows a user's posts in a paged list that can be reloaded from page zero or extended one page at
 * a time. It also handles likes, shares, comments, opening the referenced item, opening the
 * poster's profile, and deleting a post after confirmation. onCreateView builds the list, wires
 * the item listener and the delete dialog, and prepares the image viewer; onViewCreated then asks
 * the presenter for page pageIndex. Results arrive in onCollectsLoaded, which replaces or appends
 * rows according to currentState, and the two refresh callbacks set that state. Two EventBus
 * subscribers update the list from posted events.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.launch.activity.SharePopup;
import com.zalmelio.connotations.android.main.activity.CommentDetailActivity;
import com.zalmelio.connotations.android.main.presenter.CollectPresenter;
import com.zalmelio.connotations.android.main.bean.DeleteMyNewsEvent;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.contract.CollectView;
import com.zalmelio.connotations.android.mine.collect.CollectAdapter;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.binding.VideoListBinding2;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.dialog.ClearCacheDialog;
import com.zalmelio.connotations.util.StatusBarUtils;
import com.zalmelio.connotations.media.player.PlayerManager;
import com.zalmelio.connotations.wiget.imagewatch.ImageWatchLoader;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyNewsCommentFragment extends BaseFragment implements CollectView , b_2, d {
    CollectPresenter presenter;
    Context context;

    CollectAdapter adapter;
    String userId;

    /**
     * Row last opened through onReferenceClick; -1 means none, and notifyItemChange only writes
     * into the list when this is a valid index.
     */
    int selectedPosition = -1;
    /**
     * Row picked for deletion. On confirm it is passed with the news id to presenter.loadDetail,
     * and onCollectUpdated compares it with the adapter's selected position.
     */
    int deletePosition = -1;
    ClearCacheDialog commentDialog;
    /**
     * Shared by the delete, reference and event paths, so the confirm listener reads whichever
     * bean was stored last.
     */
    CollectBean selectedBean;
    SharePopup popup;

    private boolean visibleToUser;
    /**
     * Set only by the state listener in initImageWatcher and read through getImageWatcherShown.
     */
    private boolean imageWatcherShown;
    private com.github.ielse.imagewatcher.a_2 imageWatcher;
    private View rootView;
    /**
     * Zero-based page sent by loadData; a full refresh resets it to 0, and each next-page load
     * increments it first.
     */
    private int pageIndex = 0;

    private void initViews() {

    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return getPresenter();
    }

    /**
     * Puts the id under the key "userId" in the arguments bundle of a new fragment.
     */
    public static MyNewsCommentFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        MyNewsCommentFragment fragment = new MyNewsCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setListeners reads adapter and commentDialog, and the share handler reads popup. popup
        // is created after the listeners are wired, which works because it is read only when a
        // share click happens later.
        rootView = inflateView(R.layout.fragment_my_news_comment, container, context);
        initViews();
        initRecyclerView();
        setListeners();
        initImageWatcher();
        popup = new SharePopup(getActivity());
        return rootView;
    }

    private void setListeners() {
        // Picture taps reach the image viewer only once initImageWatcher has assigned it.
        adapter.setPictureListener(((imageView, i, list) -> {
            if (imageWatcher != null) {
                imageWatcher.a(imageView, i, list);
            }
        }));
        adapter.setItemListener(new CollectAdapter.CollectItemListener() {
            @Override
            public void onLikeClick(int position) {
                // 点赞操作
                CollectBean bean = adapter.getCollects().get(position);
                // Sends the opposite of the current like state: "0" when the post is already
                // liked, "1" otherwise, along with the row position.
                presenter.clickGood(
                        bean.getNewsId(),
                        bean. getNewsReplyType(),
                        bean.isClickGood() ? "0" : "1", position
                );
            }

            @Override
            public void onShareClick(int position) {
                // 分享操作
                CollectBean bean = adapter.getCollects().get(position);
                // Review status gates sharing: 0 shows the still-under-review toast, 2 shows a
                // non-cancelable rejection dialog, and any other value opens the share popup for
                // that row.
                if (bean.getNewsReview() == 0) {
                    Toast.makeText(context,"正在审核中，请刷新列表重试",Toast.LENGTH_SHORT).show();
                } else if (bean.getNewsReview() == 2) {
                    new AlertDialog.Builder(context).setCancelable(false)
                            .setTitle("提示")
                            .setMessage("帖子已被拒绝通过，请遵守相关法律法规！")
                            .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                            .show();
                } else {
                    popup.showShare(adapter.getCollects().get(position), rootView.getRootView());
                }
            }

            @Override
            public void onReferenceClick(CollectBean bean, ViewAttr attr, int position) {
                // Null beans are ignored. Otherwise the position is recorded for notifyItemChange,
                // and playback is paused before the detail screen opens.
                if (bean == null) return;
                selectedPosition = position;
                PlayerManager.getInstance().pause();
                //获取评论数据
                CommentDetailActivity.startWithCollectOriginal(context,bean,true);
                selectedBean = bean;
            }

            @Override
            public void onCommentClick(int position) {
                // 评论操作
                CollectBean bean = adapter.getCollects().get(position);
                // Same review gate as sharing; only posts whose status is neither 0 nor 2 open the
                // comment screen.
                if (bean.getNewsReview() == 0) {
                    Toast.makeText(context,"正在审核中，请刷新列表重试",Toast.LENGTH_SHORT).show();
                } else if (bean.getNewsReview() == 2) {
                    new AlertDialog.Builder(context).setCancelable(false)
                            .setTitle("提示")
                            .setMessage("帖子已被拒绝通过，请遵守相关法律法规！")
                            .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                            .show();
                } else {
                    CommentDetailActivity.startWithCollect(context, bean);
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // 删除操作
                selectedBean = adapter.getCollects().get(position);
                deletePosition = position;
                commentDialog.show();
            }

            @Override
            public void onTitleClick(int position) {
                // 点击头像
                CollectBean bean = adapter.getCollects().get(position);
                MineDetailActivity.startWithUserId(context,bean.getUserId());
            }
        });
        commentDialog.setConfirmListener(()-> {
            // Confirming sends the stored bean's news id and deletePosition to the presenter.
            presenter.loadDetail(selectedBean.getNewsId(),deletePosition);
        });
    }

    private void initRecyclerView() {
        ((VideoListBinding2) binding).swipeToLoadLayout.a((b_2) this);
        ((VideoListBinding2) binding).swipeToLoadLayout.a((d) this);
        ((VideoListBinding2) binding).swipeToLoadLayout.c(true);
        ((VideoListBinding2) binding).swipeToLoadLayout.b(false);
        // The flag is copied to the adapter only here. Calls to setVisibleToUser after
        // onCreateView do not reach the adapter. Only the owner of the profile gets delete icons.
        adapter.setDeleteMode(visibleToUser);
        ((VideoListBinding2) binding).recycler.setAdapter(adapter);
        ((VideoListBinding2) binding).recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        ((VideoListBinding2) binding).recycler.setItemAnimator(new jp.wasabeef.recyclerview.animators.a_2());
        ((VideoListBinding2) binding).recycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests the first page once the view, and with it the list, exists.
        loadData();
    }

    private void loadData() {
        // The same call serves the first load, a full refresh and the next page; which one it is
        // depends on pageIndex and on the currentState set by the caller.
        presenter.loadCollects(pageIndex, userId);
    }

    public void setVisibleToUser(boolean visibleToUser) {
        this.visibleToUser = visibleToUser;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initContentView(int layoutResID) {
        // Also requests the page at the current pageIndex.
        loadData();
    }

    @NonNull
    public CollectPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        ((VideoListBinding2) binding).swipeToLoadLayout.h();
        ((VideoListBinding2) binding).swipeToLoadLayout.g();
    }

    @Override
    public void onCollectsLoaded(RetrofitResult<List<CollectBean>> result) {
        // A null result changes nothing. The flag passed on is true only while pages remain after
        // pageIndex: with 3 total pages, pageIndex 0 or 1 gives true and pageIndex 2 gives false.
        // The empty view shows when the adapter has no items.
        if (result != null) {
            // normalState replaces the list with the returned page, and errorState, set by
            // next-page loading, appends it. Any other state leaves the rows untouched but still
            // updates the flag and the empty view.
            if (currentState == normalState) {
                adapter.getCollects().clear();
                adapter.setCollects(result.getData());
            } else if (currentState == errorState) {
                adapter.getCollects().addAll(result.getData());
                adapter.notifyDataSetChanged();
            }
            ((VideoListBinding2) binding).swipeToLoadLayout.b(pageIndex < result.getTotalPages() - 1);
            ((VideoListBinding2) binding).emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onCollectRemoved(int position) {

    }

    @Override
    public void showEditMode() {

    }

    @Override
    public void onCollectUpdated(int position) {
        Toast.makeText(context,"删除成功!",Toast.LENGTH_SHORT).show();
        // Removes the confirmed row, then releases the player if the adapter's selected row is the
        // deleted one. The whole list is redrawn because later rows shift up.
        adapter.getCollects().remove(position);
        if (adapter.getSelectedPosition() == deletePosition) {
            PlayerManager.getInstance().releasePlayer();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideEditMode() {
        Toast.makeText(context,"删除失败，请重试!",Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItemChange(CollectBean bean) {
        // Refreshes the row recorded by the last onReferenceClick. It stays -1 until an item has been
        // opened.
        selectedBean = bean;
        if (selectedPosition >= 0 && selectedPosition < adapter.getCollects().size()) {
            adapter.getCollects().set(selectedPosition, bean);
        }
        adapter.notifyItemChanged(selectedPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteMyNewsSynchron(DeleteMyNewsEvent event) {
        if (event == null) return;
        // Scans the rows for one whose original news id matches the event's news id. The first
        // match makes one call on the refresh layout and ends the scan; no match does nothing.
        for (CollectBean bean : adapter.getCollects()) {
            if (bean.getNewsOriginalId().equals(event.getNewsItemBean().getNewsId())) {
                ((VideoListBinding2) binding).swipeToLoadLayout.i();
                return;
            }
        }
    }


    // 加载下一页
    @Override
    public void a(@NonNull j refreshLayout) {
        // Marks the load as an append, advances to the next page and requests it, so
        // onCollectsLoaded adds rows instead of replacing them.
        currentState = errorState;
        pageIndex++;
        loadData();
    }


    // 从第一页重新加载
    @Override
    public void b(@NonNull j refreshLayout) {
        // Switches back to replace mode and restarts from page 0.
        currentState = normalState;
        ((VideoListBinding2) binding).swipeToLoadLayout.c(true);
        ((VideoListBinding2) binding).swipeToLoadLayout.b(true);
        pageIndex = 0;
        loadData();
    }

    // 图片区
    public boolean getImageWatcherShown() {
        // Reflects the last show or hide state reported to the listener in initImageWatcher, and
        // stays false until the viewer first opens.
        return imageWatcherShown;
    }

    public void closeImageWatcher() {
        if (imageWatcher != null) {
            // Does nothing before initImageWatcher has run.
            imageWatcher.a();
        }
    }

    private void initImageWatcher() {
        // context is cast to Activity, so it must hold an Activity instance when this runs in
        // onCreateView.
        imageWatcher = com.github.ielse.imagewatcher.a_2.a(((Activity) context), new ImageWatchLoader())
                //状态栏高度
                .a(StatusBarUtils.getStatusBarHeight(context))
                //错误图的id
                .b(R.mipmap.error_picture)
                //点击事件监听
                .a(new ImageWatcher.j() {
                    @Override
                    public void a(SubsamplingScaleImageView view, Uri url, int index) {
                    }
                })
                //动画状态监听
                .a(new ImageWatcher.k() {
                    @Override
                    public void a(ImageWatcher imageWatcher, SubsamplingScaleImageView view, int position, Uri uri, float alpha, int state) {
                        // do nothing
                    }

                    @Override
                    public void a(ImageWatcher imageWatcher, int position, Uri uri, int state) {
                        // Only states 3 and 4 change the flag; any other state keeps its last
                        // value.
                        if (state == 3) {
                            //当前为显示状态
                            imageWatcherShown = true;
                        } else if (state == 4) {
                            //当前为隐藏状态
                            imageWatcherShown = false;
                        }
                    }
                });
    }
}
