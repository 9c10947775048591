/*
 * Binds a page built from a RadioGroup of five tab buttons, a refreshable recycler and a nullable
 * empty-state view. One mapBindings pass fills a ten-slot array, with the root at 0 and nine ids
 * at 1 to 9. The constructor casts each slot, clears the root tag, attaches the binding to the
 * root and requests a first rebind. With no variables, only dirtyFlags changes at runtime, always
 * under the instance lock.
 */
package com.zalmelio.connotations.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalmelio.connotations.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SynthesizeTabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The tab buttons take slots 3 to 7 in the order synthesize, video, image, user, topic.
        // The refresh layout is 8 and the recycler 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyContainer, 1);
        sViewsWithIds.put(R.id.radioGroup, 2);
        sViewsWithIds.put(R.id.tv_synthesize, 3);
        sViewsWithIds.put(R.id.tv_video, 4);
        sViewsWithIds.put(R.id.tv_image, 5);
        sViewsWithIds.put(R.id.tv_user, 6);
        sViewsWithIds.put(R.id.tv_topic, 7);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 8);
        sViewsWithIds.put(R.id.recycler, 9);
    }

    @NonNull
    public final RadioButton imageTab;
    @Nullable
    public final View emptyContainer;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout swipeToLoadLayout;
    @NonNull
    public final RadioButton synthesizeTab;
    @NonNull
    public final RadioButton topicTab;
    @NonNull
    public final RadioButton userTab;
    @NonNull
    public final RadioButton videoTab;

    private long dirtyFlags = -1;

    public SynthesizeTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 10 is the highest slot, 9, plus one because the root sits in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);

        this.emptyContainer = (View) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioGroup = (RadioGroup) bindings[2];
        this.recycler = (RecyclerView) bindings[9];
        this.swipeToLoadLayout = (SmartRefreshLayout) bindings[8];
        // These casts need the views at these ids to be RadioButtons. Any other widget type in the
        // layout makes construction throw ClassCastException.
        this.imageTab = (RadioButton) bindings[5];
        this.synthesizeTab = (RadioButton) bindings[3];
        this.topicTab = (RadioButton) bindings[7];
        this.userTab = (RadioButton) bindings[6];
        this.videoTab = (RadioButton) bindings[4];

        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
        // After this swap, hasPendingBindings returns false until invalidateAll sets the flag
        // again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
