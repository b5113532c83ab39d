/*
 * Binds a country selector row. Four view ids are mapped by id, and the search input is found by
 * its layout tag, which gives a six-slot array that the constructor hands to the parent. The one
 * bound action calls TypefacedEditText.setupSpeechIcon on the search input. It runs on the pass
 * that follows construction and again only after a later invalidateAll, because no variables or
 * observable fields set the flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class CountrySelectorBinding extends EditTextRowBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      // Slot 1 (searchInput) is located through its layout tag, so the ids here start at 2.
      sViewsWithIds.put(R.id.countrySelector, 2);
      sViewsWithIds.put(R.id.image, 3);
      sViewsWithIds.put(R.id.countryCode, 4);
      sViewsWithIds.put(R.id.tv_error_text, 5);
   }

   public CountrySelectorBinding(DataBindingComponent bindingComponent, View root) {
      // 6 slots: the root, searchInput, and four ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private CountrySelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent's parameter order: countryCode (4), countrySelector (2), image
      // (3), searchInput (1), the root (0) and tv_error_text (5).
      super(bindingComponent, root, 0, (TypefacedTextView)bindings[4], (LinearLayout)bindings[2], (ImageView)bindings[3], (TypefacedEditText)bindings[1], (ConstraintLayout)bindings[0], (TypefacedTextView)bindings[5]);
      this.mDirtyFlags = -1L;
      // Clears the lookup tags on the two tagged views, searchInput and the root, once the fields
      // hold them.
      this.searchInput.setTag(null);
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Reads and clears the flags under the lock, then acts on the copy outside it. An
         // invalidateAll that arrives during the pass therefore sets a fresh flag and is not lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 1 is set only by invalidateAll. For example, flags of 1 give 1 & 1 = 1, so the call
      // runs and the flags are left at 0, and the next pass skips it.
      if((dirtyFlags & 1L) != 0L) {
         // The boolean argument is a constant, so every run applies the same setting to
         // searchInput.
         TypefacedEditText.setupSpeechIcon(this.searchInput, false);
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
         // Assigns the single flag bit directly, because no other bits are used.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Reports success for any id without keeping the value, since no variables exist.
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // There are no observed fields, so this always returns false and never triggers a rebind.
      return false;
   }
}
