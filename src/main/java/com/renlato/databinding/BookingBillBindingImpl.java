/*
 * Binds a BookingDetail's bill data to a summary layout. The bill note goes into titleText, and
 * whether the bill list has any entries picks both the amountText string and the iconView
 * visibility. setBookingDetail or setVariable stores the detail and sets a dirty bit, and
 * invalidateAll sets another. The framework later calls executeBindings, which reads and clears
 * those bits under a lock and then writes the views. mDirtyFlags is the state shared between the
 * setters and the binding pass, and every access to it is synchronized on this instance.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltafen.zenvovio.model.BillInfo;
import com.seltafen.zenvovio.model.BookingDetail;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

import java.util.ArrayList;

public class BookingBillBindingImpl extends BookingDetailSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.parent, 4);
        sViewsWithIds.put(R.id.startGuide, 5);
        sViewsWithIds.put(R.id.endGuide, 6);
        sViewsWithIds.put(R.id.uploadBillBgShadow, 7);
        sViewsWithIds.put(R.id.uploadBillBg, 8);
        sViewsWithIds.put(R.id.uploadBillBtn, 9);
    }

    /**
     * Bit 1 marks a new bookingDetail and bit 2 a full invalidation. Starting at -1, with all bits
     * set, keeps hasPendingBindings true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public BookingBillBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BookingBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TypefacedTextView) bindings[3]
                , (Guideline) bindings[6]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (Guideline) bindings[5]
                , (View) bindings[8]
                , (View) bindings[7]
                , (TypefacedTextView) bindings[2]
                , (TypefacedTextView) bindings[1]
                , (TypefacedTextView) bindings[9]
        );
        // Clears the binding tags that mapBindings used to find these views, so their tags start
        // empty for other code.
        this.iconView.setTag(null);
        this.detailsContainer.setTag(null);
        this.amountText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the invalidation bit so the first pass binds the views even if no detail is ever
        // set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags together. A setter called during the pass then sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BookingDetail detail = bookingDetail;

        String dateValue = null;
        String dateText = null;
        int dateVisibility = 0;
        int dateTimeVisibility = 0;
        boolean hasBill = false;

        // Mask 3 covers both the detail bit and the invalidation bit, so either one recomputes
        // every value. A null detail or a null bill leaves the note null and hasBill false.
        if ((dirtyFlags & 3L) != 0) {
            BookingDetail.BookingBill billInfo;
            if (detail != null) {
                billInfo = detail.getBookingBill();
            } else {
                billInfo = null;
            }

            ArrayList<BillInfo> bills = null;

            if (billInfo != null) {
                dateValue = billInfo.getBillNote();
                bills = billInfo.getBills();
            }
            if (detail != null) {
                // read detail.setVisibleIfNotNull(dateValue, true)
                dateTimeVisibility = detail.setVisibleIfNotNull(dateValue, true);
            }
            if (bills != null) {
                // hasBill is true only for a non-null list with at least one entry; an empty list
                // counts the same as a missing one.
                hasBill = bills.size() > 0;
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            // Example: with two bills, amountText gets R.string.view_images and iconView gets 0
            // (View.VISIBLE). With a null or empty list it gets R.string.upload_bill and 8
            // (View.GONE).
            if (hasBill) {
                dirtyFlags |= 8L;
                dirtyFlags |= 32L;
            } else {
                dirtyFlags |= 4L;
                dirtyFlags |= 16L;
            }
            // read hasBill ? R.string.view_images : R.string.upload_bill
            dateText = this.amountText.getResources().getString(hasBill ? R.string.view_images : R.string.upload_bill);
            // read hasBill ? 0 : 8
            dateVisibility = hasBill ? 0 : 8;
        }
        // Views are written only when a tracked bit was set, so a pass with nothing changed leaves
        // them untouched.
        if ((dirtyFlags & 3L) != 0) {
            this.iconView.setVisibility(dateVisibility);
            TextViewBindingAdapter.setText(this.amountText, dateText);
            TextViewBindingAdapter.setText(this.titleText, dateValue);
            this.titleText.setVisibility(dateTimeVisibility);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than or-ing replaces any pending bits. Bit 2 alone already makes
            // executeBindings recompute everything.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setBookingDetail(@Nullable BookingDetail BookingDetail) {
        bookingDetail = BookingDetail;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // 2 is the id this binding uses for the bookingDetail variable, the same id setVariable
        // matches.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false, which tells the caller the
        // variable is not handled here.
        if (2 == variableId) {
            setBookingDetail((BookingDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the super call passes a local field count
        // of 0, so no field change ever triggers a rebind.
        return false;
    }
}
