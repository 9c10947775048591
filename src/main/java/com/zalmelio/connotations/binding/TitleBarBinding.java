/*
 * Exposes the pieces of a title bar layout: a private RelativeLayout root, an inner RelativeLayout
 * and left and right LinearLayouts. It also holds a back ImageView and three TextViews, for the
 * title, a centred title and a no-data message. Seven ids are registered in sViewsWithIds with
 * slots 1 to 7. The constructor fetches them all through mapBindings and casts each to its field.
 * As the layout has no variables, rebinding only clears the dirty flag.
 */
package com.zalmelio.connotations.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelio.connotations.R;

public class TitleBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.title_right_layout, 2);
        sViewsWithIds.put(R.id.title_left_layout, 3);
        sViewsWithIds.put(R.id.title_back_image, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.center_title, 6);
        sViewsWithIds.put(R.id.no_data_text, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView centerTitle;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final ImageView titleBackImage;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final LinearLayout titleLeftLayout;
    @NonNull
    public final LinearLayout titleRightLayout;
    @NonNull
    public final TextView titleText;

    public TitleBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Count 8 is the root plus the seven registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order, so check each cast against the static
        // block: center_title is slot 6 and title_text is slot 5.
        this.centerTitle = (TextView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noDataText = (TextView) bindings[7];
        this.titleBackImage = (ImageView) bindings[4];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.titleLeftLayout = (LinearLayout) bindings[3];
        this.titleRightLayout = (LinearLayout) bindings[2];
        this.titleText = (TextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty at once, so hasPendingBindings returns true until the first
        // executeBindings runs.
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
     * There are no variables to set, so every id yields false.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
