/*
 * Binds the selected coupons panel layout, with no variables. It maps nine slots from the root
 * into the fields of RecyclerPanelBinding. invalidateAll sets bit 0x2, and the next
 * executeBindings reads and clears the flags, then calls
 * TypefacedTextView.setDrawableHeightLargerToText on descriptionText when that bit was set.
 * Nothing else sets a flag, so the call repeats only after another invalidateAll.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class SelectedCouponsBindingImpl extends RecyclerPanelBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 includes bit 0x2, so a pass that ran before the constructor's invalidateAll would still
     * make the call.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 2);
        sViewsWithIds.put(R.id.right_guide, 3);
        sViewsWithIds.put(R.id.left_guide, 4);
        sViewsWithIds.put(R.id.bottomSectionShadow, 5);
        sViewsWithIds.put(R.id.bottomSectionBg, 6);
        sViewsWithIds.put(R.id.titleDivider, 7);
        sViewsWithIds.put(R.id.selected_coupons_rv, 8);
    }

    public SelectedCouponsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size. Slots 2 to 8 come from the id map, and slots 0 and 1 have
        // no entry there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SelectedCouponsBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slots 0 and 2 are both ConstraintLayouts and slots 3 and 4 are both Guidelines, so a
        // layout that swaps their ids still passes the casts but fills the wrong fields.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.view.View) bindings[7]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
        );
        // Clears the tags on the two views found without an id entry.
        this.footerLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit this binding uses. executeBindings tests the same bit,
                // so the two values must stay in step.
                mDirtyFlags = 0x2L;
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
        // Copies and clears the flags under the lock, so a bit set during the pass survives for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: after invalidateAll, dirtyFlags is 0x2, the test is nonzero and the call runs
        // once. A second pass without invalidation sees 0 and skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            // drawableHeightLargerToText
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightLargerToText(this.descriptionText, 0);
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
