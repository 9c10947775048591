/*
 * Holds typed references to five views of one layout (two ImageViews, a RelativeLayout and two
 * TextViews) under a ConstraintLayout root. The constructor maps a six-slot array with the root in
 * slot 0 and the ids in slots 1 to 5. It casts each slot, tags the root and marks the binding
 * dirty. With no variables or observed fields, executeBindings only clears the flag that
 * invalidateAll sets.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelio.connotations.R;

public class SplashBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splash, 1);
        sViewsWithIds.put(R.id.adsRl, 2);
        // welcome_image_view in slot 3 becomes the field welcomeImageView. The constructor reads
        // bindings[3], whatever the field's position in the declarations.
        sViewsWithIds.put(R.id.welcome_image_view, 3);
        sViewsWithIds.put(R.id.txtappname, 4);
        sViewsWithIds.put(R.id.version, 5);
    }

    @NonNull
    public final RelativeLayout adsRl;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView splash;
    @NonNull
    public final TextView txtappname;
    @NonNull
    public final TextView version;
    @NonNull
    public final ImageView welcomeImageView;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1;

    public SplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 is slot 5, used by version, plus one. A slot index at or past this size would
        // not fit the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.adsRl = (RelativeLayout) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.splash = (ImageView) bindings[1];
        this.txtappname = (TextView) bindings[4];
        this.version = (TextView) bindings[5];
        this.welcomeImageView = (ImageView) bindings[3];
        setRootTag(root);
        // This is the last step, so every field is assigned before the rebind request. Until
        // executeBindings runs, hasPendingBindings reports true.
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
            // Clearing under the lock pairs with the lock in invalidateAll, so a flag set after
            // this point survives for the next pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every variable id is refused because none is declared.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
