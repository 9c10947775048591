/*
 * Binds nothing and serves as a typed holder for the views of a message list item: a public
 * ConstraintLayout root, an image, a text and a new-message flag image. The constructor maps the
 * views through mapBindings and the id table, then marks the binding dirty. Rebind requests reach
 * executeBindings, which clears the flag under the same instance lock that hasPendingBindings
 * reads it with.
 */
package com.zalmelio.connotations.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmelio.connotations.R;

public class MessageItemBinding extends ViewDataBinding    {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.itemImage, 1);
        sViewsWithIds.put(R.id.itemText, 2);
        // The highest slot is 3, so the array has 4 entries, and slot 0 is the root.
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
    public MessageItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Any view whose type differs from its cast below fails with a ClassCastException when the
        // binding is built.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemImage = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the root's tag comes before setRootTag, which then places this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.itemText = (android.widget.TextView) bindings[2];
        this.newMessageFlag = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // This lock is shared with hasPendingBindings() and executeBindings(). A mark that lands before a clear is wiped, and one
        // that lands after it stays.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // true while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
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
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Once this is zero, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * No variables are declared and no fields are observed, so both methods return false for every
     * argument.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
