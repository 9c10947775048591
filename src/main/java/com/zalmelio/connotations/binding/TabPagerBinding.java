/*
 * Pairs a TabLayout with a ViewPagerSlide inside a ConstraintLayout root and exposes both as
 * fields. The two ids in the static block take slots 1 and 2 of the three-slot array that
 * mapBindings fills. dirtyFlags marks a pending rebind until executeBindings resets it.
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

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.wiget.ViewPagerSlide;

public class TabPagerBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPagerSlide viewPager;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public TabPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 3 must exceed the largest slot in viewsWithIds, which is 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Frees the root's tag once it has been found.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPagerSlide) bindings[2];
        // Links root back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tab_layout, 1);
        viewsWithIds.put(R.id.vp_pager, 2);
    }

    public void invalidateAll() {
        synchronized (this) {
                // Assigning the bit rather than OR-ing it is enough, because 1 is the only flag.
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
        // Clears the pending state under the lock; no view is updated.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int id, Object value) { return false; }
    /**
     * Nothing is observed, so it always reports that no rebind is needed.
     */
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
