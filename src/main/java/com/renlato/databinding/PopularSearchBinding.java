/*
 * Binds a popular-search card. mapBindings fills nine slots: the CardView in slot 0 and the title
 * text in slot 1, both located by their layout tags, then the seven ids in slots 2 to 8. These
 * views are passed to SearchRestaurantItemVariant2Binding. The only binding work is in
 * executeBindings, which calls TypefacedTextView.setDrawableHeightAsText on the title with 0
 * whenever the full-rebind bit is set. invalidateAll sets that bit, and the constructor calls
 * invalidateAll.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PopularSearchBinding extends SearchRestaurantItemVariant2Binding {
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Numbering starts at 2 because slots 0 and 1 are taken by the tagged card and title; the
    // array size of 9 below covers slots 0 to 8.
    sViewsWithIds.put(R.id.parent_popular_search, 2);
    sViewsWithIds.put(R.id.startGuide, 3);
    sViewsWithIds.put(R.id.endGuide, 4);
    sViewsWithIds.put(R.id.imgShadowBg, 5);
    sViewsWithIds.put(R.id.image, 6);
    sViewsWithIds.put(R.id.restaurantName, 7);
    sViewsWithIds.put(R.id.locationTxt, 8);
  }
  public PopularSearchBinding(DataBindingComponent bindingComponent, View root) {
    this(
         bindingComponent,
         root,
         ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PopularSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order, so the slots arrive shuffled: 1, 4, 6, 5,
    // 8, 2, 0, 7, 3.
    super(bindingComponent, root, 0
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.view.View) bindings[5]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        );
    // Only these two views carried mapBindings tags, so only their tags are cleared before the
    // binding is registered on the root.
    this.titleText.setTag(null);
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, and the view is then updated outside it. A
    // rebind requested while the update runs sets fresh bits rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // only applied on a full rebind
        if ((dirtyFlags & 0x1L) != 0) {
            TypefacedTextView.setDrawableHeightAsText(this.titleText, 0);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared here; every id reports success and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
