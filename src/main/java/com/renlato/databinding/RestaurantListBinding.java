/*
 * Concrete binding for a restaurant list layout. mapBindings fills seven slots, the root
 * ConstraintLayout at 0 and six id-mapped views at 1 to 6. The private constructor forwards six of
 * them to the parent and keeps the root here. Nothing is bound from variables; the dirty flag only
 * tracks whether a rebind is pending.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class RestaurantListBinding extends ItemListBindingBase {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.title, 1);
    viewIdMap.put(R.id.crossBtn, 2);
    viewIdMap.put(R.id.subTitle, 3);
    viewIdMap.put(R.id.resListTitle, 4);
    viewIdMap.put(R.id.restaurantList, 5);
    viewIdMap.put(R.id.exploreResBtn, 6);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags;

  public RestaurantListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }

  private RestaurantListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the parent reordered as 2, 6, 4, 5, 3, 1. Four of them are TypefacedTextView
    // (title, subTitle, resListTitle, exploreResBtn), so a mixed-up index still compiles and casts
    // but binds the wrong view.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TypefacedTextView) bindings[6]
        , (TypefacedTextView) bindings[4]
        , (RecyclerView) bindings[5]
        , (TypefacedTextView) bindings[3]
        , (TypefacedTextView) bindings[1]);
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single bit 0x1 whatever was set before, including the -1L from the constructor,
        // so repeated calls leave the same state.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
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
