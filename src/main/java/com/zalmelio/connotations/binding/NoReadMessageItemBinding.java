/*
 * Renders an unread-message item. It fills the title and content text from a NoReadMessageBean and
 * holds references to the icon, count, date, description, video image and play icon.
 * setNoReadMessage stores the bean and sets dirty bit 1, and invalidateAll sets bit 2. Both
 * schedule a rebind. executeBindings then reads the bean's title and content once and writes them
 * into the two text views whenever either bit was set.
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
import com.zalmelio.connotations.android.message.bean.NoReadMessageBean;

public class NoReadMessageItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nullable. With no bean, the next rebind writes null into both the title and content views.
     */
    @Nullable
    private NoReadMessageBean noReadMessage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvNoReadCount;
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
    public final TextView tvTitle;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.ivNoReadCount, 4);
        sViewsWithIds.put(R.id.tvDateTime, 5);
        sViewsWithIds.put(R.id.tvDesc, 6);
        sViewsWithIds.put(R.id.ivVideoImage, 7);
        sViewsWithIds.put(R.id.ivPlayIcon, 8);
    }

    public NoReadMessageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots hold the root, the two tagged views and the six mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIcon = (ImageView) bindings[3];
        this.tvNoReadCount = (TextView) bindings[4];
        this.ivPlayIcon = (ImageView) bindings[8];
        this.ivVideoImage = (ImageView) bindings[7];
        this.tvContent = (TextView) bindings[2];
        // The tags on the content and title views are cleared after capture, as they were only
        // used to find the views.
        this.tvContent.setTag(null);
        this.tvDateTime = (TextView) bindings[5];
        this.tvDesc = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the invalidate bit (2). executeBindings treats it like a new bean and rewrites
            // both texts from whatever bean is current.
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

    public void setNoReadMessage(@Nullable NoReadMessageBean noReadMessage) {
        this.noReadMessage = noReadMessage;
        synchronized (this) {
            // Bit 1 is ORed in, so a pending invalidate bit survives. Example: 2 becomes 3, and
            // one rebind covers both.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flag is copied and zeroed under the lock. A setNoReadMessage call arriving during
        // the view writes sets bit 1 again and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NoReadMessageBean noReadMessage = this.noReadMessage;
        long flags = dirtyFlags & 3;
        String messageContent = null;
        String messageTitle = null;
        // Both getters are called only if a bit is set and a bean exists. Otherwise the strings
        // stay null.
        if (flags != 0 && noReadMessage != null) {
            messageContent = noReadMessage.getMessageContent();
            messageTitle = noReadMessage.getMessageTitle();
        }
        // Example: a bean whose title is "A" with flag 1 gives 1 & 3 = 1, so tvTitle shows "A".
        // Flag 0 skips both writes.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, messageContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, messageTitle);
        }
    }

    @Override public boolean setVariable(int id, Object value) {
        // Only id 1 maps to the bean. The cast throws ClassCastException if the value is another
        // type.
        if (id != 1) return false;
        setNoReadMessage((NoReadMessageBean) value);
        return true;
    }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
