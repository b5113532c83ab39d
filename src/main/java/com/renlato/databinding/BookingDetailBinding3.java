/*
 * Binds a booking-detail layout to one BookingDetail object and copies four of its strings into
 * text views. The constructor looks up 27 views once, clears the layout tags on eight of them and
 * requests a first pass. setBookingDetail, which setVariable calls for id 2, stores the object,
 * raises bit 0x1 and asks for a rebind. invalidateAll sets bit 0x2 instead, which also reapplies a
 * drawable-height call on four text views. Every read or write of mDirtyFlags by the setters,
 * invalidateAll, hasPendingBindings and executeBindings happens inside synchronized(this), since
 * these may run on different threads.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.seltafen.zenvovio.model.BookingDetail;
import com.renlato.R;

public class BookingDetailBinding3 extends BookingDetailBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The slots here run from 8 to 26, which
     * is 19 entries. Slots 0 to 7 belong to the eight views whose tags the constructor clears, so
     * together they fill the 27 slots requested below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 8);
        sViewsWithIds.put(R.id.startGuide, 9);
        sViewsWithIds.put(R.id.endGuide, 10);
        sViewsWithIds.put(R.id.restaurantInfoBgShadow, 11);
        sViewsWithIds.put(R.id.restaurantInfoBg, 12);
        sViewsWithIds.put(R.id.restaurantImage, 13);
        sViewsWithIds.put(R.id.resDetailBarrier, 14);
        sViewsWithIds.put(R.id.horizontalDividerTop, 15);
        sViewsWithIds.put(R.id.dateTimeGroup, 16);
        sViewsWithIds.put(R.id.dateTV, 17);
        sViewsWithIds.put(R.id.verticalDividerStart, 18);
        sViewsWithIds.put(R.id.timeTV, 19);
        sViewsWithIds.put(R.id.verticalDividerEnd, 20);
        sViewsWithIds.put(R.id.numberOfGuests, 21);
        sViewsWithIds.put(R.id.timeBarrier, 22);
        sViewsWithIds.put(R.id.horizontalDividerBottom, 23);
        sViewsWithIds.put(R.id.namePhoneGroup, 24);
        sViewsWithIds.put(R.id.directionTV, 25);
        sViewsWithIds.put(R.id.getDirectionTV, 26);
    }

    public BookingDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 is the array size, so it must be larger than the highest slot, 26. Otherwise the
        // bindings[26] lookup below would fall outside the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent
                , root, 27, sIncludes, sViewsWithIds));
    }
    private BookingDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type that mapBindings placed in that slot, or it throws
        // ClassCastException. The arguments follow the super constructor's parameter order, not
        // slot order. The 0 is the local field count: no observable field is watched, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[26]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[19]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[18]
            );
        // These eight views are the ones mapped outside sViewsWithIds; their layout tags are
        // cleared once they are found. setRootTag then marks the root view with this binding.
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.guestsText.setTag(null);
        this.restaurantText.setTag(null);
        this.cancelText.setTag(null);
        this.reviewText.setTag(null);
        this.footerLayout.setTag(null);
        this.couponText.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings() pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so a pending 0x1 is dropped. No text update is lost,
        // because the 0x3 test in executeBindings also matches 0x2.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The flag is read under the same lock that the setters
            // and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBookingDetail(BookingDetail BookingDetail) {
        // The reference is stored before the flag is raised. Any pass that later takes and clears
        // 0x1 under the lock therefore reads this object.
        this.bookingDetail = BookingDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the same id that setVariable accepts for this property.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, and the rest of the pass works only from
        // the copy. A setter that runs during the pass raises fresh bits for the next pass instead
        // of having them wiped. Example: after invalidateAll the copy is 0x2, and 0x2 & 0x3 is
        // 0x2, so both the text block and the drawable block run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all four values in one pass come from the same object even if
        // setBookingDetail replaces it meanwhile.
        com.seltafen.zenvovio.model.BookingDetail bookingDetail = this.bookingDetail;
        java.lang.String restaurantLocationAddress = null;
        java.lang.String guestName = null;
        java.lang.String restaurantLocationArea = null;
        java.lang.String restaurantName = null;
        com.seltafen.zenvovio.model.RestaurantData restaurant = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null booking every local stays null, and all four text views below
                // receive null.
                if (bookingDetail != null) {
                    // read bookingDetail.mobile
                    guestName = bookingDetail.getMobile();
                    // read bookingDetail.restaurant
                    restaurant = bookingDetail.getRestaurant();
                    // read bookingDetail.name
                    restaurantLocationArea = bookingDetail.getName();
                }

                // The restaurant is checked on its own. A booking without one still fills
                // titleText and dateText, while reviewText and cancelText get null.
                if (restaurant != null) {
                    // read bookingDetail.restaurant.name
                    restaurantName = restaurant.getName();
                    // read bookingDetail.restaurant.location
                    com.seltafen.zenvovio.model.RestaurantData.Location restaurantLocation = restaurant.getLocation();

                    // A missing location leaves only the address null; the restaurant name is
                    // still bound.
                    if (restaurantLocation != null) {
                        // read bookingDetail.restaurant.location.address
                        restaurantLocationAddress = restaurantLocation.getAddress();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // titleText gets getName() and dateText gets getMobile(). cancelText gets the location
            // address and reviewText gets the restaurant name. guestsText, restaurantText and
            // couponText receive no text in this method.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, restaurantLocationArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, guestName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelText, restaurantLocationAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewText, restaurantName);
        }
        // Only invalidateAll() sets 0x2. setBookingDetail alone never re-runs these four calls.
        if ((dirtyFlags & 0x2L) != 0) {

            // The static helper receives each of four views with the value 0. Three of these
            // views, guestsText, restaurantText and couponText, are touched only here.
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightLargerToText(this.titleText, 0);
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightLargerToText(this.guestsText, 0);
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightLargerToText(this.restaurantText, 0);
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightLargerToText(this.couponText, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookingDetail
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted, and its value is cast to BookingDetail, so a value of another
        // type throws ClassCastException. Any other id changes nothing and returns false.
        if (2 == variableId) {
            setBookingDetail((BookingDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, because the binding was built with zero local fields to watch.
        return false;
    }
}
