/*
 * Exposes the views of a two-player video layout as typed fields: back and next controls, two
 * wrapped VideoView players with their voice icons, a clip icon, a position-transfer icon and
 * text, and a RecyclerView. One mapBindings call fills a 15-slot array indexed by the static id
 * table, and the constructor casts each slot into its field. It then marks the binding dirty.
 * executeBindings only resets that mark, so the binding hands out views and never binds values.
 */
package com.zalmelio.connotations.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmelio.connotations.R;

public class VideoPlayerBinding extends ViewDataBinding    {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 14 follow the order of the ids with none skipped. The root takes slot 0,
        // which is why the constructor asks for 15 slots.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.next, 2);
        sViewsWithIds.put(R.id.playerWrapper, 3);
        sViewsWithIds.put(R.id.playerWrapper1, 4);
        sViewsWithIds.put(R.id.player1, 5);
        sViewsWithIds.put(R.id.voice1, 6);
        sViewsWithIds.put(R.id.playerWrapper2, 7);
        sViewsWithIds.put(R.id.player2, 8);
        sViewsWithIds.put(R.id.voice2, 9);
        // R.id.linearLayout must be a LinearLayout, and it is kept apart from the wrapper
        // LinearLayouts in slots 4 and 7.
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.ivClip, 11);
        sViewsWithIds.put(R.id.ivVideoPositionTransfer, 12);
        sViewsWithIds.put(R.id.tvVideoPositionTransfer, 13);
        sViewsWithIds.put(R.id.recycler, 14);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView clipIcon;

    @NonNull
    public final android.widget.LinearLayout linearLayout;

    @NonNull
    public final android.widget.TextView nextButton;
    @NonNull
    public final android.widget.VideoView player1;
    @NonNull
    public final android.widget.VideoView player2;
    @NonNull
    public final android.support.constraint.ConstraintLayout playerWrapper;
    @NonNull
    public final android.widget.LinearLayout playerWrapper1;
    @NonNull
    public final android.widget.LinearLayout playerWrapper2;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;

    @NonNull
    public final android.widget.TextView positionTransferText;

    @NonNull
    public final android.widget.ImageView voice1;
    @NonNull
    public final android.widget.ImageView voice2;
    public VideoPlayerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The cast types below must match the layout. For example, slots 5 and 8 must be
        // VideoView, and slot 3 must be a ConstraintLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.clipIcon = (android.widget.ImageView) bindings[11];
        this.linearLayout = (android.widget.LinearLayout) bindings[10];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton = (android.widget.TextView) bindings[2];
        // Each player has its own wrapper and voice icon. player1 goes with slots 4 and 6, and
        // player2 with slots 7 and 9.
        this.player1 = (android.widget.VideoView) bindings[5];
        this.player2 = (android.widget.VideoView) bindings[8];
        this.playerWrapper = (android.support.constraint.ConstraintLayout) bindings[3];
        this.playerWrapper1 = (android.widget.LinearLayout) bindings[4];
        this.playerWrapper2 = (android.widget.LinearLayout) bindings[7];
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[14];
        // This final field is declared lower in the class, but it is still assigned exactly once
        // here, before the constructor ends.
        this.positionTransferIcon = (android.widget.ImageView) bindings[12];
        this.positionTransferText = (android.widget.TextView) bindings[13];
        this.voice1 = (android.widget.ImageView) bindings[6];
        this.voice2 = (android.widget.ImageView) bindings[9];
        setRootTag(root);
        // Runs only after all thirteen public fields are assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules the rebind without holding the lock that guards the flag.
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
            // Clearing under the lock means an invalidateAll that runs after this block leaves the
            // flag set again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Takes the view under R.id.ivVideoPositionTransfer, slot 12.
     */
    @NonNull
    public final android.widget.ImageView positionTransferIcon;

    /**
     * Neither variables nor observed fields exist, so every call returns false.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
