/*
 * Gives typed access to the views of R.layout.rdv_menu_item: four Guidelines, two
 * ConstraintLayouts, an ImageView and two TypefacedTextViews. The three-argument inflate gets the
 * default component and passes it on. The four-argument overload inflates the layout and returns
 * the binding, whose fields then point at the new views.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class RdvMenuItemBinding extends ViewDataBinding {

  /**
   * The four Guidelines are invisible positioning anchors. Changing their position or percent
   * shifts the views constrained to them.
   */
  public final Guideline guidelineStart;

  public final Guideline guidelineEnd;

  public final ConstraintLayout container;

  public final ImageView imageView;

  public final TypefacedTextView titleText;

  public final ConstraintLayout contentLayout;

  public final Guideline guidelineTop;

  public final TypefacedTextView bodyText;

  public final Guideline guidelineBottom;

  /**
   * Stores each of the nine references in the field of the same name, in parameter order.
   */
  protected RdvMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineEnd, ConstraintLayout container,
      ImageView imageView, TypefacedTextView titleText, ConstraintLayout contentLayout,
      Guideline guidelineTop, TypefacedTextView bodyText, Guideline guidelineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.container = container;
    this.imageView = imageView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.guidelineTop = guidelineTop;
    this.bodyText = bodyText;
    this.guidelineBottom = guidelineBottom;
  }

  public static RdvMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the overload below with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.rdv_menu_item under root, attaching it only when attachToRoot is true, and
   * returns the binding typed as RdvMenuItemBinding.
   */
  public static RdvMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<RdvMenuItemBinding>inflateInternal(inflater, R.layout.rdv_menu_item, root, attachToRoot, bindingComponent);
  }
}
