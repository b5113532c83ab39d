/*
 * Gives typed access to the views of the points summary sheet: titles, icons, dividers, a Slider
 * with min and max labels, action and footer texts, and ConstraintLayout helpers such as Barrier,
 * Group and Guideline. The abstract class only stores views; a concrete subclass supplied through
 * the data binding library fills them through the protected constructor. The static inflate
 * methods are the entry point. The one-argument form supplies the library's default component. The
 * two-argument form inflates R.layout.points_summary_sheet and returns the binding cast to this
 * type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.slider.Slider;

abstract public class PointsSummarySheetBinding extends ViewDataBinding {
  public final TypefacedTextView titleText;

  public final ImageView closeIcon;

  public final View headerDivider;

  /**
   * Barrier and Group are ConstraintLayout helpers. A barrier positions against the furthest of
   * several referenced views, and a group sets visibility on all its referenced views together.
   * Changing pointsGroup or sliderGroup therefore affects every view it references.
   */
  public final Barrier barrier;

  public final ImageView pointsIcon;

  public final Group pointsGroup;

  public final TypefacedTextView pointsText;

  public final TypefacedTextView pointsLabel;

  public final View divider;

  public final TypefacedTextView valueText;

  public final Group sliderGroup;

  public final TypefacedTextView minText;

  public final Barrier secondBarrier;

  public final ImageView infoIcon;

  public final TypefacedTextView infoText;

  /**
   * Guidelines only supply positions for constraints and draw nothing.
   */
  public final Guideline startGuideline;

  public final View bottomDivider;

  public final Guideline endGuideline;

  public final Guideline bottomGuideline;

  public final ConstraintLayout rootLayout;

  public final TypefacedTextView maxText;

  public final TypefacedTextView minValueText;

  public final TypefacedTextView maxValueText;

  public final TypefacedTextView footerText;

  public final TypefacedTextView actionText;

  /**
   * This is the Material Components slider. minText, maxText and the value texts are separate
   * views, and nothing in this class keeps them in step with the slider's value.
   */
  public final Slider pointsSlider;

  public final Guideline sliderGuideline;

  public final TypefacedTextView primaryText;

  public final TypefacedTextView secondaryText;

  public final TypefacedTextView tertiaryText;

  public final View footerDivider;

  public final TypefacedTextView cancelText;

  public final TypefacedTextView confirmText;

  /**
   * Parameters arrive in the same order the fields are declared, and each is stored once in its
   * final field. A subclass must keep this order exactly. Many parameters share a type, such as
   * TypefacedTextView, Guideline or View, so a swap would still compile and silently bind the
   * wrong view.
   */
  protected PointsSummarySheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TypefacedTextView titleText, ImageView closeIcon,
                                      View headerDivider, Barrier barrier, ImageView pointsIcon,
                                      Group pointsGroup, TypefacedTextView pointsText,
                                      TypefacedTextView pointsLabel, View divider,
                                      TypefacedTextView valueText, Group sliderGroup,
                                      TypefacedTextView minText, Barrier secondBarrier,
                                      ImageView infoIcon, TypefacedTextView infoText,
                                      Guideline startGuideline, View bottomDivider,
                                      Guideline endGuideline, Guideline bottomGuideline,
                                      ConstraintLayout rootLayout, TypefacedTextView maxText,
                                      TypefacedTextView minValueText, TypefacedTextView maxValueText,
                                      TypefacedTextView footerText, TypefacedTextView actionText,
                                      Slider pointsSlider, Guideline sliderGuideline,
                                      TypefacedTextView primaryText,
                                      TypefacedTextView secondaryText,
                                      TypefacedTextView tertiaryText, View footerDivider,
                                      TypefacedTextView cancelText, TypefacedTextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.headerDivider = headerDivider;
    this.barrier = barrier;
    this.pointsIcon = pointsIcon;
    this.pointsGroup = pointsGroup;
    this.pointsText = pointsText;
    this.pointsLabel = pointsLabel;
    this.divider = divider;
    this.valueText = valueText;
    this.sliderGroup = sliderGroup;
    this.minText = minText;
    this.secondBarrier = secondBarrier;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.startGuideline = startGuideline;
    this.bottomDivider = bottomDivider;
    this.endGuideline = endGuideline;
    this.bottomGuideline = bottomGuideline;
    this.rootLayout = rootLayout;
    this.maxText = maxText;
    this.minValueText = minValueText;
    this.maxValueText = maxValueText;
    this.footerText = footerText;
    this.actionText = actionText;
    this.pointsSlider = pointsSlider;
    this.sliderGuideline = sliderGuideline;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.footerDivider = footerDivider;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  /**
   * Passes the default component to the two-argument form.
   */
  public static PointsSummarySheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToParent false means the inflated root is not attached to any
   * container, so the caller must place binding.getRoot() itself. The component argument is handed
   * to the library unchanged.
   */
  public static PointsSummarySheetBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<PointsSummarySheetBinding>inflateInternal(inflater, R.layout.points_summary_sheet, null, false, component);
  }
}
