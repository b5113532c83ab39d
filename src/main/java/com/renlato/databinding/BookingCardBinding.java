/*
 * Binds the booking-card layout. mapBindings fills a 30-slot view array from the inflated root,
 * the views are passed up as superclass fields, and two included layouts are registered as child
 * bindings. Only one piece of data is bound here: on a binding pass where bit 0x4 is set,
 * executeBindings calls TypefacedTextView.setDrawableHeightLargerToText on restaurantName with 0,
 * and then it runs both child bindings. Dirty state lives in mDirtyFlags and is guarded by
 * synchronizing on this. invalidateAll and hasPendingBindings also act on both included bindings,
 * so the children are refreshed and queried together with the card.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.textfield.TextInputLayout;

public class BookingCardBinding extends UpcomingBookingNewItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(30);
    // Declares two included layouts inside the view at slot 1. Their bindings land in slots 3 and
    // 4, which the private constructor casts to the include binding types.
    sIncludes.setIncludes(1, new String[] {"booking_offer_item_layout", "home_bank_offer_layout"}, new int[] {3, 4}, new int[] {R.layout.booking_offer_item_layout, R.layout.home_bank_offer_layout});
    // Maps layout ids to fixed slots in the bindings array. The private constructor reads each
    // slot by these same numbers, so the two must change together. Slots 0 to 4 are not listed
    // here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.leftGuideline, 5);
    sViewsWithIds.put(R.id.rightGuideline, 6);
    sViewsWithIds.put(R.id.bookingStatus, 7);
    sViewsWithIds.put(R.id.verticalPipe, 8);
    sViewsWithIds.put(R.id.menuIcon, 9);
    sViewsWithIds.put(R.id.booking_id, 10);
    sViewsWithIds.put(R.id.imageCardView, 11);
    sViewsWithIds.put(R.id.rest_image, 12);
    sViewsWithIds.put(R.id.restaurantName, 13);
    sViewsWithIds.put(R.id.address, 14);
    sViewsWithIds.put(R.id.booking_time, 15);
    sViewsWithIds.put(R.id.underLine_one, 16);
    sViewsWithIds.put(R.id.bookingOfferBarrier, 17);
    sViewsWithIds.put(R.id.viewMenuPayeazyDisabled, 18);
    sViewsWithIds.put(R.id.space, 19);
    sViewsWithIds.put(R.id.viewMenu, 20);
    sViewsWithIds.put(R.id.payEazyBtn, 21);
    sViewsWithIds.put(R.id.amountView, 22);
    sViewsWithIds.put(R.id.amountET, 23);
    sViewsWithIds.put(R.id.payBillBtn, 24);
    sViewsWithIds.put(R.id.msgTxt, 25);
    sViewsWithIds.put(R.id.payeazyDisabledGroup, 26);
    sViewsWithIds.put(R.id.payeazyEnabledGroup, 27);
    sViewsWithIds.put(R.id.notAPayeazyGroup, 28);
    sViewsWithIds.put(R.id.bottomBarrier, 29);
  }

  /**
   * Starts with every bit set, so a pass is pending even before the first invalidateAll. This also
   * means bit 0x4 is set on the first pass.
   */
  private long mDirtyFlags = -1L;

  public BookingCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 30 must be greater than the highest slot used, which is 29.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags in one locked step. If invalidateAll runs during the pass, it
    // sets a fresh value and schedules another pass, so its request is not wiped out.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // invalidateAll stores exactly 4, so every full invalidation reapplies this call to
    // restaurantName.
    if ((dirtyFlags & 0x4L) != 0) {
        TypefacedTextView.setDrawableHeightLargerToText(this.restaurantName, 0);
    }
    // The child bindings run on every pass, even when no flag of the card's own is set, because
    // each child keeps its own dirty state.
    ViewDataBinding.executeBindingsOn(includedFooter);
    ViewDataBinding.executeBindingsOn(includedSection);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either included layout counts as pending for the card.
    if (includedFooter.hasPendingBindings()) {
        return true;
    }
    if (includedSection.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 4 rather than OR-ing it in. That value sets only the bit that executeBindings
        // tests.
        mDirtyFlags = 4;
    }
    // The children are invalidated before requestRebind, so the pass it schedules refreshes them
    // as well.
    includedFooter.invalidateAll();
    includedSection.invalidateAll();
    requestRebind();
  }

  private BookingCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Passes 2 as the local field count. The casts must follow the superclass constructor's
    // parameter order, and each slot must hold a view of its cast type, or a ClassCastException is
    // thrown.
    super(bindingComponent, root, 2
        , (TypefacedTextView) bindings[14]
        , (TypefacedEditText) bindings[23]
        , (TextInputLayout) bindings[22]
        , (FastfoodPagerBinding) bindings[3]
        , (TypefacedTextView) bindings[10]
        , (Barrier) bindings[17]
        , (PagerIndicatorFastfoodBinding) bindings[4]
        , (TypefacedTextView) bindings[7]
        , (TypefacedTextView) bindings[15]
        , (Barrier) bindings[29]
        , (ConstraintLayout) bindings[1]
        , (CardView) bindings[11]
        , (Guideline) bindings[5]
        , (TypefacedTextView) bindings[2]
        , (ImageView) bindings[9]
        , (TypefacedTextView) bindings[25]
        , (Group) bindings[28]
        , (ConstraintLayout) bindings[0]
        , (TypefacedTextView) bindings[24]
        , (TypefacedTextView) bindings[21]
        , (Group) bindings[26]
        , (Group) bindings[27]
        , (ImageView) bindings[12]
        , (TypefacedTextView) bindings[13]
        , (Guideline) bindings[6]
        , (View) bindings[19]
        , (View) bindings[16]
        , (View) bindings[8]
        , (TypefacedTextView) bindings[20]
        , (TypefacedTextView) bindings[18]
        );
    // Registers both include bindings as children of this binding.
    this.setContainedBinding(this.includedSection);
    this.setContainedBinding(this.includedFooter);
    this.bookingInputLayout.setTag(null);
    this.restaurantName.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which reaches restaurantName and both children.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This binding declares no variables. Any id is reported as set, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never causes a rebind.
    return false;
  }
}
