/*
 * Binds a layout of sixteen views to fixed view fields, and on each full invalidation makes the
 * drawables of couponCode take its text colour. The public constructor has
 * ViewDataBinding.mapBindings walk the view tree once into a sixteen-slot array. The private
 * constructor hands those slots to the superclass by position. The only state is one dirty-flag
 * word guarded by this object's lock: invalidateAll() sets it and schedules a pass,
 * executeBindings() takes and clears it, and hasPendingBindings() reads it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ClaimCardBindingImpl extends PrizeClaimFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array. Slots 0 and 1 are not listed because
     * mapBindings finds those two views by their binding tags, which the private constructor then
     * clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cross_button, 2);
        sViewsWithIds.put(R.id.share_button, 3);
        sViewsWithIds.put(R.id.headingsGroup, 4);
        sViewsWithIds.put(R.id.heading, 5);
        sViewsWithIds.put(R.id.subHeading, 6);
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.claimLabel, 9);
        sViewsWithIds.put(R.id.claimText, 10);
        sViewsWithIds.put(R.id.claimDesc, 11);
        sViewsWithIds.put(R.id.login_btn, 12);
        sViewsWithIds.put(R.id.helperView, 13);
        sViewsWithIds.put(R.id.tnc_btn, 14);
        sViewsWithIds.put(R.id.view_detail_btn, 15);
    }

    public ClaimCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen is one more than the highest slot, 15, so every index used below fits in the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ClaimCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass by position, so this list must follow its constructor's
        // parameter order, not slot order; for example bindings[7] comes first. The 0 means no
        // observable fields are tracked, which matches onFieldChange() returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[14]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
            );
        // The binding tags were needed only for the lookup in mapBindings, so they are cleared
        // once the views are held in fields.
        this.couponCode.setTag(null);
        this.contentLayout.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules the first pass, so that pass
        // applies the couponCode colour.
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
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a invalidateAll() that races this pass is either seen now
        // or left set for the next pass, never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the initial value and invalidateAll() set bit 0x1, so the drawable colour is reapplied only on
        // those passes.
        if ((dirtyFlags & 0x1L) != 0) {
            TypefacedTextView.setDrawableColorAsTextColor(this.couponCode, 2);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value is not stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
