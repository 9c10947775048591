/*
 * Binds a screen's search icon, refresh icon, TabLayout and ViewPagerSlide pager into typed
 * fields. mapBindings fills a five-slot array using the four ids registered in the static block,
 * and the constructor casts each slot into its field. After that, dirtyFlags only records that a
 * rebind is pending until executeBindings clears it.
 */
package com.zalmelio.connotations.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.wiget.ViewPagerSlide;

public class SearchTabBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * The view at R.id.vp_pager must be a ViewPagerSlide for the constructor's cast to work.
     */
    @NonNull
    public final ViewPagerSlide viewPager;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public SearchTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 for the root and 1 to 4 from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.ivRefresh = (ImageView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag after mapping.
        this.rootLayout.setTag(null);
        this.searchImage = (ImageView) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPagerSlide) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // R.id.search goes to slot 1, which the constructor casts to searchImage.
        viewsWithIds.put(R.id.search, 1);
        viewsWithIds.put(R.id.tab_layout, 2);
        viewsWithIds.put(R.id.vp_pager, 3);
        viewsWithIds.put(R.id.ivRefresh, 4);
    }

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
        // The lock guards the read-and-reset so that a concurrent invalidateAll either happens
        // before it or leaves the flag set again.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id because this binding has no variables.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
