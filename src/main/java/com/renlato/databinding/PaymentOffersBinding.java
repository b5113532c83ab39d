/*
 * Concrete binding for a layout whose views are found by ID and handed to DividerLayoutBinding.
 * The public constructor lets the data binding library walk the view tree into a five-slot array.
 * The private constructor casts the slots into the parent's fields, and invalidateAll then
 * schedules the first rebind. The binding declares no variables, so its binding work only clears
 * the dirty flag.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class PaymentOffersBinding extends DividerLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is not listed here; it is filled
     * from the root's binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottomSectionBg, 1);
        sViewsWithIds.put(R.id.view_offers, 2);
        sViewsWithIds.put(R.id.restaurant_offer_view, 3);
        sViewsWithIds.put(R.id.payment_offer_view, 4);
    }

    /**
     * -1L sets every bit, so the binding reads as pending as soon as the field is initialized. The
     * constructor then narrows it to 0x1L through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PaymentOffersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    private PaymentOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[2]
        );
        // Clears the binding tag that mapBindings used to find this view, so the tag does not stay
        // on it.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
