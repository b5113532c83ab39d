/*
 * Binds an error info bar made of an icon, a message text and a close icon, with no variables or
 * expressions. Three ids fill slots 1 to 3 and go to the parent constructor. The root
 * ConstraintLayout in slot 0 is kept in a private field here instead. Bind passes only clear a
 * single dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ErrorInfoBinding2 extends CustomSnackBarBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   /**
    * Kept here because the parent constructor takes only the three mapped views.
    */
   private final ConstraintLayout rootLayout;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.error_info_icon, 1);
      sViewsWithIds.put(R.id.error_text, 2);
      sViewsWithIds.put(R.id.close_icon, 3);
   }

   public ErrorInfoBinding2(DataBindingComponent bindingComponent, View root) {
      // Four slots: the root plus three ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private ErrorInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments in the parent's order: close_icon (3), error_info_icon (1) and error_text (2).
      super(bindingComponent, root, 0, (ImageView)bindings[3], (ImageView)bindings[1], (TypefacedTextView)bindings[2]);
      this.mDirtyFlags = -1L;
      // Slot 0 holds the root, which mapBindings records in addition to the mapped ids.
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      // Schedules one pass, which only resets the flag.
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // There is nothing to bind, so a pass only clears the flags.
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
         // Assigns the one flag bit used here, which makes hasPendingBindings true until the next
         // pass.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true for any id and ignores the value.
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
