/*
 * Binds a title string and a Boolean flag onto one TypefacedTextView inside a LinearLayout root:
 * the string becomes the view's text and the flag its enabled state. title and showFlag are not
 * declared here; they come from TitleTextBinding and are read when executeBindings runs, with
 * dirty bits choosing which of the two to reapply. The constructor maps a two-slot view array,
 * clears the views' tags and calls invalidateAll so the first pass applies both values.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.seltafen.zenvovio.view.TypefacedTextView;

public class EnabledTextBinding extends TitleTextBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * No view ids are mapped, so both views are found through their binding tags and fill slots 0
   * and 1.
   */
  private static final SparseIntArray viewIdMap = null;


  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;

  public EnabledTextBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock, so a change that arrives during binding
    // sets fresh bits and causes another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once into a local, so the checks and the view updates below use the same
    // values.
    String localTitle = title;
    Boolean localShowFlag = showFlag;

    // Bit 0 marks the title and bit 1 the flag. Bit 2, set by invalidateAll(), is in both masks. With flags 4,
    // both 4 & 5 and 4 & 6 are non-zero, so both are applied. Flags 1 touch only the title.
    long dirtyFlagLocalTitle = dirtyFlags & 5;

    long dirtyFlagLocalShowFlag = dirtyFlags & 6;
    boolean enabledShowFlag = false;

    if (dirtyFlagLocalShowFlag != 0) {

      // safeUnbox turns a null Boolean into false, so a null flag disables the view.
      enabledShowFlag = androidx.databinding.ViewDataBinding.safeUnbox(localShowFlag);
    }

    if (dirtyFlagLocalTitle != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, localTitle);
    }
    if (dirtyFlagLocalShowFlag != 0) {
      titleView.setEnabled(enabledShowFlag);
    }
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
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  private EnabledTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TypefacedTextView) bindings[1]
    );
    // The LinearLayout root is kept here because the parent constructor takes only the text view.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
