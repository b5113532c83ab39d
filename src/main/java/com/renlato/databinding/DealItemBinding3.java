/*
 * Concrete binding for a deal item layout that has no variables or expressions. Its constructor
 * maps the inflated views into a 17-slot array, passes them to InactiveDealsItemBinding and marks
 * itself dirty. From then on invalidateAll(), hasPendingBindings() and executeBindings() only set,
 * test and clear one flag, so no view is changed after construction.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.nex3z.flowlayout.FlowLayout;

public class DealItemBinding3 extends InactiveDealsItemBinding {

    /**
     * Null means the layout has no include tags to bind.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 counts as pending until the constructor's invalidateAll() sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so left_guide
        // at 1 through view10 at 16 fill the remaining slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_guide, 1);
        sViewsWithIds.put(R.id.right_guide, 2);
        sViewsWithIds.put(R.id.top_guide, 3);
        sViewsWithIds.put(R.id.flowTagContainer, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.deal_desc, 6);
        sViewsWithIds.put(R.id.customer_eligibilty, 7);
        sViewsWithIds.put(R.id.price_prefix, 8);
        sViewsWithIds.put(R.id.dealPrice, 9);
        sViewsWithIds.put(R.id.priceInfo, 10);
        sViewsWithIds.put(R.id.sold_out, 11);
        sViewsWithIds.put(R.id.price_barrier, 12);
        sViewsWithIds.put(R.id.deal_barrier, 13);
        sViewsWithIds.put(R.id.dealTiming, 14);
        sViewsWithIds.put(R.id.activeperiod, 15);
        sViewsWithIds.put(R.id.view10, 16);
    }

    public DealItemBinding3(DataBindingComponent bindingComponent, View root) {
        // 17 is the array size, one more than the highest slot, 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DealItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pulls a slot by its index in the id map; for example, bindings[15] is the
        // activeperiod view, passed first as a RecyclerView. The order must match the superclass
        // parameters. localFieldCount is 0 because nothing here is observed.
        super(bindingComponent, root, 0, (RecyclerView) bindings[15]
                , (TypefacedTextView) bindings[7]
                , (Barrier) bindings[13]
                , (TypefacedTextView) bindings[6]
                , (TextView) bindings[9]
                , (TypefacedTextView) bindings[14]
                , (FlowLayout) bindings[4]
                , (Guideline) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (Barrier) bindings[12]
                , (TypefacedTextView) bindings[10]
                , (TypefacedTextView) bindings[8]
                , (Guideline) bindings[2]
                , (TextView) bindings[11]
                , (TypefacedTextView) bindings[5]
                , (Guideline) bindings[3]
                , (View) bindings[16]
        );
        // Clears the tag on contentLayout after mapBindings has used the tags to locate views.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only clears the flag again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId and keeps no reference to variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change callback ever requests a rebind.
        return false;
    }
}
