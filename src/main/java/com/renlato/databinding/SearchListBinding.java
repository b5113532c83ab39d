/*
 * Binds a search screen layout: a search edit text, a toolbar and title, two lists with a swipe
 * container, a progress bar and an error panel with its image and texts. The public constructor
 * maps 16 slots, and the private one casts them all into superclass fields in parameter order.
 * Each pass that finds bit 0x1 set calls setupSpeechIcon on searchEdit with true.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class SearchListBinding extends ActivitySearchBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 0 (container) and 1 (searchEdit) have no id entry and are found by their tags, so ids
    // start at 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.titleTV, 3);
    sViewsWithIds.put(R.id.list, 4);
    sViewsWithIds.put(R.id.listing_swipe_container, 5);
    sViewsWithIds.put(R.id.searchList, 6);
    sViewsWithIds.put(R.id.progress_bar, 7);
    sViewsWithIds.put(R.id.errorViewInclude, 8);
    sViewsWithIds.put(R.id.newErrorIV, 9);
    sViewsWithIds.put(R.id.newErrorTitle, 10);
    sViewsWithIds.put(R.id.newErrorDesc, 11);
    sViewsWithIds.put(R.id.newActionBtn1, 12);
    sViewsWithIds.put(R.id.newActionBtn2, 13);
    sViewsWithIds.put(R.id.startGuideline, 14);
    sViewsWithIds.put(R.id.endGuideline, 15);
  }

  private long mDirtyFlags = -1;

  public SearchListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is one more than the highest slot, 15 for endGuideline.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private SearchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 (searchEdit) is cast first and slot 0 (container) eleventh; these are the two views
    // whose tags are cleared next. Same-typed neighbours, such as the text casts from slots 12,
    // 13, 11 and 10, would still compile if misplaced.
    super(bindingComponent, root, 0, (com.seltafen.zenvovio.view.TypefacedEditText) bindings[1], (androidx.constraintlayout.widget.Guideline) bindings[15], (android.widget.LinearLayout) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[4], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11], (android.widget.ImageView) bindings[9], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ProgressBar) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[6], (androidx.constraintlayout.widget.Guideline) bindings[14], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[2]);
    this.searchEdit.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
          mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset under the lock, and the view call runs outside it on that
      // copy. An invalidateAll arriving during the call leaves a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        if ((dirtyFlags & 0x1L) != 0) {
                    // After each invalidateAll the next pass calls setupSpeechIcon once; a pass
                    // without a new invalidate skips it.
                    com.seltafen.zenvovio.view.TypefacedEditText.setupSpeechIcon(this.searchEdit, true);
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
