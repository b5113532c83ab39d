/*
 * Binds a root ConstraintLayout and six views found by id onto the fields of BuffetDetailBinding.
 * mapBindings fills a seven-slot array, and the private constructor casts each slot in the
 * superclass's parameter order. invalidateAll then requests a first pass, which only clears the
 * flags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * The binding has no variables; executeBindings() only clears the dirty flags.
 */
public class PackageDetailBinding extends BuffetDetailBinding {
  /**
   * Null means no included layouts are mapped.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  /**
   * Starting at -1 marks the binding dirty until the first executeBindings().
   */
  private long mDirtyFlags = -1L;

  static {
    // Slots 1 to 6 come from these ids; slot 0 is the root.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.backBtn, 1);
    viewsWithIds.put(R.id.secondDivider, 2);
    viewsWithIds.put(R.id.veg_icon, 3);
    viewsWithIds.put(R.id.name, 4);
    viewsWithIds.put(R.id.scrollView, 5);
    viewsWithIds.put(R.id.inclusions, 6);
  }

  public PackageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots cover indexes 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * True from construction or invalidateAll until executeBindings zeroes the flags.
   */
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
      private PackageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
        @NonNull Object[] bindings) {
      // Arguments follow the superclass parameters: slot 1 comes first and the root (slot 0) comes
      // fourth as the content layout. Three slots hold TypefacedTextView, so a mix-up among them
      // still compiles.
      super(bindingComponent, root, 0
              ,(TypefacedTextView) bindings[1]
              ,(TypefacedTextView) bindings[6]
              ,(TypefacedTextView) bindings[4]
              ,(ConstraintLayout) bindings[0]
              ,(NestedScrollView) bindings[5]
              ,(View) bindings[2]
              ,(ImageView) bindings[3]
              );
      this.contentLayout.setTag(null);
      setRootTag(root);
      // invalidateAll() runs only after the root tag is set.
      invalidateAll();
  }

  /**
   * Every variable id is accepted without storing a value.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * No observable fields are tracked, so this never asks for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
