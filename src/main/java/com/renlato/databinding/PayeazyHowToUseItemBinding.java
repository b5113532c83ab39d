/*
 * Abstract binding for R.layout.payeazy_how_to_use_item holding two text views, an icon and a
 * container. The shorter inflate overload supplies the default component to the longer one, which
 * inflates through ViewDataBinding.inflateInternal and casts the result to this type.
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

public abstract class PayeazyHowToUseItemBinding extends ViewDataBinding {

  public final TypefacedTextView descriptionText;

  public final ConstraintLayout itemContainer;

  public final TypefacedTextView nameText;

  public final ImageView stepIcon;

  /**
   * nameText and descriptionText share a type and sit next to each other, so passing them in the
   * wrong order compiles and puts each view in the other's field.
   */
  protected PayeazyHowToUseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView nameText, TypefacedTextView descriptionText, ImageView stepIcon,
      ConstraintLayout itemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.stepIcon = stepIcon;
    this.itemContainer = itemContainer;
  }

  /**
   * Only this overload calls DataBindingUtil.getDefaultComponent(). It then delegates with the default component.
   */
  public static PayeazyHowToUseItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PayeazyHowToUseItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root; when it is false, a
    // non-null root still supplies layout parameters. The cast requires the layout's binding to
    // extend this class.
    return (PayeazyHowToUseItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.payeazy_how_to_use_item, root, attachToRoot, component);
  }
}
