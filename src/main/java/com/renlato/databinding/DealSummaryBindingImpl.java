/*
 * Binds a card layout of thirteen views to its base class, with no variables or expressions to
 * evaluate. The static table places each view found by ID into slots 1 to 12, and the card in slot
 * 0 is found through its binding tag. The public constructor maps the view tree into that array
 * once, and the private one hands each slot to the base class. From then on only the dirty flags
 * change: invalidateAll sets one bit and asks for a rebind, and executeBindings clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class DealSummaryBindingImpl extends RestaurantCardBinding9 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each ID maps to its slot in the bindings array, and the private constructor casts each
        // slot to a view type, so the numbers here must match those casts; for example,
        // R.id.payBtn goes to slot 5, which is cast to a text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.start_guide, 2);
        sViewsWithIds.put(R.id.end_guide, 3);
        sViewsWithIds.put(R.id.dealTitle, 4);
        sViewsWithIds.put(R.id.payBtn, 5);
        sViewsWithIds.put(R.id.titleBarrier, 6);
        sViewsWithIds.put(R.id.titleDivider, 7);
        sViewsWithIds.put(R.id.secondaryDealTitle, 8);
        sViewsWithIds.put(R.id.offersBg, 9);
        sViewsWithIds.put(R.id.offersRV, 10);
        sViewsWithIds.put(R.id.offersDivider, 11);
        sViewsWithIds.put(R.id.allOffersTV, 12);
    }

    public DealSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot in sViewsWithIds, so slots 0 to 12 all fit in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DealSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Clears the tag that marked the card for lookup during mapping; it is the only view here
        // not found by ID.
        this.cardView.setTag(null);
        setRootTag(root);
        // Field initializers ran when super returned, so the flags hold all ones at this point;
        // invalidateAll narrows them to the single bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    protected void executeBindings() {
        // There are no expressions, so a pass only consumes the pending bit, and
        // hasPendingBindings reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Bits of bindings still to run; all set until the first bind.
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
