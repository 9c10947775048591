/*
 * Gives typed access to a profile page: a top background, a login container with avatar and name,
 * blocks for like, fan and follow counts, and a list of rows (tiezi, comment, collect, history,
 * setting), each a RelativeLayout with its own icon. The static block maps 22 ids to slots 1 to
 * 22. mapBindings fills a 23-slot array using that map, and the constructor casts each slot into
 * its field. No variables are bound, so dirtyFlags is the only runtime state, and it only tells
 * whether executeBindings is still pending.
 */
package com.zalmelio.connotations.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserProfileBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;
    /**
     * Each binding's map holds its own layout's ids. Here the like block is R.id.constraint_good,
     * while CommentDetailBinding uses R.id.constraintGood.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final RelativeLayout collectLayout;
    @NonNull
    public final RelativeLayout commentLayout;
    @NonNull
    public final ConstraintLayout fansLayout;
    @NonNull
    public final ConstraintLayout followLayout;
    @NonNull
    public final ConstraintLayout goodLayout;
    @NonNull
    public final ConstraintLayout loginContainer;
    @NonNull
    public final RelativeLayout historyLayout;
    @NonNull
    public final ImageView commentIcon;
    @NonNull
    public final ImageView historyIcon;
    @NonNull
    public final ImageView settingIcon;
    @NonNull
    public final ImageView collectIcon;
    @NonNull
    public final ImageView tieziIcon;
    @NonNull
    public final RoundedImageView userIcon;
    /**
     * A plain View, so only base View methods are available without a cast.
     */
    @NonNull
    public final View dividerLine;
    @NonNull
    public final RelativeLayout settingLayout;
    @NonNull
    public final RelativeLayout tieziLayout;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final TextView fansCountText;
    @NonNull
    public final TextView followCountText;
    @NonNull
    public final TextView goodCountText;
    /**
     * Read from the slot for R.id.tv_top_bg and cast to ImageView, so the layout view with that id
     * must be an ImageView.
     */
    @NonNull
    public final ImageView topBackground;
    @NonNull
    public final TextView userNameText;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public UserProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 23 is the root slot 0 plus the 22 mapped ids. A mapped id that is missing from the
        // layout leaves a null in its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, includes, viewsWithIds);
        this.collectLayout = (RelativeLayout) bindings[17];
        this.commentLayout = (RelativeLayout) bindings[15];
        this.fansLayout = (ConstraintLayout) bindings[8];
        this.followLayout = (ConstraintLayout) bindings[10];
        this.goodLayout = (ConstraintLayout) bindings[6];
        this.loginContainer = (ConstraintLayout) bindings[2];
        this.historyLayout = (RelativeLayout) bindings[19];
        this.commentIcon = (ImageView) bindings[16];
        this.historyIcon = (ImageView) bindings[20];
        this.settingIcon = (ImageView) bindings[22];
        // Slot 18 comes from R.id.iv_shoucang_icon.
        this.collectIcon = (ImageView) bindings[18];
        this.tieziIcon = (ImageView) bindings[14];
        this.userIcon = (RoundedImageView) bindings[3];
        this.dividerLine = (View) bindings[12];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to identify the root.
        this.rootLayout.setTag(null);
        this.settingLayout = (RelativeLayout) bindings[21];
        this.tieziLayout = (RelativeLayout) bindings[13];
        this.appNameText = (TextView) bindings[5];
        this.fansCountText = (TextView) bindings[9];
        this.followCountText = (TextView) bindings[11];
        this.goodCountText = (TextView) bindings[7];
        this.topBackground = (ImageView) bindings[1];
        this.userNameText = (TextView) bindings[4];
        // Registers this binding on root so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_top_bg, 1);
        viewsWithIds.put(R.id.containerLogin, 2);
        viewsWithIds.put(R.id.iv_user_icon, 3);
        viewsWithIds.put(R.id.tv_user_name, 4);
        viewsWithIds.put(R.id.tvAppName, 5);
        viewsWithIds.put(R.id.constraint_good, 6);
        viewsWithIds.put(R.id.tv_good_count, 7);
        viewsWithIds.put(R.id.constraintFans, 8);
        viewsWithIds.put(R.id.tv_fans_count, 9);
        viewsWithIds.put(R.id.constraintFollow, 10);
        viewsWithIds.put(R.id.tv_follow_count, 11);
        viewsWithIds.put(R.id.line, 12);
        viewsWithIds.put(R.id.tiezi, 13);
        viewsWithIds.put(R.id.iv_tiezi_icon, 14);
        viewsWithIds.put(R.id.comment, 15);
        viewsWithIds.put(R.id.iv_comment_icon, 16);
        viewsWithIds.put(R.id.collect, 17);
        viewsWithIds.put(R.id.iv_shoucang_icon, 18);
        viewsWithIds.put(R.id.history, 19);
        viewsWithIds.put(R.id.iv_history_icon, 20);
        viewsWithIds.put(R.id.setting, 21);
        viewsWithIds.put(R.id.iv_setting_icon, 22);
    }

    /**
     * Marks everything dirty and schedules executeBindings through requestRebind.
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
        // The lock keeps the read and the reset together. Since no view depends on data, resetting
        // is the only effect.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Unknown to this binding: every id returns false.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
