/*
 * Gives a search screen typed access to a recycler, a TagFlowLayout, a delete icon and two labels.
 * mapBindings fills six slots in one tree walk, with the root at 0 and five ids at 1 to 5. The
 * constructor casts each slot to its field, tags the root and requests the first rebind. No
 * variables are bound: setVariable rejects every id, and executeBindings only swaps dirtyFlags to
 * zero under the lock.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's value is its array slot. For example flowlayout maps to 5, which is why
        // flowLayout reads bindings[5] and casts it to TagFlowLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_everybody_search, 1);
        sViewsWithIds.put(R.id.hotRecycler, 2);
        sViewsWithIds.put(R.id.tv_search_record, 3);
        sViewsWithIds.put(R.id.ivDelete, 4);
        sViewsWithIds.put(R.id.flowlayout, 5);
    }

    @NonNull
    public final TagFlowLayout flowLayout;
    @NonNull
    public final RecyclerView hotRecycler;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView everybodySearchText;
    @NonNull
    public final TextView searchRecordText;

    /**
     * Any nonzero value means a rebind is pending. The constructor's invalidateAll replaces the
     * initial -1 with 1.
     */
    private long dirtyFlags = -1;

    public SearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.flowLayout = (TagFlowLayout) bindings[5];
        this.hotRecycler = (RecyclerView) bindings[2];
        this.deleteIcon = (ImageView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.everybodySearchText = (TextView) bindings[1];
        this.searchRecordText = (TextView) bindings[3];

        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called outside the synchronized block. The base class then schedules executeBindings,
        // which resets the flag set just above.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
