/*
 * Takes the inflated booking card tree and hands thirty id-mapped views to
 * UpcomingBookingItemBinding, with the CardView root in slot 0. The public constructor builds a
 * 31-slot array with mapBindings. The private constructor casts each slot into the superclass,
 * clears the root's tag, registers the binding on the root and calls invalidateAll. mDirtyFlags is
 * the only state and is guarded by this object's monitor: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it. None of these methods writes view content.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class BookingCardBindingImpl extends UpcomingBookingItemBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot, 1 through 30. Adding an id-mapped view means adding an
     * entry here, raising the count passed to mapBindings and adding a matching cast below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftGuideline, 1);
        sViewsWithIds.put(R.id.rightGuideline, 2);
        sViewsWithIds.put(R.id.bookingStatus, 3);
        sViewsWithIds.put(R.id.booking_id, 4);
        sViewsWithIds.put(R.id.rest_image, 5);
        sViewsWithIds.put(R.id.booking_time, 6);
        sViewsWithIds.put(R.id.restaurantName, 7);
        sViewsWithIds.put(R.id.address, 8);
        sViewsWithIds.put(R.id.showMap, 9);
        sViewsWithIds.put(R.id.viewMenu, 10);
        sViewsWithIds.put(R.id.viewDivider, 11);
        sViewsWithIds.put(R.id.viewDetail, 12);
        sViewsWithIds.put(R.id.viewDetailDivider, 13);
        sViewsWithIds.put(R.id.cancelBooking, 14);
        sViewsWithIds.put(R.id.deal_layout, 15);
        sViewsWithIds.put(R.id.group_ids_deal, 16);
        sViewsWithIds.put(R.id.leftGuideline1, 17);
        sViewsWithIds.put(R.id.rightGuideline1, 18);
        sViewsWithIds.put(R.id.deal_select, 19);
        sViewsWithIds.put(R.id.disIcon, 20);
        sViewsWithIds.put(R.id.deal_discount, 21);
        sViewsWithIds.put(R.id.view_more, 22);
        sViewsWithIds.put(R.id.divider2, 23);
        sViewsWithIds.put(R.id.barrier_name, 24);
        sViewsWithIds.put(R.id.header_text, 25);
        sViewsWithIds.put(R.id.payIcon, 26);
        sViewsWithIds.put(R.id.description_txt, 27);
        sViewsWithIds.put(R.id.know_more, 28);
        sViewsWithIds.put(R.id.divider3, 29);
        sViewsWithIds.put(R.id.payEazyBtn, 30);
    }

    public BookingCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 31 is the 30 id-mapped slots plus slot 0 for the root. The count sizes the array, so it
        // must stay one above the highest slot number.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private BookingCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slot 8 comes first,
        // slot 24 second and slot 0 (the CardView) seventh. A cast that disagrees with the view's
        // actual class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[19]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[27]
            , (android.widget.ImageView) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[25]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (com.seltafen.zenvovio.view.RoundCornerImageView) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[22]
            );
        // cardView is the root from slot 0. Clearing its tag removes the marker mapBindings used
        // to find it, before setRootTag stores this binding on the root.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass only resets the pending bits and nothing on the
            // card changes.
            mDirtyFlags = 0;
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
            // Replaces all pending bits with the single full-rebind bit, then calls requestRebind().
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
