/*
 * Binds the terms and conditions bottom sheet layout, which has no variables and no expressions.
 * It maps seven slots from the root into the fields of TncBottomSheetBlackBinding, and clears the
 * tag on contentLayout. The dirty flags only record that a pass is pending, and executeBindings
 * clears them without changing any view, so title and description text are left for callers to
 * set.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class TncDialogBindingImpl extends TncBottomSheetBlackBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 until the constructor's invalidateAll sets 0x1. Both values make hasPendingBindings true.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 1);
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.topView, 3);
        sViewsWithIds.put(R.id.tncTitle, 4);
        sViewsWithIds.put(R.id.closeBtn, 5);
        sViewsWithIds.put(R.id.tncDescription, 6);
    }

    public TncDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size: the root in slot 0 and the six ids in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TncDialogBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slots 5 and 3 are both ImageViews, slots 1 and 2 both Guidelines, and slots 4 and 6 both
        // TypefacedTextViews. Swapped ids in the layout would pass these casts but fill the wrong
        // fields.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
        );
        // contentLayout is the root in slot 0, the only slot without an id entry. Its tag is
        // cleared once it has been found.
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
        // Only resets the flags. After this, hasPendingBindings stays false until invalidateAll is
        // called again.
        synchronized(this) {
            mDirtyFlags = 0;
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
