/*
 * Connects a layout of eleven views to ContactDetailsSharingConsentBinding. Ten views are found by
 * id in slots 1 to 10 and passed to the super constructor. The root ConstraintLayout at slot 0 is
 * kept in a private field. No variable is bound, so after the constructor's invalidateAll each
 * pass only clears mDirtyFlags, and hasPendingBindings turns false once it runs.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class TipInfoBinding extends ContactDetailsSharingConsentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 come from these ids. Slot 0 is the root, so mapBindings is asked for 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontalBar, 1);
        sViewsWithIds.put(R.id.heading, 2);
        sViewsWithIds.put(R.id.closeBtn, 3);
        sViewsWithIds.put(R.id.nestedScroll, 4);
        sViewsWithIds.put(R.id.title1, 5);
        sViewsWithIds.put(R.id.des1, 6);
        sViewsWithIds.put(R.id.title2, 7);
        sViewsWithIds.put(R.id.des2, 8);
        sViewsWithIds.put(R.id.info, 9);
        sViewsWithIds.put(R.id.gotItBtn, 10);
    }
    /**
     * The root is held here because the super constructor has no parameter for it. Its tag is
     * cleared after mapping.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TipInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent
                , root, 11, sIncludes, sViewsWithIds));
    }
    private TipInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the super constructor, not the id list. For example, the first
        // argument is slot 3 and the last is slot 7. Each cast must match the view in that slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x1 so exactly one pass is pending.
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
        // Nothing is bound, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, because zero local fields were registered.
        return false;
    }
}
