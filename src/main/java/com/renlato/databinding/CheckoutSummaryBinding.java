/*
 * Binds a checkout summary screen made of a root ConstraintLayout, twelve included layouts and
 * many views found by id. The constructor maps 44 slots, passes them to the superclass in its
 * parameter order rather than slot order, registers the includes and invalidates. The only
 * expression of its own is TypefacedTextView.setSelected on titleText with true, and it runs only
 * after a full invalidation. All other work is delegated to the twelve includes, which are
 * invalidated, polled and executed in one fixed order.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class CheckoutSummaryBinding extends DealDetailBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 44 slots. Slot 0 is the root, slots 1 and 2 are views found by tag, slots 3 to
        // 14 are include bindings and slots 15 to 43 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(44);
        // The single layout included directly in the root gets slot 14.
        sIncludes.setIncludes(0, new String[]{"checkout_cny_qsr_bottom_view"}, new int[]{14}, new int[]{R.layout.checkout_cny_qsr_bottom_view});
        // The eleven layouts included inside the view at slot 1 take slots 3 to 13, in the order
        // listed. Each name, index and layout id line up by array position.
        sIncludes.setIncludes(1, new String[]{"summary_rest_info_layout", "summary_rest_deal_layout", "summary_rest_voucher_layout", "voucher_detail_layout", "summary_savings_layout", "summary_apply_coupon", "coupon_applied_view", "recommended_coupon_view", "summary_amount_calc_layout", "booking_details_tnc", "contact_details_view"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13}, new int[]{R.layout.summary_rest_info_layout, R.layout.summary_rest_deal_layout, R.layout.summary_rest_voucher_layout, R.layout.voucher_detail_layout, R.layout.summary_savings_layout, R.layout.summary_apply_coupon, R.layout.coupon_applied_view, R.layout.recommended_coupon_view, R.layout.summary_amount_calc_layout, R.layout.booking_details_tnc, R.layout.contact_details_view});
        sViewsWithIds = new SparseIntArray();
        // Views found by id are passed to the superclass as they are, with no tag clearing or
        // further setup here.
        sViewsWithIds.put(R.id.nested_view, 15);
        sViewsWithIds.put(R.id.startGuide, 16);
        sViewsWithIds.put(R.id.endGuide, 17);
        sViewsWithIds.put(R.id.primeHeaderImage, 18);
        sViewsWithIds.put(R.id.primeHeaderLottie, 19);
        sViewsWithIds.put(R.id.primeHeaderBarrier, 20);
        sViewsWithIds.put(R.id.primeInfoShadow, 21);
        sViewsWithIds.put(R.id.primeInfoBg, 22);
        sViewsWithIds.put(R.id.primeInfoIcon, 23);
        sViewsWithIds.put(R.id.primePlanTitle, 24);
        sViewsWithIds.put(R.id.primePlanSubTitle, 25);
        sViewsWithIds.put(R.id.primePrice, 26);
        sViewsWithIds.put(R.id.primeInfoBarrier, 27);
        sViewsWithIds.put(R.id.bottomDivider, 28);
        sViewsWithIds.put(R.id.primeInfoGroup, 29);
        sViewsWithIds.put(R.id.viewCouponBtn, 30);
        sViewsWithIds.put(R.id.coupon_barrier, 31);
        sViewsWithIds.put(R.id.permissionShadow, 32);
        sViewsWithIds.put(R.id.permissionBg, 33);
        sViewsWithIds.put(R.id.permissionCheck, 34);
        sViewsWithIds.put(R.id.permissionGroup, 35);
        sViewsWithIds.put(R.id.footerBtnDivider, 36);
        sViewsWithIds.put(R.id.cashbackTV, 37);
        sViewsWithIds.put(R.id.buttonDivider, 38);
        sViewsWithIds.put(R.id.progressParent, 39);
        sViewsWithIds.put(R.id.progress_bar, 40);
        sViewsWithIds.put(R.id.loadingText, 41);
        sViewsWithIds.put(R.id.darkProgressParent, 42);
        sViewsWithIds.put(R.id.progressBar, 43);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public CheckoutSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private CheckoutSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, so the slot numbers jump around.
        // Reordering these casts would hand views to the wrong fields.
        super(bindingComponent, root, 12
            , (com.renlato.databinding.ReservationDetailsBinding) bindings[11]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[38]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[37]
            , (com.renlato.databinding.GroupedTextBinding) bindings[14]
            , (com.renlato.databinding.ItemSummaryBinding) bindings[13]
            , (com.renlato.databinding.GroupDetailBinding) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[31]
            , (com.renlato.databinding.ProgressListingBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.view.View) bindings[36]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[41]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[33]
            , (com.seltafen.zenvovio.view.TypefacedCheckBox) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[35]
            , (android.view.View) bindings[32]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[21]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[25]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[24]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[26]
            , (android.widget.ProgressBar) bindings[40]
            , (android.widget.ProgressBar) bindings[43]
            , (android.widget.LinearLayout) bindings[39]
            , (com.renlato.databinding.RecyclerListBinding3) bindings[10]
            , (com.renlato.databinding.BookingFormBinding) bindings[3]
            , (com.renlato.databinding.OfferDetailsBinding) bindings[4]
            , (com.renlato.databinding.RecyclerPanelBinding) bindings[5]
            , (com.renlato.databinding.LottieDetailBinding) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.renlato.databinding.RecyclerSectionBinding5) bindings[12]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[30]
            , (com.renlato.databinding.BookingSummaryBinding) bindings[6]
            );
        // Each of the twelve includes is registered as contained by this binding. The setTag(null)
        // calls in between clear the tags mapBindings used to find titleText, the root and
        // actionsLayout.
        setContainedBinding(this.headerLayout);
        this.titleText.setTag(null);
        setContainedBinding(this.couponView);
        setContainedBinding(this.paymentView);
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.summaryView);
        // Slot 0 holds the inflated root. It is kept only here, typed as ConstraintLayout.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.actionsLayout.setTag(null);
        setContainedBinding(this.detailsBlock);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.bodyBinding);
        setContainedBinding(this.contentBinding);
        setContainedBinding(this.priceBinding);
        setContainedBinding(this.detailBinding);
        setRootTag(root);
        // Replaces the starting all-ones mask with 0x1000, which is the bit executeBindings reads,
        // and requests the first rebind.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (bodyBinding.hasPendingBindings()) {
            return true;
        }
        if (detailBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (summaryView.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (detailsBlock.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (priceBinding.hasPendingBindings()) {
            return true;
        }
        if (paymentView.hasPendingBindings()) {
            return true;
        }
        if (couponView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwriting rather than or-ing is enough here, because 0x1000 is the only bit
            // executeBindings tests.
            mDirtyFlags = 0x1000L;
        }
        // Every include is invalidated before this binding requests its rebind, so a single pass
        // covers the whole tree.
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        bodyBinding.invalidateAll();
        detailBinding.invalidateAll();
        contentBinding.invalidateAll();
        summaryView.invalidateAll();
        toolbarBinding.invalidateAll();
        detailsBlock.invalidateAll();
        headerLayout.invalidateAll();
        priceBinding.invalidateAll();
        paymentView.invalidateAll();
        couponView.invalidateAll();
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so an invalidation arriving
            // mid-pass is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The flags are private, and after construction only invalidateAll sets 0x1000. So
        // setSelected runs once per full invalidation, not on passes caused only by an include.
        if ((dirtyFlags & 0x1000L) != 0) {
            TypefacedTextView.setSelected(this.titleText, Boolean.TRUE);
        }
        // Includes execute in the same order in which they are invalidated and polled.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.footerBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.bodyBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.detailBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.contentBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.summaryView);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.detailsBlock);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.priceBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.paymentView);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.couponView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field ever marks this binding dirty.
        return false;
    }
}
