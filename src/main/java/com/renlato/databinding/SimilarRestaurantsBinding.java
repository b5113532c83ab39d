/*
 * Binds a similar-restaurants section with text views, a RecyclerView, guidelines and divider
 * views, and sets fixed text view attributes on each pass after invalidateAll. mapBindings fills
 * twelve slots: slots 4 to 11 come from ids, and slots 1 to 3 are not in the id table. The
 * constructor clears the tags on the inherited views, then schedules a pass in which
 * executeBindings applies the attributes.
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

public class SimilarRestaurantsBinding extends CancelBookingSheetBinding {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Ids start at slot 4 because slot 0 is the root and slots 1 to 3 are left for views
    // mapBindings finds without this table.
    viewsWithIds.put(R.id.startGuide, 4);
    viewsWithIds.put(R.id.endGuide, 5);
    viewsWithIds.put(R.id.savingsText, 6);
    viewsWithIds.put(R.id.similarTitle, 7);
    viewsWithIds.put(R.id.similarRV, 8);
    viewsWithIds.put(R.id.similarDivider, 9);
    viewsWithIds.put(R.id.info, 10);
    viewsWithIds.put(R.id.lastBorder, 11);
  }

  private long dirtyFlags = -1L;

  public SimilarRestaurantsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
  }
  private SimilarRestaurantsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TypefacedTextView) bindings[3]
        , (TypefacedTextView) bindings[2]
        , (Guideline) bindings[5]
        , (TypefacedTextView) bindings[1]
        , (TypefacedTextView) bindings[10]
        , (View) bindings[11]
        , (ConstraintLayout) bindings[0]
        , (TypefacedTextView) bindings[6]
        , (View) bindings[9]
        , (RecyclerView) bindings[8]
        , (TypefacedTextView) bindings[7]
        , (Guideline) bindings[4]
        );
    // titleText, subtitleText, messageText and contentLayout are superclass fields set by super,
    // so their tags can only be cleared after super returns.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.messageText.setTag(null);
    this.contentLayout.setTag(null);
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
    // Snapshots the flags and zeroes the field under the lock, then works from the copy outside
    // it. An invalidateAll arriving during the pass therefore sets fresh bits for the next pass
    // instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // only on the first binding after invalidateAll
    if ((dirtyFlags & 0x1L) != 0) {
        TypefacedTextView.setSelected(this.titleText, true);
        TypefacedTextView.setSelected(this.subtitleText, true);
        TypefacedTextView.setDrawableColorAsTextColor(this.messageText, 2);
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
