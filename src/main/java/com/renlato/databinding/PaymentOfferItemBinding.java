/*
 * Resolves the views of a payment offer card into CardBannerBinding and keeps a pending-rebind
 * flag. mapBindings walks the root into a 7-slot array: six ids come from sViewsWithIds and the
 * CardView root sits in slot 0. The private constructor casts them in the superclass's order. No
 * value is stored by setVariable, so invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear dirtyFlags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PaymentOfferItemBinding extends CardBannerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_guide, 1);
        sViewsWithIds.put(R.id.left_guide, 2);
        sViewsWithIds.put(R.id.card_img, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.sub_text, 5);
        sViewsWithIds.put(R.id.payemnt_offer_know_more, 6);
    }
    private long dirtyFlags = -1L;

    public PaymentOfferItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 7 is the highest slot, 6, plus one for slot 0, so every mapped id has room in
        // the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PaymentOfferItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both guidelines are Guideline and three views are TypefacedTextView, so the slot
        // numbers, not the casts, decide which view lands where: slot 2 (left_guide) is the second
        // argument, slot 1 (right_guide) the fifth.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (Guideline) bindings[2]
            , (CardView) bindings[0]
            , (TypefacedTextView) bindings[6]
            , (Guideline) bindings[1]
            , (TypefacedTextView) bindings[5]
            , (TypefacedTextView) bindings[4]
        );
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
