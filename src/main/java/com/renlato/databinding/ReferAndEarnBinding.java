/*
 * Binds the refer-and-earn layout, which has no data variables. It finds 26 child views by id plus
 * the root and hands them to AbstractDealBinding. The public constructor runs mapBindings into a
 * 27-slot array. The private constructor then casts each slot to its view type, clears the root
 * tag and schedules a first rebind. After that, hasPendingBindings, invalidateAll and
 * executeBindings share only mDirtyFlags, which they read or write under the instance lock.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ReferAndEarnBinding extends AbstractDealBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Ids map to slots 1 to 26 of the array that mapBindings fills, and slot 0 is the root.
        // The private constructor casts by these slot numbers, so changing a slot here also needs
        // the matching cast changed.
        SparseIntArray sIntArray = new SparseIntArray();
        sViewsWithIds = sIntArray;
        sIntArray.put(R.id.startGuideline, 1);
        sIntArray.put(R.id.endGuideline, 2);
        sIntArray.put(R.id.refer_icon, 3);
        sIntArray.put(R.id.title, 4);
        sIntArray.put(R.id.refer_text, 5);
        sIntArray.put(R.id.heading_barrier, 6);
        sIntArray.put(R.id.you_get, 7);
        sIntArray.put(R.id.voucher_bg_view, 8);
        sIntArray.put(R.id.vertical_view, 9);
        sIntArray.put(R.id.your_reward_icon, 10);
        sIntArray.put(R.id.your_reward_heading, 11);
        sIntArray.put(R.id.your_reward_desc, 12);
        sIntArray.put(R.id.voucher_bg_helper, 13);
        sIntArray.put(R.id.you_get_group, 14);
        sIntArray.put(R.id.friend_get, 15);
        sIntArray.put(R.id.friend_bg_view, 16);
        sIntArray.put(R.id.friend_vertical_view, 17);
        sIntArray.put(R.id.friend_reward_icon, 18);
        sIntArray.put(R.id.friend_reward_heading, 19);
        sIntArray.put(R.id.friend_reward_desc, 20);
        sIntArray.put(R.id.friend_bg_helper, 21);
        sIntArray.put(R.id.friend_get_group, 22);
        sIntArray.put(R.id.coupon_code, 23);
        sIntArray.put(R.id.copyBtn, 24);
        sIntArray.put(R.id.invite_btn, 25);
        sIntArray.put(R.id.helper, 26);
    }

    public ReferAndEarnBinding(DataBindingComponent bindingComponent, View root) {
        // 27 is one more than the highest slot, 26, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so clearing the flags is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag here. Setting it and requesting a rebind makes
            // hasPendingBindings return true until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ReferAndEarnBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (TypefacedTextView) objects[24], (TypefacedTextView) objects[23], (Guideline) objects[2], (View) objects[21], (View) objects[16], (TypefacedTextView) objects[15], (Group) objects[22], (TypefacedTextView) objects[20], (TypefacedTextView) objects[19], (ImageView) objects[18], (View) objects[17], (Barrier) objects[6], (View) objects[26], (TypefacedTextView) objects[25], (ImageView) objects[3], (ConstraintLayout) objects[0], (TypefacedTextView) objects[5], (Guideline) objects[1], (TypefacedTextView) objects[4], (View) objects[9], (View) objects[13], (View) objects[8], (TypefacedTextView) objects[7], (Group) objects[14], (TypefacedTextView) objects[12], (TypefacedTextView) objects[11], (ImageView) objects[10]);
        // Starts as -1 (every bit dirty) until invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1;
        // Clears the tag mapBindings used to find the root, then tags the root with this binding
        // so the binding can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, yet this returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never trigger a rebind.
        return false;
    }
}
