/*
 * Binds the coupon ticket layout, which has sixteen views with ids. Each id gets a fixed slot, the
 * library fills a 17-entry array with the root in slot 0, and the constructor passes the views to
 * the base class in that constructor's own parameter order. No variables or observable fields are
 * bound, so the dirty flag only records whether a rebind pass is owed. Construction and
 * invalidateAll set it, and executeBindings clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class CouponTicketBinding extends CouponItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 has no entry
     * because the root layout fills it. Example: R.id.bankImg maps to 6, so bindings[6] is cast to
     * ImageView and passed as the third view below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.endVerticalGuideline, 1);
        sViewsWithIds.put(R.id.startVerticalGuideline, 2);
        sViewsWithIds.put(R.id.TitleTv, 3);
        sViewsWithIds.put(R.id.titleBarrier, 4);
        sViewsWithIds.put(R.id.viewBg, 5);
        sViewsWithIds.put(R.id.bankImg, 6);
        sViewsWithIds.put(R.id.offerAmountTV, 7);
        sViewsWithIds.put(R.id.applyTV, 8);
        sViewsWithIds.put(R.id.couponApplicableTV, 9);
        sViewsWithIds.put(R.id.removeBtn, 10);
        sViewsWithIds.put(R.id.expandIV, 11);
        sViewsWithIds.put(R.id.borderView, 12);
        sViewsWithIds.put(R.id.barrier, 13);
        sViewsWithIds.put(R.id.bankPointsRv, 14);
        sViewsWithIds.put(R.id.couponTV, 15);
        sViewsWithIds.put(R.id.viewDetailsTV, 16);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll narrows the value to 1.
     */
    private long dirtyFlags = -1L;


    public CouponTicketBinding(DataBindingComponent bindingComponent, View root) {
        // The count 17 must exceed the highest slot in sViewsWithIds, which is 16, or that slot
        // has no place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CouponTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so a view's
        // position here differs from its slot number. The 0 declares no observable local fields.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.view.View) bindings[12]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.seltafen.zenvovio.view.TicketView) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[16]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag, then setRootTag stores this binding on root so it can be
        // found from the view, before invalidateAll asks for the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending. The lock keeps this write and the
                // reads in hasPendingBindings and executeBindings consistent across threads.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in this layout is bound to data, so a pass only resets the flag to 0 and
            // hasPendingBindings turns false.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are declared for this layout, so the id and value are neither checked
        // nor stored, and the result does not depend on them.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change can trigger a rebind.
        return false;
    }
}
