/*
 * Holds the views of the email verification bottom sheet: an OTP input, title, subtitle, resend
 * and error texts, icons, a progress bar and two guidelines. A subclass supplies them through the
 * protected constructor, which stores each one in a public final field. The static inflate
 * overloads inflate email_verification_bottom_sheet with either the default component or a given
 * one.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.OtpView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class EmailVerificationBottomSheetBinding extends androidx.databinding.ViewDataBinding {

  public final androidx.constraintlayout.widget.Guideline bottomGuideline;

  public final android.widget.ImageView closeIcon;

  public final android.widget.LinearLayout buttonsLayout;

  public final com.seltafen.zenvovio.view.TypefacedTextView errorText;

  public final android.widget.ImageView infoIcon;

  /**
   * The only input view here, an OtpView.
   */
  public final com.seltafen.zenvovio.view.OtpView otpView;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final com.seltafen.zenvovio.view.TypefacedTextView subtitleText;

  public final com.seltafen.zenvovio.view.TypefacedTextView resendText;

  public final com.seltafen.zenvovio.view.TypefacedTextView titleText;

  /**
   * topGuideline and bottomGuideline are layout guides used for positioning in the layout, stored
   * like any other view.
   */
  public final androidx.constraintlayout.widget.Guideline topGuideline;

  public final android.widget.ProgressBar progressBar;

  /**
   * Eleven of the twelve view parameters follow the subclass's order, not the field order.
   * titleText, subtitleText, resendText and errorText all share a type, so swapping any two of
   * them still compiles.
   */
  protected EmailVerificationBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, TypefacedTextView titleText,
      TypefacedTextView subtitleText, Guideline topGuideline, OtpView otpView,
      ConstraintLayout rootLayout, ProgressBar progressBar, LinearLayout buttonsLayout,
      TypefacedTextView resendText, Guideline bottomGuideline, TypefacedTextView errorText,
      ImageView infoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.topGuideline = topGuideline;
    this.otpView = otpView;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.buttonsLayout = buttonsLayout;
    this.resendText = resendText;
    this.bottomGuideline = bottomGuideline;
    this.errorText = errorText;
    this.infoIcon = infoIcon;
  }

  /**
   * Delegates with the default binding component.
   */
  public static EmailVerificationBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static EmailVerificationBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Casts the result of inflateInternal to this type. With attachToRoot false, root only
    // supplies layout parameters and the caller adds the view.
    return (EmailVerificationBottomSheetBinding)inflateInternal(inflater, com.renlato.R.layout.email_verification_bottom_sheet, root, attachToRoot, component);
  }
}
