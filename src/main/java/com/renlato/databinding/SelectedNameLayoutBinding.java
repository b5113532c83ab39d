/*
 * Data binding for a card layout holding a name text view: each setter stores its value, sets a
 * dirty bit under the instance lock and schedules a rebind, and executeBindings copies selected
 * onto the card. The constructor maps both views, then invalidateAll marks everything dirty so the
 * first pass applies selected.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

/**
 * Binding of selected_name_layout: a name card whose selected state follows selected; checked is
 * kept for the adapter that reads it back.
 */
public class SelectedNameLayoutBinding extends SelectedNameBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nameText, 1);
  }

  /**
   * Bits: 0x1 selected, 0x2 checked, 0x4 full invalidation; the -1 start is narrowed to 0x4 by the
   * constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public SelectedNameLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 sizes the bindings array: root card at index 0, nameText at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SelectedNameLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
    );
    this.cardRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // A null variable for id 50 or 56 throws on unboxing; any other id returns false.
    if (50 == variableId) {
      setSelected((boolean) variable);
    } else if (56 == variableId) {
      setChecked((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelected(boolean selected) {
    // Written before the dirty bit, so a rebind that sees the bit reads the new value.
    this.selected = selected;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public void setChecked(boolean checked) {
    this.checked = checked;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x5 is the selected bit plus the invalidation bit. setChecked alone leaves 0x2, and 0x2 &
    // 0x5 is 0, so the card is untouched; after invalidateAll, 0x4 & 0x5 is 4, so selected is
    // applied.
    if ((dirtyFlags & 0x5L) != 0) {
      this.cardRoot.setSelected(selected);
    }
  }
}
