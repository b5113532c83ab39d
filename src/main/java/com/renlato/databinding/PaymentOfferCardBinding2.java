/*
 * Maps an offer card layout's views onto the fields of CardDetailsBinding. A static id table gives
 * each view a slot in the sixteen-entry array that mapBindings fills from the root. The private
 * constructor casts slots 1 to 15 to the parent's parameter types and keeps slot 0, the root
 * ConstraintLayout, in a private field. With no variables, includes or observed fields, the dirty
 * flag only records that a bind was requested, and executeBindings just clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class PaymentOfferCardBinding2 extends CardDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViewIds;
    /**
     * Root view of the layout, held here because it is not among the views passed to the parent
     * constructor.
     */
    private final ConstraintLayout mboundView0;

    static {
        // The layout has no include entries, so mapBindings receives null for them.
        includedLayouts = null;
        // Slots 1 to 15 hold the id-mapped views; slot 0 is left for the root.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.resCard, 1);
        sparseViewIds.put(R.id.perc_icon_img, 2);
        sparseViewIds.put(R.id.resOfferTitle, 3);
        sparseViewIds.put(R.id.resOfferValue, 4);
        sparseViewIds.put(R.id.center_view, 5);
        sparseViewIds.put(R.id.paymentCard, 6);
        sparseViewIds.put(R.id.currency_icon_img, 7);
        sparseViewIds.put(R.id.paymentOfferTitle, 8);
        sparseViewIds.put(R.id.paymentOfferValue, 9);
        sparseViewIds.put(R.id.plusIcon, 10);
        sparseViewIds.put(R.id.amt_view, 11);
        sparseViewIds.put(R.id.currency_text, 12);
        sparseViewIds.put(R.id.enter_amount_text, 13);
        sparseViewIds.put(R.id.dummyEA, 14);
        sparseViewIds.put(R.id.pay_bill, 15);
    }

    public PaymentOfferCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Sixteen covers slot 0 plus the fifteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, sparseViewIds));
    }
    private PaymentOfferCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The argument order is the parent's, not the slot order, so each
        // cast must match its position; for example, slot 11 comes first and slot 4 comes last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
            , (android.view.View) bindings[14]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[13]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout marker tag once mapBindings has consumed it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is enough, since nothing variable is bound.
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
        // Clearing the flags is the whole bind, so hasPendingBindings reports false afterwards
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }
}
