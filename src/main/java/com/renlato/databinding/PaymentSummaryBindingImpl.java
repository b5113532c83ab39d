/*
 * Binds a payment summary layout of 37 views, mostly labels and amounts grouped under
 * ConstraintLayout Groups, to ReservationDetailsBinding fields. The public constructor fills the
 * bindings array with mapBindings. The private one passes the slots up, clears the tags on the two
 * tagged views and calls invalidateAll(). The resulting rebind reaches executeBindings(), which
 * reads and clears the flags under the lock and then applies the drawable sizing helper to
 * titleText; each later invalidateAll() repeats that step.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Of all these views, only titleText has work in executeBindings(); the others are held for callers.
 */
public class PaymentSummaryBindingImpl extends ReservationDetailsBinding {


    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slot 0 is the root container and slot 1 is titleText, and
        // both are reached through their layout tags rather than by id.
        sViewsWithIds.put(R.id.startGuide, 2);
        sViewsWithIds.put(R.id.endGuide, 3);
        sViewsWithIds.put(R.id.transactionCard, 4);
        sViewsWithIds.put(R.id.transactionBgShadow, 5);
        sViewsWithIds.put(R.id.transactionBg, 6);
        sViewsWithIds.put(R.id.option_icon, 7);
        sViewsWithIds.put(R.id.booking_details, 8);
        sViewsWithIds.put(R.id.arrow, 9);
        sViewsWithIds.put(R.id.paymentSummaryTitle, 10);
        sViewsWithIds.put(R.id.bg, 11);
        sViewsWithIds.put(R.id.shadowBg, 12);
        sViewsWithIds.put(R.id.billAmountLabel, 13);
        sViewsWithIds.put(R.id.bill_amount, 14);
        sViewsWithIds.put(R.id.convenienceTV, 15);
        sViewsWithIds.put(R.id.convenienceAmount, 16);
        sViewsWithIds.put(R.id.otherChargesRV, 17);
        sViewsWithIds.put(R.id.primeDiscountGroup, 18);
        sViewsWithIds.put(R.id.discountLabelLottie, 19);
        sViewsWithIds.put(R.id.discountLabel, 20);
        sViewsWithIds.put(R.id.discountAmount, 21);
        sViewsWithIds.put(R.id.coverChargeGroup, 22);
        sViewsWithIds.put(R.id.coverChargeLabel, 23);
        sViewsWithIds.put(R.id.coverChargeAmount, 24);
        sViewsWithIds.put(R.id.couponDiscountGroup, 25);
        sViewsWithIds.put(R.id.couponDiscountLabel, 26);
        sViewsWithIds.put(R.id.couponDiscountAmount, 27);
        sViewsWithIds.put(R.id.subPayPointsGroup, 28);
        sViewsWithIds.put(R.id.pointsCheckbox, 29);
        sViewsWithIds.put(R.id.changePointsText, 30);
        sViewsWithIds.put(R.id.pointsAmount, 31);
        sViewsWithIds.put(R.id.tipLabel, 32);
        sViewsWithIds.put(R.id.tipAmount, 33);
        sViewsWithIds.put(R.id.view3, 34);
        sViewsWithIds.put(R.id.toPay, 35);
        sViewsWithIds.put(R.id.toPayAmount, 36);
    }

    public PaymentSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 37 is the two tagged slots 0 and 1 plus the 35 id entries at 2 to 36. A slot whose view
        // is neither in this table nor tagged stays null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 37, includes, sViewsWithIds));
    }
    private PaymentSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in the superclass parameter order, not slot order: for example, titleText
        // from bindings[1] comes first, then the arrow icon from bindings[9]. Most parameters are
        // TypefacedTextView, so a swapped slot still compiles and silently binds the wrong amount.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[11]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[14]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[30]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[16]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[26]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[23]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[21]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[31]
            , (com.seltafen.zenvovio.view.TypefacedCheckBox) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[33]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[32]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[35]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[36]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[34]
        );
        // titleText and container came from their layout tags; both tags are cleared once read, so
        // the tag slot is free for other uses.
        this.titleText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Queues the first pass, in which bit 0x1 is set and titleText gets its drawable sizing.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a concurrent invalidateAll() is picked up on the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This runs on the first pass after construction and after each later invalidateAll(); no other bit is
        // ever set.
        if ((dirtyFlags & 0x1L) != 0) {
                // The view change happens here in the binding pass, not in invalidateAll(), which
                // only sets the flag and schedules the pass.
                TypefacedTextView.setDrawableHeightAsText(titleText, 2);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // A true result lasts from invalidateAll() until the next executeBindings() clears the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x1, the only bit that executeBindings() tests.
                mDirtyFlags = 0x1L;
        }
        // Repeated calls before a pass runs all leave just bit 0x1 set. The first pass clears it
        // and any later pass sees 0, so the titleText setup runs once for all of them.
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }
}
