/*
 * Abstract holder for the four views of the welcome sheet item (a title, a subtitle, an image and
 * the root layout), kept in final public fields. Subclasses fill them through the constructor. The
 * inflate methods create the binding for R.layout.card_user_welcome_sheet_item, using the default
 * component when none is given.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class CardUserWelcomeSheetItemBinding extends ViewDataBinding {

  public final TypefacedTextView titleText;

  public final TypefacedTextView subtitleText;

  public final ImageView image;

  public final ConstraintLayout rootLayout;

  protected CardUserWelcomeSheetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, TypefacedTextView subtitleText, ImageView image,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.image = image;
    this.rootLayout = rootLayout;
  }

  public static CardUserWelcomeSheetItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Calls DataBindingUtil.getDefaultComponent() first, then delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of inflateInternal is cast to this type, so the layout's binding class must extend
   * CardUserWelcomeSheetItemBinding or the call throws ClassCastException.
   */
  public static CardUserWelcomeSheetItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CardUserWelcomeSheetItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_user_welcome_sheet_item, root, attachToRoot, component);
  }
}
