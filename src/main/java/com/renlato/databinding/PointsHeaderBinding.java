/*
 * Binds a points header made of a background image, a user name, a points value, a total label, an
 * icon and a ConstraintLayout Group, with no variables or expressions. Six ids fill slots 1 to 6
 * and the root fills slot 0, and all seven go to the parent constructor. Bind passes only clear a
 * single dirty flag, which invalidateAll sets.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PointsHeaderBinding extends GroupedTextBinding2 {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.bg, 1);
      sViewsWithIds.put(R.id.user_name, 2);
      sViewsWithIds.put(R.id.points, 3);
      sViewsWithIds.put(R.id.total_points_text, 4);
      sViewsWithIds.put(R.id.points_icon, 5);
      // pointsGroup is a ConstraintLayout Group, which controls the visibility of the views it
      // references rather than drawing content of its own.
      sViewsWithIds.put(R.id.pointsGroup, 6);
   }

   public PointsHeaderBinding(DataBindingComponent bindingComponent, View root) {
      // Seven slots: the root plus six ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   private PointsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent's order, not the map's. For example, bg (1) comes first, the
      // root (0) second and user_name (2) last.
      super(bindingComponent, root, 0, (ImageView)bindings[1], (ConstraintLayout)bindings[0], (TypefacedTextView)bindings[3], (Group)bindings[6], (ImageView)bindings[5], (TypefacedTextView)bindings[4], (TypefacedTextView)bindings[2]);
      this.mDirtyFlags = -1L;
      // Clears the root's layout tag before setRootTag stores this binding on it.
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      // Marks flag 1 and requests the first pass.
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // There are no expressions, so a pass only resets the flags.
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
         // Assigns the single bit used by hasPendingBindings.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true for every id without keeping the value.
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observed fields exist, so this never asks for a rebind.
      return false;
   }
}
