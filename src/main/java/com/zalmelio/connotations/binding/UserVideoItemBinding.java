/*
 * Shows a UserBean's user name in one text view and holds references to the icon, content, date,
 * description, video image and play icon. setUser stores the bean and sets dirty bit 1, and
 * invalidateAll sets bit 2. Each then requests a rebind. executeBindings writes the user name only
 * when one of those bits was set, and writes null when no user is present.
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
import com.zalmelio.connotations.android.main.bean.UserBean;

public class UserVideoItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nullable. A null user makes the next rebind write null into tvUserName.
     */
    @Nullable
    private UserBean user;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivPlayIcon;
    @NonNull
    public final ImageView ivVideoImage;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDateTime;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvUserName;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.tvDateTime, 4);
        sViewsWithIds.put(R.id.tvDesc, 5);
        sViewsWithIds.put(R.id.ivVideoImage, 6);
        sViewsWithIds.put(R.id.ivPlayIcon, 7);
    }

    public UserVideoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots hold the root, one tagged view and six id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIcon = (ImageView) bindings[2];
        this.ivPlayIcon = (ImageView) bindings[7];
        this.ivVideoImage = (ImageView) bindings[6];
        this.tvContent = (TextView) bindings[3];
        this.tvDateTime = (TextView) bindings[4];
        this.tvDesc = (TextView) bindings[5];
        this.tvUserName = (TextView) bindings[1];
        // Only the user-name view came from a tag, so only its tag is cleared besides the root's.
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes executeBindings rewrite the user name from the current bean.
            this.mDirtyFlags = 2;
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

    public void setUser(@Nullable UserBean user) {
        this.user = user;
        synchronized (this) {
            // ORing keeps any pending invalidate bit. Example: 2 becomes 3.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserBean user = this.user;
        String userName = null;
        // Example: flag 3 & 3 = 3, so with a user named "U" tvUserName shows "U". Flag 0 skips
        // both the read and the write.
        long flags = dirtyFlags & 3;
        if (flags != 0 && user != null) {
            userName = user.getUserName();
        }
        if (flags != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userName);
        }
    }

    @Override public boolean setVariable(int id, Object value) {
        // Only id 1 is handled. A value of another type throws ClassCastException at the cast.
        if (id != 1) return false;
        setUser((UserBean) value);
        return true;
    }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
