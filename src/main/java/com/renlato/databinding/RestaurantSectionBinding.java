/*
 * Binds a restaurant section made of a heading, a sub heading, a RecyclerView, a view-more text
 * and a divider, with no variables or expressions. Five ids fill slots 1 to 5 and the root
 * ConstraintLayout fills slot 0, and all six go to the parent constructor. Bind passes only reset
 * one dirty flag, which invalidateAll sets and hasPendingBindings reads.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class RestaurantSectionBinding extends TermsListBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.restaurantText, 1);
      sViewsWithIds.put(R.id.restaurantSubText, 2);
      sViewsWithIds.put(R.id.restaurantRV, 3);
      sViewsWithIds.put(R.id.viewMore, 4);
      sViewsWithIds.put(R.id.restaurantDivider, 5);
   }

   public RestaurantSectionBinding(DataBindingComponent bindingComponent, View root) {
      // Six slots: the root plus five ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private RestaurantSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent's order. For example, the root (0) comes first,
      // restaurantDivider (5) second and viewMore (4) last.
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (View)bindings[5], (RecyclerView)bindings[3], (TypefacedTextView)bindings[2], (TypefacedTextView)bindings[1], (TypefacedTextView)bindings[4]);
      this.mDirtyFlags = -1L;
      // Clears the root's layout tag before setRootTag stores this binding on it.
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      // Schedules one pass, which only clears the flag.
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // There are no expressions to evaluate, so only the flags change.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns the single flag bit, which makes hasPendingBindings true until the next pass.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Reports true for any id and ignores the value.
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are watched, so this returns false every time.
      return false;
   }
}
