/*
 * Binds the payment status screen layout to the fields of PayeazyTransDetailsLayoutBinding. The
 * root and three text views sit in slots 0 to 3 and are found by their binding tags, an included
 * error view layout fills slot 4, and fifty-nine views are found by id in slots 5 to 63. The
 * private constructor casts each slot into the superclass order and registers the included binding
 * as a child. Invalidation, pending checks and binding passes all cover that child too. On its own
 * views a pass only runs three TypefacedTextView drawable setters, and it runs them when bit 0x2
 * is set.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PaymentStatusBindingImpl extends PayeazyTransDetailsLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts size of 64 matches the bindings array. setIncludes records that the
        // view in slot 0, the root, holds one include of the error_view layout, and that the
        // include's binding goes into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(64);
        sIncludes.setIncludes(
            0, new String[] {"error_view"},
            new int[] {4},
            new int[] {R.layout.error_view});
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot from 5 to 63; slots 0 to 4 are already taken by the root, the
        // three tagged text views and the include.
        sViewsWithIds.put(R.id.swipe_container, 5);
        sViewsWithIds.put(R.id.nestedScroll, 6);
        sViewsWithIds.put(R.id.layout, 7);
        sViewsWithIds.put(R.id.status_image, 8);
        sViewsWithIds.put(R.id.payment_status_msg, 9);
        sViewsWithIds.put(R.id.amount, 10);
        sViewsWithIds.put(R.id.refund_layout, 11);
        sViewsWithIds.put(R.id.payment_fail_msg, 12);
        sViewsWithIds.put(R.id.refund_msg, 13);
        sViewsWithIds.put(R.id.offer_msg, 14);
        sViewsWithIds.put(R.id.restaurant_name, 15);
        sViewsWithIds.put(R.id.address, 16);
        sViewsWithIds.put(R.id.date, 17);
        sViewsWithIds.put(R.id.transaction_id, 18);
        sViewsWithIds.put(R.id.summary_title, 19);
        sViewsWithIds.put(R.id.calculation_summary, 20);
        sViewsWithIds.put(R.id.bill_bg, 21);
        sViewsWithIds.put(R.id.restaurant_bill_tv, 22);
        sViewsWithIds.put(R.id.restaurant_bill_amt_inner, 23);
        sViewsWithIds.put(R.id.expandedGroup, 24);
        sViewsWithIds.put(R.id.summary_bg, 25);
        sViewsWithIds.put(R.id.deal_discount, 26);
        sViewsWithIds.put(R.id.deal_discount_amt, 27);
        sViewsWithIds.put(R.id.item_list, 28);
        sViewsWithIds.put(R.id.promo_code_tv, 29);
        sViewsWithIds.put(R.id.promo_code_amt, 30);
        sViewsWithIds.put(R.id.bank_offer_tv, 31);
        sViewsWithIds.put(R.id.bank_offer_amt, 32);
        sViewsWithIds.put(R.id.eazy_wallet_tv, 33);
        sViewsWithIds.put(R.id.eazy_wallet_amt, 34);
        sViewsWithIds.put(R.id.indusland_point_tv, 35);
        sViewsWithIds.put(R.id.indusland_point_amt, 36);
        sViewsWithIds.put(R.id.paid_amount_bg, 37);
        sViewsWithIds.put(R.id.paid_amount_tv, 38);
        sViewsWithIds.put(R.id.total_amt_tv, 39);
        sViewsWithIds.put(R.id.paid_amount, 40);
        sViewsWithIds.put(R.id.total_amt, 41);
        sViewsWithIds.put(R.id.from_tv, 42);
        sViewsWithIds.put(R.id.icon_from, 43);
        sViewsWithIds.put(R.id.from_type, 44);
        sViewsWithIds.put(R.id.reference_id, 45);
        sViewsWithIds.put(R.id.buttonTopBarrier, 46);
        sViewsWithIds.put(R.id.leftButton, 47);
        sViewsWithIds.put(R.id.left_btn_image, 48);
        sViewsWithIds.put(R.id.left_btn_text, 49);
        sViewsWithIds.put(R.id.rightButton, 50);
        sViewsWithIds.put(R.id.right_btn_image, 51);
        sViewsWithIds.put(R.id.righ_btn_text, 52);
        sViewsWithIds.put(R.id.buttonBarrier, 53);
        sViewsWithIds.put(R.id.bottom, 54);
        sViewsWithIds.put(R.id.review_layout, 55);
        sViewsWithIds.put(R.id.rateUsParent, 56);
        sViewsWithIds.put(R.id.title_write_a_review, 57);
        sViewsWithIds.put(R.id.rating_title, 58);
        sViewsWithIds.put(R.id.rating_cd_msg, 59);
        sViewsWithIds.put(R.id.bt_write_a_review, 60);
        sViewsWithIds.put(R.id.know_more, 61);
        sViewsWithIds.put(R.id.startMargin, 62);
        sViewsWithIds.put(R.id.endMargin, 63);
    }
    // bit 0x2 requests a full rebind
    private long mDirtyFlags = -1L;

    public PaymentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 64 must cover the highest slot used above, 63. With a smaller count,
        // writing slot 63 would fall outside the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    private PaymentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount, reserving one local field slot in the base class. The view
        // arguments follow the superclass parameter order rather than slot order, so each cast
        // must line up with the parameter in the same position. Many of them share the
        // TypefacedTextView type, and a misplaced one would still compile and run. The included
        // error view arrives from slot 4 cast as ProfileHeaderBinding2.
        super(bindingComponent, root, 1
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[16]
            , (TypefacedTextView) bindings[10]
            , (TypefacedTextView) bindings[32]
            , (TypefacedTextView) bindings[31]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[54]
            , (android.widget.Button) bindings[60]
            , (androidx.constraintlayout.widget.Barrier) bindings[53]
            , (androidx.constraintlayout.widget.Barrier) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17]
            , (TypefacedTextView) bindings[26]
            , (TypefacedTextView) bindings[27]
            , (TypefacedTextView) bindings[3]
            , (TypefacedTextView) bindings[34]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[33]
            , (Guideline) bindings[63]
            , (ProfileHeaderBinding2) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[42]
            , (TypefacedTextView) bindings[44]
            , (android.widget.ImageView) bindings[43]
            , (TypefacedTextView) bindings[36]
            , (TypefacedTextView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[48]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[49]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[47]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[14]
            , (TypefacedTextView) bindings[40]
            , (android.view.View) bindings[37]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (TypefacedTextView) bindings[12]
            , (TypefacedTextView) bindings[9]
            , (TypefacedTextView) bindings[30]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (TypefacedTextView) bindings[59]
            , (TypefacedTextView) bindings[58]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
            , (TypefacedTextView) bindings[23]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[22]
            , (TypefacedTextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[55]
            , (TypefacedTextView) bindings[52]
            , (android.widget.ImageView) bindings[51]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[50]
            , (Guideline) bindings[62]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[25]
            , (TypefacedTextView) bindings[19]
            , (SwipeRefreshLayout) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[57]
            , (TypefacedTextView) bindings[41]
            , (TypefacedTextView) bindings[39]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[18]
            , (TypefacedTextView) bindings[2]
            );
        // Clears the binding tags on the four tagged views so the markers used during mapping no
        // longer sit on them; setRootTag afterwards stores this binding on the root.
        this.restaurantLocation.setTag(null);
        this.paidOnDate.setTag(null);
        // Marks includedSection as contained by this binding, so a rebind request from the child
        // is forwarded to this binding instead of being scheduled on its own.
        setContainedBinding(this.includedSection);
        this.cardLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, replacing the all-ones start value; executeBindings checks
                // exactly this bit before running the drawable setters.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind here also refreshes every binding
        // inside the included error view.
        includedSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no dirty bits here, pending work in the included binding counts as pending for
        // this one, because this binding runs that work in its own pass.
        if (includedSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so an invalidateAll on another thread during
        // the pass sets fresh bits for the next pass instead of being lost. For example, after the
        // constructor's invalidateAll dirtyFlags is 0x2, 0x2 & 0x2 is nonzero and the three
        // setters run. A later pass with flags at 0 skips them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // These setters run only on a full rebind. No variable feeds their arguments, so
                // every pass that reaches them applies the same values to the same three views.
                TypefacedTextView.setDrawableHeightAsTextNColor(this.restaurantLocation, 0);
                TypefacedTextView.setDrawableColorAsTextColor(this.paidOnDate, 2);
                TypefacedTextView.setDrawableHeightAsTextWithBlackColor(this.hintText, 0);
        }
        // Runs the included binding's pending work in this pass, after this binding's own setters,
        // whether or not bit 0x2 was set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedSection);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever schedules a rebind of this binding.
        return false;
    }
}
