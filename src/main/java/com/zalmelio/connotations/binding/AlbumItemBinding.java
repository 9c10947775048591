/*
 * Holds typed references to the five views of an album item layout, all found in one pass when the
 * binding is built. The constructor gives the root and the id table to mapBindings, casts each
 * slot of the returned array to its view type, then marks the binding dirty. executeBindings later
 * only clears that mark, because the binding has no variables or observed fields. The mark lives
 * in mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings each read or write
 * under the instance lock.
 */
package com.zalmelio.connotations.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmelio.connotations.R;

public class AlbumItemBinding extends ViewDataBinding    {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets its slot in the array that mapBindings returns. Slot 0 holds the root, so
        // the ids start at 1, and the highest slot, 4, is why the constructor asks for an array of
        // 5.
        sViewsWithIds.put(R.id.sdv, 1);
        sViewsWithIds.put(R.id.select, 2);
        sViewsWithIds.put(R.id.imageDir, 3);
        sViewsWithIds.put(R.id.imageSize, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout relativeLayout;

    @NonNull
    public final android.widget.TextView imageDirText;
    @NonNull
    public final android.widget.TextView imageSizeText;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdv;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView selectView;
    public AlbumItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields the base class tracks; none are tracked here,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Each slot holds the view whose id maps to it. For example, R.id.imageDir maps to slot 3,
        // which is cast to TextView below. A layout view of another type fails its cast with a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageDirText = (android.widget.TextView) bindings[3];
        this.imageSizeText = (android.widget.TextView) bindings[4];
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        // With mapping done, the root's tag is cleared, and setRootTag then stores this binding on
        // the root.
        this.relativeLayout.setTag(null);
        this.sdv = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.selectView = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The layout declares no variables, so every id is refused with false.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
