/*
 * Binds the booking menu layout, which has no variables. The public constructor has mapBindings
 * fill a 14-slot view array, and the private one casts those slots into the superclass fields,
 * clears tags and calls invalidateAll(). invalidateAll() sets the dirty bits to 0x1 and requests a
 * rebind. executeBindings() later takes and clears those bits under the object lock, and when 0x1
 * was set it calls the TypefacedTextView drawable-height helpers on five text views.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class BookingMenuBinding2 extends BookingMenuBinding {

  private static final IncludedLayouts sIncludes;

  /**
   * Maps eight view ids to array slots 6 to 13. Slots 0 to 5 are not listed here, so mapBindings
   * fills them without an id lookup.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg, 6);
    sViewsWithIds.put(R.id.horizontalPipeMenu, 7);
    sViewsWithIds.put(R.id.horizontalPipe, 8);
    sViewsWithIds.put(R.id.horizontalPipe2, 9);
    sViewsWithIds.put(R.id.horizontalPipe3, 10);
    sViewsWithIds.put(R.id.horizontalPipe4, 11);
    sViewsWithIds.put(R.id.bookingMenuGroup, 12);
    sViewsWithIds.put(R.id.modifyGroup, 13);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout container;

  // dirty flag
  private long mDirtyFlags = -1L;

  public BookingMenuBinding2(DataBindingComponent bindingComponent, View root) {
    // 14 is the slot count: the highest slot used, 13, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private BookingMenuBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields, which matches onFieldChange. Five casts share
    // TypefacedTextView and five share View, so a reordered argument still compiles but lands in
    // the wrong field.
    super(bindingComponent, root, 0
              , (com.seltafen.zenvovio.view.CustomBackground) bindings[6]
              , (androidx.constraintlayout.widget.Group) bindings[12]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
              , (android.view.View) bindings[8]
              , (android.view.View) bindings[9]
              , (android.view.View) bindings[10]
              , (android.view.View) bindings[11]
              , (android.view.View) bindings[7]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
              , (androidx.constraintlayout.widget.Group) bindings[13]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
              , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
              );
    // Slots 0 to 5 have no entry in sViewsWithIds, and their tags are cleared once the views are
    // mapped.
    this.titleText.setTag(null);
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.amountText.setTag(null);
    this.labelText.setTag(null);
    this.valueText.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    // Replaces the starting value -1L with 0x1, so the first executeBindings() pass runs the
    // drawable calls.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Flags are read and cleared together under the lock. A invalidateAll() arriving mid-pass sets the bit
    // again, and the next pass handles it.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0x0L;
    }
    // first binding pass: size the text drawables
    if ((dirtyFlags & 0x1L) != 0) {
          // These calls run only while bit 0x1 is set by invalidateAll(). A later executeBindings() with no invalidateAll() in between
          // skips them.
          com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightLargerToTextNColor(titleText, 0);
          com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightAsText(amountText, 0);
          com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightLargerToTextNColor(labelText, 0);
          com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightLargerToTextNColor(valueText, 0);
          com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightLargerToTextNColor(footerText, 0);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x1 instead of OR-ing a bit in, which is enough because 0x1 is the only bit
        // executeBindings() tests.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the -1L that mDirtyFlags holds before the
      // constructor calls invalidateAll().
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports true for every variableId and does not store the value passed in.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
