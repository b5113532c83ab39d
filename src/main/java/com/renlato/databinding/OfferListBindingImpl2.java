/*
 * Binds a four-view layout (a title, a divider, a recycler and the root ConstraintLayout) to fixed
 * view fields. mapBindings fills a four-slot array, the superclass gets the views by position, the
 * root's lookup tag is cleared, and invalidateAll() sets the dirty flags to 0x1 and requests a
 * pass. The flags are guarded by this object's lock and only show whether a pass is pending.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

/**
 * Binds the offer list sheet. Nothing reads the flags in executeBindings(), so a pass only resets them.
 */
public class OfferListBindingImpl2 extends RedemptionOptionSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 1 to 3 have ids; slot 0, the root, is found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offer_title, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.recyclerList, 3);
    }

    public OfferListBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots cover indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OfferListBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider in slot 2 is the first argument, so positions follow the superclass
        // parameters, not slot numbers.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the root's lookup tag now that contentLayout holds the view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules a pass.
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
        // After this, hasPendingBindings() returns false until the next invalidateAll().
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is kept, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
