/*
 * Keeps typed references to the title text, the ConstraintLayout container and the check icon of a
 * selected filter item, and offers inflate helpers. Both helpers go through
 * ViewDataBinding.inflateInternal with the selected_filter_items layout and cast the result to
 * this type, so the layout's binding must be of this type.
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

public abstract class SelectedFilterItemsBinding extends ViewDataBinding {
   public final ImageView checkIcon;
   public final ConstraintLayout filterContainer;
   public final TypefacedTextView titleText;

   /**
    * Parameter order (title, container, icon) differs from field order, so a subclass must follow
    * this order.
    */
   protected SelectedFilterItemsBinding(Object bindingComponent, View root, int localFieldCount, TypefacedTextView titleText, ConstraintLayout filterContainer, ImageView checkIcon) {
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.filterContainer = filterContainer;
      this.checkIcon = checkIcon;
   }

   /**
    * Inflates with the binding component returned by getDefaultComponent.
    */
   public static SelectedFilterItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   /**
    * parent and attachToParent are passed straight through. With attachToParent false, the caller
    * adds the root view to parent itself, and parent still supplies layout params during
    * inflation.
    */
   public static SelectedFilterItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      return (SelectedFilterItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.selected_filter_items, parent, attachToParent, bindingComponent);
   }
}
