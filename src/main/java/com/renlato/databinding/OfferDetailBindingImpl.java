/*
 * Binds a ConstraintLayout root and twenty-three views with ids to CouponDetailBottomSheetBinding.
 * The views include images, text views, an edit field inside a TextInputLayout, two guidelines, a
 * barrier, a scroll view and three RecyclerViews. mapBindings fills a 24-slot array, and the
 * private constructor passes each slot to the superclass parameter of matching type. With no
 * variables and no observed fields, the binding cycle comes down to setting one dirty bit in
 * invalidateAll and clearing it in executeBindings.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class OfferDetailBindingImpl extends CouponDetailBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 23 in declaration order, and slot 0 is left for the root. A new id
        // needs the next free slot and a larger count in the mapBindings call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontalBar, 1);
        sViewsWithIds.put(R.id.bankLogo, 2);
        sViewsWithIds.put(R.id.savingAmount, 3);
        sViewsWithIds.put(R.id.closeBtn, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.startGuideline, 7);
        sViewsWithIds.put(R.id.endGuideline, 8);
        sViewsWithIds.put(R.id.cardNumberTitle, 9);
        sViewsWithIds.put(R.id.cardNumberView, 10);
        sViewsWithIds.put(R.id.cardNumber, 11);
        sViewsWithIds.put(R.id.titleBarrier, 12);
        sViewsWithIds.put(R.id.offerDetailTitle, 13);
        sViewsWithIds.put(R.id.offerDetailList, 14);
        sViewsWithIds.put(R.id.applicableCardTitle, 15);
        sViewsWithIds.put(R.id.applicableCardList, 16);
        sViewsWithIds.put(R.id.tncTitle, 17);
        sViewsWithIds.put(R.id.tncList, 18);
        sViewsWithIds.put(R.id.couponRvBg, 19);
        sViewsWithIds.put(R.id.info, 20);
        sViewsWithIds.put(R.id.couponTitle, 21);
        sViewsWithIds.put(R.id.couponsRv, 22);
        sViewsWithIds.put(R.id.applyCouponBtn, 23);
    }

    public OfferDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one root slot plus the 23 mapped ids; an id mapped to slot 24 or above would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private OfferDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, which differs from slot order: slot
        // 16 comes first, and the root, slot 0, is eighteenth. Many arguments share a type, such
        // as the TypefacedTextView casts or the three ImageView casts. A swapped index among them
        // would still compile and run, with the wrong view in a field.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[16]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[11]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[19]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17]
            );
        // contentLayout is the root from slot 0. Its mapping tag is cleared before setRootTag
        // attaches this binding to the root view.
        this.contentLayout.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
