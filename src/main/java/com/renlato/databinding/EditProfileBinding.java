/*
 * Holds typed references to the views of the edit profile screen and offers static inflate methods
 * that build the binding from R.layout.new_edit_profile_fragment. The fields are final, and the
 * protected constructor sets each of them once; subclasses call it with every view in parameter
 * order. One field, toolbarInclude, is itself a binding of type ImageTextBinding3 rather than a
 * plain view. Callers either use the three-argument inflate, which supplies the default binding
 * component, or pass a component to the four-argument form.
 */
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

public abstract class EditProfileBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView titleTv;

  @NonNull
  public final TypefacedTextView subtitleTv;

  @NonNull
  public final TypefacedTextView hintTv;

  @NonNull
  public final TypefacedTextView labelTv;

  @NonNull
  public final ImageView thirdDividerView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TypefacedTextView firstNameTv;

  @NonNull
  public final TypefacedTextView lastNameTv;

  @NonNull
  public final TypefacedEditText firstNameEt;

  @NonNull
  public final TypefacedTextView firstNameLabelTv;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TypefacedTextView phoneTv;

  @NonNull
  public final TypefacedTextView lastNameHintTv;

  /**
   * A nested binding, not a view; its own views are reached through it.
   */
  @NonNull
  public final ImageTextBinding3 toolbarInclude;

  @NonNull
  public final TypefacedEditText emailEt;

  @NonNull
  public final TypefacedTextView phoneLabelTv;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final View progressDivider;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TypefacedTextView footerTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View firstDividerView;

  @NonNull
  public final TypefacedTextView editTextPhoneNumberValue;

  @NonNull
  public final View lastNameDivider;

  @NonNull
  public final TypefacedTextView thirdTv;

  @NonNull
  public final View phoneDivider;

  /**
   * Twenty-eight views follow the component, root and local field count. Thirteen of them are
   * TypefacedTextView, so a swap among those compiles yet binds the wrong view to the field.
   */
  protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleTv, TypefacedTextView subtitleTv, TypefacedTextView hintTv,
      TypefacedTextView labelTv, ImageView thirdDividerView, Guideline endGuideline,
      TypefacedTextView firstNameTv, TypefacedTextView lastNameTv,
      TypefacedEditText firstNameEt, TypefacedTextView firstNameLabelTv,
      Guideline startGuideline, TypefacedTextView phoneTv,
      TypefacedTextView lastNameHintTv, ImageTextBinding3 toolbarInclude,
      TypefacedEditText emailEt, TypefacedTextView phoneLabelTv,
      ConstraintLayout mainLayout, View progressDivider, CircleImageView avatarIv,
      ProgressBar progressBar, LinearLayout contentLayout, TypefacedTextView footerTv,
      NestedScrollView scrollView, View firstDividerView,
      TypefacedTextView editTextPhoneNumberValue, View lastNameDivider, TypefacedTextView thirdTv,
      View phoneDivider) {
    // ViewDataBinding takes the component, root and local field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.hintTv = hintTv;
    this.labelTv = labelTv;
    this.thirdDividerView = thirdDividerView;
    this.endGuideline = endGuideline;
    this.firstNameTv = firstNameTv;
    this.lastNameTv = lastNameTv;
    this.firstNameEt = firstNameEt;
    this.firstNameLabelTv = firstNameLabelTv;
    this.startGuideline = startGuideline;
    this.phoneTv = phoneTv;
    this.lastNameHintTv = lastNameHintTv;
    this.toolbarInclude = toolbarInclude;
    this.emailEt = emailEt;
    this.phoneLabelTv = phoneLabelTv;
    this.mainLayout = mainLayout;
    this.progressDivider = progressDivider;
    this.avatarIv = avatarIv;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.footerTv = footerTv;
    this.scrollView = scrollView;
    this.firstDividerView = firstDividerView;
    this.editTextPhoneNumberValue = editTextPhoneNumberValue;
    this.lastNameDivider = lastNameDivider;
    this.thirdTv = thirdTv;
    this.phoneDivider = phoneDivider;
  }

  /**
   * Returns the binding for a newly inflated view tree. With attachToRoot true and a non-null
   * root, the inflated view is added to root; with a null root, attachToRoot has no effect.
   */
  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to it, typed by
    // inference as EditProfileBinding. The component may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_edit_profile_fragment, root, attachToRoot, component);
  }
}
