/*
 * Binds a thirteen-slot city selection layout, which includes an error view layout, into the
 * SelectCityBinding fields. It drives that included binding alongside its own views. invalidateAll
 * sets one dirty bit, marks the included binding dirty and schedules a rebind. executeBindings
 * takes and clears the bit and, while the bit was set, applies two fixed values to the empty-state
 * text and the search field. It then always forwards execution to the included binding, and
 * hasPendingBindings reports pending work in either binding.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.seltafen.zenvovio.view.customrecyclerview.AlphabeticRecyclerView;
import com.renlato.R;

public class CityListBinding extends SelectCityBinding {
  /**
   * Declares one include inside the root (slot 0): the error_view layout, placed in slot 3 and
   * cast to ProfileHeaderBinding2 in the constructor.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long pendingFlags = -1L;

  private final TypefacedTextView emptyText2;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[] {"error_view"}, new int[] {3}, new int[] {R.layout.error_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_auto_location, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.recentList, 6);
    sViewsWithIds.put(R.id.listing_swipe_container, 7);
    sViewsWithIds.put(R.id.list, 8);
    sViewsWithIds.put(R.id.cityListRV, 9);
    sViewsWithIds.put(R.id.progressParent, 10);
    sViewsWithIds.put(R.id.progress_bar, 11);
    sViewsWithIds.put(R.id.progressMessage, 12);
  }

  public CityListBinding(DataBindingComponent bindingComponent, View root) {
    // The count 13 covers slots 0 to 12: the root, two tagged views, the include and the nine IDs
    // in the map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private CityListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count. Slots 1 and 2 have no entry in the ID map, so mapBindings
    // finds those views by their tags, which is why their tags are cleared below.
    super(bindingComponent, root, 1, (LinearLayout) bindings[4], (AlphabeticRecyclerView) bindings[9], (ConstraintLayout) bindings[0], (ProfileHeaderBinding2) bindings[3], (RecyclerView) bindings[8], (SwipeRefreshLayout) bindings[7], (ProgressBar) bindings[11], (TypefacedTextView) bindings[12], (ConstraintLayout) bindings[10], (RecyclerView) bindings[6], (TypefacedEditText) bindings[2], (TypefacedTextView) bindings[5]);
    this.contentLayout.setTag(null);
    // Makes this binding the container of the included one, so that the child's rebind requests,
    // including the one from invalidateAll below, go through this binding.
    setContainedBinding(toolbarBinding);
    this.emptyText2 = (TypefacedTextView) bindings[1];
    this.emptyText2.setTag(null);
    this.searchEditText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags inside the lock means an invalidation that arrives after
      // this point is kept for the next pass rather than lost.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // Static attributes are applied only on a full invalidation
    if ((dirtyFlags & 0x2L) != 0) {
      TypefacedTextView.setSelected(this.emptyText2, true);
      TypefacedEditText.setupSpeechIcon(this.searchEditText, true);
    }
    // Runs on every pass, even when no local bit is set. Example: after invalidateAll, dirtyFlags
    // is 0x2, both attribute calls run, and then the child runs. A later pass without a new
    // invalidation reads 0, skips both calls and still runs the child.
    executeBindingsOn(toolbarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    // A pending change in the included binding counts as pending for this binding too.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 0x2L;
    }
    // Marks the included binding dirty as well, so its next execution rebinds all of its views.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Accepts any variable id and stores nothing.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The one reserved local field is never observed here, so any change reported for it is
    // ignored.
    return false;
  }
}
