/*
 * Holds typed references to fourteen views of a card tile layout, set once by the constructor and
 * read by subclasses and callers; it adds no rebind logic of its own.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class CardTileBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final TypefacedTextView captionTv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TypefacedTextView subtitleTv;

  @NonNull
  public final TypefacedTextView titleTv;

  @NonNull
  public final TypefacedTextView descriptionTv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View topDividerView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TypefacedTextView valueTv;

  protected CardTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDividerView, TypefacedTextView captionTv, CardView cardView, ImageView arrowIv,
      TypefacedTextView subtitleTv, TypefacedTextView titleTv, TypefacedTextView descriptionTv,
      ConstraintLayout contentLayout, ImageView iconIv, View topDividerView,
      ConstraintLayout innerLayout, CardView imageCard, ImageView imageIv,
      TypefacedTextView valueTv) {
    // ViewDataBinding receives the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDividerView = bottomDividerView;
    this.captionTv = captionTv;
    this.cardView = cardView;
    this.arrowIv = arrowIv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
    this.descriptionTv = descriptionTv;
    this.contentLayout = contentLayout;
    this.iconIv = iconIv;
    this.topDividerView = topDividerView;
    this.innerLayout = innerLayout;
    this.imageCard = imageCard;
    this.imageIv = imageIv;
    this.valueTv = valueTv;
  }
}
