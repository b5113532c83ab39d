/*
 * Gives typed access to every view of R.layout.new_profile_layout: image and text views, dividers,
 * Lottie animations, ConstraintLayout helpers and a NestedScrollView. Five of the fields are
 * bindings of included layouts rather than views, so their inner views are reached through those
 * objects. The three-argument inflate supplies the default component to the four-argument
 * overload, which inflates the layout and returns the binding.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class NewProfileBinding extends ViewDataBinding {

  public final ImageView avatar;

  /**
   * A ConstraintLayout Barrier draws nothing. It positions itself against the views it references,
   * so views constrained to it move when those views change size.
   */
  public final Barrier barrier;

  public final View headerBackground;

  public final View divider1;

  public final View divider2;

  public final ImageView badgeImage;

  /**
   * LottieAnimationView plays Lottie animation files. Whether it plays, and what it plays, is set
   * by callers.
   */
  public final LottieAnimationView loadingAnimation;

  public final ImageView verifiedIcon;

  /**
   * Guidelines are invisible positioning helpers for the ConstraintLayout, not content views.
   */
  public final Guideline guideline;

  /**
   * Binding of an included layout, not a view. The views inside the include are reached through
   * this object's own fields.
   */
  public final ProfileItemBinding headerInclude;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * hiding it hides all of them together.
   */
  public final Group groupHeader;

  public final TypefacedTextView nameText;

  public final TypefacedTextView emailText;

  public final TypefacedTextView phoneText;

  public final ImageView editIcon;

  /**
   * Another Group, so setting its visibility changes every view it references at once.
   */
  public final Group overlayToolbar;

  public final View overlay;

  public final ConstraintLayout contentLayout;

  public final ImageView shareIcon;

  /**
   * Included-layout binding typed as ProfileSectionBinding; its views are reached through this
   * object.
   */
  public final ProfileSectionBinding statusBadge;

  public final TypefacedTextView infoText;

  public final Group groupFooter;

  public final View separator;

  public final ConstraintLayout cardLayout;

  /**
   * Three consecutive included-layout bindings, each of a different binding type.
   */
  public final TransactionCardBaseBinding ctaBlock;

  public final BaseTextViewsBinding rowBlock;

  public final PlanItemBinding footerBlock;

  public final TypefacedTextView ctaText;

  public final View ctaDivider;

  public final LottieAnimationView spinner;

  public final TypefacedTextView pointsText;

  public final TypefacedTextView tierText;

  /**
   * NestedScrollView scrolls its single child and can take part in nested scrolling with an
   * enclosing or enclosed scrolling parent.
   */
  public final NestedScrollView scrollView;

  public final View sectionDivider;

  public final Guideline guideline2;

  public final View bottomDivider;

  public final View bottomSpacer;

  public final ImageView logoImage;

  public final CircleImageView userImage;

  public final CircleImageView userImageToolbar;

  public final TypefacedTextView titleText;

  public final TypefacedTextView userNameToolbar;

  public final TypefacedTextView captionText;

  public final TypefacedTextView footerText;

  public final View topSpacer;

  /**
   * Takes 45 references after the standard three ViewDataBinding arguments and stores each one in
   * the field of the same name. Many arguments share a type, so only parameter order keeps them
   * apart.
   */
  protected NewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, Barrier barrier, View headerBackground, View divider1, View divider2,
      ImageView badgeImage, LottieAnimationView loadingAnimation, ImageView verifiedIcon,
      Guideline guideline, ProfileItemBinding headerInclude, Group groupHeader,
      TypefacedTextView nameText, TypefacedTextView emailText, TypefacedTextView phoneText,
      ImageView editIcon, Group overlayToolbar, View overlay, ConstraintLayout contentLayout,
      ImageView shareIcon, ProfileSectionBinding statusBadge, TypefacedTextView infoText,
      Group groupFooter, View separator, ConstraintLayout cardLayout,
      TransactionCardBaseBinding ctaBlock, BaseTextViewsBinding rowBlock,
      PlanItemBinding footerBlock, TypefacedTextView ctaText, View ctaDivider,
      LottieAnimationView spinner, TypefacedTextView pointsText, TypefacedTextView tierText,
      NestedScrollView scrollView, View sectionDivider, Guideline guideline2, View bottomDivider,
      View bottomSpacer, ImageView logoImage, CircleImageView userImage,
      CircleImageView userImageToolbar, TypefacedTextView titleText, TypefacedTextView userNameToolbar,
      TypefacedTextView captionText, TypefacedTextView footerText, View topSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.barrier = barrier;
    this.headerBackground = headerBackground;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.badgeImage = badgeImage;
    this.loadingAnimation = loadingAnimation;
    this.verifiedIcon = verifiedIcon;
    this.guideline = guideline;
    this.headerInclude = headerInclude;
    this.groupHeader = groupHeader;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.editIcon = editIcon;
    this.overlayToolbar = overlayToolbar;
    this.overlay = overlay;
    this.contentLayout = contentLayout;
    this.shareIcon = shareIcon;
    this.statusBadge = statusBadge;
    this.infoText = infoText;
    this.groupFooter = groupFooter;
    this.separator = separator;
    this.cardLayout = cardLayout;
    this.ctaBlock = ctaBlock;
    this.rowBlock = rowBlock;
    this.footerBlock = footerBlock;
    this.ctaText = ctaText;
    this.ctaDivider = ctaDivider;
    this.spinner = spinner;
    this.pointsText = pointsText;
    this.tierText = tierText;
    this.scrollView = scrollView;
    this.sectionDivider = sectionDivider;
    this.guideline2 = guideline2;
    this.bottomDivider = bottomDivider;
    this.bottomSpacer = bottomSpacer;
    this.logoImage = logoImage;
    this.userImage = userImage;
    this.userImageToolbar = userImageToolbar;
    this.titleText = titleText;
    this.userNameToolbar = userNameToolbar;
    this.captionText = captionText;
    this.footerText = footerText;
    this.topSpacer = topSpacer;
  }

  /**
   * Uses the same pattern as the other bindings: calls DataBindingUtil.getDefaultComponent(), then inflates with the
   * component it returns.
   */
  public static NewProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.new_profile_layout under root, attaching it only when attachToRoot is true,
   * and returns the binding of that layout as NewProfileBinding.
   */
  public static NewProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<NewProfileBinding>inflateInternal(inflater, R.layout.new_profile_layout, root, attachToRoot, bindingComponent);
  }
}
