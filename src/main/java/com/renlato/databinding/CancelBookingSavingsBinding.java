/*
 * Concrete binding for a layout with a ConstraintLayout root and twelve id-bearing views, with no
 * expressions to evaluate. The public constructor has mapBindings collect the views into a 13-slot
 * array. The private constructor hands them to the superclass and tags the root. After that, the
 * dirty flag only records whether executeBindings() has run since the last invalidateAll().
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class CancelBookingSavingsBinding extends PrimeRenewalBottomSheetBinding {
    /**
     * Null, so mapBindings resolves no included bindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * -1 sets every bit, but it only lasts until the constructor's invalidateAll() assigns 1.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        // view id -> index in the bound views array
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.savings_bg, 1);
        sparseIntArray.put(R.id.icon, 2);
        sparseIntArray.put(R.id.savings_text, 3);
        sparseIntArray.put(R.id.savings_amount, 4);
        sparseIntArray.put(R.id.with_booking_group, 5);
        sparseIntArray.put(R.id.with_booking_barrier, 6);
        sparseIntArray.put(R.id.savings_header, 7);
        sparseIntArray.put(R.id.savings_description, 8);
        sparseIntArray.put(R.id.without_booking_divider, 9);
        sparseIntArray.put(R.id.are_you_sure_tv, 10);
        sparseIntArray.put(R.id.keep_on, 11);
        sparseIntArray.put(R.id.turn_off, 12);
    }

    public CancelBookingSavingsBinding(DataBindingComponent bindingComponent, View view) {
        // The count of 13 is the root at index 0 plus the twelve indices 1 to 12 mapped above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    private CancelBookingSavingsBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the ids in alphabetical order, not slot order: are_you_sure_tv (slot
        // 10) is first and without_booking_divider (slot 9) is last. Each cast must match the
        // view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, view, 0, (TypefacedTextView) objArr[10], (ImageView) objArr[2], (TypefacedTextView) objArr[11], (TypefacedTextView) objArr[4], (View) objArr[1], (TypefacedTextView) objArr[8], (TypefacedTextView) objArr[7], (TypefacedTextView) objArr[3], (TypefacedTextView) objArr[12], (Barrier) objArr[6], (Group) objArr[5], (View) objArr[9]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding(view) can find
        // it.
        setRootTag(view);
        // Sets the flag to 1, so hasPendingBindings() reports pending work until the first executeBindings().
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With localFieldCount 0 no field is observed, and returning false means no change marks this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
