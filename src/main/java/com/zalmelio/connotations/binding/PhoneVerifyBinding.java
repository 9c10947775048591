/*
 * Exposes the views of a phone verification layout as typed final fields: a close image, two
 * AppCompatEditText inputs, and texts for the code request, the countdown and confirmation. The
 * constructor runs mapBindings over the root with a 7-slot array, indexed by the static id table,
 * and casts each slot. It then marks the binding dirty. executeBindings only clears the mark. With
 * no variables and no observed fields, the binding does nothing more than hand out these views.
 */
package com.zalmelio.connotations.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmelio.connotations.R;

public class PhoneVerifyBinding extends ViewDataBinding    {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.etPhone, 2);
        sViewsWithIds.put(R.id.etVerify, 3);
        sViewsWithIds.put(R.id.tvVerifyCode, 4);
        sViewsWithIds.put(R.id.tvCountTime, 5);
        // Slots 1 to 6 follow the order of the ids, so the constructor asks for 7 slots, counting
        // the root in slot 0.
        sViewsWithIds.put(R.id.tvConfirm, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText phoneInput;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText verifyCodeInput;

    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.TextView countTimeText;
    @NonNull
    public final android.widget.TextView verifyCodeButton;
    public PhoneVerifyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The returned array is indexed by slot. For example, R.id.tvCountTime maps to slot 5,
        // which becomes countTimeText below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Both inputs must be AppCompatEditText in the layout, or these casts throw.
        this.phoneInput = (android.support.v7.widget.AppCompatEditText) bindings[2];
        this.verifyCodeInput = (android.support.v7.widget.AppCompatEditText) bindings[3];
        this.closeButton = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (android.widget.TextView) bindings[6];
        this.countTimeText = (android.widget.TextView) bindings[5];
        this.verifyCodeButton = (android.widget.TextView) bindings[4];
        // The root's tag was just cleared, so it can now hold this binding.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 under the instance lock. Only executeBindings() puts it back to 0, which means nothing is
            // pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // true while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        // The read is made under the same lock that invalidateAll and executeBindings write under,
        // so it sees their latest value.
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
     * Both always return false, since the layout has no variables and the binding tracks no
     * fields.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
