/*
 * Fills the view fields of SimilarListingItemViewBinding from an explore category card whose root
 * is a CardView in slot 0. The public constructor maps ten slots. The private constructor casts
 * them into the superclass, clears the card's tag, attaches the binding and calls invalidateAll.
 * With no variables and no observed fields, later passes only reset mDirtyFlags, so the views keep
 * whatever their layout or callers set.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class ExploreCategoryCardBindingImpl extends SimilarListingItemViewBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 9; the CardView root fills slot 0 without an entry.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exploreLL, 1);
        sViewsWithIds.put(R.id.restaurantImage, 2);
        sViewsWithIds.put(R.id.criticRating, 3);
        sViewsWithIds.put(R.id.dummy, 4);
        sViewsWithIds.put(R.id.category_name, 5);
        sViewsWithIds.put(R.id.locationTxt, 6);
        sViewsWithIds.put(R.id.dealText, 7);
        sViewsWithIds.put(R.id.descGroup, 8);
        sViewsWithIds.put(R.id.right_padding, 9);
    }

    public ExploreCategoryCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 covers slots 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ExploreCategoryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in superclass parameter order: slot 9, a Guideline, comes last, and slot
        // 1, the ConstraintLayout, comes seventh.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        // card is the slot-0 root; its tag is cleared before setRootTag stores this binding on it.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
