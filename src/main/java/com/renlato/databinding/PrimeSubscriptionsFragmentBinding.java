/*
 * Abstract binding for R.layout.fragment_prime_subscriptions. The protected constructor stores
 * every view, Group, Guideline and nested binding a subclass supplies, in the same order as the
 * fields are declared. The one-argument inflate fetches the default component and forwards it to
 * the two-argument one. That overload always inflates with no parent and attachToRoot false, then
 * casts the binding inflateInternal returns. Five fields hold nested bindings rather than views,
 * and no data is bound here.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class PrimeSubscriptionsFragmentBinding extends ViewDataBinding {

  public final ImageView avatarImage;

  /**
   * banner and bannerImage are separate ShapeableImageView fields, filled from the constructor's
   * second and last parameters.
   */
  public final ShapeableImageView banner;

  public final View bottomDivider;

  public final View dividerBottom;

  public final View dividerTop;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to each view the Group references,
   * so this and the other Group fields can switch whole regions at once.
   */
  public final Group contentGroup;

  public final View footer;

  public final View header;

  public final TypefacedTextView ctaText;

  public final NestedScrollView scrollView;

  public final Group ctaGroup;

  public final TypefacedTextView emptyText;

  public final View headerOverlay;

  public final View infoDivider;

  public final RecyclerView benefitsList;

  public final TypefacedTextView errorText;

  /**
   * guideStart and guideEnd, like topGuideline and bottomGuideline, are invisible anchors that
   * only give other views a position to constrain against.
   */
  public final Guideline guideStart;

  public final Guideline guideEnd;

  /**
   * A nested binding of the same ProfileHeaderBinding2 type that IndigoBlueChipsLandingBinding
   * uses; its views are reached through its own fields.
   */
  public final ProfileHeaderBinding2 profileHeader;

  public final Group emptyGroup;

  public final TypefacedTextView featuresTitle;

  public final View loadingOverlay;

  public final View overlayView;

  public final RecyclerView faqList;

  public final Group errorGroup;

  public final TypefacedTextView planTag;

  /**
   * footerBar is an ImageStatsBinding, not a View, so visibility or layout changes go through its
   * getRoot().
   */
  public final ImageStatsBinding footerBar;

  public final Group featuresGroup;

  /**
   * statusBanner and promoBanner are nested bindings of two different types, LottieLayoutBinding
   * and LottieBaseBinding, so code written for one does not accept the other.
   */
  public final LottieLayoutBinding statusBanner;

  public final RecyclerView featuresList;

  public final RecyclerView plansList;

  public final ConstraintLayout contentContainer;

  public final ConstraintLayout ctaContainer;

  public final Group benefitsGroup;

  public final TypefacedTextView priceText;

  public final RecyclerView subscriptionsList;

  public final Group faqGroup;

  public final TypefacedTextView subtitleText;

  public final Group planGroup;

  public final View shimmerView;

  public final View scrimView;

  public final ImageView heroImage;

  public final RecyclerView testimonialsList;

  public final TypefacedTextView testimonialsTitle;

  public final View termsDivider;

  public final ProgressBar progressBar;

  public final ConstraintLayout bottomBar;

  public final LottieBaseBinding promoBanner;

  public final Guideline topGuideline;

  public final Guideline bottomGuideline;

  public final ConstraintLayout headerContainer;

  /**
   * subscriptionsSection is a nested FaqPrimeItemBinding; the RecyclerView is subscriptionsList.
   */
  public final FaqPrimeItemBinding subscriptionsSection;

  public final View termsTopDivider;

  public final View topDivider;

  public final TypefacedTextView titleText;

  public final ImageView infoIcon;

  public final Group testimonialsGroup;

  public final ImageView icon;

  public final View plansDivider;

  public final ImageView closeIcon;

  public final View separator;

  public final ShapeableImageView bannerImage;

  /**
   * Every parameter is stored unchanged. Many neighbours share a type, such as dividerBottom and
   * dividerTop, guideStart and guideEnd, or topGuideline and bottomGuideline, so a subclass that
   * passes them out of order still compiles but puts views in the wrong fields.
   */
  protected PrimeSubscriptionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage, ShapeableImageView banner, View bottomDivider,
      View dividerBottom, View dividerTop, Group contentGroup, View footer, View header,
      TypefacedTextView ctaText, NestedScrollView scrollView, Group ctaGroup,
      TypefacedTextView emptyText, View headerOverlay, View infoDivider, RecyclerView benefitsList,
      TypefacedTextView errorText, Guideline guideStart, Guideline guideEnd,
      ProfileHeaderBinding2 profileHeader, Group emptyGroup, TypefacedTextView featuresTitle,
      View loadingOverlay, View overlayView, RecyclerView faqList, Group errorGroup,
      TypefacedTextView planTag, ImageStatsBinding footerBar, Group featuresGroup,
      LottieLayoutBinding statusBanner, RecyclerView featuresList, RecyclerView plansList,
      ConstraintLayout contentContainer, ConstraintLayout ctaContainer, Group benefitsGroup,
      TypefacedTextView priceText, RecyclerView subscriptionsList, Group faqGroup,
      TypefacedTextView subtitleText, Group planGroup, View shimmerView, View scrimView,
      ImageView heroImage, RecyclerView testimonialsList, TypefacedTextView testimonialsTitle,
      View termsDivider, ProgressBar progressBar, ConstraintLayout bottomBar,
      LottieBaseBinding promoBanner, Guideline topGuideline, Guideline bottomGuideline,
      ConstraintLayout headerContainer, FaqPrimeItemBinding subscriptionsSection,
      View termsTopDivider, View topDivider, TypefacedTextView titleText, ImageView infoIcon,
      Group testimonialsGroup, ImageView icon, View plansDivider, ImageView closeIcon,
      View separator, ShapeableImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.banner = banner;
    this.bottomDivider = bottomDivider;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.contentGroup = contentGroup;
    this.footer = footer;
    this.header = header;
    this.ctaText = ctaText;
    this.scrollView = scrollView;
    this.ctaGroup = ctaGroup;
    this.emptyText = emptyText;
    this.headerOverlay = headerOverlay;
    this.infoDivider = infoDivider;
    this.benefitsList = benefitsList;
    this.errorText = errorText;
    this.guideStart = guideStart;
    this.guideEnd = guideEnd;
    this.profileHeader = profileHeader;
    this.emptyGroup = emptyGroup;
    this.featuresTitle = featuresTitle;
    this.loadingOverlay = loadingOverlay;
    this.overlayView = overlayView;
    this.faqList = faqList;
    this.errorGroup = errorGroup;
    this.planTag = planTag;
    this.footerBar = footerBar;
    this.featuresGroup = featuresGroup;
    this.statusBanner = statusBanner;
    this.featuresList = featuresList;
    this.plansList = plansList;
    this.contentContainer = contentContainer;
    this.ctaContainer = ctaContainer;
    this.benefitsGroup = benefitsGroup;
    this.priceText = priceText;
    this.subscriptionsList = subscriptionsList;
    this.faqGroup = faqGroup;
    this.subtitleText = subtitleText;
    this.planGroup = planGroup;
    this.shimmerView = shimmerView;
    this.scrimView = scrimView;
    this.heroImage = heroImage;
    this.testimonialsList = testimonialsList;
    this.testimonialsTitle = testimonialsTitle;
    this.termsDivider = termsDivider;
    this.progressBar = progressBar;
    this.bottomBar = bottomBar;
    this.promoBanner = promoBanner;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.headerContainer = headerContainer;
    this.subscriptionsSection = subscriptionsSection;
    this.termsTopDivider = termsTopDivider;
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.infoIcon = infoIcon;
    this.testimonialsGroup = testimonialsGroup;
    this.icon = icon;
    this.plansDivider = plansDivider;
    this.closeIcon = closeIcon;
    this.separator = separator;
    this.bannerImage = bannerImage;
  }

  /**
   * Only this overload calls DataBindingUtil.getDefaultComponent(). Callers of the two-argument overload skip that call. The
   * root is inflated without a parent and left unattached, so the caller must add it to a
   * container.
   */
  public static PrimeSubscriptionsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is forwarded unchanged, so a caller can bind with its own component rather than
   * the default.
   */
  public static PrimeSubscriptionsFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, LayoutInflater has no ViewGroup to build LayoutParams from, so layout_
    // attributes on the layout's root element have no effect until the caller adds the view with
    // its own parameters. The cast requires the layout's binding to be a subclass of this type.
    return (PrimeSubscriptionsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prime_subscriptions, null, false, component);
  }
}
