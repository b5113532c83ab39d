/*
 * Holds typed references to a form layout. The layout includes a header container, a code title
 * and code input, a partner label, spinner and layout, a button row, a suggestion text, an error
 * text, a progress bar and a content layout. Only subclasses build it, passing each already-found
 * view to the protected constructor, which stores it in the matching final field.
 */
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

public abstract class ReservationFormBinding extends ViewDataBinding {
  public final TypefacedTextView codeTitle;

  public final FragmentContainerView headerView;

  public final TypefacedTextView partnerLabel;

  public final TypefacedEditText codeInput;

  public final TypefacedTextView nfSuggestedText;

  public final LinearLayout laBtns;

  public final ProgressBar progressBar;

  public final RelativeLayout contentLayout;

  public final AppCompatSpinner partnerSpinner;

  public final TypefacedTextView errorText;

  public final LinearLayout partnerLayout;

  /**
   * Parameters follow no field grouping, and many share types: five text views, and laBtns with
   * partnerLayout. Subclasses must pass them in exactly this order or the fields point at the wrong
   * views.
   */
  protected ReservationFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView codeTitle, FragmentContainerView headerView,
      TypefacedTextView partnerLabel, TypefacedEditText codeInput,
      TypefacedTextView nfSuggestedText, LinearLayout laBtns, ProgressBar progressBar,
      RelativeLayout contentLayout, AppCompatSpinner partnerSpinner,
      TypefacedTextView errorText, LinearLayout partnerLayout) {
    // The superclass call must come first; the view assignments after it can run in any order.
    super(_bindingComponent, _root, _localFieldCount);
    this.codeTitle = codeTitle;
    this.headerView = headerView;
    this.partnerLabel = partnerLabel;
    this.codeInput = codeInput;
    this.nfSuggestedText = nfSuggestedText;
    this.laBtns = laBtns;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.partnerSpinner = partnerSpinner;
    this.errorText = errorText;
    this.partnerLayout = partnerLayout;
  }
}
