/*
 * Binds a card layout that has seven views found by id and no bound expressions. The constructor
 * maps the inflated tree into an eight-slot array, passes those views to the superclass and marks
 * everything dirty. A rebind pass only clears the dirty bits, because there is nothing to
 * evaluate.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class ApplySoonCardBinding extends FastfoodDealPaymentItemBinding  {

    /**
     * There are no included layouts, so mapBindings is guided only by the id table below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the seven ids
     * take slots 1 to 7, which is why the constructor asks for eight slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.right_guide, 1);
        sViewsWithIds.put(R.id.left_guide, 2);
        sViewsWithIds.put(R.id.apply_soon, 3);
        sViewsWithIds.put(R.id.card_img, 4);
        sViewsWithIds.put(R.id.dummyForHeight, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.sub_text, 7);
    }
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ApplySoonCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ApplySoonCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            );
        // The root's tag was only needed by mapBindings to find it, and is cleared once the view
        // is held in a field.
        this.offerContainer.setTag(null);
        setRootTag(root);
        // Replaces the starting all-ones mask with 0x1 and schedules the first rebind.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings reports false from here
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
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
