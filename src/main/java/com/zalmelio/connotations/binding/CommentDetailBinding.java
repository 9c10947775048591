/*
 * Holds typed references to the views of a profile-style comment detail screen, so callers reach
 * each view as a field instead of looking it up by id. The static block builds a map from view id
 * to array slot. The constructor asks the data binding library's mapBindings to walk the view tree
 * and fill a 21-slot array using that map, then casts each slot into its field. No layout
 * variables are handled, so dirtyFlags is the only runtime state: construction and invalidateAll
 * set it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.zalmelio.connotations.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentDetailBinding extends ViewDataBinding {

    /**
     * No included layouts carry bindings of their own, so this stays null.
     */
    @Nullable
    private static final IncludedLayouts includes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; it is filled once, in
     * the static block.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout commentRoot;
    @NonNull
    public final ConstraintLayout fansLayout;
    @NonNull
    public final ConstraintLayout followLayout;
    @NonNull
    public final ConstraintLayout goodLayout;
    @NonNull
    public final RoundedImageView userIcon;
    @NonNull
    public final View dividerLine;
    /**
     * The root view from slot 0. It is kept private because callers reach the root through the
     * base class.
     */
    @NonNull
    private final RelativeLayout commentDetail;
    @NonNull
    public final SmartRefreshLayout swipeToLoadLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView fansCountText;
    @NonNull
    public final TextView followCountText;
    @NonNull
    public final TextView goodCountText;
    @NonNull
    public final ImageView sexIcon;
    @NonNull
    public final TextView followText;
    @NonNull
    public final TextView realNameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager viewPager;
    // runtime
    private long dirtyFlags = -1;

    public CommentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 21 sets the array size. Slot 0 is the root and slots 1 to 20 come from viewsWithIds,
        // so a new id added there needs a slot below this count, or the count must be raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, includes, viewsWithIds);
        // Each cast needs the layout view behind that slot to be this type or a subclass. A
        // mismatch throws ClassCastException while the binding is being built.
        this.appBar = (AppBarLayout) bindings[6];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[7];
        this.fansLayout = (ConstraintLayout) bindings[11];
        this.followLayout = (ConstraintLayout) bindings[13];
        this.goodLayout = (ConstraintLayout) bindings[9];
        this.commentRoot = (CoordinatorLayout) bindings[3];
        this.backIcon = (ImageView) bindings[4];
        this.userIcon = (RoundedImageView) bindings[8];
        this.dividerLine = (View) bindings[18];
        this.commentDetail = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, which leaves the view's tag free
        // for other use.
        this.commentDetail.setTag(null);
        this.swipeToLoadLayout = (SmartRefreshLayout) bindings[2];
        this.tabLayout = (TabLayout) bindings[19];
        this.toolbar = (Toolbar) bindings[1];
        this.fansCountText = (TextView) bindings[12];
        this.followCountText = (TextView) bindings[14];
        this.goodCountText = (TextView) bindings[10];
        this.sexIcon = (ImageView) bindings[16];
        this.followText = (TextView) bindings[15];
        this.realNameText = (TextView) bindings[17];
        this.titleText = (TextView) bindings[5];
        this.viewPager = (ViewPager) bindings[20];
        // Stores this binding as a tag on root so the library can return it later for that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings pass.
        invalidateAll();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // For example, R.id.toolbar maps to 1, so the constructor reads bindings[1] as the
        // Toolbar.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.swipeToLoadLayout, 2);
        viewsWithIds.put(R.id.fragment_comment_root, 3);
        viewsWithIds.put(R.id.ivBack, 4);
        viewsWithIds.put(R.id.tvTitle, 5);
        viewsWithIds.put(R.id.app_bar, 6);
        viewsWithIds.put(R.id.collapsing, 7);
        viewsWithIds.put(R.id.ivUserIcon, 8);
        viewsWithIds.put(R.id.constraintGood, 9);
        viewsWithIds.put(R.id.tv_good_count, 10);
        viewsWithIds.put(R.id.constraintFans, 11);
        viewsWithIds.put(R.id.tv_fans_count, 12);
        viewsWithIds.put(R.id.constraintFollow, 13);
        viewsWithIds.put(R.id.tv_follow_count, 14);
        viewsWithIds.put(R.id.tvGuanzhu, 15);
        viewsWithIds.put(R.id.ivSex, 16);
        viewsWithIds.put(R.id.tvReallyName, 17);
        viewsWithIds.put(R.id.line, 18);
        viewsWithIds.put(R.id.tab_layout, 19);
        viewsWithIds.put(R.id.viewPager, 20);
    }

    /**
     * Sets the single dirty bit and asks the library for a rebind. The flag is written under the
     * same lock that hasPendingBindings and executeBindings use.
     */
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * No variables are handled here, so any id returns false and nothing is stored.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    /**
     * No observable fields are tracked, so a change never triggers a rebind.
     */
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
