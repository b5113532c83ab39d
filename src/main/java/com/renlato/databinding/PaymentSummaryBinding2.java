/*
 * Binds a payment-summary screen built from many plain views plus three child bindings from
 * included layouts. The static IncludedLayouts and id tables tell mapBindings where each view and
 * child binding lands in a 27-slot array. The constructor registers the children with this
 * binding. invalidateAll, hasPendingBindings and executeBindings each pass their work on to the
 * footer, header and toolbar bindings after handling this binding's own dirty bits.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class PaymentSummaryBinding2 extends ListingLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 27 is the same length passed to mapBindings. Only slots 0 and 1 host include
        // declarations.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The root, slot 0, includes overlay_dummy_toolbar, and its child binding is placed in
        // slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"overlay_dummy_toolbar"},
            new int[] {4},
            new int[] {R.layout.overlay_dummy_toolbar});
        // Slot 1, contentLayout, includes summary_apply_coupon at slot 2 and
        // summary_amount_calc_layout at slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"summary_apply_coupon", "summary_amount_calc_layout"},
            new int[] {2, 3},
            new int[] {R.layout.summary_apply_coupon,
                R.layout.summary_amount_calc_layout});
        // Plain views found by id fill slots 5 to 26. Slots 0 to 4 are the root, contentLayout and
        // the three included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.payEazyTopView, 6);
        sViewsWithIds.put(R.id.backButton, 7);
        sViewsWithIds.put(R.id.restaurantName, 8);
        sViewsWithIds.put(R.id.restaurantLocation, 9);
        sViewsWithIds.put(R.id.confettiView, 10);
        sViewsWithIds.put(R.id.billTitle, 11);
        sViewsWithIds.put(R.id.initial_amount, 12);
        sViewsWithIds.put(R.id.billAmount, 13);
        sViewsWithIds.put(R.id.currency, 14);
        sViewsWithIds.put(R.id.bottom_view, 15);
        sViewsWithIds.put(R.id.start_guide, 16);
        sViewsWithIds.put(R.id.end_guide, 17);
        sViewsWithIds.put(R.id.savingCard, 18);
        sViewsWithIds.put(R.id.shadow_bg, 19);
        sViewsWithIds.put(R.id.bg, 20);
        sViewsWithIds.put(R.id.Emoji, 21);
        sViewsWithIds.put(R.id.message, 22);
        sViewsWithIds.put(R.id.shadow, 23);
        sViewsWithIds.put(R.id.select_payment_option, 24);
        sViewsWithIds.put(R.id.progressParent, 25);
        sViewsWithIds.put(R.id.progress_bar, 26);
    }

    /**
     * The superclass constructor receives no root view, so slot 0 is kept here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public PaymentSummaryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length matches the IncludedLayouts size, so every include and id slot has a
        // place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private PaymentSummaryBinding2(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root, Object[] bindings) {
        // The superclass receives 3 as its local field count, while the other bindings here pass
        // 0. Slots 2, 3 and 4 hold child bindings and are cast to their binding types, and slot 1
        // is contentLayout.
        super(bindingComponent, root, 3, (android.widget.ImageView) bindings[21],
            (com.renlato.databinding.ProgressListingBinding) bindings[2], (android.widget.ImageView) bindings[7],
            (android.view.View) bindings[20], (com.seltafen.zenvovio.view.rollinganimationtextview.RollingAnimationTextView) bindings[13],
            (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11], (com.renlato.databinding.ReservationDetailsBinding) bindings[3],
            (androidx.constraintlayout.widget.Barrier) bindings[15], (com.airbnb.lottie.LottieAnimationView) bindings[10],
            (com.seltafen.zenvovio.view.TypefacedTextView) bindings[14], (androidx.constraintlayout.widget.Guideline) bindings[17],
            (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[22],
            (com.renlato.databinding.CardImageOverlayBinding) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
            (android.view.View) bindings[6], (android.widget.ProgressBar) bindings[26], (android.widget.LinearLayout) bindings[25],
            (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[18], (androidx.core.widget.NestedScrollView) bindings[5],
            (com.seltafen.zenvovio.view.TypefacedTextView) bindings[24], (android.view.View) bindings[23],
            (android.view.View) bindings[19], (androidx.constraintlayout.widget.Guideline) bindings[16]);
        // Registers each child with this binding, so a child's rebind requests are routed through
        // this binding's rebind.
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.headerBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag now that mapBindings has found the view. contentLayout's tag is
        // cleared the same way below.
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the only bit this class sets. Each child is then invalidated as well, so a
            // full invalidation reaches the whole tree.
            mDirtyFlags = 0x8L;
        }
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding has no pending bits, so pending work in any child is what decides the
        // answer, checked footer, then header, then toolbar.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Own bits are cleared first. Each child then rebinds within this pass, in footer,
            // header, toolbar order.
            mDirtyFlags = 0;
        }
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no local field change forces a rebind here.
        return false;
    }
}
