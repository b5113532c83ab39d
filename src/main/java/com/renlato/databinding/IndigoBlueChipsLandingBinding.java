/*
 * Abstract binding for the indigo_blue_chips_landing_layout screen. The protected constructor
 * stores each view and nested binding a subclass hands it, and the two static inflate overloads
 * create an instance from that layout. The three-argument inflate fetches the default component
 * and forwards it to the four-argument one. That overload asks ViewDataBinding.inflateInternal to
 * inflate the layout and build the matching binding, then casts the result to this type. No data
 * is bound here; callers work with the public fields directly.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for R.layout.indigo_blue_chips_landing_layout. primaryButton and secondaryButton share
 * the IconTextRowBinding type. sectionHeader is a ProfileHeaderBinding2. These three are nested
 * bindings, not views. membershipNoET sits inside inputLayout in the same form, and both are
 * exposed separately.
 */
public abstract class IndigoBlueChipsLandingBinding extends ViewDataBinding {

  public final View bottomDivider;

  /**
   * A nested binding: its views are reached through its own fields and its getRoot(), not through
   * fields of this class.
   */
  public final IconTextRowBinding primaryButton;

  public final IconTextRowBinding secondaryButton;

  public final LinearLayout buttonRow;

  public final NestedScrollView contentScroll;

  public final RecyclerView chipsList;

  /**
   * Setting the visibility of this ConstraintLayout Group changes it for each view the Group
   * references.
   */
  public final Group formGroup;

  public final View headerDivider;

  public final TypefacedTextView errorMessage;

  public final TypefacedEditText membershipNoET;

  public final TextInputLayout inputLayout;

  public final ConstraintLayout main;

  public final TypefacedTextView headingText;

  public final ImageView logoImage;

  /**
   * Guidelines draw nothing; they only give other views a line to constrain to.
   */
  public final Guideline bottomGuideline;

  public final TypefacedTextView footnoteText;

  public final TypefacedTextView hintText;

  public final ImageView indigoImage;

  public final TypefacedTextView badgeText;

  public final TypefacedTextView helperText;

  public final ImageView zenvoVioImage;

  public final Guideline middleGuideline;

  public final TypefacedTextView linkText;

  public final ProgressBar submitProgress;

  /**
   * PrimeSubscriptionsFragmentBinding also uses the ProfileHeaderBinding2 type, so changes to that
   * type affect both bindings.
   */
  public final ProfileHeaderBinding2 sectionHeader;

  public final TypefacedTextView sectionTitle;

  public final View rowDivider;

  public final View tailDivider;

  /**
   * Parameter order differs from field declaration order, and the assignments follow the
   * parameters. A subclass must pass its views in exactly this order, because same-typed
   * neighbours such as primaryButton and secondaryButton, or the many TypefacedTextView
   * parameters, would otherwise be swapped without a compile error.
   */
  protected IndigoBlueChipsLandingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logoImage, RecyclerView chipsList,
      TypefacedTextView headingText, View headerDivider, ImageView zenvoVioImage,
      Guideline middleGuideline, ProfileHeaderBinding2 sectionHeader,
      TypefacedTextView sectionTitle, IconTextRowBinding primaryButton,
      IconTextRowBinding secondaryButton, ImageView indigoImage, TypefacedTextView badgeText,
      View bottomDivider, ConstraintLayout main, Group formGroup,
      TypefacedEditText membershipNoET, TextInputLayout inputLayout, TypefacedTextView helperText,
      TypefacedTextView errorMessage, NestedScrollView contentScroll, TypefacedTextView hintText,
      ProgressBar submitProgress, LinearLayout buttonRow, View rowDivider,
      TypefacedTextView footnoteText, Guideline bottomGuideline, TypefacedTextView linkText,
      View tailDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.chipsList = chipsList;
    this.headingText = headingText;
    this.headerDivider = headerDivider;
    this.zenvoVioImage = zenvoVioImage;
    this.middleGuideline = middleGuideline;
    this.sectionHeader = sectionHeader;
    this.sectionTitle = sectionTitle;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.indigoImage = indigoImage;
    this.badgeText = badgeText;
    this.bottomDivider = bottomDivider;
    this.main = main;
    this.formGroup = formGroup;
    this.membershipNoET = membershipNoET;
    this.inputLayout = inputLayout;
    this.helperText = helperText;
    this.errorMessage = errorMessage;
    this.contentScroll = contentScroll;
    this.hintText = hintText;
    this.submitProgress = submitProgress;
    this.buttonRow = buttonRow;
    this.rowDivider = rowDivider;
    this.footnoteText = footnoteText;
    this.bottomGuideline = bottomGuideline;
    this.linkText = linkText;
    this.tailDivider = tailDivider;
  }

  /**
   * Only this overload calls DataBindingUtil.getDefaultComponent() and delegates with that component. The four-argument
   * overload skips it.
   */
  public static IndigoBlueChipsLandingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed straight to inflateInternal, so a caller can supply its own instead of
   * the default.
   */
  public static IndigoBlueChipsLandingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root; with
    // attachToRoot false, root only supplies layout parameters. The cast requires the layout's
    // binding to be a subclass of this type.
    return (IndigoBlueChipsLandingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.indigo_blue_chips_landing_layout, root, attachToRoot, component);
  }
}
