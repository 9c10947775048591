/*
 * Gives typed access to an empty-state layout: a ConstraintLayout root holding an image, a tips
 * text and a login text. The constructor maps the views once through mapBindings, using the id
 * table, and assigns the final fields. It then marks the binding dirty, and executeBindings later
 * only clears that mark. No values are bound and no variables are accepted, so the class does
 * nothing beyond handing out views and tracking that one flag.
 */
package com.zalmelio.connotations.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmelio.connotations.R;

public class EmptyStateBinding extends ViewDataBinding    {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_no_data, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        // Slot 3 is the highest, so the constructor asks mapBindings for 4 slots, counting the
        // root in slot 0.
        sViewsWithIds.put(R.id.tvLogin, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.ImageView emptyImage;

    @NonNull
    public final android.widget.TextView loginButton;
    @NonNull
    public final android.widget.TextView tipsText;
    public EmptyStateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A wrong count here would leave the array too short, and bindings[3] would throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyImage = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root only needs its tag while its views are being mapped. setRootTag(root) below
        // then puts this binding on it.
        this.rootLayout.setTag(null);
        this.loginButton = (android.widget.TextView) bindings[3];
        this.tipsText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Runs last, after every field is assigned. From the end of construction, hasPendingBindings() stays true
        // until executeBindings() clears the flag.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind asks the data binding library to schedule a rebind, which in the end calls
        // executeBindings and clears the flag set above.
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
     * No variables and no observed fields exist, so both methods return false for any input.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
