/*
 * Abstract binding for a collapsing-toolbar header. It keeps final references to the header
 * container, collapsing layout, image, scrim, title, subtitle and toolbar views, which a concrete
 * binding supplies after mapping the inflated layout.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingToolbarBinding5 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView headerImage;

  /**
   * Typed as a plain View, so any view class can fill this slot.
   */
  @NonNull
  public final View scrim;

  @NonNull
  public final TypefacedTextView headerTitle;

  @NonNull
  public final TypefacedTextView headerSubtitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * headerTitle and headerSubtitle share a type. Passing them swapped still compiles but binds each
   * field to the other view.
   */
  protected CollapsingToolbarBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, CollapsingToolbarLayout collapsingToolbar,
      ImageView headerImage, View scrim, TypefacedTextView headerTitle,
      TypefacedTextView headerSubtitle, Toolbar toolbar) {
    // The parent must be set up with the binding component, root and observed-field count before
    // the view references are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.headerImage = headerImage;
    this.scrim = scrim;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.toolbar = toolbar;
  }
}
