/*
 * Binds a banner layout with no bound values; it holds savings text, price and discount text,
 * icons, an upgrade control, guidelines and two barriers. mapBindings fills sixteen slots, with
 * the root in slot 0 and fifteen views by id. The private constructor passes those fifteen to the
 * superclass and keeps the root itself. Each rebind pass only clears the dirty flag set by
 * invalidateAll.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PrimeBannerBinding extends DealOfferItemBinding {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Slot numbers run from 1 to 15 because slot 0 is taken by the root, which is why the array
    // below has sixteen slots.
    viewsWithIds.put(R.id.startGuide, 1);
    viewsWithIds.put(R.id.endGuide, 2);
    viewsWithIds.put(R.id.savingsView, 3);
    viewsWithIds.put(R.id.top_bg, 4);
    viewsWithIds.put(R.id.info_icon, 5);
    viewsWithIds.put(R.id.savingMessage, 6);
    viewsWithIds.put(R.id.message, 7);
    viewsWithIds.put(R.id.prime_icon, 8);
    viewsWithIds.put(R.id.prime_duration, 9);
    viewsWithIds.put(R.id.prime_price, 10);
    viewsWithIds.put(R.id.prime_discount_price, 11);
    viewsWithIds.put(R.id.topSectionBarrier, 12);
    viewsWithIds.put(R.id.prime_discount_text, 13);
    viewsWithIds.put(R.id.prime_upgrade_btn, 14);
    viewsWithIds.put(R.id.bottomSectionBarrier, 15);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public PrimeBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
  }
  private PrimeBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. bottomSectionBarrier at
    // slot 15 goes first and topSectionBarrier at slot 12 goes last, each cast to the type that
    // parameter expects.
    super(bindingComponent, root, 0
        , (Barrier) bindings[15]
        , (Guideline) bindings[2]
        , (ImageView) bindings[5]
        , (TypefacedTextView) bindings[7]
        , (TypefacedTextView) bindings[11]
        , (TypefacedTextView) bindings[13]
        , (TypefacedTextView) bindings[9]
        , (ImageView) bindings[8]
        , (TypefacedTextView) bindings[10]
        , (TypefacedTextView) bindings[14]
        , (TypefacedTextView) bindings[6]
        , (View) bindings[3]
        , (Guideline) bindings[1]
        , (View) bindings[4]
        , (Barrier) bindings[12]
        );
    // The superclass takes no root parameter, so the root at slot 0 is held here as a private
    // field.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
