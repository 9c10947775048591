/*
 * Holds a TabLayout, a back ImageView and a ViewPagerSlide under a private ConstraintLayout root.
 * The constructor maps tab_layout to slot 1, back to slot 2 and vp_pager to slot 3. It then casts
 * each slot to its field type and requests a first rebind. The layout carries no bound data, so
 * executeBindings only clears the dirty flag.
 */
package com.zalmelio.connotations.binding;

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

public class TabPagerBackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.vp_pager, 3);
    }
    /**
     * A non-zero value means a rebind is pending, as hasPendingBindings reports.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView backImage;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPagerSlide viewPager;

    public TabPagerBackBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Count 4 covers the root and the three registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // back is registered as slot 2, so backImage comes from there even though it is assigned
        // first.
        this.backImage = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPagerSlide) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    /**
     * Returns false for every id because the layout declares no variables; onFieldChange likewise
     * has nothing to observe.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
