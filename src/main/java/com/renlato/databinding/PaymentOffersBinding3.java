/*
 * Fills FastfoodDealItemPaymentBinding from a 15-slot mapping of the payment section layout. Slot
 * 0 is the root ConstraintLayout, slot 1 is the included child binding, and slots 2 to 14 are the
 * id-matched views, guidelines, barrier and text views. After the superclass stores them, the
 * constructor registers the child as contained, clears a tag, tags the root with this binding and
 * invalidates everything. Each later state method handles this binding's own flag first and then
 * delegates to paymentOfferLayout.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Binds a fast food deal payment section with one included payment_offer_card_layout binding,
 * PagerIndicatorCardBinding, in slot 1. Rebinding and pending checks also cover that child.
 */
public class PaymentOffersBinding3 extends FastfoodDealItemPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = new ViewDataBinding.IncludedLayouts(15);
        // The include is declared under slot 0, the root, with its binding stored at slot 1; the
        // size of 15 matches the count given to mapBindings.
        includes.setIncludes(0, new String[]{"payment_offer_card_layout"}, new int[]{1}, new int[]{R.layout.payment_offer_card_layout});

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.right_guide, 2);
        viewIdMap.put(R.id.left_guide, 3);
        viewIdMap.put(R.id.viewOffersShadow, 4);
        viewIdMap.put(R.id.bottomSectionShadow, 5);
        viewIdMap.put(R.id.banner_header, 6);
        viewIdMap.put(R.id.top_banner, 7);
        viewIdMap.put(R.id.extra_view, 8);
        viewIdMap.put(R.id.rl_footer, 9);
        viewIdMap.put(R.id.payment_title, 10);
        viewIdMap.put(R.id.payment_view_all, 11);
        viewIdMap.put(R.id.view_margin, 12);
        viewIdMap.put(R.id.payBillBtn, 13);
        viewIdMap.put(R.id.empty_view, 14);
    }

    private long dirtyFlags = -1L;

    public PaymentOffersBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }

    private PaymentOffersBinding3(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Parameter order follows the superclass: slot 8, extra_view, is passed as a Barrier in
        // fourth position, and the root ConstraintLayout from slot 0 is twelfth of the fifteen
        // arguments. The 1 declares one observable local field.
        super(bindingComponent, root, 1,
                (View) bindings[6], (View) bindings[5], (View) bindings[14], (Barrier) bindings[8],
                (Guideline) bindings[3], (TypefacedTextView) bindings[13],
                (PagerIndicatorCardBinding) bindings[1], (TypefacedTextView) bindings[10],
                (TypefacedTextView) bindings[11], (Guideline) bindings[2], (View) bindings[9],
                (ConstraintLayout) bindings[0], (ImageView) bindings[7], (View) bindings[12],
                (View) bindings[4]);

        // Must follow the superclass call, which assigns paymentOfferLayout; afterwards the
        // child's rebind requests go through this binding.
        setContainedBinding(paymentOfferLayout);

        paymentDealLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The child runs after this binding's flag is reset, in the same pass.
        ViewDataBinding.executeBindingsOn(paymentOfferLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, and only when this binding itself has nothing pending.
        if (paymentOfferLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One local field makes the full-invalidate bit 1 shifted left by 1, which is 2L.
            dirtyFlags = 2L;
        }
        // Invalidating the child keeps it in step with a full rebind of the parent.
        paymentOfferLayout.invalidateAll();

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
