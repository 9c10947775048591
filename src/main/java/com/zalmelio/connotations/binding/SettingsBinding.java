/*
 * Holds references to the rows, switches and labels of a settings screen, so callers can attach
 * listeners and set text without looking views up. The constructor runs mapBindings once over the
 * tree and gets a 21-entry array: slot 0 is the root and slots 1 to 20 come from sViewsWithIds. It
 * then casts each slot into its final field. Rows are ConstraintLayouts, toggles are SwitchCompats
 * and the remaining labels are TextViews. With no binding variables, the rebind cycle only
 * maintains dirtyFlags, which invalidateAll, hasPendingBindings and executeBindings share under
 * the instance lock.
 */
package com.zalmelio.connotations.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmelio.connotations.R;

public class SettingsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from titleContainer at 1 to tvCurrentVersion at 20. The highest slot plus one
        // for the root gives the size 21 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleContainer, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.itemWIFI, 3);
        sViewsWithIds.put(R.id.btnWifi, 4);
        sViewsWithIds.put(R.id.itemNetwork, 5);
        sViewsWithIds.put(R.id.tvNetwork, 6);
        sViewsWithIds.put(R.id.btnNetwork, 7);
        sViewsWithIds.put(R.id.itemNightModel, 8);
        sViewsWithIds.put(R.id.btnNightModel, 9);
        sViewsWithIds.put(R.id.itemAutoRefresh, 10);
        sViewsWithIds.put(R.id.btnAutoRefresh, 11);
        sViewsWithIds.put(R.id.itemClearCache, 12);
        sViewsWithIds.put(R.id.tvCache, 13);
        sViewsWithIds.put(R.id.ivClear, 14);
        sViewsWithIds.put(R.id.itemCheckUpdate, 15);
        sViewsWithIds.put(R.id.itemUserProtocol, 16);
        sViewsWithIds.put(R.id.itemPrivacyProtocol, 17);
        sViewsWithIds.put(R.id.itemCommunityConvention, 18);
        sViewsWithIds.put(R.id.tvLogin, 19);
        sViewsWithIds.put(R.id.tvCurrentVersion, 20);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final SwitchCompat autoRefreshSwitch;
    @NonNull
    public final SwitchCompat networkSwitch;
    @NonNull
    public final SwitchCompat nightModeSwitch;
    @NonNull
    public final SwitchCompat wifiSwitch;
    @NonNull
    public final ConstraintLayout autoRefreshItem;
    @NonNull
    public final ConstraintLayout checkUpdateItem;
    @NonNull
    public final ConstraintLayout clearCacheItem;
    @NonNull
    public final ConstraintLayout communityConventionItem;
    @NonNull
    public final ConstraintLayout networkItem;
    @NonNull
    public final ConstraintLayout nightModeItem;
    @NonNull
    public final ConstraintLayout privacyProtocolItem;
    @NonNull
    public final ConstraintLayout userProtocolItem;
    @NonNull
    public final ConstraintLayout wifiItem;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout titleContainer;
    @NonNull
    public final TextView cacheText;
    @NonNull
    public final TextView currentVersionText;
    @NonNull
    public final TextView loginText;
    @NonNull
    public final TextView networkText;

    private long dirtyFlags = -1;

    public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills each slot with the view found for its id. A slot whose id is not in
        // the inflated tree stays null, and its field receives that null.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);

        // Field order differs from slot order, so each cast must use the slot sViewsWithIds
        // assigned. For example btnWifi is slot 4, so wifiSwitch reads bindings[4].
        this.backButton = (ImageView) bindings[2];
        this.autoRefreshSwitch = (SwitchCompat) bindings[11];
        this.networkSwitch = (SwitchCompat) bindings[7];
        this.nightModeSwitch = (SwitchCompat) bindings[9];
        this.wifiSwitch = (SwitchCompat) bindings[4];
        this.autoRefreshItem = (ConstraintLayout) bindings[10];
        this.checkUpdateItem = (ConstraintLayout) bindings[15];
        this.clearCacheItem = (ConstraintLayout) bindings[12];
        this.communityConventionItem = (ConstraintLayout) bindings[18];
        this.networkItem = (ConstraintLayout) bindings[5];
        this.nightModeItem = (ConstraintLayout) bindings[8];
        this.privacyProtocolItem = (ConstraintLayout) bindings[17];
        this.userProtocolItem = (ConstraintLayout) bindings[16];
        this.wifiItem = (ConstraintLayout) bindings[3];
        this.clearIcon = (ImageView) bindings[14];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain tag on the root after mapping; setRootTag below then records this
        // binding on the view.
        this.rootLayout.setTag(null);
        this.titleContainer = (ConstraintLayout) bindings[1];
        this.cacheText = (TextView) bindings[13];
        this.currentVersionText = (TextView) bindings[20];
        this.loginText = (TextView) bindings[19];
        this.networkText = (TextView) bindings[6];

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Resets the flags to the single bit 1 rather than all bits, since any nonzero value is enough
     * for hasPendingBindings to report pending work.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
        // Swaps the flags to zero in one locked step. No widgets are touched, so switch states and
        // texts stay as callers left them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returning false tells the caller that this layout has no variable with that id.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
