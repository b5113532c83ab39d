/*
 * Maps an offer detail sheet into 15 slots passed to the superclass, with no includes. The sheet
 * has a title, dividers, an image, offer text and description, a points text with a list, terms,
 * and a redeem button. Only the content layout in slot 0 holds a marker tag to clear. After that,
 * the binding stores itself on the root and marks its one dirty bit. No variable or observed field
 * feeds any view, so a binding pass only clears that bit.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class OfferDetailBinding2 extends EazyPointOfferDetailsBottomSheetBinding {
    /**
     * Null because nothing is included; mapBindings fills only the root and id slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.offer_title, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.scroll, 3);
        sViewsWithIds.put(R.id.verticalGuideline, 4);
        sViewsWithIds.put(R.id.offer_image, 5);
        sViewsWithIds.put(R.id.offer_text, 6);
        sViewsWithIds.put(R.id.offer_desc, 7);
        sViewsWithIds.put(R.id.desc_barrier, 8);
        sViewsWithIds.put(R.id.point_text, 9);
        sViewsWithIds.put(R.id.recyclerList, 10);
        sViewsWithIds.put(R.id.divider2, 11);
        sViewsWithIds.put(R.id.offer_tc, 12);
        sViewsWithIds.put(R.id.offer_tc_desc, 13);
        sViewsWithIds.put(R.id.redeemNowBtn, 14);
    }

    public OfferDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // 15 is the root plus fourteen id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OfferDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so the barrier in slot 8 comes
        // first. Slot 13, offer_tc_desc, is cast to RecyclerView, so that id must name a
        // RecyclerView in the layout or the cast throws.
        super(bindingComponent, root, 0
            , (Barrier) bindings[8]
            , (View) bindings[2]
            , (View) bindings[11]
            , (TypefacedTextView) bindings[7]
            , (ImageView) bindings[5]
            , (TypefacedTextView) bindings[12]
            , (RecyclerView) bindings[13]
            , (TypefacedTextView) bindings[6]
            , (TypefacedTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TypefacedTextView) bindings[9]
            , (RecyclerView) bindings[10]
            , (TypefacedTextView) bindings[14]
            , (NestedScrollView) bindings[3]
            , (Guideline) bindings[4]
            );
        // contentLayout is the root in slot 0; clearing its marker tag frees the tag after
        // mapping.
        this.contentLayout.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 = 1 << 0, since 0 observed fields were passed to the superclass.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No children exist, so only this flag is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole pass; views are left as they are.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id returns true and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists to report a change.
        return false;
    }
}
