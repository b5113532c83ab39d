/*
 * Binds a coupon list layout with no bound values; it is made of a constraint parent, two
 * guidelines, background views, a label and a RecyclerView. mapBindings fills an eight-slot array,
 * with the root in slot 0 and seven views by id in slots 1 to 7. The private constructor hands all
 * eight to the superclass in that class's parameter order.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class CouponsListBinding extends ListGuidelinesBinding {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.parent, 1);
    viewsWithIds.put(R.id.right_guide, 2);
    viewsWithIds.put(R.id.left_guide, 3);
    viewsWithIds.put(R.id.couponBgShadow, 4);
    viewsWithIds.put(R.id.couponBg, 5);
    viewsWithIds.put(R.id.dealLabel, 6);
    viewsWithIds.put(R.id.coupons_list, 7);
  }

  private long dirtyFlags = -1L;

  public CouponsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }
  private CouponsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass constructor, not slot order. couponBg at slot 5 goes
    // first, and the root at slot 0 goes last.
    super(bindingComponent, root, 0
        , (View) bindings[5]
        , (View) bindings[4]
        , (RecyclerView) bindings[7]
        , (TypefacedTextView) bindings[6]
        , (Guideline) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (Guideline) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    // rootLayout is inherited, so its tag can only be cleared after super returns.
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
