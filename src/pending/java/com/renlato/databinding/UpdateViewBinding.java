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

/**
 * Abstract binding for update_view. Subclasses must pass all eleven views in this fixed order;
 * same-typed text views and Guidelines would swap silently if reordered.
 */
public abstract class UpdateViewBinding extends ViewDataBinding {

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TypefacedTextView subtitleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TypefacedTextView detailText;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TypefacedTextView priceText;

  @NonNull
  public final TypefacedTextView actionText;

  protected UpdateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TypefacedTextView titleText, Guideline topGuideline,
      TypefacedTextView subtitleText, ImageView iconView, LinearLayout infoLayout,
      ConstraintLayout rootLayout, TypefacedTextView detailText, Guideline bottomGuideline,
      TypefacedTextView priceText, TypefacedTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.titleText = titleText;
    this.topGuideline = topGuideline;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.infoLayout = infoLayout;
    this.rootLayout = rootLayout;
    this.detailText = detailText;
    this.bottomGuideline = bottomGuideline;
    this.priceText = priceText;
    this.actionText = actionText;
  }

  /**
   * Inflates with no parent and never attaches, so root-level layout_ attributes are not applied.
   * The caller must add the view to a container and supply layout params.
   */
  @NonNull
  public static UpdateViewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static UpdateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds only while update_view maps to a subclass of this type.
    return (UpdateViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.update_view, null, false, component);
  }
}
