/*
 * Holds typed references to the views of a layout with a content text and a picture grid, found
 * once when the data binding library scans the view tree. No variables are bound, so the dirty
 * flag only records whether a rebind is pending. The constructor marks the binding dirty, and
 * executeBindings just clears that mark without changing any view.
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
import com.zalmelio.connotations.wiget.imagewatch.MessagePicturesLayout;

public class CommentPicturesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final MessagePicturesLayout lPictures;
    @NonNull
    public final TextView tvContent;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.l_pictures, 2);
    }

    public CommentPicturesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 is the array size: the root plus the two mapped views. A view added to the
        // map needs a slot below this count.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lPictures = (MessagePicturesLayout) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // Reads and zeroes the flag under the same lock hasPendingBindings uses, so it reports
        // false afterwards. No view is written because the layout has no bound expressions.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
