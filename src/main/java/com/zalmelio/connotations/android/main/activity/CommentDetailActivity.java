/*
 * Shows one comment-detail fragment for a comment item, a news item or a collected item, depending
 * on which static starter launched it. Each starter stores a bean and a flag in the Intent.
 * onCreate checks the flags, and the matching add method picks a VideoCommentFragment for the type
 * "video" or an ImageCommentFragment for "image" or "text"; any other type adds no fragment. The
 * activity registers itself as the listener of whichever fragment it holds. It lets that fragment
 * take back presses while the fragment reports an empty adapter, and on destroy it stops and
 * resets the shared PlayerManager.
 */
package com.zalmelio.connotations.android.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.HideBottomEvent;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.media.player.PlayerManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论详情页
 **/

public class CommentDetailActivity extends AppCompatActivity implements ImageCommentFragment.OnCommentListener, VideoCommentFragment.ActionListener {


    /**
     * Read once in onCreate, before any fragment is built. For a collected item it selects
     * getOriginalNewsType over getNewsType, and it is passed on to the collect fragment factory.
     */
    private boolean isOriginal;//如果收藏的评论是显示原内容还是主题内容

    /**
     * 以评论条目打开
     */
    public static void startWithCommentItem(Context context, CommentItemBean bean) {
        // The extra keys "comment_bean" and "isCommentItem" must match the keys that onCreate and
        // addCommentFragment read back.
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("comment_bean", bean);
        intent.putExtra("isCommentItem", true);
        context.startActivity(intent);
    }

    /**
     * 以主题条目打开
     */
    public static void startWithNewsItem(Context context, NewsItemBean bean) {
        // The keys "bean" and "isNewsItem" pair with the reads in onCreate and addNewsFragment.
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("isNewsItem", true);
        context.startActivity(intent);
    }

    /**
     * 以收藏条目打开，显示主题内容
     */
    public static void startWithCollect(Context context, CollectBean bean) {
        // Passes false, so the fragment type comes from the item's own news type rather than its
        // original one.
        startWithCollectOriginal(context, bean, false);
    }

    /**
     * 以收藏条目打开
     *
     * @param isOriginal 是否显示原始内容
     */
    public static void startWithCollectOriginal(Context context, CollectBean bean, boolean isOriginal) {
        // The bean goes under "is_Favorite", which addCollectFragment reads; isOriginal travels as
        // a separate extra that readOriginalFlag picks up.
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("is_Favorite", bean);
        intent.putExtra("isCollect", true);
        intent.putExtra("isOriginal", isOriginal);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);

        // Must run before the add methods, because addCollectFragment branches on isOriginal.
        readOriginalFlag();

        Intent intent = getIntent();
        if (intent != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Each starter sets exactly one of these flags. If several were set, the comment flag
            // would win, then news, then collect.
            boolean isCommentItem = intent.getBooleanExtra("isCommentItem", false);
            boolean isNewsItem = intent.getBooleanExtra("isNewsItem", false);
            boolean isCollect = intent.getBooleanExtra("isCollect", false);
            // On recreation these fields start out null and false. The fragment restored into
            // R.id.container is bound back to the matching field, and hasCommentOpen is recovered
            // from the Intent flag, so listener setup, back handling and onDestroy behave as on
            // the first launch.
            if (savedInstanceState != null) {
                // The restored fragment is kept instead of adding a second one.
                hasCommentOpen = isCommentItem;
                Fragment restored = fragmentManager.findFragmentById(R.id.container);
                if (restored instanceof ImageCommentFragment) imageFragment = (ImageCommentFragment) restored;
                if (restored instanceof VideoCommentFragment) videoFragment = (VideoCommentFragment) restored;
            } else if (isCommentItem) {
                addCommentFragment(transaction);
            } else if (isNewsItem) {
                addNewsFragment(transaction);
            } else if (isCollect) {
                addCollectFragment(transaction);
            }
            // Runs for both fresh and restored fragments; at most one of the two fields is
            // non-null.
            if (imageFragment != null) {
                imageFragment.setOnCommentListener(this);
            }
            if (videoFragment != null) {
                videoFragment.setActionListener(this);
            }
        } else {
            // Without an Intent there is nothing to show, so the activity closes at once.
            finish();
        }
    }

    private void readOriginalFlag() {
        Intent intent = getIntent();
        if (intent != null) {
            isOriginal = getIntent().getBooleanExtra("isOriginal", false);
        }
    }

    private void addCollectFragment(FragmentTransaction transaction) {
        // A null bean leaves the container empty.
        CollectBean collectBean = (CollectBean) getIntent().getExtras().getSerializable("is_Favorite");
        if (collectBean != null) {
            // Example: with isOriginal true, an item whose original type is "video" and whose own
            // type is "text" opens the video fragment.
            String newsType = isOriginal ? collectBean.getOriginalNewsType() : collectBean.getNewsType();
            if ("video".equals(newsType)) {
                // The last argument is the page position. It is 0 because this activity shows a
                // single fragment.
                videoFragment = VideoCommentFragment.newInstanceWithCollect(new ViewAttr(), collectBean, true, isOriginal, 0);
                // commitAllowingStateLoss lets the add go through without throwing even if the
                // activity state has already been saved.
                transaction.add(R.id.container, videoFragment).commitAllowingStateLoss();
            } else if ("image".equals(newsType) || "text".equals(newsType)) {
                imageFragment = ImageCommentFragment.newInstanceFromCollect(new ViewAttr(), collectBean, true, isOriginal,0);
                transaction.add(R.id.container, imageFragment).commitAllowingStateLoss();
            }
        }
    }


    private void addCommentFragment(FragmentTransaction transaction) {

        // Set before the bean is checked, so a comment launch skips the HideBottomEvent in
        // onDestroy even when no fragment gets added.
        hasCommentOpen = true;//评论是否打开

        CommentItemBean commentItemBean = (CommentItemBean) getIntent().getExtras().getSerializable("comment_bean");
        // A null bean, or a type other than video, image or text, adds no fragment.
        if (commentItemBean != null && "video".equals(commentItemBean.getNewsType())) {
            videoFragment = VideoCommentFragment.newInstanceWithComment(new ViewAttr(), commentItemBean, true, 0);
            transaction.add(R.id.container, videoFragment).commitAllowingStateLoss();
        } else if (commentItemBean != null && ("image".equals(commentItemBean.getNewsType()) || "text".equals(commentItemBean.getNewsType()))) {
            imageFragment = ImageCommentFragment.newInstanceFromComment(new ViewAttr(), commentItemBean, true);
            transaction.add(R.id.container, imageFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Set by the add methods or rebound after recreation; null when the shown fragment is a video
     * one or none.
     */
    private ImageCommentFragment imageFragment;

    private VideoCommentFragment videoFragment;


    private void addNewsFragment(FragmentTransaction transaction) {
        NewsItemBean bean = (NewsItemBean) getIntent().getExtras().getSerializable("bean");
        if (bean != null && "video".equals(bean.getNewsType())) {
            videoFragment = VideoCommentFragment.newInstanceWithNews(new ViewAttr(), bean, true, 0);
            transaction.add(R.id.container, videoFragment).commitAllowingStateLoss();
        } else if (bean != null && ("image".equals(bean.getNewsType()) || "text".equals(bean.getNewsType()))) {
            imageFragment = ImageCommentFragment.newInstanceFromNews(new ViewAttr(), bean, true,0);
            transaction.add(R.id.container, imageFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Fired by the image fragment's comment listener; finishing returns to whatever screen
     * launched this one.
     */
    @Override
    public void onCommentClick() {
        finish();
    }

    @Override
    public void onBackPressed() {

        // While a fragment reports an empty adapter, back refreshes or clears it instead of
        // leaving. The video fragment is checked first.
        if (null != videoFragment && videoFragment.isAdapterEmpty()) {
            videoFragment.notifyAdapterChanged();
            return;
        }
        if (null != imageFragment && imageFragment.isAdapterEmpty()) {
            imageFragment.clearComments();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // PlayerManager is a shared singleton, so playback started here is stopped and reset when
        // this screen goes away.
        PlayerManager.getInstance().stop();
        PlayerManager.getInstance().reset();

        // News and collect launches post HideBottomEvent(false) on the default EventBus; comment
        // launches, including recreated ones, do not.
        if (!hasCommentOpen) {
            EventBus.getDefault().post(new HideBottomEvent(false));
        }
    }

    private boolean hasCommentOpen;//是否从评论条目打开；为真时不发送显示底部的事件
}
