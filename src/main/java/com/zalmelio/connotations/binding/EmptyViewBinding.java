/*
 * Holds typed references to the three views of an empty-state layout: a ConstraintLayout root, an
 * image and a text. The constructor looks each view up once through mapBindings, using
 * sViewsWithIds to assign array slots, then marks everything dirty. With no variables in the
 * layout, setVariable refuses every id and executeBindings only clears the dirty flag.
 */
package com.zalmelio.connotations.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmelio.connotations.R;

public class EmptyViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers index the array returned by mapBindings; 0 is the root, so the count passed
        // there must be one more than the highest slot.
        sViewsWithIds.put(R.id.ivEmpty, 1);
        sViewsWithIds.put(R.id.noDataText, 2);
    }
    /**
     * Holds -1 until invalidateAll sets it to 1; executeBindings resets it to 0, which
     * hasPendingBindings reads as nothing pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final TextView noDataText;

    public EmptyViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyImage = (ImageView) bindings[1];
        this.noDataText = (TextView) bindings[2];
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
