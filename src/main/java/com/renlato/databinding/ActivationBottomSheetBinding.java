/*
 * Holds direct references to the four views of the activation bottom sheet layout and inflates
 * that layout through the data-binding library, casting the result to this type; no values are
 * bound here.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ActivationBottomSheetBinding extends ViewDataBinding {
  public final TypefacedTextView closeText;

  public final ImageView iconImage;

  public final TypefacedTextView subtitleText;

  public final TypefacedTextView titleText;

  /**
   * Stores each view argument in its field; titleText, subtitleText and closeText share a type, so
   * swapping them still compiles.
   */
  protected ActivationBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, ImageView iconImage, TypefacedTextView subtitleText,
      TypefacedTextView closeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.closeText = closeText;
  }

  /**
   * Runs DataBindingUtil.getDefaultComponent() first, then inflates with the default component.
   */
  public static ActivationBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivationBottomSheetBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is not
    // attached to any parent.
    return ((ActivationBottomSheetBinding)inflateInternal(inflater, R.layout.activation_bottom_sheet, null, false, component));
  }
}
