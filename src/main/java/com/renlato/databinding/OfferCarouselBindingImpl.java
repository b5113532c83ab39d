/*
 * Binds a payment offer card layout to the view fields of PaymentOfferCardBinding. mapBindings
 * fills seven slots: the root CardView at 0 and six id-mapped views at 1 to 6. The private
 * constructor casts each slot into the superclass's parameter order. No variables are bound, so
 * executeBindings only resets the dirty flags that invalidateAll raised.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.seltafen.zenvovio.view.PagerIndicatorFastfoodView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class OfferCarouselBindingImpl extends PaymentOfferCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_card, 1);
        sViewsWithIds.put(R.id.right_barrier_counter, 2);
        sViewsWithIds.put(R.id.recyler_view_payment_offer, 3);
        sViewsWithIds.put(R.id.counter, 4);
        sViewsWithIds.put(R.id.indicatorParent, 5);
        sViewsWithIds.put(R.id.indicatorInclude, 6);
    }
    // bit 0x1 requests a full rebind
    private long mDirtyFlags = -1L;

    public OfferCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OfferCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass signature, not slot order. Slot 4, the counter text,
        // comes first and slot 0, the card root, comes fourth, so each cast must match the
        // parameter in its position.
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[4]
            , (PagerIndicatorFastfoodView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the mapping marker left on offerCard; setRootTag then stores this binding on the
        // root view.
        this.offerCard.setTag(null);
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
        // mDirtyFlags starts at -1 with every bit set, so this reports pending work even before
        // the constructor's invalidateAll narrows it to 0x1. It turns false only after
        // executeBindings zeroes the flags.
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
