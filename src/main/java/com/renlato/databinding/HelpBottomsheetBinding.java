/*
 * Declares the view references for the help_bottomsheet layout and the static factories that
 * inflate it. A subclass fills the twelve final fields through the protected constructor. Callers
 * get an instance from either inflate overload; the short one delegates to the long one with the
 * default component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedButton;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class HelpBottomsheetBinding extends ViewDataBinding {

  public final TypefacedButton primaryButton;

  public final TypefacedButton secondaryButton;

  public final ImageView iconImage;

  public final Guideline guideline;

  public final ConstraintLayout parent;

  public final ProgressBar progressBar;

  public final View divider;

  public final Group group;

  public final Guideline guidelineContent;

  public final TypefacedTextView titleText;

  public final TypefacedTextView messageText;

  public final Guideline guideline2;

  /**
   * Each view argument is stored once in the matching final field. Several arguments share a type,
   * so the caller must pass them in this exact order; swapping titleText and messageText, for
   * example, would compile but attach each field to the wrong view.
   */
  protected HelpBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount, TypefacedButton primaryButton, TypefacedButton secondaryButton, ImageView iconImage, Guideline guideline, ConstraintLayout parent, ProgressBar progressBar, View divider, Group group, Guideline guidelineContent, TypefacedTextView titleText, TypefacedTextView messageText, Guideline guideline2) {
    super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.guideline = guideline;
        this.parent = parent;
        this.progressBar = progressBar;
        this.divider = divider;
        this.group = group;
        this.guidelineContent = guidelineContent;
        this.titleText = titleText;
        this.messageText = messageText;
        this.guideline2 = guideline2;
  }

  public static HelpBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // the default component is looked up and passed on
    Object component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  /**
   * inflateInternal inflates R.layout.help_bottomsheet and returns the binding created for it,
   * which is cast here. With attachToRoot true and a non-null root, the new view is added to root;
   * otherwise root only supplies layout parameters.
   */
  public static HelpBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (HelpBottomsheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.help_bottomsheet, root, attachToRoot, component);
  }
}
