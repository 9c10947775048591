/*
 * Exposes the views of a sign-up form as typed fields: a logo and app name, a back icon, rows for
 * user name, password and repeated password (each with a label and an XEditText input), plus two
 * further text views. The static block maps 14 view ids to slots 1 to 14. The constructor lets
 * mapBindings fill a 15-slot array using that map and casts each slot into its field. Since no
 * variables are bound, dirtyFlags is the only state, and it only records whether a rebind is
 * pending.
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
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.wiget.XEditText;

public class RegisterBinding extends ViewDataBinding {

    /**
     * Null because no included layouts have bindings of their own.
     */
    @Nullable
    private static final IncludedLayouts includes;
    /**
     * The id-to-slot map that mapBindings reads. For example, R.id.etPassword2 maps to slot 12,
     * which becomes password2Input.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final ConstraintLayout password2Layout;
    @NonNull
    public final ConstraintLayout passwordLayout;
    @NonNull
    public final TextView password2Label;
    @NonNull
    public final XEditText password2Input;
    @NonNull
    public final TextView passwordLabel;
    @NonNull
    public final XEditText passwordInput;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView hasAccountText;
    @NonNull
    public final TextView registerText;
    @NonNull
    public final ConstraintLayout userNameLayout;
    @NonNull
    public final TextView userNameLabel;
    @NonNull
    public final XEditText userNameInput;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public RegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 slots: the root at 0 plus the 14 mapped ids. A mapped id that is absent from the
        // layout leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.backIcon = (ImageView) bindings[3];
        this.appNameText = (TextView) bindings[2];
        this.password2Layout = (ConstraintLayout) bindings[10];
        this.passwordLayout = (ConstraintLayout) bindings[7];
        this.password2Label = (TextView) bindings[11];
        // The view with id etPassword2 must be an XEditText or a subclass for this cast to
        // succeed.
        this.password2Input = (XEditText) bindings[12];
        this.passwordLabel = (TextView) bindings[8];
        this.passwordInput = (XEditText) bindings[9];
        this.logoImage = (ImageView) bindings[1];
        this.hasAccountText = (TextView) bindings[14];
        this.registerText = (TextView) bindings[13];
        this.userNameLayout = (ConstraintLayout) bindings[4];
        this.userNameLabel = (TextView) bindings[5];
        this.userNameInput = (XEditText) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the lookup tag from the root once mapping is done.
        this.rootLayout.setTag(null);
        // Attaches this binding to root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivImage, 1);
        viewsWithIds.put(R.id.tvAppName, 2);
        viewsWithIds.put(R.id.ivBack, 3);
        viewsWithIds.put(R.id.constraintUserName, 4);
        viewsWithIds.put(R.id.userName, 5);
        viewsWithIds.put(R.id.etUserName, 6);
        viewsWithIds.put(R.id.constraintPassword, 7);
        viewsWithIds.put(R.id.password, 8);
        viewsWithIds.put(R.id.etPassword, 9);
        viewsWithIds.put(R.id.constraintPassword2, 10);
        viewsWithIds.put(R.id.password2, 11);
        viewsWithIds.put(R.id.etPassword2, 12);
        viewsWithIds.put(R.id.tvRegister, 13);
        viewsWithIds.put(R.id.tvHas, 14);
    }

    /**
     * Resets the flags to the single pending bit, then requests a rebind outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared atomically. With nothing to bind, clearing them is the
        // only work done.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * With no variables, every id is refused and the value is ignored.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
