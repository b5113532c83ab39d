/*
 * Holds final references to the eleven views of the update_view layout, among them later, update
 * and force-update text views, a title, a message, an image and two guidelines. Static inflate
 * methods inflate that layout with no parent and return its binding. The constructor only assigns
 * the views a subclass passes in.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class UpdateViewBinding extends ViewDataBinding {

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TypefacedTextView laterButton;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final ImageView updateImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TypefacedTextView updateButton;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TypefacedTextView forceUpdateButton;

  @NonNull
  public final TypefacedTextView messageText;

  /**
   * Five of the view parameters are TypefacedTextView and two are Guideline, so a subclass must
   * keep this order; a swap compiles but wires the wrong field.
   */
  protected UpdateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TypefacedTextView laterButton, Guideline topGuideline,
      TypefacedTextView titleText, ImageView updateImage, LinearLayout infoLayout,
      ConstraintLayout contentLayout, TypefacedTextView updateButton, Guideline bottomGuideline,
      TypefacedTextView forceUpdateButton, TypefacedTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.laterButton = laterButton;
    this.topGuideline = topGuideline;
    this.titleText = titleText;
    this.updateImage = updateImage;
    this.infoLayout = infoLayout;
    this.contentLayout = contentLayout;
    this.updateButton = updateButton;
    this.bottomGuideline = bottomGuideline;
    this.forceUpdateButton = forceUpdateButton;
    this.messageText = messageText;
  }

  @NonNull
  public static UpdateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpdateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the returned root has no parent layout params
    // and the caller must add it to a container itself.
    return (UpdateViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.update_view, null, false, component);
  }
}
