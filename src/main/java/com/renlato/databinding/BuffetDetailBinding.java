/*
 * Binds the seven views of the buffet detail layout, among them a scroll view and a content
 * container. Both inflate entry points end in inflateInternal with no parent view. The
 * one-argument form only supplies the default component before delegating, so both paths return
 * the same kind of detached binding.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class BuffetDetailBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final View divider;

  public final ImageView image;

  public final TypefacedTextView titleText;

  public final NestedScrollView scrollView;

  public final TypefacedTextView inclusionText;

  public final TypefacedTextView backButton;

  /**
   * Parameter order differs from field order, and three arguments are TypefacedTextView, so
   * swapped back button, inclusions or title compile but bind the wrong views.
   */
  protected BuffetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView backButton, TypefacedTextView inclusionText, TypefacedTextView titleText,
      ConstraintLayout contentLayout, NestedScrollView scrollView, View divider, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.inclusionText = inclusionText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.divider = divider;
    this.image = image;
  }

  /**
   * Runs DataBindingUtil.getDefaultComponent() first, then inflates with the default component.
   */
  public static BuffetDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BuffetDetailBinding inflate(LayoutInflater inflater, Object component) {
    // Passes null as parent and false for attachToRoot, so the root view has no parent on return.
    // The cast assumes this layout yields a BuffetDetailBinding and throws ClassCastException
    // otherwise.
    return ((BuffetDetailBinding)inflateInternal(inflater, R.layout.buffet_detail_layout, null, false, component));
  }
}
