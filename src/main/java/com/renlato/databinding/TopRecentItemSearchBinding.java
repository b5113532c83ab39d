/*
 * Keeps typed references to the root ConstraintLayout and the name text of a recent-search item,
 * and offers inflate helpers. Both helpers go through ViewDataBinding.inflateInternal with the
 * top_recent_item_search layout. The three-argument helper fills in the default binding component
 * and delegates to the four-argument one.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class TopRecentItemSearchBinding extends ViewDataBinding {
   public final TypefacedTextView recentRestaurantName;
   public final ConstraintLayout rootLayout;

   /**
    * The root layout comes before recentRestaurantName here, the reverse of the field order.
    */
   protected TopRecentItemSearchBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TypefacedTextView recentRestaurantName) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.recentRestaurantName = recentRestaurantName;
   }

   /**
    * Inflates with the binding component returned by getDefaultComponent.
    */
   public static TopRecentItemSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   /**
    * parent and attachToParent are passed through unchanged. The result is cast to this type, so
    * the layout's binding must be a TopRecentItemSearchBinding.
    */
   public static TopRecentItemSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      return (TopRecentItemSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.top_recent_item_search, parent, attachToParent, bindingComponent);
   }
}
