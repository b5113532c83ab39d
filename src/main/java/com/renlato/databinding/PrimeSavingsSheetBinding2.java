/*
 * Concrete binding whose layout supplies fifteen id-bearing views under a ConstraintLayout root.
 * mapBindings collects the views into a 16-slot array, which is passed to the superclass. After
 * that, the dirty flag alternates between 1 from invalidateAll() and 0 from executeBindings(), and
 * hasPendingBindings() reads nothing else.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * No expressions are bound: executeBindings() only clears the flags and never writes to a view.
 */
public class PrimeSavingsSheetBinding2 extends PayeazyTransactionDetailsPopupBinding {
    /**
     * Null, so no included bindings are resolved.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * The initial -1 is replaced by 1 in the constructor's invalidateAll().
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        // view id -> index in the bound views array
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.sheetView, 1);
        sparseIntArray.put(R.id.left_guide, 2);
        sparseIntArray.put(R.id.right_guide, 3);
        sparseIntArray.put(R.id.top_bg_view, 4);
        sparseIntArray.put(R.id.amount, 5);
        sparseIntArray.put(R.id.lineShape, 6);
        sparseIntArray.put(R.id.saved_text, 7);
        sparseIntArray.put(R.id.bottom_bg_view, 8);
        sparseIntArray.put(R.id.primeButton, 9);
        sparseIntArray.put(R.id.space_bottom_view, 10);
        sparseIntArray.put(R.id.backView, 11);
        sparseIntArray.put(R.id.frontView, 12);
        sparseIntArray.put(R.id.saving_amount, 13);
        sparseIntArray.put(R.id.saving_text, 14);
        sparseIntArray.put(R.id.anchorViewCenter, 15);
    }

    public PrimeSavingsSheetBinding2(DataBindingComponent bindingComponent, View view) {
        // 16 slots: the root at 0 plus indices 1 to 15 from VIEWS_WITH_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, INCLUDES, VIEWS_WITH_IDS));
    }

    private PrimeSavingsSheetBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Order is alphabetical by id, not by slot: amount (slot 5) first, then anchorViewCenter
        // (15), down to top_bg_view (4) last. Casts must agree with the layout: slot 5 must be a
        // TypefacedTextView and slots 2 and 3 Guidelines.
        super(bindingComponent, view, 0, (TypefacedTextView) objArr[5], (View) objArr[15], (View) objArr[11], (View) objArr[8], (View) objArr[12], (Guideline) objArr[2], (View) objArr[6], (TypefacedTextView) objArr[9], (Guideline) objArr[3], (TypefacedTextView) objArr[7], (TypefacedTextView) objArr[13], (TypefacedTextView) objArr[14], (View) objArr[1], (View) objArr[10], (View) objArr[4]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing still matters, because hasPendingBindings() reports pending work for as long as dirtyFlags is
        // nonzero.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Reads only this binding's flag; there are no included bindings to consult.
     */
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
            // 1 is the only flag this class uses; invalidateAll() in the constructor sets it before the first
            // pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, false is the only result.
        return false;
    }
}
