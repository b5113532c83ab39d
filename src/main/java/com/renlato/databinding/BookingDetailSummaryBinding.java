/*
 * Keeps typed references to the views of a booking summary layout, plus a protected BookingDetail
 * slot, and leaves binding that detail to the views to a concrete subclass. A subclass resolves
 * the views and passes them through the constructor, and callers supply data through
 * setBookingDetail.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.model.BookingDetail;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class BookingDetailSummaryBinding extends ViewDataBinding {
   /**
    * Protected so that a subclass implementation of setBookingDetail can keep the value; nothing
    * shown here reads or writes it.
    */
   protected BookingDetail bookingDetail;
   public final TypefacedTextView amountText;
   public final View bottomDivider;
   public final ConstraintLayout detailsContainer;
   public final TypefacedTextView dateText;
   public final TypefacedTextView guestsText;
   public final Guideline middleGuideline;
   public final ConstraintLayout summaryContainer;
   public final TypefacedTextView titleText;
   public final Guideline topGuideline;
   public final View iconView;

   /**
    * The parameter order differs from the field order, so a subclass must pass views in this
    * order. Swapping two views of the same type, such as the two Guidelines or the three
    * TypefacedTextViews, still compiles but wires the wrong view.
    */
   protected BookingDetailSummaryBinding(Object bindingComponent, View root, int localFieldCount, TypefacedTextView titleText, Guideline topGuideline, ConstraintLayout detailsContainer, ConstraintLayout summaryContainer, Guideline middleGuideline, View iconView, View bottomDivider, TypefacedTextView dateText, TypefacedTextView guestsText, TypefacedTextView amountText) {
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.topGuideline = topGuideline;
      this.detailsContainer = detailsContainer;
      this.summaryContainer = summaryContainer;
      this.middleGuideline = middleGuideline;
      this.iconView = iconView;
      this.bottomDivider = bottomDivider;
      this.dateText = dateText;
      this.guestsText = guestsText;
      this.amountText = amountText;
   }

   /**
    * Abstract, so a subclass decides how the detail reaches the views.
    */
   public abstract void setBookingDetail(BookingDetail bookingDetail);
}
