/*
 * Data binding for a title bar with cancel and confirm text buttons. The constructor maps the root
 * and the three id-tagged children into fixed slots. Dirty flags track pending work: invalidateAll
 * marks it, hasPendingBindings reports it and executeBindings clears it. The layout has no
 * variables or observable fields, so the binding only gives typed access to the views.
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

public class TitleConfirmBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The initial value of -1 has every bit set, so a binding counts as pending from the moment it
     * is created.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;

    static {
        // Each view id is mapped to a slot in the bindings array; slot 0 is the root, so the title
        // is at 1, cancel at 2 and conform at 3.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.conform, 3);
    }

    public TitleConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 4 is the slot count: the root plus three views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancelButton = (TextView) bindings[2];
        this.confirmButton = (TextView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared here; setRootTag then marks the root as belonging to this
        // binding.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 makes hasPendingBindings report true until executeBindings next
                // runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and reset together under the lock, so a concurrent invalidateAll
            // is either included in this pass or left pending for the next one.
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    /**
     * No variable id is accepted, so every setVariable call returns false and changes nothing.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
