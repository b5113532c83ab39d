package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.b_2;
import androidx.databinding.e_2;

import com.renlato.R;

public class RatingTableBinding extends TableLayoutBinding {
  private static final i_2 includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slot 1 of the bindings array; slot 0 is the root, which is why the count below is 2.
    viewIdMap.put(R.id.ratingTL, 1);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags;

  public RatingTableBinding(b_2 bindingComponent, View root) {
    this(bindingComponent, root, e_2.y(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }

  private RatingTableBinding(b_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TableLayout) bindings[1]);
    // All bits set here; v() below narrows it to the single bit 0x1.
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    E(root);
    v();
  }

  @Override
  public void v() {
    // The flags are only read and written under this lock, and B() runs after it is released.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    B();
  }

  @Override
  public boolean t() {
    synchronized(this) {
        // True while any bit is set, and false from k() until v() runs again.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void k() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
