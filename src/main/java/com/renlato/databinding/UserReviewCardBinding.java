/*
 * Binds a user review card by mapping thirteen ids into slots 1 to 13 of a 14-slot array, with the
 * root in slot 0, and handing the views to the superclass fields. No data is bound. mDirtyFlags,
 * guarded by synchronizing on this, starts at -1, is set to 1 by invalidateAll, and is reset to 0
 * by executeBindings. hasPendingBindings reports whether it is non-zero.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class UserReviewCardBinding extends ReviewListingItemBinding {
  /**
   * There are no included layouts to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The slot numbers here are the indices the private constructor reads. Changing one without
    // the other passes the wrong view or fails the cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left_guide, 1);
    sViewsWithIds.put(R.id.right_guide, 2);
    sViewsWithIds.put(R.id.userImg, 3);
    sViewsWithIds.put(R.id.userName, 4);
    sViewsWithIds.put(R.id.userRating, 5);
    sViewsWithIds.put(R.id.reviewTime, 6);
    sViewsWithIds.put(R.id.userReview, 7);
    sViewsWithIds.put(R.id.tagsList, 8);
    sViewsWithIds.put(R.id.userImageRV, 9);
    sViewsWithIds.put(R.id.userImageGroup, 10);
    sViewsWithIds.put(R.id.dishTitle, 11);
    sViewsWithIds.put(R.id.dishes, 12);
    sViewsWithIds.put(R.id.dishesGroup, 13);
  }

  private long mDirtyFlags = -1L;

  public UserReviewCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root plus the thirteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to bind, the pass only marks the card clean.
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
        // Any non-zero value marks the card pending. No bit is tested.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  private UserReviewCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Passes 0 as the local field count. The arguments follow the superclass constructor's order,
    // not slot order. For example, slot 13, a Group, is passed fourth.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TypefacedTextView) bindings[11]
        , (TypefacedTextView) bindings[12]
        , (Group) bindings[13]
        , (Guideline) bindings[1]
        , (TypefacedTextView) bindings[6]
        , (Guideline) bindings[2]
        , (RecyclerView) bindings[8]
        , (Group) bindings[10]
        , (RecyclerView) bindings[9]
        , (CircleImageView) bindings[3]
        , (TypefacedTextView) bindings[4]
        , (TypefacedTextView) bindings[5]
        , (TypefacedTextView) bindings[7]
        );

    // Clears rootLayout's tag before setRootTag stores this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The card declares no variables. Any id is accepted, and nothing is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never cause a rebind.
    return false;
  }
}
