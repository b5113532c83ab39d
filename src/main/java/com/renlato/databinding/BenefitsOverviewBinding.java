/*
 * Binds a layout whose root is a ConstraintLayout and whose 22 id'd views are handed to
 * PlanItemBinding. It has no variables and writes nothing into the views. The public constructor
 * maps the inflated tree into a 23-slot array using sViewsWithIds. The private constructor passes
 * those slots to the base in the order the base expects, then marks itself dirty so one empty
 * binding pass runs. Dirty state lives in mDirtyFlags, which invalidateAll sets and
 * executeBindings clears under the instance lock.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class BenefitsOverviewBinding extends PlanItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1 before any
     * pass runs.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock is the whole pass: no view is written, and
            // hasPendingBindings turns false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Keys are view ids and values are slots in the bindings array; slot 0 is kept for the
        // root, so the values run 1 to 22.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.start_guide, 1);
        sViewsWithIds.put(R.id.end_guide, 2);
        sViewsWithIds.put(R.id.shadowBg, 3);
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.bookingAndTransactionView, 5);
        sViewsWithIds.put(R.id.bookingAndTransaction, 6);
        sViewsWithIds.put(R.id.bookingAndTransactionBtn, 7);
        sViewsWithIds.put(R.id.firstBoundary, 8);
        sViewsWithIds.put(R.id.primeMemberShipView, 9);
        sViewsWithIds.put(R.id.primeMemberShip, 10);
        sViewsWithIds.put(R.id.primeSavingAmounts, 11);
        sViewsWithIds.put(R.id.primeMemberShipBtn, 12);
        sViewsWithIds.put(R.id.secondBoundary, 13);
        sViewsWithIds.put(R.id.indusindCreditCardView, 14);
        sViewsWithIds.put(R.id.indusindCreditCard, 15);
        sViewsWithIds.put(R.id.indusindSavingAmount, 16);
        sViewsWithIds.put(R.id.indusindCreditCardBtn, 17);
        sViewsWithIds.put(R.id.thirdBoundary, 18);
        sViewsWithIds.put(R.id.eazyPointsView, 19);
        sViewsWithIds.put(R.id.eazyPoints, 20);
        sViewsWithIds.put(R.id.eazyPointsAmount, 21);
        sViewsWithIds.put(R.id.eazyPointsBtn, 22);
    }

    public BenefitsOverviewBinding(DataBindingComponent bindingComponent, View root) {
        // 23 is the root slot plus the 22 ids above; a new id needs this count raised, or its slot
        // falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private BenefitsOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast at each slot has to match the view type in the layout, or construction throws
        // ClassCastException; for example, slots 1 and 2 must be Guidelines.
        super(bindingComponent, root, 0, (View) bindings[4], (TypefacedTextView) bindings[6], (ImageView) bindings[7], (View) bindings[5], (TypefacedTextView) bindings[20], (TypefacedTextView) bindings[21], (ImageView) bindings[22], (View) bindings[19], (Guideline) bindings[2], (View) bindings[8], (TypefacedTextView) bindings[15], (ImageView) bindings[17], (View) bindings[14], (TypefacedTextView) bindings[16], (TypefacedTextView) bindings[10], (ImageView) bindings[12], (View) bindings[9], (TypefacedTextView) bindings[11], (View) bindings[13], (View) bindings[3], (Guideline) bindings[1], (View) bindings[18]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, which mapping used to find it, so the view carries no
        // leftover tag.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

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
