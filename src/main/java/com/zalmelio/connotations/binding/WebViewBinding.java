/*
 * Gives typed fields to one layout's seven id-bearing views under a RelativeLayout root. They are
 * a RelativeLayout, two LinearLayouts, an ImageView, two TextViews and a WebView. The constructor
 * maps an eight-slot array, casts slots 1 to 7 into fields and slot 0 into the root, tags the root
 * and requests a rebind. No variables are bound, so the rebind cycle only sets and clears
 * mDirtyFlags under the instance lock.
 */
package com.zalmelio.connotations.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelio.connotations.R;

public class WebViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Underscore ids become camel-case fields. For example, title_back_image in slot 4 is read
        // as bindings[4] into titleBackImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.title_right_layout, 2);
        sViewsWithIds.put(R.id.title_left_layout, 3);
        sViewsWithIds.put(R.id.title_back_image, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.center_title, 6);
        sViewsWithIds.put(R.id.webview, 7);
    }

    @NonNull
    public final TextView centerTitle;
    @NonNull
    private final RelativeLayout rootLayout;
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
    /**
     * Typed as android.webkit.WebView, so page loading and settings go through the platform
     * WebView API on this field.
     */
    @NonNull
    public final WebView webview;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1;

    public WebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 is slot 7, used by webview, plus one for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.centerTitle = (TextView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links the binding to the root.
        this.rootLayout.setTag(null);
        this.titleBackImage = (ImageView) bindings[4];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.titleLeftLayout = (LinearLayout) bindings[3];
        this.titleRightLayout = (LinearLayout) bindings[2];
        this.titleText = (TextView) bindings[5];
        this.webview = (WebView) bindings[7];
        setRootTag(root);
        // Called after every field is set. It sets the flag to 1 and asks the base class to
        // schedule executeBindings.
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
                // Any non-zero value, including the initial -1, counts as pending.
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
            mDirtyFlags = 0;
        }
    }

    /**
     * No variables exist, so every id is refused, and onFieldChange never reports a change.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
