/*
 * Exposes the eighteen id-bearing views of a login screen, plus its ConstraintLayout root, as
 * typed final fields. One call to mapBindings walks the inflated tree and returns a 19-slot array,
 * indexed by the id table in the static block. Each field is then cast from its slot. After that
 * the binding sets its dirty flag and asks for a rebind. executeBindings has nothing to bind and
 * only resets the flag, so hasPendingBindings turns false after the first pass. The binding
 * accepts no variables and tracks no observable fields.
 */
package com.zalmelio.connotations.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmelio.connotations.R;

public class LoginBinding extends ViewDataBinding    {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers run from 1 to 18 with none skipped, since slot 0 is the root. A new id
        // needs the next free slot and a larger count in mapBindings.
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.appName, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.constraintUserName, 4);
        sViewsWithIds.put(R.id.userName, 5);
        sViewsWithIds.put(R.id.etUserName, 6);
        sViewsWithIds.put(R.id.constraintPassword, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.etPassword, 9);
        sViewsWithIds.put(R.id.tvLogin, 10);
        sViewsWithIds.put(R.id.tvRegister, 11);
        sViewsWithIds.put(R.id.tvOtherLogin, 12);
        sViewsWithIds.put(R.id.left_line, 13);
        sViewsWithIds.put(R.id.right_line, 14);
        sViewsWithIds.put(R.id.ivLoginQQ, 15);
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.ivLoginWeChat, 17);
        sViewsWithIds.put(R.id.registerContainer, 18);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.TextView appName;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.support.constraint.ConstraintLayout passwordContainer;

    @NonNull
    public final com.zalmelio.connotations.wiget.XEditText passwordInput;

    @NonNull
    public final android.support.constraint.ConstraintLayout userNameContainer;

    @NonNull
    public final com.zalmelio.connotations.wiget.XEditText userNameInput;

    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.TextView loginButton;
    @NonNull
    public final android.widget.ImageView qqLoginButton;
    @NonNull
    public final android.view.View leftLine;
    @NonNull
    public final android.widget.TextView passwordLabel;
    @NonNull
    public final android.widget.FrameLayout registerContainer;
    @NonNull
    public final android.view.View rightLine;
    @NonNull
    public final android.widget.TextView otherLoginLabel;
    @NonNull
    public final android.widget.TextView registerButton;
    @NonNull
    public final android.widget.ImageView weChatLoginButton;
    @NonNull
    public final android.widget.TextView userNameLabel;
    @NonNull
    public final android.view.View divider;
    public LoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 is the 18 mapped ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.appName = (android.widget.TextView) bindings[2];
        this.backButton = (android.widget.ImageView) bindings[3];
        this.passwordContainer = (android.support.constraint.ConstraintLayout) bindings[7];
        // The views under R.id.etPassword and R.id.etUserName must be XEditText instances, or
        // these casts fail while the binding is being built.
        this.passwordInput = (com.zalmelio.connotations.wiget.XEditText) bindings[9];
        this.userNameContainer = (android.support.constraint.ConstraintLayout) bindings[4];
        this.userNameInput = (com.zalmelio.connotations.wiget.XEditText) bindings[6];
        this.logoImage = (android.widget.ImageView) bindings[1];
        this.loginButton = (android.widget.TextView) bindings[10];
        this.qqLoginButton = (android.widget.ImageView) bindings[15];
        this.leftLine = (android.view.View) bindings[13];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The tag is cleared after mapping, and setRootTag below then stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.passwordLabel = (android.widget.TextView) bindings[8];
        this.registerContainer = (android.widget.FrameLayout) bindings[18];
        this.rightLine = (android.view.View) bindings[14];
        this.otherLoginLabel = (android.widget.TextView) bindings[12];
        this.registerButton = (android.widget.TextView) bindings[11];
        this.weChatLoginButton = (android.widget.ImageView) bindings[17];
        this.userNameLabel = (android.widget.TextView) bindings[5];
        // The field named divider comes from the view with id R.id.view, slot 16.
        this.divider = (android.view.View) bindings[16];
        setRootTag(root);
        // Called last, once every final field has been assigned, so a rebind that follows sees a
        // complete binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Runs outside the lock, so a concurrent executeBindings may clear the flag before the
        // rebind request is handled.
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
            // Zero means nothing is pending, and it stays so until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Both always return false: there are no variables to set and no observed fields to react to.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
