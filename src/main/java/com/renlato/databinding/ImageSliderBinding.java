/*
 * Binds a ConstraintLayout holding a ViewPager2, an overlay image, title and description texts,
 * two shadow views and an indicator inside a FrameLayout to the fields of
 * CardLandingSliderBinding. Unlike the other concrete bindings in this package, it keeps no
 * private root field. The root ConstraintLayout in slot 0 goes to the superclass along with the
 * other views and is reached afterwards through contentLayout. Construction ends with
 * invalidateAll, and since no variables exist, executeBindings merely clears the dirty bit.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class ImageSliderBinding extends CardLandingSliderBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;


  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageSliderPager, 1);
    sViewsWithIds.put(R.id.overlayImageView, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.shadow, 5);
    sViewsWithIds.put(R.id.shadowBottom, 6);
    sViewsWithIds.put(R.id.indicatorParent, 7);
    // sIncludes is null, so indicatorInclude is mapped by id like any other view and cast to
    // LinearPageIndicator, not treated as an included layout.
    sViewsWithIds.put(R.id.indicatorInclude, 8);  }

  public ImageSliderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Nine slots: the root plus the eight ids above.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ImageSliderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (com.seltafen.zenvovio.view.LinearPageIndicator) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            );
    // contentLayout is the object cast from bindings[0], so this clears the root's tag, as the
    // other bindings do through mRootView.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags=0x0L;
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
