/*
 * Concrete binding for a restaurant card layout with no bindable variables; it only finds its
 * views and hands them to SuggestedRestaurantItemBinding. The public constructor collects the root
 * and five id-mapped views into a six-slot array. The private constructor casts each slot, passes
 * the views up in the parent's parameter order, clears a tag, tags the root and invalidates. Each
 * rebind just resets mDirtyFlags from 1 to 0.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class RestaurantCardBinding5 extends SuggestedRestaurantItemBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap;

  static {

    // Slot 0 is the root, so the five ids use slots 1 to 5 and mapBindings needs 6 slots.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.restImgCard, 1);
    viewIdMap.put(R.id.restImage, 2);
    viewIdMap.put(R.id.discount, 3);
    viewIdMap.put(R.id.restName, 4);
    viewIdMap.put(R.id.restDistance, 5);
  }


  private long mDirtyFlags = -1L;

  public RestaurantCardBinding5(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  private RestaurantCardBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is fixed by the parent constructor, not by slot number: discount (3), root (0),
    // restDistance (5), restImage (2), restImgCard (1), restName (4).
    super(bindingComponent, root, 0
        , (TypefacedTextView) bindings[3], (ConstraintLayout) bindings[0], (TypefacedTextView) bindings[5], (ImageView) bindings[2], (CardView) bindings[1], (TypefacedTextView) bindings[4]
    );
    // Clears the tag on the parent's container view before setRootTag tags the root with this
    // binding.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
