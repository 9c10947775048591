/*
 * Supplies comment-detail pages to a ViewPager in one of two modes fixed by the constructor: a
 * list of news items or a list of collected items. getItem builds a video or image comment
 * fragment for each page from the item's type and registers the adapter as that fragment's
 * listener. onCommentClick passes the resulting close request on to the OnCloseRequestListener.
 * instantiateItem and destroyItem keep a position-to-fragment map of attached pages, which
 * getCachedFragment reads.
 */
package com.zalmelio.connotations.android.main.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;
import com.zalmelio.connotations.android.mine.bean.CollectBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPagerFragmentAdapter extends FragmentStatePagerAdapter implements ImageCommentFragment.OnCommentListener, VideoCommentFragment.ActionListener {

    /**
     * Implemented by the host to close the pager when a page's comment listener fires.
     */
    public interface OnCloseRequestListener {
        void onCloseRequested();
    }


    private List<CommentItemBean> commentItems;

    /*是否是主题评论*/
    private boolean isNewsComment = false;

    /*主题数据*/
    private List<NewsItemBean> newsBeans;

    /*搜索关键字*/
    private String keyword = null;

    /*收藏的评论位置*/
    private int mCollectionPosition = -1;

    /*收藏的数据*/
    private List<CollectBean> mCollectionBeans;

    private boolean isOriginal;//是否显示原内容

    /**
     * Maps position to fragment for the pages currently instantiated. Entries are added in
     * instantiateItem and removed in destroyItem.
     */
    private Map<Integer, Fragment> fragmentHashMap = new HashMap<>();

    /**
     * News mode applies only when isNewsComment is true. With false and mCollectionPosition still
     * at -1, getCount returns 0.
     */
    public ViewPagerFragmentAdapter(FragmentManager fragmentManager, List<NewsItemBean> newsBeanList, boolean isNewsComment, boolean isOriginal) {
        super(fragmentManager);
        this.newsBeans = newsBeanList;
        this.isNewsComment = isNewsComment;
        this.isOriginal = isOriginal;
    }

    /**
     * Collect mode: position is only compared with -1 to select this mode, so passing -1 leaves
     * the adapter with no pages.
     */
    public ViewPagerFragmentAdapter(FragmentManager fragmentManager, List<CollectBean> collectBeanList, int position, boolean isOriginal) {
        super(fragmentManager);
        this.mCollectionBeans = collectBeanList;
        this.isOriginal = isOriginal;
        this.mCollectionPosition = position;
    }

    private OnCloseRequestListener listener;


    public void setListener(OnCloseRequestListener listener) {
        this.listener = listener;
    }

    Fragment currentFragment;//最近一次创建的fragment

    @Override
    public Fragment getItem(int position) {

        // News mode is checked before collect mode, in the same order as getCount.
        if (isNewsComment) {//主题评论
            currentFragment = createNewsFragment(position);

        } else if (mCollectionPosition != -1) {//点击收藏的评论
            currentFragment = createCollectFragment(position);

        } else {
            TextUtils.isEmpty(keyword);
        }

        // Listeners are attached here rather than in the create methods, so pages from either mode
        // report to this adapter.
        if (currentFragment instanceof VideoCommentFragment) {
            ((VideoCommentFragment) currentFragment).setActionListener(this);
        } else if (currentFragment instanceof ImageCommentFragment) {
            ((ImageCommentFragment) currentFragment).setOnCommentListener(this);
        }
        return currentFragment;
    }

    /**
     * 创建主题评论的fragment
     */
    private Fragment createNewsFragment(int position) {
        NewsItemBean bean = newsBeans.get(position);
        // A null or empty type becomes "" because a switch on a null String throws. Unknown types,
        // like "image" and "text", get an image fragment.
        String newsType = TextUtils.isEmpty(bean.getNewsType()) ? "" : bean.getNewsType();
        switch (newsType) {
            case "video":
                // News pages pass false as the third factory argument, where collected pages pass
                // true; the page position is passed through.
                currentFragment = VideoCommentFragment.newInstanceWithNews(new ViewAttr(), bean, false, position);
                break;
            case "image":
            case "text":
                currentFragment = ImageCommentFragment.newInstanceFromNews(new ViewAttr(), bean, false, position);
                break;
            default:
                currentFragment = ImageCommentFragment.newInstanceFromNews(new ViewAttr(), bean, false, position);
                break;
        }

        return currentFragment;
    }

    /**
     * 创建收藏的评论fragment
     */
    private Fragment createCollectFragment(int position) {
        CollectBean collectBean = mCollectionBeans.get(position);
        String newsType;
        // Example: with isOriginal true and an original type of "video", the page is a video
        // fragment even if the item's own type is "text".
        if (isOriginal) {
            newsType = TextUtils.isEmpty(collectBean.getOriginalNewsType()) ? "" : collectBean.getOriginalNewsType();
        } else {
            newsType = TextUtils.isEmpty(collectBean.getNewsType()) ? "" : collectBean.getNewsType();
        }

        switch (newsType) {
            case "video":
                currentFragment = VideoCommentFragment.newInstanceWithCollect(new ViewAttr(), collectBean, true, isOriginal, position);
                break;
            case "image":
            case "text":
                currentFragment = ImageCommentFragment.newInstanceFromCollect(new ViewAttr(), collectBean, true, isOriginal, position);
                break;
            default:
                currentFragment = ImageCommentFragment.newInstanceFromCollect(new ViewAttr(), collectBean, true, isOriginal, position);
                break;
        }
        return currentFragment;

    }

    public Fragment getCachedFragment(int position) {
        return fragmentHashMap.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Records the fragment for this position, so getCachedFragment can return it while the
        // page is attached.
        Object object = super.instantiateItem(container, position);
        fragmentHashMap.put(position, (Fragment) object);
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removed before the superclass destroys the page, so the cache holds only attached pages.
        fragmentHashMap.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        if (isNewsComment) {
            return newsBeans != null ? newsBeans.size() : 0;
        } else if (mCollectionPosition != -1) {
            return mCollectionBeans != null ? mCollectionBeans.size() : 0;
        } else if (!TextUtils.isEmpty(keyword)) {
            return commentItems != null ? commentItems.size() : 0;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, which also refreshes the
        // cache through destroyItem and instantiateItem.
        return POSITION_NONE;
    }

    @Override
    public void onCommentClick() {
        // Without a listener the click is ignored.
        if (null != listener) {
            listener.onCloseRequested();
        }
    }

    //清空并释放缓存的fragment
    public void clearFragments() {
        // The map is set to null afterwards, so this call must come after the last use of the
        // cache.
        fragmentHashMap.clear();
        fragmentHashMap = null;
    }
}
