/*
 * Binds a booking result dialog. A success area holds a cancel icon, status icon, message, share
 * and detail buttons, and a referral area holds a title, description, code, button and image. One
 * banner include sits in slot 1 under the root RelativeLayout. The superclass gets the 13 views
 * and the include. This class keeps the root and registers includedHeader as its only child
 * binding. Rebinding binds no data: it clears the one invalidate bit and runs the header binding.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ReferralBookingBinding extends FareSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds slot 0, which is not passed to the superclass.
     */
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The prime_renew_banner include under the root goes to slot 1 and reaches the superclass
        // as HeaderCardBinding.
        sIncludes.setIncludes(0, new String[]{"prime_renew_banner"}, new int[]{1}, new int[]{R.layout.prime_renew_banner});
        // Ids fill slots 2 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.success_container, 2);
        sViewsWithIds.put(R.id.dialog_cancel, 3);
        sViewsWithIds.put(R.id.icon_booking_status, 4);
        sViewsWithIds.put(R.id.popup_msg, 5);
        sViewsWithIds.put(R.id.shareBtn, 6);
        sViewsWithIds.put(R.id.view_detail, 7);
        sViewsWithIds.put(R.id.refer_container, 8);
        sViewsWithIds.put(R.id.referBookingTitle, 9);
        sViewsWithIds.put(R.id.referBookingDesc, 10);
        sViewsWithIds.put(R.id.referCode, 11);
        sViewsWithIds.put(R.id.refer_booking_button, 12);
        sViewsWithIds.put(R.id.referralIV, 13);
    }

    public ReferralBookingBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the root, one include and twelve id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ReferralBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field puts the invalidate flag at 1 << 1 = 2. The arguments follow the
        // superclass parameter order, so the cancel icon in slot 3 comes first.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TypefacedTextView) bindings[5]
            , (HeaderCardBinding) bindings[1]
            , (TypefacedTextView) bindings[12]
            , (TypefacedTextView) bindings[10]
            , (TypefacedTextView) bindings[9]
            , (TypefacedTextView) bindings[11]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[13]
            , (TypefacedTextView) bindings[6]
            , (LinearLayout) bindings[2]
            , (TypefacedTextView) bindings[7]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the marker tag mapBindings used on the root.
        this.rootLayout.setTag(null);
        // Routes the header binding's rebind requests through this binding.
        setContainedBinding(this.includedHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 = 1 << 1, one bit above the single field bit.
                mDirtyFlags = 2;
        }
        // The child is marked before requestRebind so the one pass covers both bindings.
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside the lock; if it is pending, this binding is too.
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the child runs, so an invalidation during the pass is not lost.
            mDirtyFlags = 0;
        }
        // Runs the header binding's pass immediately.
        ViewDataBinding.executeBindingsOn(this.includedHeader);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id without storing the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }
}
