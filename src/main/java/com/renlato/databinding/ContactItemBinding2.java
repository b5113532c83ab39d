/*
 * Binds a contact row layout. mapBindings collects the root and nine views by id into a ten-slot
 * array, and the private constructor casts them for the superclass, keeping only the root here. No
 * values are bound, so each rebind pass just clears the dirty flag that invalidateAll sets.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ContactItemBinding2 extends ContactItemBinding {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Each id maps to its slot in the mapBindings array, and slot 0 is reserved for the root, so
    // ids start at 1. For example, R.id.check_box maps to 7, and bindings[7] is passed first to
    // the superclass as the check box.
    viewsWithIds.put(R.id.section, 1);
    viewsWithIds.put(R.id.section_divider, 2);
    viewsWithIds.put(R.id.sectionGroup, 3);
    viewsWithIds.put(R.id.contactParent, 4);
    viewsWithIds.put(R.id.textImage, 5);
    viewsWithIds.put(R.id.profile_pic, 6);
    viewsWithIds.put(R.id.check_box, 7);
    viewsWithIds.put(R.id.name, 8);
    viewsWithIds.put(R.id.number, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout11;

  /**
   * Starts with every bit set, then the constructor's invalidateAll replaces it with 1. Every
   * method here reads or writes it under the instance lock.
   */
  private long dirtyFlags = -1L;

  public ContactItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }
  private ContactItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TypefacedCheckBox) bindings[7]
        , (ConstraintLayout) bindings[4]
        , (TypefacedTextView) bindings[8]
        , (TypefacedTextView) bindings[9]
        , (CircleImageView) bindings[6]
        , (TypefacedTextView) bindings[1]
        , (View) bindings[2]
        , (Group) bindings[3]
        , (TypefacedTextView) bindings[5]
        );
    this.rootLayout11 = (ConstraintLayout) bindings[0];
    this.rootLayout11.setTag(null);
    // Stores this binding on the root view so it can be found again from that view, then schedules
    // the first pass.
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
