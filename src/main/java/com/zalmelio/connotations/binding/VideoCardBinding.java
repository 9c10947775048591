/*
 * Data binding for a card with video, picture and word choices and a close button. The constructor
 * places the root and the four id-tagged views into fixed slots of the mapped array and then marks
 * the binding as pending. invalidateAll, hasPendingBindings and executeBindings share the dirty
 * flag field, which executeBindings resets to 0 with nothing else to update. The layout declares
 * no variables, so the class only exposes the views.
 */
package com.zalmelio.connotations.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalmelio.connotations.R;

public class VideoCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding is pending until the first executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout picLayout;
    @NonNull
    public final LinearLayout videoLayout;
    @NonNull
    public final LinearLayout wordLayout;

    static {
        // Slot 0 holds the root, and the ids here fill slots 1 to 4: video 1, pic 2, word 3, close
        // 4.
        sViewsWithIds.put(R.id.video, 1);
        sViewsWithIds.put(R.id.pic, 2);
        sViewsWithIds.put(R.id.word, 3);
        sViewsWithIds.put(R.id.close, 4);
    }

    public VideoCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots means the root plus the four views mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.closeButton = (ImageView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.picLayout = (LinearLayout) bindings[2];
        this.videoLayout = (LinearLayout) bindings[1];
        this.wordLayout = (LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set, which is enough for hasPendingBindings to return true.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag value, including the initial -1, reports pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and resetting under one lock means an invalidation either lands in this pass
            // or stays pending for the next.
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    /**
     * Every variable id is rejected and field changes never trigger a rebind, because the layout
     * has no bound expressions.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
