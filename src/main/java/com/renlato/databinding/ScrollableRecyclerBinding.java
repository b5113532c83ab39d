/*
 * Binds a layout whose root is a ScrollView, together with a ConstraintLayout, a background view,
 * a card image, three RecyclerViews and an up-arrow image. It has no variables or expressions.
 * Seven ids fill slots 1 to 7 and go to the parent constructor, while the root ScrollView in slot
 * 0 is kept in a private field. Bind passes only clear one dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

public class ScrollableRecyclerBinding extends RecyclerListsBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Created at declaration, so the array exists before the static block below fills it.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   /**
    * Kept here because the parent constructor takes only the seven mapped views.
    */
   private final ScrollView scrollRoot;

   static {
      sViewsWithIds.put(R.id.parent, 1);
      sViewsWithIds.put(R.id.background, 2);
      sViewsWithIds.put(R.id.card, 3);
      sViewsWithIds.put(R.id.recyclerView1, 4);
      sViewsWithIds.put(R.id.recyclerView2, 5);
      sViewsWithIds.put(R.id.recyclerView3, 6);
      sViewsWithIds.put(R.id.upArrow, 7);
   }

   public ScrollableRecyclerBinding(DataBindingComponent bindingComponent, View root) {
      // Eight slots: the root plus seven ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   private ScrollableRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent's order. For example, background (2) comes first and parent
      // (1) third, and the three RecyclerViews follow in slots 4, 5 and 6.
      super(bindingComponent, root, 0, (View)bindings[2], (ImageView)bindings[3], (ConstraintLayout)bindings[1], (RecyclerView)bindings[4], (RecyclerView)bindings[5], (RecyclerView)bindings[6], (ImageView)bindings[7]);
      this.mDirtyFlags = -1L;
      // Slot 0 holds the root, which mapBindings records in addition to the mapped ids.
      this.scrollRoot = (ScrollView)bindings[0];
      // Clears the root's layout tag before setRootTag stores this binding on it.
      this.scrollRoot.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      // There is nothing to bind, so a pass only clears the flags.
      synchronized(this) {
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
         // Assigns the one bit used, which makes hasPendingBindings true until the next pass.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true for any id without keeping the value.
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observed fields exist, so a change never triggers a rebind.
      return false;
   }
}
