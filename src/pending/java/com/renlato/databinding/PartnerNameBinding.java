package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.b_2;
import androidx.databinding.e_2;

import com.renlato.R;

public class PartnerNameBinding extends ValueIconBinding {
  private static final i_2 includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Name text is in slot 1, partner image in slot 2 and the root in slot 0. The count of 3
    // covers all three.
    viewIdMap.put(R.id.textPartnerName, 1);
    viewIdMap.put(R.id.partner_image, 2);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags;

  public PartnerNameBinding(b_2 bindingComponent, View root) {
    this(bindingComponent, root, e_2.y(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  private PartnerNameBinding(b_2 bindingComponent, View root, Object[] bindings) {
    // The image (slot 2) comes before the text (slot 1) to follow the superclass parameter order.
    // The types differ, so a swapped index fails at the cast.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]);
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    E(root);
    v();
  }

  @Override
  public void v() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    B();
  }

  @Override
  public boolean t() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void k() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
