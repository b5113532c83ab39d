/*
 * Binds a layout that includes the sample_bill layout. The included part's PriceDetailsBinding at
 * slot 1 is passed to the super constructor, and this class works with it through the superclass
 * field itemView. invalidateAll, hasPendingBindings and executeBindings each forward to itemView.
 * No variables are bound here, so this binding's own pass only clears mDirtyFlags before running
 * the child's pass.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class SampleBillContainerBinding extends CalculatedDiscountSheetBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 7 matches the 7 slots. setIncludes(0, ...) records that the view at index 0
        // holds one include named sample_bill. Its binding goes to slot 1, and its layout is
        // R.layout.sample_bill.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
              , new String[] {"sample_bill"}
              , new int[] {1}
              , new int[] {R.layout.sample_bill});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 come from ids. Slots 0 and 1 are the root and the include.
        sViewsWithIds.put(R.id.startGuideline, 2);
        sViewsWithIds.put(R.id.endGuideline, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.top_divider, 6);
    }

    public SampleBillContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent
                , root, 7, sIncludes, sViewsWithIds));
    }
    private SampleBillContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is passed as the local field count here, where the other bindings pass 0.
        // onFieldChange still reports no change.
        super(bindingComponent, root, 1
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (PriceDetailsBinding) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.view.View) bindings[6]
            );
        // itemView is registered as contained in this binding before the first pass is requested.
        this.setContainedBinding(itemView);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so one call marks both bindings dirty. The child's pass
        // then runs from executeBindings below.
        itemView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if either binding has dirty bits. Own flags are checked under the lock, and the
        // child is asked outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Own flags are cleared first. executeBindingsOn then runs the child's pass inside
            // this one, so the included layout is bound whenever this binding is.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
