/*
 * Binds a ConstraintLayout root holding an inner ConstraintLayout, a Guideline and five
 * TypefacedTextViews. mapBindings collects these views into an eight-slot array, and the private
 * constructor passes them to TimingCardBinding. The layout has no variables, so executeBindings
 * sets no view values and only clears the dirty bit that invalidateAll set.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class SavingsSummaryBinding extends TimingCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // A Guideline takes slot 2 like any other id'd view, because slots are only positions in
        // the array. Slot 0 is left for the root, so the seven ids give the size 8 below.
        sViewsWithIds.put(R.id.sub_heading_parent, 1);
        sViewsWithIds.put(R.id.startGuideline, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.sub_tv, 4);
        sViewsWithIds.put(R.id.savings_amount_tv, 5);
        sViewsWithIds.put(R.id.trans_tv, 6);
        sViewsWithIds.put(R.id.details_tv, 7);
    }

    private long mDirtyFlags = -1L;

    public SavingsSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SavingsSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five of the eight arguments are TypefacedTextViews, taken from slots 7, 5, 4, 3 and 6 in
        // that order. Reordering them still compiles but puts the wrong view in each field.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            );
        // container is an inherited field, and setTag(null) clears its plain tag. setRootTag then
        // attaches the binding itself to the root parameter.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
