/*
 * Binds an offer layout of background views, a Group and several text views to the parent binding
 * class; the root ConstraintLayout is passed up as well rather than kept here. The public
 * constructor maps the tree into ten slots. The private constructor casts the slots in the
 * parent's parameter order, clears the root tag through the inherited rootLayout field and
 * invalidates. Invalidation sets the single dirty bit and requests a rebind, and the pass clears
 * it without touching any view.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class OfferInfoBinding extends GroupDetailBinding {

  private static final IncludedLayouts sIncludes = null;

  /**
   * Nine ids take slots 1 to 9 above the root at slot 0, which matches the size of 10 given to
   * mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.offerTitle, 1);
    sViewsWithIds.put(R.id.infobg, 2);
    sViewsWithIds.put(R.id.bg1, 3);
    sViewsWithIds.put(R.id.bg, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.removeBtn, 6);
    sViewsWithIds.put(R.id.description, 7);
    sViewsWithIds.put(R.id.infoGroup, 8);
    sViewsWithIds.put(R.id.info, 9);
  }

  private long mDirtyFlags = -1L;

  public OfferInfoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private OfferInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.view.View) bindings[4], (android.view.View) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7],
        (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9], (androidx.constraintlayout.widget.Group) bindings[8],
        (android.view.View) bindings[2], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1],
        (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
    return;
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
