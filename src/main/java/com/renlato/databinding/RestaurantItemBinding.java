/*
 * Binds a restaurant row layout with no bound values; it holds an icon, name, location and timing
 * text and two guidelines. mapBindings fills eight slots, with the root in slot 0 and seven views
 * by id. The private constructor hands those seven to the superclass and keeps the root.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class RestaurantItemBinding extends PromoItemBinding {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // As an example of the mapping, R.id.guideline is slot 2, and bindings[2] is the first view
    // argument to the superclass, cast to Guideline.
    viewsWithIds.put(R.id.restaurantIcon, 1);
    viewsWithIds.put(R.id.guideline, 2);
    viewsWithIds.put(R.id.rightPadding, 3);
    viewsWithIds.put(R.id.restaurantName, 4);
    viewsWithIds.put(R.id.locationTV, 5);
    viewsWithIds.put(R.id.tv, 6);
    viewsWithIds.put(R.id.timingTV, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public RestaurantItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }
  private RestaurantItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Guideline) bindings[2]
        , (TypefacedTextView) bindings[5]
        , (ImageView) bindings[1]
        , (TypefacedTextView) bindings[4]
        , (Guideline) bindings[3]
        , (TypefacedTextView) bindings[7]
        , (TypefacedTextView) bindings[6]
        );
    // The superclass has no root parameter, so the root is kept in this class's own field, and its
    // tag is cleared here.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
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

  /**
   * There is nothing to apply besides resetting the flag. After that, hasPendingBindings returns
   * false until the next invalidateAll.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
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
