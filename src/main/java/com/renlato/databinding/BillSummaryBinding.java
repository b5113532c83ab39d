/*
 * Finds the 21 views listed in sViewsWithIds, plus the root ConstraintLayout, and passes them to
 * the TransactionDetailBinding constructor. It binds no data: executeBindings only clears the
 * dirty flag, setVariable keeps nothing, and onFieldChange never asks for a rebind. invalidateAll,
 * hasPendingBindings and executeBindings share dirtyFlags, and each touches it under the instance
 * lock.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class BillSummaryBinding extends TransactionDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the ids fill slots 1 to 21.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces that with 1, and any
     * nonzero value counts as pending.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.detail_start_guideline, 1);
        sViewsWithIds.put(R.id.detail_end_guideline, 2);
        sViewsWithIds.put(R.id.restaurant_bill_tv, 3);
        sViewsWithIds.put(R.id.item_total_tv, 4);
        sViewsWithIds.put(R.id.divider_item_total, 5);
        sViewsWithIds.put(R.id.restaurant_bill_amt_inner, 6);
        sViewsWithIds.put(R.id.deal_discount, 7);
        sViewsWithIds.put(R.id.deal_discount_amt, 8);
        sViewsWithIds.put(R.id.item_list, 9);
        sViewsWithIds.put(R.id.promo_code_tv, 10);
        sViewsWithIds.put(R.id.promo_code_amt, 11);
        sViewsWithIds.put(R.id.bank_offer_tv, 12);
        sViewsWithIds.put(R.id.bank_offer_amt, 13);
        sViewsWithIds.put(R.id.eazy_wallet_tv, 14);
        sViewsWithIds.put(R.id.eazy_wallet_amt, 15);
        sViewsWithIds.put(R.id.indusland_point_tv, 16);
        sViewsWithIds.put(R.id.indusland_point_amt, 17);
        sViewsWithIds.put(R.id.divider_total_bill, 18);
        sViewsWithIds.put(R.id.total_amt_tv, 19);
        sViewsWithIds.put(R.id.savings_amount_tv, 20);
        sViewsWithIds.put(R.id.total_amt, 21);
    }

    public BillSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the array length: the root at index 0 plus the 21 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private BillSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass parameters, not by index, so slot 13
        // goes first and slot 19 last. Each cast has to match the view type at that id in the
        // layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0, (TypefacedTextView) bindings[13], (TypefacedTextView) bindings[12], (TypefacedTextView) bindings[7], (TypefacedTextView) bindings[8], (Guideline) bindings[2], (Guideline) bindings[1], (View) bindings[5], (View) bindings[18], (TypefacedTextView) bindings[15], (TypefacedTextView) bindings[14], (TypefacedTextView) bindings[17], (TypefacedTextView) bindings[16], (RecyclerView) bindings[9], (TypefacedTextView) bindings[4], (TypefacedTextView) bindings[11], (TypefacedTextView) bindings[10], (TypefacedTextView) bindings[6], (TypefacedTextView) bindings[3], (TypefacedTextView) bindings[20], (TypefacedTextView) bindings[21], (TypefacedTextView) bindings[19]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // setRootTag links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and requests the first executeBindings, which only clears the
        // flag.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
