/*
 * Holds typed references to the views of a location suggestion bottom sheet and inflates that
 * sheet from R.layout.location_suggestion_bottom_sheet. Every field is final and set once by the
 * protected constructor, so subclasses must supply each view in parameter order. The
 * three-argument inflate uses the default binding component, and the four-argument one takes a
 * component from the caller.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class LocationSuggestionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView captionTv;

  @NonNull
  public final TypefacedTextView descriptionTv;

  @NonNull
  public final TypefacedTextView firstActionTv;

  @NonNull
  public final MaterialRadioButton selectedRadioButton;

  @NonNull
  public final TypefacedTextView footerTv;

  @NonNull
  public final TypefacedTextView hintTv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TypefacedTextView labelTv;

  @NonNull
  public final MaterialRadioButton optionRadioButton;

  @NonNull
  public final TypefacedTextView secondActionTv;

  @NonNull
  public final TypefacedTextView subtitleTv;

  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final TypefacedTextView titleTv;

  @NonNull
  public final TypefacedTextView valueTv;

  /**
   * Sixteen views follow the component, root and local field count. Ten of them are
   * TypefacedTextView and two are MaterialRadioButton, so a swap within either type compiles but
   * binds the wrong view.
   */
  protected LocationSuggestionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypefacedTextView captionTv, TypefacedTextView descriptionTv,
      TypefacedTextView firstActionTv, MaterialRadioButton selectedRadioButton,
      TypefacedTextView footerTv, TypefacedTextView hintTv, View dividerView, ImageView iconImage,
      View separatorView, TypefacedTextView labelTv, MaterialRadioButton optionRadioButton,
      TypefacedTextView secondActionTv, TypefacedTextView subtitleTv, View bottomDividerView,
      TypefacedTextView titleTv, TypefacedTextView valueTv) {
    // ViewDataBinding takes the component, root and local field count first; then each view is
    // stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.captionTv = captionTv;
    this.descriptionTv = descriptionTv;
    this.firstActionTv = firstActionTv;
    this.selectedRadioButton = selectedRadioButton;
    this.footerTv = footerTv;
    this.hintTv = hintTv;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.separatorView = separatorView;
    this.labelTv = labelTv;
    this.optionRadioButton = optionRadioButton;
    this.secondActionTv = secondActionTv;
    this.subtitleTv = subtitleTv;
    this.bottomDividerView = bottomDividerView;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  /**
   * With a null root, attachToRoot has no effect and the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static LocationSuggestionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null. The call inflates the sheet layout and returns its binding, typed
   * as this class.
   */
  @NonNull
  public static LocationSuggestionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.location_suggestion_bottom_sheet, root, attachToRoot, component);
  }
}
