/*
 * Gives typed access to the views of a publish layout: a comment input, a RecyclerView, two
 * separator views, image and video icons, and a publish text. The constructor gathers them in one
 * mapBindings call over a 7-id table, casts each slot to its field, then marks the binding dirty.
 * requestRebind leads to executeBindings, which only resets the mark, because no values are bound.
 * The flag starts at -1 and is set to 1 by invalidateAll. Any non-zero value means work is
 * pending.
 */
package com.zalmelio.connotations.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmelio.connotations.R;

public class PublishBinding extends ViewDataBinding    {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.etComment, 3);
        sViewsWithIds.put(R.id.line2, 4);
        sViewsWithIds.put(R.id.ivVideoIcon, 5);
        sViewsWithIds.put(R.id.ivImageIcon, 6);
        // Seven ids fill slots 1 to 7, so the constructor asks mapBindings for 8 slots, counting
        // the root.
        sViewsWithIds.put(R.id.tvPublic, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    @NonNull
    public final android.support.v7.widget.AppCompatEditText commentInput;
    @NonNull
    public final android.widget.ImageView ivImageIcon;
    @NonNull
    public final android.widget.ImageView ivVideoIcon;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.TextView publicText;

    public PublishBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot numbers decide the fields. For example, R.id.ivVideoIcon sits in slot 5 and becomes
        // ivVideoIcon, and R.id.tvPublic sits in slot 7 and becomes publicText.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.commentInput = (android.support.v7.widget.AppCompatEditText) bindings[3];
        this.ivImageIcon = (android.widget.ImageView) bindings[6];
        this.ivVideoIcon = (android.widget.ImageView) bindings[5];
        this.line = (android.view.View) bindings[1];
        this.line2 = (android.view.View) bindings[4];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The tag is cleared once mapping is done. setRootTag then stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        // The RecyclerView comes with no adapter or layout manager set, so callers must supply
        // both before it shows items.
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.publicText = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag, then schedules the rebind outside the lock, so the lock is never held while
     * the library runs.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // true while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        // Returns true right after construction, because the constructor calls invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags; there is nothing to bind
    @Override
    protected void executeBindings() {
        // Reads and clears under the same lock as invalidateAll. A mark made after this block keeps
        // hasPendingBindings() true.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * With no variables and no observed fields, both methods refuse every id with false.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
