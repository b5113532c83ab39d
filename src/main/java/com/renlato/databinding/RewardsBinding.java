/*
 * Binds the referral rewards sheet, a layout of 26 view slots covering a back button, a scroll
 * view, two reward blocks, FAQ and terms lists. The constructor resolves the slots with
 * mapBindings, passes all 26 to the superclass, clears the tags on the three tag-located views,
 * and schedules a first rebind. A single dirty bit, guarded by this, makes executeBindings apply a
 * TypefacedTextView helper to returnText and primaryText once per invalidateAll. Nothing else is
 * bound, and onFieldChange ignores every notification.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class RewardsBinding extends ReferralDetailsSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 3 to 25. Slots 0 to 2 have no id entry and are found by tag, so mapBindings
     * is asked for 26 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.nestedScroll, 4);
        sViewsWithIds.put(R.id.rewardsGroup, 5);
        sViewsWithIds.put(R.id.your_reward, 6);
        sViewsWithIds.put(R.id.your_reward_bg, 7);
        sViewsWithIds.put(R.id.your_reward_vertical_view, 8);
        sViewsWithIds.put(R.id.your_reward_icon, 9);
        sViewsWithIds.put(R.id.your_reward_heading, 10);
        sViewsWithIds.put(R.id.your_reward_barrier, 11);
        sViewsWithIds.put(R.id.your_reward_rv, 12);
        sViewsWithIds.put(R.id.your_reward_bg_helper, 13);
        sViewsWithIds.put(R.id.friend_reward, 14);
        sViewsWithIds.put(R.id.friend_reward_bg, 15);
        sViewsWithIds.put(R.id.friend_reward_vertical_view, 16);
        sViewsWithIds.put(R.id.friend_reward_icon, 17);
        sViewsWithIds.put(R.id.friend_reward_heading, 18);
        sViewsWithIds.put(R.id.friend_reward_barrier, 19);
        sViewsWithIds.put(R.id.friend_reward_rv, 20);
        sViewsWithIds.put(R.id.friend_reward_bg_helper, 21);
        sViewsWithIds.put(R.id.conditions, 22);
        sViewsWithIds.put(R.id.faqTitle, 23);
        sViewsWithIds.put(R.id.faqRV, 24);
        sViewsWithIds.put(R.id.tncRv, 25);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x1L.
     */
    private long mDirtyFlags = -1L;

    public RewardsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private RewardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by slot index, not in slot order. For example, the first argument is
        // slot 3 and the second is slot 22, so each cast must match the view at that particular
        // slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[23]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[21]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.view.View) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[13]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[8]
            );
        // Clears the tags mapBindings read to find these three views.
        this.contentLayout.setTag(null);
        this.returnText.setTag(null);
        this.primaryText.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled pass finds all views in
        // place.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting in one synchronized block keeps a concurrent invalidateAll from
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both text views are styled in the same pass. After invalidateAll the copy is 0x1 and
        // each gets the helper call, while a later pass with no invalidation skips both.
        if ((dirtyFlags & 0x1L) != 0) {
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableColorAsTextColor(this.returnText, 2);
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableColorAsTextColor(this.primaryText, 2);
        }
    }
}
