package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of the fragment_prime_user layout. Every field is final and is set once in the
 * constructor, so the set of views cannot change after construction.
 */
public abstract class PrimeUserFragmentBinding extends ViewDataBinding {

  public final ConstraintLayout cardLayout;
  public final TypefacedTextView headerText;
  public final ConstraintLayout contentLayout;
  public final ImageView closeIcon;
  public final ShapeableImageView profileImage;
  public final TypefacedTextView labelText;
  public final View topDivider;
  public final ConstraintLayout detailsLayout;
  public final View middleDivider;
  public final View lowerDivider;
  public final View bottomDivider;
  public final Barrier iconBarrier;
  public final TypefacedTextView titleText;
  public final NestedScrollView scrollView;
  public final TypefacedTextView subtitleText;
  public final TypefacedTextView descriptionText;
  public final View topBackground;
  public final View bottomBackground;
  public final RecyclerView itemList;
  public final Guideline startGuideline;
  public final Guideline middleGuideline;
  public final Guideline endGuideline;
  /**
   * errorView and the included* fields hold nested binding objects, not views; reach their views
   * through those objects.
   */
  public final ProfileHeaderBinding2 errorView;
  public final TypefacedTextView secondaryText;
  public final View overlayView;
  public final View shadowView;
  public final RecyclerView secondaryList;
  public final ImageView leadingIcon;
  public final ProgressBar loadingBar;
  public final TypefacedTextView footerText;
  public final View footerDivider;
  public final Barrier footerBarrier;
  public final ImageStatsBinding includedHeader;
  public final View headerDivider;
  public final LottieLayoutBinding includedFooter;
  public final ConstraintLayout bottomLayout;
  public final TypefacedTextView bottomText;
  public final Barrier bottomBarrier;
  public final RecyclerSectionBinding4 includedRowA;
  public final Group groupView;
  public final RecyclerView bottomList;
  public final RecyclerSectionBinding4 includedRowB;
  public final ImageView trailingIcon;
  public final RecyclerPairBinding includedActionA;
  public final RecyclerPairBinding includedActionB;
  public final AbstractItemBinding includedSection;
  public final View sectionDivider;
  public final ProgressBar sectionProgress;
  public final ConstraintLayout sectionLayout;
  public final Guideline sectionStartGuideline;
  public final Guideline sectionMiddleGuideline;
  public final Guideline sectionEndGuideline;
  public final ConstraintLayout extraLayout;
  public final FaqPrimeItemBinding includedItem;
  public final View extraTopView;
  public final View extraMiddleView;
  public final View extraBottomView;
  public final TypefacedTextView extraText;
  public final Group extraGroup;
  public final ImageView extraIcon;
  public final View extraDivider;
  public final ImageView extraImage;
  public final View extraBottomDivider;
  public final ShapeableImageView badgeImage;

  /**
   * Arguments are matched by position. Many share a type (View, TypefacedTextView, Guideline,
   * ConstraintLayout), so a reordered call still compiles but wires views to the wrong fields.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected PrimeUserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cardLayout, TypefacedTextView headerText, ConstraintLayout contentLayout, ImageView closeIcon, ShapeableImageView profileImage, TypefacedTextView labelText, View topDivider, ConstraintLayout detailsLayout, View middleDivider, View lowerDivider, View bottomDivider, Barrier iconBarrier, TypefacedTextView titleText, NestedScrollView scrollView, TypefacedTextView subtitleText, TypefacedTextView descriptionText, View topBackground, View bottomBackground, RecyclerView itemList, Guideline startGuideline, Guideline middleGuideline, Guideline endGuideline, ProfileHeaderBinding2 errorView, TypefacedTextView secondaryText, View overlayView, View shadowView, RecyclerView secondaryList, ImageView leadingIcon, ProgressBar loadingBar, TypefacedTextView footerText, View footerDivider, Barrier footerBarrier, ImageStatsBinding includedHeader, View headerDivider, LottieLayoutBinding includedFooter, ConstraintLayout bottomLayout, TypefacedTextView bottomText, Barrier bottomBarrier, RecyclerSectionBinding4 includedRowA, Group groupView, RecyclerView bottomList, RecyclerSectionBinding4 includedRowB, ImageView trailingIcon, RecyclerPairBinding includedActionA, RecyclerPairBinding includedActionB, AbstractItemBinding includedSection, View sectionDivider, ProgressBar sectionProgress, ConstraintLayout sectionLayout, Guideline sectionStartGuideline, Guideline sectionMiddleGuideline, Guideline sectionEndGuideline, ConstraintLayout extraLayout, FaqPrimeItemBinding includedItem, View extraTopView, View extraMiddleView, View extraBottomView, TypefacedTextView extraText, Group extraGroup, ImageView extraIcon, View extraDivider, ImageView extraImage, View extraBottomDivider, ShapeableImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.profileImage = profileImage;
    this.labelText = labelText;
    this.topDivider = topDivider;
    this.detailsLayout = detailsLayout;
    this.middleDivider = middleDivider;
    this.lowerDivider = lowerDivider;
    this.bottomDivider = bottomDivider;
    this.iconBarrier = iconBarrier;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.topBackground = topBackground;
    this.bottomBackground = bottomBackground;
    this.itemList = itemList;
    this.startGuideline = startGuideline;
    this.middleGuideline = middleGuideline;
    this.endGuideline = endGuideline;
    this.errorView = errorView;
    this.secondaryText = secondaryText;
    this.overlayView = overlayView;
    this.shadowView = shadowView;
    this.secondaryList = secondaryList;
    this.leadingIcon = leadingIcon;
    this.loadingBar = loadingBar;
    this.footerText = footerText;
    this.footerDivider = footerDivider;
    this.footerBarrier = footerBarrier;
    this.includedHeader = includedHeader;
    this.headerDivider = headerDivider;
    this.includedFooter = includedFooter;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
    this.bottomBarrier = bottomBarrier;
    this.includedRowA = includedRowA;
    this.groupView = groupView;
    this.bottomList = bottomList;
    this.includedRowB = includedRowB;
    this.trailingIcon = trailingIcon;
    this.includedActionA = includedActionA;
    this.includedActionB = includedActionB;
    this.includedSection = includedSection;
    this.sectionDivider = sectionDivider;
    this.sectionProgress = sectionProgress;
    this.sectionLayout = sectionLayout;
    this.sectionStartGuideline = sectionStartGuideline;
    this.sectionMiddleGuideline = sectionMiddleGuideline;
    this.sectionEndGuideline = sectionEndGuideline;
    this.extraLayout = extraLayout;
    this.includedItem = includedItem;
    this.extraTopView = extraTopView;
    this.extraMiddleView = extraMiddleView;
    this.extraBottomView = extraBottomView;
    this.extraText = extraText;
    this.extraGroup = extraGroup;
    this.extraIcon = extraIcon;
    this.extraDivider = extraDivider;
    this.extraImage = extraImage;
    this.extraBottomDivider = extraBottomDivider;
    this.badgeImage = badgeImage;
  }

  /**
   * Inflates with no parent, so the root view is not attached anywhere and its layout_* attributes
   * are not resolved against a parent. The caller attaches the view itself.
   */
  public static PrimeUserFragmentBinding inflate(LayoutInflater inflater) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Root is always null and attachToRoot always false here. The cast holds only while
   * fragment_prime_user resolves to a PrimeUserFragmentBinding subclass, and component may be
   * null.
   */
  public static PrimeUserFragmentBinding inflate(LayoutInflater inflater, Object component) {
    return (PrimeUserFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prime_user, null, false, component);
  }
}
