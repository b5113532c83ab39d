/*
 * Declares typed references to the views and nested bindings of fragment_prime_user, plus two
 * factories that inflate it without a parent. A subclass passes all sixty-four references through
 * the protected constructor, which stores them in public final fields. Callers then reach views
 * directly and reach nested layouts through their binding objects. Both inflate overloads end in
 * inflateInternal with a null root and attachToRoot false, so the caller must attach getRoot() to
 * a container itself.
 */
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

public abstract class PrimeUserFragmentBinding extends ViewDataBinding {

  public final ConstraintLayout childL;
  public final TypefacedTextView oldPriceText;
  public final ConstraintLayout animateView;
  public final ImageView backArrow;
  /**
   * bottomBannerImage and badgeImage are ShapeableImageViews, which clip their content to a shape
   * appearance model.
   */
  public final ShapeableImageView bottomBannerImage;
  /**
   * bePrimeBtn is a TypefacedTextView, not a button type, so any click listener is set on it as on
   * a plain View.
   */
  public final TypefacedTextView bePrimeBtn;
  public final View topDivider;
  public final ConstraintLayout detailsLayout;
  public final View divider2;
  public final View lowerDivider;
  public final View bottomDivider;
  /**
   * A barrier's position follows the views it references, so iconBarrier, footerBarrier and
   * bottomBarrier move when those views change size or visibility.
   */
  public final Barrier iconBarrier;
  public final TypefacedTextView roomNightsTitle;
  public final NestedScrollView scrollView;
  public final TypefacedTextView valueText;
  public final TypefacedTextView eliteBenefitsTitle;
  public final View topBackground;
  public final View bottomBackground;
  /**
   * eliteBenefitsRecycler, faqRecycler and roomNightsRecycler show nothing until a caller gives
   * each one an adapter and a layout manager.
   */
  public final RecyclerView eliteBenefitsRecycler;
  /**
   * Guidelines are fixed reference lines; startGuideline, middleGuideline, endGuideline and the
   * three section guidelines take part only in layout.
   */
  public final Guideline startGuideline;
  public final Guideline middleGuideline;
  public final Guideline endGuideline;
  /**
   * includedErrorView and the included* fields hold nested binding objects, not views; reach their views
   * through those objects.
   */
  public final ProfileHeaderBinding2 includedErrorView;
  public final TypefacedTextView secondList;
  public final View overlayView;
  public final View shadowView;
  public final RecyclerView faqRecycler;
  public final ImageView flashImage;
  public final ProgressBar headerProgressBar;
  public final TypefacedTextView headerTitleTv;
  public final View headerView;
  public final Barrier footerBarrier;
  /**
   * Despite their names, howItWorksLayout and moneyBackLayout are also nested binding objects
   * (ImageStatsBinding and LottieLayoutBinding), so their views are reached through them.
   */
  public final ImageStatsBinding howItWorksLayout;
  public final View headerDivider;
  public final LottieLayoutBinding moneyBackLayout;
  public final ConstraintLayout parent;
  public final TypefacedTextView bottomText;
  public final Barrier bottomBarrier;
  /**
   * includedRowA and includedRowB share the type RecyclerSectionBinding4, just as includedActionA
   * and includedActionB share RecyclerPairBinding. Each pair therefore exposes identical fields
   * for two separate copies of one included layout.
   */
  public final RecyclerSectionBinding4 includedRowA;
  /**
   * primeBtnGroup and extraGroup are ConstraintLayout Groups; setting a group's visibility applies
   * it to every view that group references.
   */
  public final Group primeBtnGroup;
  public final RecyclerView roomNightsRecycler;
  public final RecyclerSectionBinding4 includedRowB;
  public final ImageView trailingIcon;
  public final RecyclerPairBinding includedActionA;
  public final RecyclerPairBinding includedActionB;
  public final AbstractItemBinding includedSection;
  public final View sectionDivider;
  /**
   * headerProgressBar and loadingBar are separate ProgressBars, so showing or hiding one leaves
   * the other unchanged.
   */
  public final ProgressBar loadingBar;
  public final ConstraintLayout sectionLayout;
  public final Guideline sectionStartGuideline;
  public final Guideline sectionMiddleGuideline;
  public final Guideline sectionEndGuideline;
  public final ConstraintLayout subParent;
  public final FaqPrimeItemBinding includedItem;
  public final View extraTopView;
  public final View extraMiddleView;
  public final View extraBottomView;
  public final TypefacedTextView titleTv;
  public final Group extraGroup;
  public final ImageView extraIcon;
  public final View extraDivider;
  public final ImageView extraImage;
  public final View extraBottomDivider;
  public final ShapeableImageView badgeImage;

  /**
   * Every argument is assigned to the same-named final field in declaration order. Many arguments
   * share View, TypefacedTextView or Guideline, so the caller must keep this exact order, or views
   * bind to the wrong fields without any compile error.
   */
  protected PrimeUserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout childL, TypefacedTextView oldPriceText, ConstraintLayout animateView, ImageView backArrow, ShapeableImageView bottomBannerImage, TypefacedTextView bePrimeBtn, View topDivider, ConstraintLayout detailsLayout, View divider2, View lowerDivider, View bottomDivider, Barrier iconBarrier, TypefacedTextView roomNightsTitle, NestedScrollView scrollView, TypefacedTextView valueText, TypefacedTextView eliteBenefitsTitle, View topBackground, View bottomBackground, RecyclerView eliteBenefitsRecycler, Guideline startGuideline, Guideline middleGuideline, Guideline endGuideline, ProfileHeaderBinding2 includedErrorView, TypefacedTextView secondList, View overlayView, View shadowView, RecyclerView faqRecycler, ImageView flashImage, ProgressBar headerProgressBar, TypefacedTextView headerTitleTv, View headerView, Barrier footerBarrier, ImageStatsBinding howItWorksLayout, View headerDivider, LottieLayoutBinding moneyBackLayout, ConstraintLayout parent, TypefacedTextView bottomText, Barrier bottomBarrier, RecyclerSectionBinding4 includedRowA, Group primeBtnGroup, RecyclerView roomNightsRecycler, RecyclerSectionBinding4 includedRowB, ImageView trailingIcon, RecyclerPairBinding includedActionA, RecyclerPairBinding includedActionB, AbstractItemBinding includedSection, View sectionDivider, ProgressBar loadingBar, ConstraintLayout sectionLayout, Guideline sectionStartGuideline, Guideline sectionMiddleGuideline, Guideline sectionEndGuideline, ConstraintLayout subParent, FaqPrimeItemBinding includedItem, View extraTopView, View extraMiddleView, View extraBottomView, TypefacedTextView titleTv, Group extraGroup, ImageView extraIcon, View extraDivider, ImageView extraImage, View extraBottomDivider, ShapeableImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childL = childL;
    this.oldPriceText = oldPriceText;
    this.animateView = animateView;
    this.backArrow = backArrow;
    this.bottomBannerImage = bottomBannerImage;
    this.bePrimeBtn = bePrimeBtn;
    this.topDivider = topDivider;
    this.detailsLayout = detailsLayout;
    this.divider2 = divider2;
    this.lowerDivider = lowerDivider;
    this.bottomDivider = bottomDivider;
    this.iconBarrier = iconBarrier;
    this.roomNightsTitle = roomNightsTitle;
    this.scrollView = scrollView;
    this.valueText = valueText;
    this.eliteBenefitsTitle = eliteBenefitsTitle;
    this.topBackground = topBackground;
    this.bottomBackground = bottomBackground;
    this.eliteBenefitsRecycler = eliteBenefitsRecycler;
    this.startGuideline = startGuideline;
    this.middleGuideline = middleGuideline;
    this.endGuideline = endGuideline;
    this.includedErrorView = includedErrorView;
    this.secondList = secondList;
    this.overlayView = overlayView;
    this.shadowView = shadowView;
    this.faqRecycler = faqRecycler;
    this.flashImage = flashImage;
    this.headerProgressBar = headerProgressBar;
    this.headerTitleTv = headerTitleTv;
    this.headerView = headerView;
    this.footerBarrier = footerBarrier;
    this.howItWorksLayout = howItWorksLayout;
    this.headerDivider = headerDivider;
    this.moneyBackLayout = moneyBackLayout;
    this.parent = parent;
    this.bottomText = bottomText;
    this.bottomBarrier = bottomBarrier;
    this.includedRowA = includedRowA;
    this.primeBtnGroup = primeBtnGroup;
    this.roomNightsRecycler = roomNightsRecycler;
    this.includedRowB = includedRowB;
    this.trailingIcon = trailingIcon;
    this.includedActionA = includedActionA;
    this.includedActionB = includedActionB;
    this.includedSection = includedSection;
    this.sectionDivider = sectionDivider;
    this.loadingBar = loadingBar;
    this.sectionLayout = sectionLayout;
    this.sectionStartGuideline = sectionStartGuideline;
    this.sectionMiddleGuideline = sectionMiddleGuideline;
    this.sectionEndGuideline = sectionEndGuideline;
    this.subParent = subParent;
    this.includedItem = includedItem;
    this.extraTopView = extraTopView;
    this.extraMiddleView = extraMiddleView;
    this.extraBottomView = extraBottomView;
    this.titleTv = titleTv;
    this.extraGroup = extraGroup;
    this.extraIcon = extraIcon;
    this.extraDivider = extraDivider;
    this.extraImage = extraImage;
    this.extraBottomDivider = extraBottomDivider;
    this.badgeImage = badgeImage;
  }

  /**
   * The view is inflated without a parent, so the root's layout parameters are not resolved
   * against a container.
   */
  public static PrimeUserFragmentBinding inflate(LayoutInflater inflater) {
    // the default component is looked up and passed on
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PrimeUserFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // With a null root and attachToRoot false, layout attributes on the root that need a parent
    // are dropped. The result is cast to this type because inflateInternal returns the binding
    // created for fragment_prime_user.
    return (PrimeUserFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prime_user, null, false, component);
  }
}
