package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.b_2;
import androidx.databinding.e_2;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class TextLinearBinding extends TagItemViewBinding {
  private static final i_2 includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slot 1; slot 0 holds the root LinearLayout, hence the count of 2.
    viewIdMap.put(R.id.text, 1);
  }

  private final LinearLayout rootLayout;

  private long mDirtyFlags;

  public TextLinearBinding(b_2 bindingComponent, View root) {
    this(bindingComponent, root, e_2.y(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }

  private TextLinearBinding(b_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TypefacedTextView) bindings[1]);
    // Starts with every bit set. v() below narrows it to 0x1, so t() reports true until k() clears
    // it.
    this.mDirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    E(root);
    v();
  }

  @Override
  public void v() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    B();
  }

  @Override
  public boolean t() {
    synchronized(this) {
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
