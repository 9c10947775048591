package com.zalmelio.connotations.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmelio.connotations.R;

/**
 * rootLayout is public here, so callers can reach the root ConstraintLayout directly.
 */
public class MessageItemBinding extends ViewDataBinding    {
    @Nullable
    private static final ViewDataBinding.b_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.itemImage, 1);
        sViewsWithIds.put(R.id.itemText, 2);
        sViewsWithIds.put(R.id.newMessageFlag, 3);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.ImageView itemImage;

    @NonNull
    public final android.widget.TextView itemText;
    @NonNull
    public final android.widget.ImageView newMessageFlag;
    public MessageItemBinding(@NonNull android.databinding.f bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then itemImage, itemText and newMessageFlag at 1 to 3.
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemImage = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemText = (android.widget.TextView) bindings[2];
        this.newMessageFlag = (android.widget.ImageView) bindings[3];
        a(root);
        markAllDirty();
    }

    public void markAllDirty() {
        // This lock is shared with c() and b(). A mark that lands before a clear is wiped, and one
        // that lands after it stays.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        e();
    }

    // true while any dirty flag is set
    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags; there is nothing to bind
    @Override
    protected void b() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
