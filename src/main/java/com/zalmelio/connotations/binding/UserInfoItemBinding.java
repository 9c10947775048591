/*
 * Holds typed references to a user row's avatar, user name, real name, fan count and follow
 * button, located by id through mapBindings. No data is bound, so the binding keeps only a dirty
 * flag. The constructor and invalidateAll set it and request a rebind, hasPendingBindings reports
 * it, and executeBindings clears it.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class UserInfoItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RoundedImageView ivIcon;
    @NonNull
    public final TextView tvFansCount;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvReallyName;
    @NonNull
    public final TextView tvUserName;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_really_name, 3);
        sViewsWithIds.put(R.id.tv_fans_count, 4);
        sViewsWithIds.put(R.id.tvFollow, 5);
    }

    public UserInfoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 6 counts the root at slot 0 plus five mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The avatar is cast to RoundedImageView, so the layout's view with that id must be of
        // that type or construction fails.
        this.ivIcon = (RoundedImageView) bindings[1];
        this.tvFansCount = (TextView) bindings[4];
        this.tvFollow = (TextView) bindings[5];
        this.tvReallyName = (TextView) bindings[3];
        this.tvUserName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending. Here it is 1.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroes the flag. No view is written because nothing in the layout depends on data.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Rejects every variable id and ignores every field change.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
