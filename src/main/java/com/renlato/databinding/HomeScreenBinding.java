/*
 * Holds final references to the views of one screen layout, so callers reach each view without an
 * id lookup; four of the fields are themselves bindings rather than views. A subclass passes all
 * thirty-five values to the protected constructor. That constructor hands the component, root and
 * local field count to ViewDataBinding and then assigns each field once. Besides text and image
 * views, the layout carries ConstraintLayout helpers (Barriers, Groups, Guidelines), a
 * RecyclerView, a NestedScrollView and a progress bar.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.seltafen.zenvovio.view.rollinganimationtextview.RollingAnimationTextView;

public abstract class HomeScreenBinding extends ViewDataBinding {
  /**
   * A binding type rather than a view, as are footerView, emptyState and actionView; reach the
   * included views through its own fields.
   */
  @NonNull
  public final ProgressListingBinding headerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RollingAnimationTextView rollingText;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final ReservationDetailsBinding footerView;

  @NonNull
  public final View divider;

  /**
   * Plays Lottie animations; nothing in this class starts or stops it.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final GroupDetailBinding emptyState;

  /**
   * A Barrier sits at the outer edge of the views it references, so views constrained to it move
   * as those views grow or shrink.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  /**
   * Setting a Group's visibility applies it to every view the Group references, so contentGroup
   * and errorGroup each show or hide a whole set of views at once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TypefacedTextView subtitleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TypefacedTextView emptyText;

  /**
   * An invisible anchor line; it lays out nothing itself.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TypefacedTextView priceText;

  @NonNull
  public final TypefacedTextView discountText;

  @NonNull
  public final TypefacedTextView totalText;

  @NonNull
  public final CardImageOverlayBinding actionView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TypefacedTextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TypefacedTextView buttonText;

  @NonNull
  public final TypefacedTextView secondaryText;

  @NonNull
  public final View spacer;

  /**
   * Scrolls its child vertically and works with nested scrolling parents and children.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TypefacedTextView footnoteText;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TypefacedTextView caption;

  /**
   * All arguments bind by position and many share a type: eleven are TypefacedTextView and six are
   * plain View, so reordering two of them still compiles but wires each field to the wrong view.
   */
  protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressListingBinding headerView, ImageView imageView, RollingAnimationTextView rollingText,
      TypefacedTextView titleText, ReservationDetailsBinding footerView, View divider,
      LottieAnimationView lottieView, GroupDetailBinding emptyState, Barrier topBarrier,
      Barrier bottomBarrier, Group contentGroup, Group errorGroup, TypefacedTextView subtitleText,
      RecyclerView recyclerView, TypefacedTextView emptyText, Guideline startGuideline,
      TypefacedTextView priceText, TypefacedTextView discountText, TypefacedTextView totalText,
      CardImageOverlayBinding actionView, ConstraintLayout rootLayout, View dividerTop,
      TypefacedTextView messageText, ProgressBar progressBar, LinearLayout buttonContainer,
      TypefacedTextView buttonText, TypefacedTextView secondaryText, View spacer,
      NestedScrollView scrollView, TypefacedTextView footnoteText, View separatorOne,
      View separatorTwo, Guideline endGuideline, View bottomDivider, TypefacedTextView caption) {
    // ViewDataBinding keeps the component and root and sizes its observed-field slots from
    // _localFieldCount before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.imageView = imageView;
    this.rollingText = rollingText;
    this.titleText = titleText;
    this.footerView = footerView;
    this.divider = divider;
    this.lottieView = lottieView;
    this.emptyState = emptyState;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.contentGroup = contentGroup;
    this.errorGroup = errorGroup;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.startGuideline = startGuideline;
    this.priceText = priceText;
    this.discountText = discountText;
    this.totalText = totalText;
    this.actionView = actionView;
    this.rootLayout = rootLayout;
    this.dividerTop = dividerTop;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.buttonContainer = buttonContainer;
    this.buttonText = buttonText;
    this.secondaryText = secondaryText;
    this.spacer = spacer;
    this.scrollView = scrollView;
    this.footnoteText = footnoteText;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.endGuideline = endGuideline;
    this.bottomDivider = bottomDivider;
    this.caption = caption;
  }
}
