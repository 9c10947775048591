/*
 * Binds the five id-bearing views of one layout (an ImageView, three TextViews and a RecyclerView)
 * to typed fields filled once in the constructor. The constructor maps a six-slot array from the
 * static id table, casts each slot, tags the root and requests a rebind. After that, the dirty
 * flag is set in invalidateAll and cleared in executeBindings, with no variables to apply.
 */
package com.zalmelio.connotations.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelio.connotations.R;

public class PhotoPickerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 hold the mapped ids and slot 0 holds the root RelativeLayout, so 6 slots
        // are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.finish, 2);
        sViewsWithIds.put(R.id.count, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }

    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView count;
    @NonNull
    public final TextView finish;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView title;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1;

    public PhotoPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below assumes the layout view for that id has the declared type; a mismatch
        // throws ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[1];
        this.count = (TextView) bindings[3];
        this.finish = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[5];
        this.title = (TextView) bindings[4];
        setRootTag(root);
        // Runs after all fields are assigned, so a rebind never sees an unset field. It leaves
        // hasPendingBindings true until executeBindings clears the flag.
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

    /**
     * No variables exist, so every id is refused with false, and no field change ever triggers a
     * rebind.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
