/*
 * Holds references to a video grid cell: a SimpleDraweeView image, a check-box image and a play
 * icon inside a RelativeLayout root, all found by id. No data is bound. A dirty flag set by the
 * constructor and invalidateAll, and cleared by executeBindings, is the binding's only state.
 */
package com.zalmelio.connotations.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalmelio.connotations.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VideoListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView checkBox;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final SimpleDraweeView sdv;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.sdv, 1);
        sViewsWithIds.put(R.id.checkBox, 2);
        sViewsWithIds.put(R.id.playIcon, 3);
    }

    public VideoListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the root plus the three mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkBox = (ImageView) bindings[2];
        // The root must be a RelativeLayout here, not a ConstraintLayout, or this cast fails.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playIcon = (ImageView) bindings[3];
        this.sdv = (SimpleDraweeView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Nonzero means a rebind is pending. requestRebind arranges the later executeBindings
            // call.
            this.mDirtyFlags = 1;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to zero makes hasPendingBindings false. No view changes.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Every variable id is rejected, as the layout declares none.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
