/*
 * Binds a banner layout of eleven id-mapped views plus the root ConstraintLayout to the fields
 * declared by ProfileSectionBinding. The public constructor builds the slot array with
 * mapBindings. The private one casts slots 0 to 11 into the parent's parameter order, then clears
 * the root's tag, stores the binding on root and calls invalidateAll. The rebind that follows
 * reaches executeBindings, which only clears mDirtyFlags because the layout binds no variables.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class PrimeBannerBinding2 extends ProfileSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set. The constructor's invalidateAll() call narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots run from 1 to 11. Slot 0 is the root ConstraintLayout, which the parent exposes as
        // container.
        sViewsWithIds.put(R.id.shadowBg, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.start_guide, 3);
        sViewsWithIds.put(R.id.prime_icon, 4);
        sViewsWithIds.put(R.id.primeExpired, 5);
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.primePurchasePrice, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.subtitle, 9);
        sViewsWithIds.put(R.id.primeRenewBtn, 10);
        sViewsWithIds.put(R.id.bottomBarrier, 11);
    }

    public PrimeBannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root at 0 and the eleven ids at 1 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PrimeBannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: barrier (slot 6) comes
        // first, and subtitle (slot 9) and title (slot 8) come last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            );
        // container is slot 0; its tag is cleared before setRootTag records this binding on root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock that executeBindings and invalidateAll use for their writes, so the
        // 64-bit flag value is never seen half-written.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true and keeps nothing, since no binding variables exist for this layout.
     */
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
