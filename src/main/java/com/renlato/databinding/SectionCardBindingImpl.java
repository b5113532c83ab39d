/*
 * Binds an eight-view section card layout to fixed view fields and keeps the root CardView in a
 * field of its own. Construction runs in order: mapBindings fills an eight-slot array, the
 * superclass gets seven views by position, the root's lookup tag is cleared, the binding is
 * registered on the root, and invalidateAll() requests a pass. One dirty-flag word is shared by
 * invalidateAll(), hasPendingBindings() and executeBindings() under this object's lock.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

/**
 * Binds a section card. executeBindings() updates no views, so the flag only marks a pending pass.
 */
public class SectionCardBindingImpl extends BookingSectionRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 7. Slot 0, the root card, is found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 1);
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.titleDivider, 4);
        sViewsWithIds.put(R.id.childList, 5);
        sViewsWithIds.put(R.id.seeAllDivider, 6);
        sViewsWithIds.put(R.id.seeAllButton, 7);
    }
    /**
     * Kept here because the superclass constructor takes no slot-0 view.
     */
    private final androidx.cardview.widget.CardView cardView;

    public SectionCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SectionCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The childList recycler in slot 5 comes first; the two Guideline and two View arguments
        // would compile even if swapped.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // The cast fails at runtime if the layout's root is not a CardView.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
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
        // Resets the flags so hasPendingBindings() reports false until invalidateAll() runs again.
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
