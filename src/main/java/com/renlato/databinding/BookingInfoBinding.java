/*
 * Exposes the views of a booking card layout and two bindable variables, a Booking and a Boolean,
 * whose setters are abstract. The getters only read the protected fields mBooking and mFlag, so
 * what they return depends on how an implementing subclass stores values in setBooking and
 * setFlag.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.model.Booking;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class BookingInfoBinding extends ViewDataBinding {
  public final TypefacedTextView firstButton;

  public final Barrier barrier;

  public final View buttonsLayout;

  public final CardView cardView;

  public final TypefacedTextView dateText;

  public final View divider;

  public final TypefacedTextView footerText;

  public final Guideline guideline;

  public final TypefacedTextView guestCountText;

  public final TypefacedTextView idText;

  public final TypefacedTextView noteText;

  public final TypefacedTextView secondButton;

  public final TypefacedTextView priceText;

  public final TypefacedTextView statusText;

  public final TypefacedTextView timeText;

  public final TypefacedTextView titleText;

  /**
   * Never assigned in this class; it stays null unless a subclass writes it, and getBooking
   * returns it as is.
   */
  protected Booking mBooking;

  /**
   * A boxed Boolean, so it can be null as well as true or false; unboxing a null result of getFlag
   * throws NullPointerException.
   */
  protected Boolean mFlag;

  /**
   * Sixteen views arrive in an order that differs from the fields. With eleven TypefacedTextView
   * arguments, a reordering compiles and silently binds the wrong views.
   */
  protected BookingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView firstButton, TypefacedTextView idText, View buttonsLayout, Barrier barrier,
      TypefacedTextView secondButton, CardView cardView, TypefacedTextView titleText,
      TypefacedTextView priceText, TypefacedTextView dateText, TypefacedTextView statusText,
      TypefacedTextView guestCountText, View divider, TypefacedTextView timeText,
      Guideline guideline, TypefacedTextView noteText, TypefacedTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.idText = idText;
    this.buttonsLayout = buttonsLayout;
    this.barrier = barrier;
    this.secondButton = secondButton;
    this.cardView = cardView;
    this.titleText = titleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.guestCountText = guestCountText;
    this.divider = divider;
    this.timeText = timeText;
    this.guideline = guideline;
    this.noteText = noteText;
    this.footerText = footerText;
  }

  public abstract void setBooking(Booking booking);

  public Booking getBooking() {
    return mBooking;
  }

  public abstract void setFlag(Boolean flag);

  public Boolean getFlag() {
    return mFlag;
  }
}
