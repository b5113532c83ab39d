/*
 * Connects a layout of nine views to CardLandingSheetBinding and applies one fixed styling call to
 * subtitleText. The constructor passes all nine mapped views to the super constructor, clears the
 * tags on two of them and requests a pass. invalidateAll sets 0x1, and executeBindings calls
 * setDrawableColorAsTextColor only when that bit is set. No variable can be set, so the call runs
 * again only after another invalidateAll.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class SheetInfoBinding extends CardLandingSheetBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 8 come from these ids. Slots 0 and 1 are the two views whose tags the
        // constructor clears, giving 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 2);
        sViewsWithIds.put(R.id.endGuideline, 3);
        sViewsWithIds.put(R.id.nestedScroll, 4);
        sViewsWithIds.put(R.id.topText, 5);
        sViewsWithIds.put(R.id.sheetRv, 6);
        sViewsWithIds.put(R.id.bottomText, 7);
        sViewsWithIds.put(R.id.helper, 8);
    }

    public SheetInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent
                , root, 9, sIncludes, sViewsWithIds));
    }
    private SheetInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's parameter order, not slot order. The cast for
        // each slot must match the view mapBindings found there.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            );
        this.contentLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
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
        // The flags are copied and zeroed under the lock. Example: right after construction the
        // copy is 0x1, so the styling call runs once. A later pass without invalidateAll finds 0
        // and does nothing.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The view and the value 2 are handed to the static helper unchanged.
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableColorAsTextColor(this.subtitleText, 2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
