/*
 * Caches typed references to sixteen id-bearing views of one layout. These include a ScrollView,
 * several ConstraintLayouts, a SubsamplingScaleImageView, two RoundedImageViews, plain ImageViews
 * and TextViews. The constructor fills a seventeen-slot array from the static id table, casts each
 * slot into its field, tags the root LinearLayout and schedules a rebind. Nothing is bound to
 * these views here. The dirty flag under the instance lock is the only state: invalidateAll sets
 * it and executeBindings clears it.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalmelio.connotations.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShareDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 16, used by doShare, is the highest, so mapBindings is asked for 17 slots. Any
        // added id needs its own new slot and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.contentPanel, 3);
        sViewsWithIds.put(R.id.cardWrapper, 4);
        sViewsWithIds.put(R.id.ivDoubleQuote, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.imgContainer, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.video_play_button, 9);
        sViewsWithIds.put(R.id.tvUserName, 10);
        sViewsWithIds.put(R.id.userIcon, 11);
        sViewsWithIds.put(R.id.appIcon, 12);
        sViewsWithIds.put(R.id.textView2, 13);
        sViewsWithIds.put(R.id.tvFenxiangSource, 14);
        sViewsWithIds.put(R.id.appQrcode, 15);
        sViewsWithIds.put(R.id.doShare, 16);
    }

    @NonNull
    public final RoundedImageView appIcon;
    @NonNull
    public final ImageView appQrcode;
    @NonNull
    public final ConstraintLayout cardWrapper;
    @NonNull
    public final ScrollView contentPanel;
    @NonNull
    public final ConstraintLayout doShare;
    /**
     * Typed as SubsamplingScaleImageView rather than ImageView, so images are set through that
     * library's own API on this field.
     */
    @NonNull
    public final SubsamplingScaleImageView image;
    @NonNull
    public final ConstraintLayout imgContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDoubleQuote;
    /**
     * The root is slot 0 and stays private; getRoot returns it to callers.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final TextView tvFenxiangSource;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final RoundedImageView userIcon;
    @NonNull
    public final ImageView videoPlayButton;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1;

    public ShareDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below relies on the layout giving that id the declared type. For example,
        // iv_back in slot 2 lands in the field ivBack.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.appIcon = (RoundedImageView) bindings[12];
        this.appQrcode = (ImageView) bindings[15];
        this.cardWrapper = (ConstraintLayout) bindings[4];
        this.contentPanel = (ScrollView) bindings[3];
        this.doShare = (ConstraintLayout) bindings[16];
        this.image = (SubsamplingScaleImageView) bindings[8];
        this.imgContainer = (ConstraintLayout) bindings[7];
        this.ivBack = (ImageView) bindings[2];
        this.ivDoubleQuote = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root view's plain tag before setRootTag links the binding to it.
        this.rootLayout.setTag(null);
        this.textView2 = (TextView) bindings[13];
        this.toolbar = (ConstraintLayout) bindings[1];
        this.tvFenxiangSource = (TextView) bindings[14];
        this.tvTitle = (TextView) bindings[6];
        this.tvUserName = (TextView) bindings[10];
        this.userIcon = (RoundedImageView) bindings[11];
        this.videoPlayButton = (ImageView) bindings[9];
        setRootTag(root);
        // Scheduled only after all seventeen slots are assigned, so no rebind can observe an unset
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout has no bound variables, so only the dirty flags are cleared
        long dirtyFlags = 0;
        // Because the swap happens under the lock, a concurrent invalidateAll either lands first
        // and is cleared, or lands after and leaves the binding pending again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * No variables exist, so every id is refused and no field change requests a rebind.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
