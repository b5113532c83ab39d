package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Holds the views of new_edit_profile_fragment, including one included layout's binding. The class
 * name does not follow from the layout name.
 */
public abstract class EditProfileBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView titleTv;

  @NonNull
  public final TypefacedTextView subtitleTv;

  @NonNull
  public final TypefacedTextView captionTv;

  @NonNull
  public final TypefacedTextView headerTv;

  @NonNull
  public final ImageView avatarEditIv;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TypefacedTextView emailLabelTv;

  @NonNull
  public final TypefacedTextView emailHintTv;

  @NonNull
  public final TypefacedEditText editTextEmailId;

  @NonNull
  public final TypefacedTextView firstNameLabelTv;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TypefacedTextView lastNameLabelTv;

  @NonNull
  public final TypefacedTextView lastNameHintTv;

  /**
   * This is a nested binding, not a view; the included layout's own views are reached through it.
   */
  @NonNull
  public final ImageTextBinding3 includedLayout;

  @NonNull
  public final TypefacedEditText editTextLastNameValue;

  @NonNull
  public final TypefacedTextView phoneLabelTv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View emailDivider;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressParent;

  @NonNull
  public final TypefacedTextView saveTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View firstNameDivider;

  @NonNull
  public final TypefacedTextView editTextPhoneNumberValue;

  @NonNull
  public final View lastNameDivider;

  @NonNull
  public final TypefacedTextView footerTv;

  @NonNull
  public final View phoneDivider;

  /**
   * Twenty-eight arguments are taken by position. The many TypefacedTextViews, the four divider
   * Views and the two Guidelines can each be swapped without a compile error.
   */
  protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleTv, TypefacedTextView subtitleTv, TypefacedTextView captionTv,
      TypefacedTextView headerTv, ImageView avatarEditIv, Guideline endGuideline,
      TypefacedTextView emailLabelTv, TypefacedTextView emailHintTv,
      TypefacedEditText editTextEmailId, TypefacedTextView firstNameLabelTv,
      Guideline startGuideline, TypefacedTextView lastNameLabelTv,
      TypefacedTextView lastNameHintTv, ImageTextBinding3 includedLayout,
      TypefacedEditText editTextLastNameValue, TypefacedTextView phoneLabelTv,
      ConstraintLayout contentLayout, View emailDivider, CircleImageView avatarIv,
      ProgressBar progressBar, LinearLayout progressParent, TypefacedTextView saveTv,
      NestedScrollView scrollView, View firstNameDivider,
      TypefacedTextView editTextPhoneNumberValue, View lastNameDivider, TypefacedTextView footerTv,
      View phoneDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.captionTv = captionTv;
    this.headerTv = headerTv;
    this.avatarEditIv = avatarEditIv;
    this.endGuideline = endGuideline;
    this.emailLabelTv = emailLabelTv;
    this.emailHintTv = emailHintTv;
    this.editTextEmailId = editTextEmailId;
    this.firstNameLabelTv = firstNameLabelTv;
    this.startGuideline = startGuideline;
    this.lastNameLabelTv = lastNameLabelTv;
    this.lastNameHintTv = lastNameHintTv;
    this.includedLayout = includedLayout;
    this.editTextLastNameValue = editTextLastNameValue;
    this.phoneLabelTv = phoneLabelTv;
    this.contentLayout = contentLayout;
    this.emailDivider = emailDivider;
    this.avatarIv = avatarIv;
    this.progressBar = progressBar;
    this.progressParent = progressParent;
    this.saveTv = saveTv;
    this.scrollView = scrollView;
    this.firstNameDivider = firstNameDivider;
    // The phone value is a TypefacedTextView, unlike the email and last-name values, which are
    // TypefacedEditText.
    this.editTextPhoneNumberValue = editTextPhoneNumberValue;
    this.lastNameDivider = lastNameDivider;
    this.footerTv = footerTv;
    this.phoneDivider = phoneDivider;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Delegates with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. With a null root, attachToRoot
    // has no effect.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_edit_profile_fragment, root, attachToRoot, component);
  }
}
