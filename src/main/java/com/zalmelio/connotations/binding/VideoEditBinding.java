/*
 * Resolves eight id-bearing views of one layout into typed fields under a RelativeLayout root.
 * They are two ImageViews for icons, a TextView, a FrameLayout, a ConstraintLayout, a
 * LinearLayout, another ImageView and a RecyclerView. The constructor takes a nine-slot array from
 * mapBindings, casts slots 1 to 8 into fields and slot 0 into the root, then tags the root and
 * calls invalidateAll. The dirty flag, guarded by the instance lock, is the only mutable state.
 * executeBindings applies nothing beyond clearing it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelio.connotations.R;

public class VideoEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.next, 2);
        sViewsWithIds.put(R.id.playerWrapper, 3);
        // player is slot 4 and playerWrapper slot 3. The constructor casts slot 4 to FrameLayout,
        // so the layout view must be a FrameLayout or a subclass of it.
        sViewsWithIds.put(R.id.player, 4);
        // control_wrapper in slot 5 becomes the field controlWrapper and is cast to LinearLayout.
        sViewsWithIds.put(R.id.control_wrapper, 5);
        sViewsWithIds.put(R.id.ivClip, 6);
        sViewsWithIds.put(R.id.ivFramedVideo, 7);
        sViewsWithIds.put(R.id.recycler, 8);
    }

    @NonNull
    public final ImageView back;
    @NonNull
    public final LinearLayout controlWrapper;
    @NonNull
    public final ImageView ivClip;
    @NonNull
    public final ImageView ivFramedVideo;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView next;
    @NonNull
    public final FrameLayout player;
    @NonNull
    public final ConstraintLayout playerWrapper;
    @NonNull
    public final RecyclerView recycler;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1;

    public VideoEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 9 covers the root plus slot 8, the highest, used by recycler.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[1];
        this.controlWrapper = (LinearLayout) bindings[5];
        this.ivClip = (ImageView) bindings[6];
        this.ivFramedVideo = (ImageView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.next = (TextView) bindings[2];
        this.player = (FrameLayout) bindings[4];
        this.playerWrapper = (ConstraintLayout) bindings[3];
        this.recycler = (RecyclerView) bindings[8];
        setRootTag(root);
        // Runs after every field is set. It sets the flag to 1 and asks the base class to schedule
        // executeBindings.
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
        // Read and clear form one step under the lock, so a flag set by invalidateAll after the
        // swap is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
