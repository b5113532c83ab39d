/*
 * A concrete BookingFormBinding for a reservation detail form. It has thirty-one slots: slot 0 is
 * the root, slots 1 to 5 are views found by binding tag, and slots 6 to 30 come from VIEW_ID_MAP.
 * The private constructor casts the slots into the parent's fields, clears the tags and calls
 * invalidateAll. On the first executeBindings, the five drawable-sizing helpers run once. After
 * that, the flags stay at 0 until invalidateAll is called again.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ReservationDetailBinding extends BookingFormBinding {

    /**
     * Null because the layout contains no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    /**
     * The initial value -1 makes hasPendingBindings report true before the first bind.
     */
    private long dirtyFlags = -1;

    static {

        // The slot numbers here are the indices the private constructor reads. For example,
        // R.id.resImage in slot 13 is cast to ShapeableImageView, and R.id.checkBox in slot 27 is
        // cast to TypefacedCheckBox.
        VIEW_ID_MAP.put(R.id.parent, 6);
        VIEW_ID_MAP.put(R.id.startGuide, 7);
        VIEW_ID_MAP.put(R.id.endGuide, 8);
        VIEW_ID_MAP.put(R.id.restaurantInfoBgShadow, 9);
        VIEW_ID_MAP.put(R.id.restaurantInfoBg, 10);
        VIEW_ID_MAP.put(R.id.resName, 11);
        VIEW_ID_MAP.put(R.id.resLocation, 12);
        VIEW_ID_MAP.put(R.id.resImage, 13);
        VIEW_ID_MAP.put(R.id.resDetailBarrier, 14);
        VIEW_ID_MAP.put(R.id.resDetailDivider, 15);
        VIEW_ID_MAP.put(R.id.dateTV, 16);
        VIEW_ID_MAP.put(R.id.verticalDividerStart, 17);
        VIEW_ID_MAP.put(R.id.timeTV, 18);
        VIEW_ID_MAP.put(R.id.verticalDividerEnd, 19);
        VIEW_ID_MAP.put(R.id.numberOfGuests, 20);
        VIEW_ID_MAP.put(R.id.timeBarrier, 21);
        VIEW_ID_MAP.put(R.id.timeDivider, 22);
        VIEW_ID_MAP.put(R.id.dateTimeGroup, 23);
        VIEW_ID_MAP.put(R.id.custPhoneNum, 24);
        VIEW_ID_MAP.put(R.id.custDetailGroup, 25);
        VIEW_ID_MAP.put(R.id.divider, 26);
        VIEW_ID_MAP.put(R.id.checkBox, 27);
        VIEW_ID_MAP.put(R.id.consentMsg, 28);
        VIEW_ID_MAP.put(R.id.consentGroup, 29);
        VIEW_ID_MAP.put(R.id.bottomSpace, 30);

    }

    public ReservationDetailBinding(DataBindingComponent bindingComponent, View root) {

        // Thirty-one slots are needed: indices 0 to 30 inclusive, covering the root, the five
        // tagged views and the twenty-five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, INCLUDES, VIEW_ID_MAP));

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0L;

        // The flags are copied and cleared under the lock, so the calls below act on a fixed
        // snapshot. A concurrent invalidateAll stays pending for the next pass.
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        // Runs only when bit 0 is set. invalidateAll stores exactly 1, so each invalidation leads
        // to one application of the helpers.
        if ((dirtyFlags & 1L) != 0) {

            // Applies the same TypefacedTextView drawable helpers to the five text views whose
            // tags are cleared below. The values passed are kept exactly as written.
            TypefacedTextView.setDrawableHeightAsText(titleText, 0);
            TypefacedTextView.setDrawableHeightLargerToText(offerText, 0);
            TypefacedTextView.setDrawableHeightLargerToText(couponText, 0);
            TypefacedTextView.setDrawableHeightLargerToText(totalLabel, 0);
            TypefacedTextView.setDrawableHeightLargerToText(captionText, 0);

        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.dirtyFlags != 0)
                return true;

        }

        return false;

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Setting 1 makes the next executeBindings pass its bit-0 test.
            this.dirtyFlags = 1;

        }

        requestRebind();

    }

    private ReservationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The casts must match BookingFormBinding's parameter order. Many neighbouring arguments
        // share a type, such as TypefacedTextView, View and Group, so a wrong index compiles and
        // binds the wrong view.
        super(bindingComponent, root, 0, (TypefacedTextView) bindings[5], (View) bindings[30], (TypefacedCheckBox) bindings[27], (Group) bindings[29], (TypefacedTextView) bindings[28], (Group) bindings[25], (TypefacedTextView) bindings[4], (TypefacedTextView) bindings[24], (TypefacedTextView) bindings[16], (Group) bindings[23], (TypefacedTextView) bindings[1], (View) bindings[26], (Guideline) bindings[8], (TypefacedTextView) bindings[3], (TypefacedTextView) bindings[20], (ConstraintLayout) bindings[6], (Barrier) bindings[14], (View) bindings[15], (ShapeableImageView) bindings[13], (TypefacedTextView) bindings[12], (TypefacedTextView) bindings[11], (View) bindings[10], (View) bindings[9], (ConstraintLayout) bindings[0], (Guideline) bindings[7], (Barrier) bindings[21], (View) bindings[22], (TypefacedTextView) bindings[18], (TypefacedTextView) bindings[2], (View) bindings[19], (View) bindings[17]);

        // Clears the binding tags on the six views that mapBindings located by tag rather than by
        // id.
        this.titleText.setTag(null);
        this.offerText.setTag(null);
        this.couponText.setTag(null);
        this.totalLabel.setTag(null);
        this.contentLayout.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);

        invalidateAll();


    }

    /**
     * Returns true for every id without storing a value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
