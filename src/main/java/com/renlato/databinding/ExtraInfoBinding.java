/*
 * Binds a layout of a root ConstraintLayout, an image and a text view onto the fields of
 * AlertMessageItemBinding. The public constructor collects the three views with mapBindings. The
 * private constructor casts them, clears the container's tag, marks the root and requests a first
 * pass.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * The binding has no variables; executeBindings() only clears the dirty flags.
 */
public class ExtraInfoBinding extends AlertMessageItemBinding {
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
    // Slots 1 and 2 are the image and the text; slot 0 is the root layout.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.extraInfoImage, 1);
    viewsWithIds.put(R.id.extraInfoText, 2);
  }

  public ExtraInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: slot 0 for the root and slots 1 and 2 from viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Reports pending work from construction or invalidateAll until executeBindings sets the flags
   * to 0.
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
    // Sets the single bit, and requestRebind schedules a pass that only clears it again.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
      /**
       * The superclass takes the image first and the root container last, so the arguments are not
       * in slot order.
       */
      private ExtraInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
        @NonNull Object[] bindings) {
      super(bindingComponent, root, 0
              ,(ImageView) bindings[1]
              ,(TypefacedTextView) bindings[2]
              ,(ConstraintLayout) bindings[0]
              );
      this.infoContainer.setTag(null);
      setRootTag(root);
      // invalidateAll() runs only after all fields are set.
      invalidateAll();
  }

  /**
   * Any variable id is accepted and ignored, and the result is always true.
   */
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
