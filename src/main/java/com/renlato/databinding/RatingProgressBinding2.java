/*
 * Binds a root ConstraintLayout, a ProgressBar and two text views found by id. The three views go
 * to RatingItemBinding's fields, and the root is kept in this class's container field. As the
 * binding has no variables, its passes only reset mDirtyFlags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class RatingProgressBinding2 extends RatingItemBinding {
  /**
   * Null means no included layouts are mapped.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  // views
  @NonNull
  private final ConstraintLayout container;

  /**
   * Starting at -1 marks every bit dirty until the first executeBindings().
   */
  private long mDirtyFlags = -1L;

  static {
    // Slots 1 to 3 come from these ids; slot 0 is the root.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.progressBar, 1);
    viewsWithIds.put(R.id.rating, 2);
    viewsWithIds.put(R.id.ratingType, 3);
  }

  public RatingProgressBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots cover indexes 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, viewsWithIds));
  }

  /**
   * With no variables, a pass only clears the flags.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
      private RatingProgressBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
        @NonNull Object[] bindings) {
      // Slots 2 and 3 are both TypefacedTextView, so their order here alone decides which field
      // gets which text view.
      super(bindingComponent, root, 0
              ,(ProgressBar) bindings[1]
              ,(TypefacedTextView) bindings[2]
              ,(TypefacedTextView) bindings[3]
              );
      // The root is cast to ConstraintLayout, so the cast throws if the layout's root is another
      // type.
      this.container = (ConstraintLayout) bindings[0];
      this.container.setTag(null);
      setRootTag(root);
      // invalidateAll() runs only after container and the root tag are set.
      invalidateAll();
  }

  /**
   * Every variable id is accepted without storing anything.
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
