/*
 * Shows a FollowBean's name and description in two text views, and exposes the icon and follow
 * button only as references. Two bits of one dirty flag drive the rebind. setFollow sets bit 1 and
 * invalidateAll sets bit 2, and both schedule a rebind. executeBindings takes the flag, and if
 * either bit is set it reads both strings from the current bean and writes them. A null bean
 * writes null to both views.
 */
package com.zalmelio.connotations.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class FollowItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * May be null. executeBindings then leaves both strings null and writes null text into both
     * views.
     */
    @Nullable
    private FollowBean follow;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RoundedImageView ivIcon;
    @NonNull
    public final TextView followDesc;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView followName;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tvFollow, 4);
    }

    public FollowItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIcon = (RoundedImageView) bindings[3];
        this.followDesc = (TextView) bindings[2];
        // Clears the description view's tag once the view has been captured. The name view's tag
        // is cleared the same way below.
        this.followDesc.setTag(null);
        this.tvFollow = (TextView) bindings[4];
        this.followName = (TextView) bindings[1];
        this.followName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means "rebind everything". It is kept separate from bit 1 so that
            // executeBindings, masking with 3, reacts to either one.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setFollow(@Nullable FollowBean follow) {
        this.follow = follow;
        synchronized (this) {
            // ORs in bit 1 so an invalidate bit already set is not lost. Example: 2 after
            // construction becomes 3.
            this.mDirtyFlags |= 1;
        }
        // Notifies property id 1, the same id that setVariable accepts, before scheduling the
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FollowBean follow = this.follow;
        // Masking with 3 keeps bits 1 and 2. Example: flag 3 gives 3, so the bean's strings are
        // read; flag 0 gives 0, so nothing is read or written.
        long flags = dirtyFlags & 3;
        String followNameText = null;
        String followDescText = null;
        if (flags != 0 && follow != null) {
            followNameText = follow.getFollowName();
            followDescText = follow.getFollowDesc();
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followDesc, followDescText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followName, followNameText);
        }
    }

    @Override public boolean setVariable(int id, Object value) {
        // Accepts only id 1. A value of another type throws ClassCastException at the cast. A null
        // value clears the bean.
        if (id != 1) return false;
        setFollow((FollowBean) value);
        return true;
    }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
