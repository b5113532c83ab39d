/*
 * Concrete binding for a layout with a ConstraintLayout root and sixteen id-bearing views. The
 * public constructor has mapBindings fill a 17-slot array from VIEWS_WITH_IDS, and the private one
 * passes slots 1 to 16 to the superclass and tags the root. The remaining methods only move the
 * dirty flag between 1, set by invalidateAll(), and 0, set by executeBindings().
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Binds no expressions. The flags exist only so that hasPendingBindings() and executeBindings() keep the same contract as the
 * other bindings; no view is written.
 */
public class PrimeMembershipBinding3 extends PrimeExpiredSheetBinding {
    /**
     * Null: mapBindings has no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * -1 lasts only until the constructor calls invalidateAll().
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        // view id -> index in the bound views array
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.guide_start, 1);
        sparseIntArray.put(R.id.guide_end, 2);
        sparseIntArray.put(R.id.grey_bg, 3);
        sparseIntArray.put(R.id.detail_bg, 4);
        sparseIntArray.put(R.id.name, 5);
        sparseIntArray.put(R.id.membership_status, 6);
        sparseIntArray.put(R.id.prime_icon, 7);
        sparseIntArray.put(R.id.savings_text, 8);
        sparseIntArray.put(R.id.savings_amt, 9);
        sparseIntArray.put(R.id.view_all_plans, 10);
        sparseIntArray.put(R.id.view5, 11);
        sparseIntArray.put(R.id.prime_benefits, 12);
        sparseIntArray.put(R.id.barrier_options, 13);
        sparseIntArray.put(R.id.buttonBarrier, 14);
        sparseIntArray.put(R.id.rv_benefits, 15);
        sparseIntArray.put(R.id.extend_btn, 16);
    }

    public PrimeMembershipBinding3(DataBindingComponent bindingComponent, View view) {
        // 17 slots: the root at 0 and the sixteen mapped ids at 1 to 16.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    private PrimeMembershipBinding3(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Views are passed in alphabetical order of their ids: barrier_options (slot 13) comes
        // first, and view5 (slot 11) precedes view_all_plans (slot 10) because '5' sorts before
        // '_'. Slot 4 is cast to ImageView, so detail_bg must be an ImageView in the layout or
        // construction fails.
        super(bindingComponent, view, 0, (Barrier) objArr[13], (Barrier) objArr[14], (ImageView) objArr[4], (TypefacedTextView) objArr[16], (View) objArr[3], (Guideline) objArr[2], (Guideline) objArr[1], (TypefacedTextView) objArr[6], (TypefacedTextView) objArr[5], (TypefacedTextView) objArr[12], (ImageView) objArr[7], (RecyclerView) objArr[15], (TypefacedTextView) objArr[9], (TypefacedTextView) objArr[8], (View) objArr[11], (TypefacedTextView) objArr[10]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Makes this binding retrievable from view through DataBindingUtil.getBinding().
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing is all a pass does. After this, hasPendingBindings() reports false.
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
            // 1 marks a full rebind and is the only value besides the initial -1 and the 0 set by
            // executeBindings().
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variableId is accepted and its value discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field exists to report a change.
        return false;
    }
}
