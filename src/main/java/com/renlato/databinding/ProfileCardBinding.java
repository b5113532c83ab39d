/*
 * Holds references for a profile summary card: text views for points and savings values, shapeable
 * images, dividers, two visibility groups, a barrier and the card's root layout. A subclass passes
 * them to the constructor, which stores each one in a public final field. Callers update the card
 * directly through these fields.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileCardBinding extends ViewDataBinding {
  public final View topDivider;

  /**
   * A Group sets the visibility of all the views it references together, so showing or hiding the
   * amount-saved views should go through it.
   */
  public final Group amountSavedGroup;

  /**
   * Sits at the outer edge of the views it references, so constrained views move when those views
   * resize or change visibility.
   */
  public final Barrier detailsBarrier;

  public final TypefacedTextView amountSavedValue;

  public final TypefacedTextView eazypointsEarned;

  /**
   * A ShapeableImageView draws its image clipped to a shape appearance model, which can be changed
   * at runtime.
   */
  public final ShapeableImageView eazypointsTag;

  public final View bottomDivider;

  /**
   * Works like amountSavedGroup, for the eazypoints views.
   */
  public final Group eazypointsGroup;

  public final ShapeableImageView eazypointsIcon;

  public final View badgeDivider;

  public final TypefacedTextView eazypointsHeader;

  /**
   * The card's ConstraintLayout; the name shadows nothing here, but any code that reads parent
   * from a view must not confuse the two.
   */
  public final ConstraintLayout parent;

  public final TypefacedTextView eazypointsBalance;

  public final TypefacedTextView amountSavedCaption;

  public final TypefacedTextView eazypointsCaption;

  public final ShapeableImageView billSavingTag;

  public final ShapeableImageView walletIcon;

  /**
   * A text view, so it responds to taps only if a click listener is set on it.
   */
  public final TypefacedTextView redeemButton;

  public final TypefacedTextView amountSavedLabel;

  protected ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, Group amountSavedGroup, Barrier detailsBarrier, TypefacedTextView amountSavedValue,
      TypefacedTextView eazypointsEarned, ShapeableImageView eazypointsTag, View bottomDivider,
      Group eazypointsGroup, ShapeableImageView eazypointsIcon, View badgeDivider,
      TypefacedTextView eazypointsHeader, ConstraintLayout parent, TypefacedTextView eazypointsBalance,
      TypefacedTextView amountSavedCaption, TypefacedTextView eazypointsCaption,
      ShapeableImageView billSavingTag, ShapeableImageView walletIcon, TypefacedTextView redeemButton,
      TypefacedTextView amountSavedLabel) {
    // Assigns fields in parameter order; because many parameters share a type, a wrong argument
    // order in a subclass compiles but swaps views.
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.amountSavedGroup = amountSavedGroup;
    this.detailsBarrier = detailsBarrier;
    this.amountSavedValue = amountSavedValue;
    this.eazypointsEarned = eazypointsEarned;
    this.eazypointsTag = eazypointsTag;
    this.bottomDivider = bottomDivider;
    this.eazypointsGroup = eazypointsGroup;
    this.eazypointsIcon = eazypointsIcon;
    this.badgeDivider = badgeDivider;
    this.eazypointsHeader = eazypointsHeader;
    this.parent = parent;
    this.eazypointsBalance = eazypointsBalance;
    this.amountSavedCaption = amountSavedCaption;
    this.eazypointsCaption = eazypointsCaption;
    this.billSavingTag = billSavingTag;
    this.walletIcon = walletIcon;
    this.redeemButton = redeemButton;
    this.amountSavedLabel = amountSavedLabel;
  }
}
