/*
 * Binds a profile screen built from a coordinator root, an app bar, an inner ConstraintLayout, a
 * scrolling menu of text rows, groups and dividers, and three included layouts. mapBindings fills
 * a 53-slot array, using sIncludes for the included layouts and sViewsWithIds for views reached by
 * id. The private constructor passes every slot except 0 and 2 to the parent and keeps those two
 * as private roots. invalidateAll, hasPendingBindings and executeBindings each act first on this
 * binding's own dirty bit and then on the three nested bindings, so one call on the outer binding
 * covers the whole tree.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileFragmentBinding extends RestaurantDetailsBinding {

  @Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    // 53 equals the slot count given to mapBindings, so every slot index used below fits inside
    // the include table.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(53);
    // Slot 1, the app bar, contains one include. Its binding lands in slot 4 and comes from
    // profile_collapsible_header.
    sIncludes.setIncludes(
        1
        , new String[] {"profile_collapsible_header"}
        , new int[] {4}
        , new int[] {com.renlato.R.layout.profile_collapsible_header});
    // Slot 2, the inner ConstraintLayout, holds two includes: without_login_profile goes to slot 5
    // and new_profile_toolbar to slot 6. The three arrays are parallel, so the tag, slot and
    // layout at the same index belong together.
    sIncludes.setIncludes(
        2
        , new String[] {"without_login_profile", "new_profile_toolbar"}
        , new int[] {5, 6}
        , new int[] {com.renlato.R.layout.without_login_profile, com.renlato.R.layout.new_profile_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Id-mapped views occupy slots 7 to 52. Slots 0 to 6 are the roots, slot 3 and the three
    // include slots, all filled by tag or by the include table.
    sViewsWithIds.put(com.renlato.R.id.nested_view, 7);
    sViewsWithIds.put(com.renlato.R.id.barrier, 8);
    sViewsWithIds.put(com.renlato.R.id.userSavingsGroup, 9);
    sViewsWithIds.put(com.renlato.R.id.savingsLabel, 10);
    sViewsWithIds.put(com.renlato.R.id.divider1, 11);
    sViewsWithIds.put(com.renlato.R.id.referralBanner, 12);
    sViewsWithIds.put(com.renlato.R.id.recent_rv, 13);
    sViewsWithIds.put(com.renlato.R.id.layoutOneGroup, 14);
    sViewsWithIds.put(com.renlato.R.id.table_booking, 15);
    sViewsWithIds.put(com.renlato.R.id.payEazy_transcation, 16);
    sViewsWithIds.put(com.renlato.R.id.online_orders, 17);
    sViewsWithIds.put(com.renlato.R.id.coupon_purchase, 18);
    sViewsWithIds.put(com.renlato.R.id.prime_membership, 19);
    sViewsWithIds.put(com.renlato.R.id.refer_and_earn, 20);
    sViewsWithIds.put(com.renlato.R.id.manageCard, 21);
    sViewsWithIds.put(com.renlato.R.id.divider2, 22);
    sViewsWithIds.put(com.renlato.R.id.eazyRewards, 23);
    sViewsWithIds.put(com.renlato.R.id.eazyRewardGroup, 24);
    sViewsWithIds.put(com.renlato.R.id.eazyPoints, 25);
    sViewsWithIds.put(com.renlato.R.id.eazyPointsSummary, 26);
    sViewsWithIds.put(com.renlato.R.id.eazyPointsBalance, 27);
    sViewsWithIds.put(com.renlato.R.id.my_rewards, 28);
    sViewsWithIds.put(com.renlato.R.id.gift_card, 29);
    sViewsWithIds.put(com.renlato.R.id.divider3, 30);
    sViewsWithIds.put(com.renlato.R.id.myDetails, 31);
    sViewsWithIds.put(com.renlato.R.id.myDetailsGroup, 32);
    sViewsWithIds.put(com.renlato.R.id.favorites, 33);
    sViewsWithIds.put(com.renlato.R.id.review_ratings, 34);
    sViewsWithIds.put(com.renlato.R.id.review_ratings1, 35);
    sViewsWithIds.put(com.renlato.R.id.review_ratings_number, 36);
    sViewsWithIds.put(com.renlato.R.id.uploaded_photos, 37);
    sViewsWithIds.put(com.renlato.R.id.uploaded_photos1, 38);
    sViewsWithIds.put(com.renlato.R.id.uploaded_photos_number, 39);
    sViewsWithIds.put(com.renlato.R.id.rate_us_app, 40);
    sViewsWithIds.put(com.renlato.R.id.divider4, 41);
    sViewsWithIds.put(com.renlato.R.id.help, 42);
    sViewsWithIds.put(com.renlato.R.id.helpGroup, 43);
    sViewsWithIds.put(com.renlato.R.id.about, 44);
    sViewsWithIds.put(com.renlato.R.id.privacy_policy, 45);
    sViewsWithIds.put(com.renlato.R.id.terms_conditions, 46);
    sViewsWithIds.put(com.renlato.R.id.feedback, 47);
    sViewsWithIds.put(com.renlato.R.id.call_concierge, 48);
    sViewsWithIds.put(com.renlato.R.id.divider5, 49);
    sViewsWithIds.put(com.renlato.R.id.lastLayoutGroup, 50);
    sViewsWithIds.put(com.renlato.R.id.log_out, 51);
    sViewsWithIds.put(com.renlato.R.id.chat_support, 52);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // variables
  private long mDirtyFlags = -1L;

  public ProfileFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once and fills the 53 slots from layout tags, the include table
    // and the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
  }
  private ProfileFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count here is 3, matching the three included bindings, where the other
    // subclasses in this package pass 0.
    super(bindingComponent, root, 3
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[44]
        , (com.renlato.databinding.CollapsibleHeaderBinding) bindings[4]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.constraintlayout.widget.Barrier) bindings[8]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[48]
        , (com.renlato.databinding.CardTileBinding) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[52]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[18]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[22]
        , (android.view.View) bindings[30]
        , (android.view.View) bindings[41]
        , (android.view.View) bindings[49]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[27]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[26]
        , (androidx.constraintlayout.widget.Group) bindings[24]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[23]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[33]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[47]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[29]
        , (com.renlato.databinding.ProfileItemBinding) bindings[5]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[42]
        , (androidx.constraintlayout.widget.Group) bindings[43]
        , (androidx.constraintlayout.widget.Group) bindings[50]
        , (androidx.constraintlayout.widget.Group) bindings[14]
        , (com.google.android.material.button.MaterialButton) bindings[51]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[21]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[31]
        , (androidx.constraintlayout.widget.Group) bindings[32]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[28]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[16]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[19]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[45]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[40]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[20]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[35]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[36]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[46]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[38]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[39]
        , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
        , (androidx.constraintlayout.widget.Group) bindings[9]
        );
    // setContainedBinding makes this binding the container of each nested binding, which ties the
    // nested rebinds to this binding's passes.
    setContainedBinding(this.headerBinding);
    this.footerTv.setTag(null);
    setContainedBinding(this.bottomBarBinding);
    setContainedBinding(this.photosSectionBinding);
    // Slots 0 and 2 are not parent fields, so they are kept here. Slot 0 is the coordinator root
    // and slot 2 is the inner ConstraintLayout that holds two includes.
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.rootLayout.setTag(null);
    this.bottomActionTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 3 (value 8) is set and tested by this class; lower bits are never set here.
        mDirtyFlags = 8;
    }
    // The nested bindings are invalidated as well, so each of them also reports pending work until
    // the next pass.
    headerBinding.invalidateAll();
    photosSectionBinding.invalidateAll();
    bottomBarBinding.invalidateAll();
    // The rebind is requested only after the nested bindings are marked, so the scheduled pass
    // sees the whole tree as dirty.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Children are checked only after this binding's own flag is found clear. For example, with
    // own flags 0 and headerBinding dirty, the method returns true.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (photosSectionBinding.hasPendingBindings()) {
        return true;
    }
    if (bottomBarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock so a flag raised during the pass is kept for the next
      // one.
      mDirtyFlags = 0;
    }
    // After invalidateAll the snapshot is 8, so 8 & 8 is 8 and the sizing call on bottomActionTv
    // runs. A snapshot of 0 skips it.
    if ((dirtyFlags & 8) != 0) {
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightAsText(this.bottomActionTv, 0);
    }
    // Runs each nested binding's pass right after the outer one, in the order header, photos
    // section, bottom bar.
    androidx.databinding.ViewDataBinding.executeBindingsOn(headerBinding);
    androidx.databinding.ViewDataBinding.executeBindingsOn(photosSectionBinding);
    androidx.databinding.ViewDataBinding.executeBindingsOn(bottomBarBinding);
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
