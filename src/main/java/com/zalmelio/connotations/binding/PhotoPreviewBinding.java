/*
 * Binds the four id-bearing views of one layout (a MyViewPager, an ImageView and two TextViews) to
 * typed fields. The constructor requests a five-slot array with the root in slot 0 and the ids in
 * slots 1 to 4. It casts each slot, tags the root and marks the binding dirty. executeBindings
 * only clears that flag, because nothing is bound.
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
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.view.MyViewPager;

public class PhotoPreviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Here the pager takes slot 1 and back takes slot 2, so slot order is set by this table
        // alone, even for id names other layouts share. Each cast in the constructor must follow
        // this table.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.finish, 3);
        sViewsWithIds.put(R.id.count, 4);
    }

    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView count;
    @NonNull
    public final TextView finish;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final MyViewPager viewPager;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1;

    public PhotoPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 5 is the highest slot, 4, plus one for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[2];
        this.count = (TextView) bindings[4];
        this.finish = (TextView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The plain tag is cleared before setRootTag attaches the binding to the root view.
        this.rootLayout.setTag(null);
        this.viewPager = (MyViewPager) bindings[1];
        setRootTag(root);
        // Runs last so every field is assigned before the rebind is scheduled.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
