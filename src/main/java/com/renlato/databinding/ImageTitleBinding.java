/*
 * Holds final references to an image view and three text views (title, subtitle and description),
 * which a subclass passes in. They are set once by the constructor after the base ViewDataBinding
 * records the component, root and id.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ImageTitleBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView image;
  public final TypefacedTextView title;
  public final TypefacedTextView subtitle;
  public final TypefacedTextView description;
  protected ImageTitleBinding(Object component, View view, int id, ImageView image, TypefacedTextView title, TypefacedTextView subtitle, TypefacedTextView description) {
    super(component, view, id);
    this.image=image;
    this.title=title;
    this.subtitle=subtitle;
    this.description=description;
  }


}
