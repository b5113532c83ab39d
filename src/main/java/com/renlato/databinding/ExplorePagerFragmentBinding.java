/*
 * Declares view references for the explore_pager_fragment layout, a screen that combines a tab
 * layout and a view pager with banners, lists, loaders and three nested bindings for included
 * layouts. A subclass passes every reference to the protected constructor, which stores them in
 * order. The inflate helpers inflate the layout detached from any parent. Nothing here reads or
 * changes the views; callers act on them through the public fields.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.NonSwipeableViewPager;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ExplorePagerFragmentBinding extends ViewDataBinding {
  public final View anchorView;

  /**
   * A Barrier sits at the outer edge of the views it references, so views constrained to it shift
   * when any of those views change size or visibility.
   */
  public final Barrier contentBarrier;

  public final View backgroundView;

  public final ImageView backIcon;

  /**
   * Shows a Lottie animation; nothing here starts or stops it.
   */
  public final LottieAnimationView lottieLoader;

  public final ImageView bannerImage;

  /**
   * Hosts Jetpack Compose content, which must be set on it before it shows anything.
   */
  public final ComposeView composeBanner;

  public final TypefacedTextView titleText;

  public final TypefacedTextView subtitleText;

  /**
   * A nested binding for an included layout; the views inside it are reached through this field,
   * not through fields of this class.
   */
  public final SimpleTextContainerBinding headerInclude;

  /**
   * A second nested binding for an included layout, of the same type used for the footer or
   * toolbar includes elsewhere in this package.
   */
  public final ProfileHeaderBinding2 bottomInclude;

  public final View separatorView;

  public final RecyclerView offersList;

  public final ImageView closeIcon;

  /**
   * Like contentBarrier, its position follows the edge of the views it references.
   */
  public final Barrier bottomBarrier;

  public final ConstraintLayout contentLayout;

  public final NonSwipeableViewPager viewPager;

  public final ConstraintLayout footerLayout;

  public final CircleImageView profileImage;

  public final TypefacedTextView titleLabel;

  public final ConstraintLayout mainLayout;

  public final ProgressBar loadingBar;

  public final View dividerView;

  /**
   * A nested binding whose own fields hold the views of that included section.
   */
  public final RatingProgressBinding sectionInclude;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so a visibility
   * set on one of those views alone can be overridden by the group.
   */
  public final Group promoGroup;

  public final ImageView cardIcon;

  public final View topSpacer;

  /**
   * Controls visibility for its referenced views together, the same way promoGroup does.
   */
  public final Group chipGroup;

  public final TabLayout tabLayout;

  public final TypefacedTextView tabHeaderText;

  public final TypefacedTextView tabFooterText;

  protected ExplorePagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorView, Barrier contentBarrier, View backgroundView, ImageView backIcon,
      LottieAnimationView lottieLoader, ImageView bannerImage, ComposeView composeBanner,
      TypefacedTextView titleText, TypefacedTextView subtitleText, SimpleTextContainerBinding headerInclude,
      ProfileHeaderBinding2 bottomInclude, View separatorView, RecyclerView offersList,
      ImageView closeIcon, Barrier bottomBarrier, ConstraintLayout contentLayout,
      NonSwipeableViewPager viewPager, ConstraintLayout footerLayout, CircleImageView profileImage,
      TypefacedTextView titleLabel, ConstraintLayout mainLayout, ProgressBar loadingBar,
      View dividerView, RatingProgressBinding sectionInclude, Group promoGroup,
      ImageView cardIcon, View topSpacer, Group chipGroup, TabLayout tabLayout,
      TypefacedTextView tabHeaderText, TypefacedTextView tabFooterText) {
    // Stores each reference as passed. Many parameters share a type, so only their position
    // decides which view lands in which field.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorView = anchorView;
    this.contentBarrier = contentBarrier;
    this.backgroundView = backgroundView;
    this.backIcon = backIcon;
    this.lottieLoader = lottieLoader;
    this.bannerImage = bannerImage;
    this.composeBanner = composeBanner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerInclude = headerInclude;
    this.bottomInclude = bottomInclude;
    this.separatorView = separatorView;
    this.offersList = offersList;
    this.closeIcon = closeIcon;
    this.bottomBarrier = bottomBarrier;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
    this.footerLayout = footerLayout;
    this.profileImage = profileImage;
    this.titleLabel = titleLabel;
    this.mainLayout = mainLayout;
    this.loadingBar = loadingBar;
    this.dividerView = dividerView;
    this.sectionInclude = sectionInclude;
    this.promoGroup = promoGroup;
    this.cardIcon = cardIcon;
    this.topSpacer = topSpacer;
    this.chipGroup = chipGroup;
    this.tabLayout = tabLayout;
    this.tabHeaderText = tabHeaderText;
    this.tabFooterText = tabFooterText;
  }

  /**
   * Shorthand for the two-argument form with the default component.
   */
  public static ExplorePagerFragmentBinding inflate(LayoutInflater inflater) {
    // Whatever the default component is gets forwarded as the component argument.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ExplorePagerFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false leaves the root unattached. The return type is
    // inferred for the call, so no cast is written.
    return ViewDataBinding.inflateInternal(inflater, R.layout.explore_pager_fragment, null, false, component);
  }
}
