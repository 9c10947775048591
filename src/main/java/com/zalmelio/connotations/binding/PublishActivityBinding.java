/*
 * Turns one layout's twelve id-bearing views into typed fields. These include an
 * AppCompatEditText, a RecyclerView, ConstraintLayout containers, several ImageViews, two
 * TextViews and a plain View. The constructor maps a thirteen-slot array (root at 0, ids at 1 to
 * 12), casts each slot, tags the root and then calls invalidateAll. The only shared state is
 * mDirtyFlags under the instance lock. No variables or observed fields are bound, so the rebind
 * cycle just sets and clears that flag.
 */
package com.zalmelio.connotations.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmelio.connotations.R;

public class PublishActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.etPublish, 2);
        sViewsWithIds.put(R.id.tvTopic, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.videoContainer, 5);
        sViewsWithIds.put(R.id.ivVideoImage, 6);
        sViewsWithIds.put(R.id.ivDelete, 7);
        // R.id.line is read as a plain View, so its field accepts any view type and offers only
        // base View methods.
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.bottomLayout, 9);
        sViewsWithIds.put(R.id.ivVideoIcon, 10);
        sViewsWithIds.put(R.id.ivImageIcon, 11);
        sViewsWithIds.put(R.id.tvPublic, 12);
    }

    @NonNull
    public final ImageView back;
    @NonNull
    public final ConstraintLayout bottomLayout;
    /**
     * Typed as AppCompatEditText, so text entry and edits are read from this field.
     */
    @NonNull
    public final AppCompatEditText etPublish;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivImageIcon;
    @NonNull
    public final ImageView ivVideoIcon;
    @NonNull
    public final ImageView ivVideoImage;
    @NonNull
    public final View line;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvPublic;
    @NonNull
    public final TextView tvTopic;
    @NonNull
    public final ConstraintLayout videoContainer;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1;

    public PublishActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 13 covers the root plus the highest slot, 12, used by tvPublic. Adding an id
        // at slot 13 would need this raised to 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[1];
        this.bottomLayout = (ConstraintLayout) bindings[9];
        this.etPublish = (AppCompatEditText) bindings[2];
        this.ivDelete = (ImageView) bindings[7];
        this.ivImageIcon = (ImageView) bindings[11];
        this.ivVideoIcon = (ImageView) bindings[10];
        this.ivVideoImage = (ImageView) bindings[6];
        this.line = (View) bindings[8];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's plain tag comes before setRootTag, which records this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[4];
        this.tvPublic = (TextView) bindings[12];
        this.tvTopic = (TextView) bindings[3];
        this.videoContainer = (ConstraintLayout) bindings[5];
        setRootTag(root);
        // Scheduled only after all thirteen slots have been cast into fields.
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
            // Returns true from construction onward until executeBindings clears the flag.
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
            // The swap under the lock keeps a concurrent invalidateAll from being lost: if it
            // lands after the clear, the binding is pending again.
            mDirtyFlags = 0;
        }
    }

    /**
     * setVariable refuses every id, and onFieldChange never requests a rebind, because this layout
     * has no variables.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
