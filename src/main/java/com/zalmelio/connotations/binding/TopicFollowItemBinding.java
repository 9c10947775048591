/*
 * Binds a TopicBean's name and description into two text views, and exposes the icon and follow
 * button as plain references. setTopic stores the bean and sets dirty bit 1, and invalidateAll
 * sets bit 2. Both schedule a rebind. executeBindings masks the flag with 3 and, when either bit
 * is present, pulls both strings from the current bean and writes them. A null bean blanks both
 * views.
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
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class TopicFollowItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nullable. A null topic gives null name and description text on the next rebind.
     */
    @Nullable
    private TopicBean topic;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RoundedImageView ivIcon;
    @NonNull
    public final TextView tvTopicDesc;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvTopicName;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tvFollow, 4);
    }

    public TopicFollowItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, two tagged views and two id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIcon = (RoundedImageView) bindings[3];
        this.tvTopicDesc = (TextView) bindings[2];
        // Both tagged text views have their tags cleared once they are held in fields.
        this.tvTopicDesc.setTag(null);
        this.tvFollow = (TextView) bindings[4];
        this.tvTopicName = (TextView) bindings[1];
        this.tvTopicName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full rewrite of both text views at the next executeBindings.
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

    public void setTopic(@Nullable TopicBean topic) {
        this.topic = topic;
        synchronized (this) {
            // ORs bit 1 into the flag. Example: 2 after construction becomes 3, and a single
            // rebind handles both.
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
        TopicBean topic = this.topic;
        // Example: flag 1 & 3 = 1 is nonzero, so with a topic named "X" tvTopicName shows "X".
        // Flag 0 leaves both views untouched.
        long flags = dirtyFlags & 3;
        String topicDesc = null;
        String topicName = null;
        if (flags != 0 && topic != null) {
            topicName = topic.getTopicName();
            topicDesc = topic.getTopicDesc();
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopicDesc, topicDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopicName, topicName);
        }
    }

    @Override public boolean setVariable(int id, Object value) {
        // Only id 1 is accepted. A non-TopicBean value throws ClassCastException from the cast.
        if (id != 1) return false;
        setTopic((TopicBean) value);
        return true;
    }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
