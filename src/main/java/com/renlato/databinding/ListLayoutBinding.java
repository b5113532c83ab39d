/*
 * Abstract binding for R.layout.list_layout that stores nine view references given by a subclass.
 * It offers two static inflate overloads: the shorter one supplies the default component to the
 * longer one, which inflates through ViewDataBinding.inflateInternal and casts the result.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ListLayoutBinding extends ViewDataBinding {

  public final TypefacedTextView actionText;

  public final ConstraintLayout cardContainer;

  public final TypefacedTextView detailText;

  public final TypefacedTextView extraText;

  public final ImageView leadingIcon;

  public final TypefacedTextView labelText;

  public final TypefacedTextView titleText;

  public final ImageView trailingIcon;

  public final TypefacedTextView valueText;

  /**
   * labelText, valueText, detailText, extraText and actionText arrive as five consecutive
   * TypefacedTextView parameters, so their order is the only thing tying each to its field.
   */
  protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, ImageView leadingIcon, ConstraintLayout cardContainer,
      ImageView trailingIcon, TypefacedTextView labelText, TypefacedTextView valueText,
      TypefacedTextView detailText, TypefacedTextView extraText, TypefacedTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.leadingIcon = leadingIcon;
    this.cardContainer = cardContainer;
    this.trailingIcon = trailingIcon;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.extraText = extraText;
    this.actionText = actionText;
  }

  /**
   * Only this overload calls DataBindingUtil.getDefaultComponent(). It then delegates with that component.
   */
  public static ListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is forwarded unchanged, letting a caller replace the default.
   */
  public static ListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With a non-null root and attachToRoot true, the new view is added to root; with false, root
    // only shapes its layout parameters. The cast needs the layout's binding to extend this class.
    return (ListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_layout, root, attachToRoot, component);
  }
}
