/*
 * Binds a restaurant info row. Six ids are mapped and titleText is found by its tag, and the
 * constructor hands these views and the root to the parent. executeBindings calls
 * TypefacedTextView.setDrawableHeightAsText on titleText with 0 on the pass after construction,
 * and again only after a later invalidateAll. No variables or observed fields feed the bindings,
 * so setVariable and onFieldChange change nothing.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Binding whose only bound work is setting the drawable height on titleText.
 */
public class RestaurantInfoBinding2 extends ChainLocationItemBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;

   static {
      // Slot 1 (titleText) is absent from this map. It is located through its layout tag because
      // it carries a binding expression, so the ids here start at 2.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.restLocation, 2);
      sViewsWithIds.put(R.id.timing, 3);
      // The Barrier slots 4 and 7 are ConstraintLayout helpers that sit at the edge of the views
      // they reference, and they are passed on like any other view.
      sViewsWithIds.put(R.id.ratingBarrier, 4);
      sViewsWithIds.put(R.id.rating, 5);
      sViewsWithIds.put(R.id.distance, 6);
      sViewsWithIds.put(R.id.dealBarrier, 7);
   }

   public RestaurantInfoBinding2(DataBindingComponent bindingComponent, View root) {
      // 8 slots: the root, titleText, and six ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   private RestaurantInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent's order. For example, titleText (1) comes first, dealBarrier
      // (7) second and the root (0) fourth.
      super(bindingComponent, root, 0, (TypefacedTextView)bindings[1], (Barrier)bindings[7], (TypefacedTextView)bindings[6], (ConstraintLayout)bindings[0], (TypefacedTextView)bindings[5], (Barrier)bindings[4], (TypefacedTextView)bindings[2], (TypefacedTextView)bindings[3]);
      this.mDirtyFlags = -1L;
      // Clears the lookup tags on titleText and the root once the fields hold them, before
      // setRootTag stores this binding on root.
      this.titleText.setTag(null);
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      // Must come after the fields are set, because the pass it schedules reads titleText.
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copies and clears the flags under the lock, so an invalidateAll during the pass is kept
         // for the next one.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // For example, the constructor's -1 becomes 1 in invalidateAll, and 1 & 1 = 1, so the call
      // runs. The flags are then 0, and later passes skip it until invalidateAll runs again.
      if((dirtyFlags & 1L) != 0L) {
         // The arguments are fixed, so each run applies the same setting to titleText.
         TypefacedTextView.setDrawableHeightAsText(this.titleText, 0);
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
         // Assigns the single bit that the check in executeBindings tests.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true for any id and keeps nothing.
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observed fields exist, so a field change never causes a rebind.
      return false;
   }
}
