/*
 * Shows one PayEazyTransaction. executeBindings copies its date, restaurant name, total, coupon
 * and wallet amounts into text views, and shows or hides views depending on whether the coupon
 * amount, wallet amount and booking id are empty. The constructor passes most views to
 * PayEazyTransactionItemBinding, keeps the root and a Group itself, and calls invalidateAll. That
 * call sets dirtyFlags to 2 and requests a rebind.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltafen.zenvovio.model.PayEazyTransaction;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class TransactionDetailBinding2 extends PayEazyTransactionItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;
    private final Group billGroup;

    static {
        // Only slots 8 to 11 are found by id here. The array has 12 slots, so mapBindings fills 0
        // to 7 from the layout's binding tags.
        sViewsWithIds.put(R.id.booking_image_card, 8);
        sViewsWithIds.put(R.id.restaurant_image, 9);
        sViewsWithIds.put(R.id.image_guideline, 10);
        sViewsWithIds.put(R.id.deal_divider, 11);
    }

    public TransactionDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so an invalidateAll made after this
            // point is not wiped out by this pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PayEazyTransaction transaction = this.transaction;
        int visibility = 0;
        String couponAmount = null;
        // 2 is the value invalidateAll sets, and 1 is the other bit that counts as a reason to
        // rebind the texts and visibilities. After the constructor, flags is 2, so dirtyBits is 2.
        long dirtyBits = flags & 3L;
        String dateString;
        String restaurantName;
        String couponUsed;
        String totalAmount;
        String bookingId;
        String walletUsed;
        int walletVisibility;
        int bookingVisibility;
        if (dirtyBits != 0L) {
            String wallet_amount;
            String coupon_amount;
            // With a null transaction every string stays null, and the three visibilities then
            // depend on what StringUtils.isEmpty returns for null.
            if (transaction != null) {
                dateString = transaction.getDate();
                restaurantName = transaction.getRestaurant_name();
                coupon_amount = transaction.getCoupon_amount();
                wallet_amount = transaction.getWallet_amount();
                totalAmount = transaction.getTotal_amount();
                couponUsed = transaction.couponUsedAmount();
                bookingId = transaction.getBooking_id();
                walletUsed = transaction.walletUsedAmount();
            } else {
                coupon_amount = null;
                wallet_amount = null;
                dateString = null;
                restaurantName = null;
                totalAmount = null;
                couponUsed = null;
                bookingId = null;
                walletUsed = null;
            }
            // isCouponApplied, isWalletApplied and isBookingHistory are true when
            // StringUtils.isEmpty finds the coupon amount, wallet amount or booking id empty.
            boolean isCouponApplied = StringUtils.isEmpty(coupon_amount);
            boolean isWalletApplied = StringUtils.isEmpty(wallet_amount);
            boolean isBookingHistory = StringUtils.isEmpty(bookingId);
            if (dirtyBits != 0L) {
                if (isCouponApplied) {
                    flags |= 32L;
                } else {
                    flags |= 16L;
                }
            }

            if ((flags & 3L) != 0L && isWalletApplied) {
                flags |= 128L;
            } else if ((flags & 3L) != 0L) {
                flags |= 64L;
            }

            if ((flags & 3L) != 0L && isBookingHistory) {
                flags |= 8L;
            } else if ((flags & 3L) != 0L) {
                flags |= 4L;
            }

            // 8 is View.GONE and 0 is View.VISIBLE. For example, an empty coupon amount gives 8
            // and hides titleText, while a non-empty wallet amount gives 0 and shows valueText.
            visibility = isCouponApplied ? 8 : 0;
            walletVisibility = isWalletApplied ? 8 : 0;
            bookingVisibility = isBookingHistory ? 8 : 0;

            couponAmount = couponUsed;
        } else {
            // These assignments only give the locals a value; with dirtyBits zero the block that
            // reads them is skipped.
            dateString = null;
            restaurantName = null;
            totalAmount = null;
            walletUsed = null;
            visibility = 0;
            walletVisibility = 0;
            bookingVisibility = 0;
        }
        // titleText shows couponUsedAmount(), dateText the total, statusText the date, labelText
        // the restaurant name and valueText walletUsedAmount(). billGroup, and with it the views
        // it groups, hides when the booking id is empty.
        if ((3L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, couponAmount);
            this.titleText.setVisibility(visibility);
            this.billGroup.setVisibility(bookingVisibility);

            TextViewBindingAdapter.setText(this.dateText, totalAmount);
            TextViewBindingAdapter.setText(this.statusText, dateString);
            TextViewBindingAdapter.setText(this.labelText, restaurantName);
            TextViewBindingAdapter.setText(this.valueText, walletUsed);
            this.valueText.setVisibility(walletVisibility);

        }
        // Runs only when the 2 bit is set, as invalidateAll does, so a pass flagged by the 1 bit
        // alone leaves amountText's drawable as it is.
        if ((flags & 2L) != 0L) {
            TypefacedTextView.setDrawableHeightAsText(this.amountText, 2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 rather than 1, so a full rebind also covers the amountText step that checks
            // the 2 bit.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    private TransactionDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order. Slots 0 and 6 are not passed up but kept in
        // rootLayout and billGroup below.
        super(bindingComponent, root, 0, (CardView) bindings[8], (TypefacedTextView) bindings[5],
                (View) bindings[11], (Guideline) bindings[10], (TypefacedTextView) bindings[7],
                (TypefacedTextView) bindings[2], (TypefacedTextView) bindings[3],
                (ImageView) bindings[9], (TypefacedTextView) bindings[1],
                (TypefacedTextView) bindings[4]);
        this.titleText.setTag(null);
        ConstraintLayout cons = (ConstraintLayout) bindings[0];
        this.rootLayout = cons;
        this.rootLayout.setTag(null);
        this.billGroup = (Group) bindings[6];
        this.billGroup.setTag(null);
        this.amountText.setTag(null);

        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id but stores nothing, so the transaction is not set through this
        // method.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
