/*
 * Holds a card's title, icon, layout and subtitle, passed in by a subclass and kept in public
 * final fields.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class IconCardBinding extends ViewDataBinding {
  public final TypefacedTextView titleText;

  public final ImageView iconImage;

  public final ConstraintLayout cardLayout;

  public final TypefacedTextView subtitleText;

  protected IconCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, ImageView iconImage, ConstraintLayout cardLayout,
      TypefacedTextView subtitleText) {
    // Stores the references as given; the base constructor receives only the component, the root
    // and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.cardLayout = cardLayout;
    this.subtitleText = subtitleText;
  }
}
