package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.FragmentContainerView;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Holds the views of the reservation form. No variables or inflate helpers are declared.
 */
public abstract class ReservationFormBinding extends ViewDataBinding {
  public final TypefacedTextView nfConsumerEndTimeHint;

  public final FragmentContainerView fragmentContainerView;

  public final TypefacedTextView nfConsumerEndTimeTag;

  public final TypefacedEditText nfConsumerEndTime;

  public final TypefacedTextView nfSuggestedText;

  public final LinearLayout laBtns;

  public final ProgressBar progressBar;

  public final RelativeLayout laMain;

  public final AppCompatSpinner nfRestPrepayBookingSpin;

  public final TypefacedTextView reservationMsg;

  public final LinearLayout laForm;

  /**
   * Parameters follow no field grouping, and many share types: five text views, and laBtns with
   * laForm. Subclasses must pass them in exactly this order or the fields point at the wrong
   * views.
   */
  protected ReservationFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView nfConsumerEndTimeHint, FragmentContainerView fragmentContainerView,
      TypefacedTextView nfConsumerEndTimeTag, TypefacedEditText nfConsumerEndTime,
      TypefacedTextView nfSuggestedText, LinearLayout laBtns, ProgressBar progressBar,
      RelativeLayout laMain, AppCompatSpinner nfRestPrepayBookingSpin,
      TypefacedTextView reservationMsg, LinearLayout laForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nfConsumerEndTimeHint = nfConsumerEndTimeHint;
    this.fragmentContainerView = fragmentContainerView;
    this.nfConsumerEndTimeTag = nfConsumerEndTimeTag;
    this.nfConsumerEndTime = nfConsumerEndTime;
    this.nfSuggestedText = nfSuggestedText;
    this.laBtns = laBtns;
    this.progressBar = progressBar;
    this.laMain = laMain;
    this.nfRestPrepayBookingSpin = nfRestPrepayBookingSpin;
    this.reservationMsg = reservationMsg;
    this.laForm = laForm;
  }
}
