/*
 * Exposes the views of a screen with a Toolbar, a reference block (origin text, plus an image
 * container holding an image and a play icon) and a refreshable RecyclerView. The static block
 * maps eight ids to slots 1 to 8. mapBindings fills a nine-slot array using that map, and the
 * constructor casts each slot into its field. With no variables, dirtyFlags alone tracks whether a
 * rebind is queued: invalidateAll sets it and executeBindings clears it.
 */
package com.zalmelio.connotations.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoReferenceBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final ConstraintLayout referenceContainer;
    @NonNull
    public final ConstraintLayout referenceContainerImage;
    @NonNull
    public final ImageView referenceImage;
    @NonNull
    public final ImageView referencePlayIcon;
    @NonNull
    public final SmartRefreshLayout swipeToLoadLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvOrigin;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public VideoReferenceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and the eight mapped ids. A mapped id missing from the layout
        // leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        // Slot 0 holds the root, which is read first and has its tag cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[8];
        this.referenceContainer = (ConstraintLayout) bindings[2];
        this.referenceContainerImage = (ConstraintLayout) bindings[4];
        this.referenceImage = (ImageView) bindings[5];
        this.referencePlayIcon = (ImageView) bindings[6];
        this.swipeToLoadLayout = (SmartRefreshLayout) bindings[7];
        // The Toolbar is in slot 1 because R.id.toolbar maps to 1 in the static block.
        this.toolbar = (Toolbar) bindings[1];
        this.tvOrigin = (TextView) bindings[3];
        // Stores this binding on root so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.referenceContainer, 2);
        viewsWithIds.put(R.id.tvOrigin, 3);
        viewsWithIds.put(R.id.referenceContainerImage, 4);
        viewsWithIds.put(R.id.referenceImage, 5);
        viewsWithIds.put(R.id.referencePlayIcon, 6);
        viewsWithIds.put(R.id.swipeToLoadLayout, 7);
        viewsWithIds.put(R.id.recycler, 8);
    }

    public void invalidateAll() {
        // Resets the flags to the single pending bit before requesting the rebind.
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
        // Clears the flags inside the lock so a concurrent invalidateAll is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * No variables are handled, so this always returns false.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    /**
     * No fields are observed, so no change ever triggers a rebind.
     */
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
