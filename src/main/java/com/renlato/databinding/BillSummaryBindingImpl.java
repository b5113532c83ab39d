/*
 * Binds a ConstraintLayout of twenty-one identified views to the typed fields of
 * PriceDetailsBinding. The public constructor walks the inflated tree once with mapBindings and
 * fills a 22-slot array from the id table. The private constructor passes those slots up to the
 * superclass and keeps the root itself. There are no variables or observables, so the dirty-flag
 * cycle only records that a first pass is pending, and executeBindings() clears that flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlato.R;

/**
 * Holds no bindable variables; the view fields live in PriceDetailsBinding and executeBindings() has nothing to
 * evaluate.
 */
public class BillSummaryBindingImpl extends PriceDetailsBinding  {


    /**
     * No included layouts are declared, so mapBindings gets null here and resolves every view from
     * the id table or from the root.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the id
     * slots run from 1 to 21.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_icon, 1);
        sViewsWithIds.put(R.id.center_text, 2);
        sViewsWithIds.put(R.id.total_discount, 3);
        sViewsWithIds.put(R.id.middle_view, 4);
        sViewsWithIds.put(R.id.guideline_end, 5);
        sViewsWithIds.put(R.id.guideline_start, 6);
        sViewsWithIds.put(R.id.total_bill, 7);
        sViewsWithIds.put(R.id.restaurant_offer, 8);
        sViewsWithIds.put(R.id.restaurant_offer_value, 9);
        sViewsWithIds.put(R.id.payment_offer, 10);
        sViewsWithIds.put(R.id.payment_offer_value, 11);
        sViewsWithIds.put(R.id.total_bill_value, 12);
        sViewsWithIds.put(R.id.eazy_discount, 13);
        sViewsWithIds.put(R.id.how_tv, 14);
        sViewsWithIds.put(R.id.eazy_discount_value, 15);
        sViewsWithIds.put(R.id.pay_view, 16);
        sViewsWithIds.put(R.id.you_paid, 17);
        sViewsWithIds.put(R.id.you_paid_value, 18);
        sViewsWithIds.put(R.id.your_savings, 19);
        sViewsWithIds.put(R.id.your_savings_value, 20);
        sViewsWithIds.put(R.id.calculator, 21);
    }
    // views
    private final ConstraintLayout rootLayout;

    public BillSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is the array size: the root at slot 0 plus the 21 id slots. For example,
        // R.id.calculator lands in bindings[21], which becomes the first view argument below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, sViewsWithIds));
    }
    private BillSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Each cast
        // must match the view's type in the layout, or a ClassCastException is thrown here. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[21]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[16]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[18]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[19]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[20]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag() attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        // invalidateAll() comes last, after rootLayout and every superclass field are assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags, which ends
            // what hasPendingBindings() reports.
            mDirtyFlags = 0;
        }
    }
    /**
     * Reads the flags under the same lock that writes them; no child bindings are consulted.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. This call at the end of
                // construction already overwrote the all-ones field initializer, so 0x1 is the
                // only nonzero value seen afterwards.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings() through the base class instead of running it inline.
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is accepted and reported as set without anything
        // being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never marks this binding dirty.
        return false;
    }
}
