/*
 * Fills the view fields of TierInfoBottomSheetBinding from an inflated tree and keeps a single
 * dirty bit; no variable or observable field feeds any view. The public constructor walks the tree
 * into a 13-slot array. The private constructor casts each slot into the superclass constructor,
 * clears the root's tag, attaches the binding to the root and requests a rebind. executeBindings
 * only clears the dirty bits, so hasPendingBindings reports true from construction or
 * invalidateAll until the next pass.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class BenefitSheetBindingImpl extends TierInfoBottomSheetBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings run from 1 to 12 here; slot 0 has no entry and holds the root
     * view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 1);
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.topView, 3);
        sViewsWithIds.put(R.id.closeBtn, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.discount, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.leftLine, 8);
        sViewsWithIds.put(R.id.rightLine, 9);
        sViewsWithIds.put(R.id.centerText, 10);
        sViewsWithIds.put(R.id.benefitListRv, 11);
        sViewsWithIds.put(R.id.bottomText, 12);
    }

    public BenefitSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the array length, and it must be one more than the highest slot, 12, so that slot
        // 0 fits the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BenefitSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        // The root comes from slot 0. Its tag is cleared before setRootTag stores this binding on
        // it, and invalidateAll runs last, so any pass comes after the tags are in place.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass only resets the pending bits.
            mDirtyFlags = 0;
        }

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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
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
