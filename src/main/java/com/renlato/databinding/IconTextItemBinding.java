/*
 * Keeps typed references to the icon and label views of an icon-and-text item, which a subclass
 * passes in after resolving them; no variables are declared.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class IconTextItemBinding extends ViewDataBinding {
   public final ImageView iconImage;
   public final TypefacedTextView labelText;

   protected IconTextItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TypefacedTextView labelText) {
      super(bindingComponent, root, localFieldCount);
      this.iconImage = iconImage;
      this.labelText = labelText;
   }
}
