/*
 * Exposes the views of a screen split into a fragment container and a bottom bar with a line and a
 * publish image, under a public ConstraintLayout root. The constructor finds all the views in one
 * mapBindings call, indexed by the static id table, then casts them into final fields. It then
 * marks the binding dirty and asks for a rebind. executeBindings does nothing but reset that mark,
 * and no variables or field observers exist.
 */
package com.zalmelio.connotations.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmelio.connotations.R;

public class PublishBottomBarBinding extends ViewDataBinding    {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.line, 3);
        // Slots 1 to 4 hold the mapped views, so the constructor asks for 5 slots, counting the
        // root in slot 0.
        sViewsWithIds.put(R.id.publish, 4);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.ImageView publishButton;
    public PublishBottomBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every slot is cast to the type its field declares. A FrameLayout that is not under
        // R.id.fragment_container, for example, makes the cast throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bottomLayout = (android.widget.LinearLayout) bindings[2];
        this.fragmentContainer = (android.widget.FrameLayout) bindings[1];
        this.line = (android.view.View) bindings[3];
        this.publishButton = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Assigned after the other views, and its tag is cleared before setRootTag stores this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The flag is already set before the rebind is requested, so hasPendingBindings reports
        // true until executeBindings runs.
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
            // Only this write returns the flag to zero, and nothing in this class sets it again
            // except invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Neither variables nor observed fields exist, so both return false.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
