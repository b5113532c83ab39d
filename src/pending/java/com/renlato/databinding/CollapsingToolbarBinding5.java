package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds the views of a collapsing-toolbar layout. The fields are final, so they are fixed once the
 * subclass constructor runs.
 */
public abstract class CollapsingToolbarBinding5 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView backdropImage;

  @NonNull
  public final View scrim;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final TypefacedTextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * titleText and subtitleText share a type. Passing them swapped still compiles but binds each
   * field to the other view.
   */
  protected CollapsingToolbarBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CollapsingToolbarLayout collapsingToolbar,
      ImageView backdropImage, View scrim, TypefacedTextView titleText,
      TypefacedTextView subtitleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.backdropImage = backdropImage;
    this.scrim = scrim;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }
}
