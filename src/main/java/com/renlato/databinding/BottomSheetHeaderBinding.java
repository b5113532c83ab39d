/*
 * Binds a bottom-sheet header layout. The public constructor maps the view tree into a five-slot
 * array, passes the slots to the parent's fields, then marks the binding dirty and requests a
 * rebind. executeBindings consumes the single dirty bit and applies one drawable-colour call to
 * the message text view whenever that bit is set.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomSheetHeaderBinding extends OnlyBannerBottomSheetBinding {

  @Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Keys are view ids and values are slots in the bindings array. Slot 0 is the root, and slot 1
    // is the message view, which has no entry here because it is located by its layout tag.
    sViewsWithIds.put(com.renlato.R.id.top_divider, 2);
    sViewsWithIds.put(com.renlato.R.id.image, 3);
    sViewsWithIds.put(com.renlato.R.id.close, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // variables
  private long mDirtyFlags = -1L;

  public BottomSheetHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BottomSheetHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
        , (android.view.View) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root and the message view were matched by their layout tags, and those tags are cleared
    // once the views are held in fields.
    this.rootLayout.setTag(null);
    this.messageTv.setTag(null);
    setRootTag(root);
    // Starts with the state marked dirty so the first pass applies the colour call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so a flag set by another thread while bindings run is
      // kept for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    // After invalidateAll the snapshot is 1, so 1 & 0x1 is 1 and the call runs. A later pass with
    // nothing dirty reads 0 and skips it.
    if ((dirtyFlags & 0x1L) != 0) {
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableColorAsTextColor(this.messageTv, 2);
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
