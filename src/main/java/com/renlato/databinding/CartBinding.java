/*
 * Binds the cart coupon sheet layout, which has no variables and no binding expressions. The
 * constructor maps eleven view ids into slots 1 to 11, with the root in slot 0, and hands the cast
 * views to the parent constructor. After that the class only tracks one dirty flag: invalidateAll
 * sets it and executeBindings clears it. As a result, hasPendingBindings reports true from
 * construction until the first bind pass.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class CartBinding extends CouponsCartSheetBinding {
   /**
    * There are no included layouts, so mapBindings receives null for them.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which is
    * cast to ConstraintLayout below.
    */
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.guide_start, 1);
      sViewsWithIds.put(R.id.guide_end, 2);
      sViewsWithIds.put(R.id.title, 3);
      sViewsWithIds.put(R.id.coupons_rv, 4);
      sViewsWithIds.put(R.id.footerBtnDivider, 5);
      sViewsWithIds.put(R.id.qsr_button, 6);
      sViewsWithIds.put(R.id.bg_cover, 7);
      sViewsWithIds.put(R.id.cart_img, 8);
      sViewsWithIds.put(R.id.deal_data_tv, 9);
      sViewsWithIds.put(R.id.proceed_btn, 10);
      sViewsWithIds.put(R.id.shadow, 11);
   }

   public CartBinding(DataBindingComponent bindingComponent, View root) {
      // Twelve slots: the root plus the eleven mapped ids, indices 0 to 11.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
   }

   private CartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent constructor's parameter order, not the order of the map. For
      // example, bindings[7] (bg_cover) comes first and bindings[3] (title) comes last.
      super(bindingComponent, root, 0, (View)bindings[7], (ImageView)bindings[8], (RecyclerView)bindings[4], (TypefacedTextView)bindings[9], (View)bindings[5], (Guideline)bindings[2], (Guideline)bindings[1], (ConstraintLayout)bindings[0], (TypefacedTextView)bindings[10], (ConstraintLayout)bindings[6], (View)bindings[11], (TypefacedTextView)bindings[3]);
      // Setting -1 marks every bit dirty, and invalidateAll below then narrows it to the single
      // bit 1.
      this.mDirtyFlags = -1L;
      // Clears the tag on contentLayout before setRootTag attaches this binding to root.
      this.contentLayout.setTag(null);
      this.setRootTag(root);
      // Sets flag 1 and requests a rebind, so one pass is scheduled even though it binds nothing.
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // There are no expressions to evaluate, so a pass only clears the flags.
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
         // Assigns rather than ORs, because the class uses only one flag bit.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true for any id and keeps nothing, since the layout declares no variables.
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are bound, so a field change never triggers a rebind.
      return false;
   }
}
