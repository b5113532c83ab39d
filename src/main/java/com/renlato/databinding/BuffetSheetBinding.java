/*
 * Abstract holder for the seven views of the buffet sheet layout, each kept in a final public
 * field that a subclass fills through the constructor. Both inflate methods lead to
 * ViewDataBinding.inflateInternal with R.layout.buffet_sheet. The three-argument form only
 * supplies the default DataBindingComponent.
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
import androidx.fragment.app.FragmentContainerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class BuffetSheetBinding extends ViewDataBinding {

  public final FragmentContainerView fragmentContainer;

  public final ImageView image;

  public final View divider;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final ConstraintLayout rootLayout;

  public final TypefacedTextView title;

  /**
   * Each field is final and assigned only here, so the view references cannot change after
   * construction.
   */
  protected BuffetSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ImageView image, View divider,
      Guideline startGuideline, Guideline endGuideline, ConstraintLayout rootLayout,
      TypefacedTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.image = image;
    this.divider = divider;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  public static BuffetSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Calls DataBindingUtil.getDefaultComponent() first, then delegates with the default component. Callers that have their own
    // component use the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate, and component is passed through to
   * the created binding. The cast throws ClassCastException if the binding that inflateInternal
   * creates for buffet_sheet is not a BuffetSheetBinding.
   */
  public static BuffetSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (BuffetSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.buffet_sheet, root, attachToRoot, component);
  }
}
