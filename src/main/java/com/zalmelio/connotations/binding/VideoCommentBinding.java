/*
 * Holds sixteen views of a video comment screen under a private ConstraintLayout root. Among them
 * are a RoundedImageView user icon, seven TextViews, and back, favorite and more ImageViews. There
 * are also two inner ConstraintLayouts, a SmartRefreshLayout, the comment RecyclerView and an
 * empty-state ImageView. Sixteen ids get slots 1 to 16 in sViewsWithIds, and the constructor pulls
 * every view from one mapBindings call. Nothing in the layout is data-bound, so invalidation
 * schedules a pass that only resets the dirty flags.
 */
package com.zalmelio.connotations.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id has a fixed slot from 1 to 16; adding a view needs a new slot and a matching
        // increase of the count passed to mapBindings in the constructor.
        sViewsWithIds.put(R.id.topLayout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.ivUserIcon, 3);
        sViewsWithIds.put(R.id.tvUserName, 4);
        sViewsWithIds.put(R.id.tvPostDate, 5);
        sViewsWithIds.put(R.id.tvGuanzhu, 6);
        sViewsWithIds.put(R.id.iv_favorite, 7);
        sViewsWithIds.put(R.id.iv_more, 8);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 9);
        sViewsWithIds.put(R.id.fragment_comment_recycler, 10);
        sViewsWithIds.put(R.id.emptyContainer, 11);
        sViewsWithIds.put(R.id.commentContainer, 12);
        sViewsWithIds.put(R.id.tvComment, 13);
        sViewsWithIds.put(R.id.tvGood, 14);
        sViewsWithIds.put(R.id.tvCommentCount, 15);
        sViewsWithIds.put(R.id.tvShare, 16);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout commentContainer;
    /**
     * Unlike the other list bindings, this empty view is typed ImageView and marked NonNull, so
     * slot 11 must hold an ImageView.
     */
    @NonNull
    public final ImageView emptyContainer;
    @NonNull
    public final RecyclerView commentRecycler;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView favoriteImage;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final RoundedImageView userIcon;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout swipeToLoadLayout;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final TextView goodText;
    @NonNull
    public final TextView followText;
    @NonNull
    public final TextView postDateText;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView userNameText;

    public VideoCommentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Count 17 is the root in slot 0 plus the sixteen registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.commentContainer = (ConstraintLayout) bindings[12];
        this.emptyContainer = (ImageView) bindings[11];
        // fragment_comment_recycler, in slot 10, feeds commentRecycler. Several fields have names
        // that differ from their ids, such as followText from tvGuanzhu in slot 6 and goodText
        // from tvGood in slot 14.
        this.commentRecycler = (RecyclerView) bindings[10];
        this.backImage = (ImageView) bindings[2];
        this.favoriteImage = (ImageView) bindings[7];
        this.moreImage = (ImageView) bindings[8];
        this.userIcon = (RoundedImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves the root linked to this
        // binding, so the binding can be retrieved from the view later.
        this.rootLayout.setTag(null);
        this.swipeToLoadLayout = (SmartRefreshLayout) bindings[9];
        this.topLayout = (ConstraintLayout) bindings[1];
        this.commentText = (TextView) bindings[13];
        this.commentCountText = (TextView) bindings[15];
        this.goodText = (TextView) bindings[14];
        this.followText = (TextView) bindings[6];
        this.postDateText = (TextView) bindings[5];
        this.shareText = (TextView) bindings[16];
        this.userNameText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock pairs with invalidateAll, so a request
            // that arrives during this pass sets the flag again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
