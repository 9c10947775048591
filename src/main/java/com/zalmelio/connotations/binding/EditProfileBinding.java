/*
 * Holds typed references to the views of a profile-editing layout and runs the data binding rebind
 * cycle for it. The constructor calls mapBindings once to walk the inflated tree into a 15-slot
 * array, with slot numbers taken from sViewsWithIds, then casts each slot into a final field. The
 * layout has no binding variables, so setVariable and onFieldChange refuse everything and
 * executeBindings only clears dirtyFlags. That flag is the only mutable state; invalidateAll,
 * hasPendingBindings and executeBindings share it under the instance lock.
 */
package com.zalmelio.connotations.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class EditProfileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view's resource id to its slot in the array that mapBindings returns. Slot 0
        // is kept for the root, so numbering starts at 1, and 14 ids plus the root give the array
        // size of 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleContainer, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvFinish, 4);
        sViewsWithIds.put(R.id.ivUserIcon, 5);
        sViewsWithIds.put(R.id.tvNickNameText, 6);
        sViewsWithIds.put(R.id.etUserName, 7);
        sViewsWithIds.put(R.id.tvSignature, 8);
        sViewsWithIds.put(R.id.etSignature, 9);
        sViewsWithIds.put(R.id.tvSex, 10);
        sViewsWithIds.put(R.id.radioGroup, 11);
        sViewsWithIds.put(R.id.sexWoman, 12);
        sViewsWithIds.put(R.id.sexMan, 13);
        sViewsWithIds.put(R.id.sexAlien, 14);
    }

    @NonNull
    public final AppCompatEditText signatureEdit;
    @NonNull
    public final AppCompatEditText userNameEdit;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RoundedImageView userIcon;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RadioGroup sexGroup;
    @NonNull
    public final RadioButton alienRadio;
    @NonNull
    public final RadioButton manRadio;
    @NonNull
    public final RadioButton womanRadio;
    @NonNull
    public final ConstraintLayout titleContainer;
    @NonNull
    public final TextView finishText;
    @NonNull
    public final TextView nickNameLabel;
    @NonNull
    public final TextView sexLabel;
    @NonNull
    public final TextView signatureLabel;
    @NonNull
    public final TextView titleText;

    /**
     * Starts with all bits set, so the binding counts as pending from construction. invalidateAll
     * then narrows it to 1, and any nonzero value still means pending.
     */
    private long dirtyFlags = -1;

    public EditProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 15 must cover every slot in sViewsWithIds, here 0 to 14. A smaller count would
        // leave the highest slots outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);

        this.signatureEdit = (AppCompatEditText) bindings[9];
        this.userNameEdit = (AppCompatEditText) bindings[7];
        this.backButton = (ImageView) bindings[2];
        this.userIcon = (RoundedImageView) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag now that mapBindings has finished reading the tree.
        // setRootTag below then ties this binding to the view.
        this.rootLayout.setTag(null);
        this.sexGroup = (RadioGroup) bindings[11];
        this.alienRadio = (RadioButton) bindings[14];
        this.manRadio = (RadioButton) bindings[13];
        this.womanRadio = (RadioButton) bindings[12];
        this.titleContainer = (ConstraintLayout) bindings[1];
        this.finishText = (TextView) bindings[4];
        this.nickNameLabel = (TextView) bindings[6];
        this.sexLabel = (TextView) bindings[10];
        this.signatureLabel = (TextView) bindings[8];
        this.titleText = (TextView) bindings[3];

        setRootTag(root);

        // Marks the binding dirty and schedules its first rebind pass.
        invalidateAll();
    }

    /**
     * Writes the single dirty bit under the lock before asking the base class to schedule
     * executeBindings, so the scheduled pass sees the flag.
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
        // Copies and zeroes the flags in one locked step. No view updates follow, so after this
        // hasPendingBindings is false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * The layout defines no variables, so every id is rejected with false. onFieldChange likewise
     * reports that no observed field change needs a rebind.
     */
    @Override public boolean setVariable(int id, Object value) { return false; }
    @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
}
