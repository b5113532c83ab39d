/*
 * Shows a prime deal's text in a single text view and hides the view when there is nothing to
 * show. The layout holds only that view, at slot 0, so the include and id tables are both null.
 * executeBindings reads the primeDeal field and works out a text and a visibility. It writes both
 * to titleText whenever bit 0x1 or 0x2 of the dirty flags is set, and invalidateAll sets 0x2.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltafen.zenvovio.model.PrimeDeal;
import com.seltafen.zenvovio.util.StringUtils;

public class PrimeDealTextBinding extends PrimeDealBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;

    private static final SparseIntArray VIEW_ID_MAPPING =
            null;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    
    public PrimeDealTextBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES,
                VIEW_ID_MAPPING));
    }

    private PrimeDealTextBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[0]
                );
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrimeDeal primeDeal = this.primeDeal;
        int textVisibility = 0;
        String primeDealText = null;
        boolean primeDealNotNull = false;

        // Bits 0x4 to 0x20 are set only on the local copy, to record which branch was taken, and
        // never reach mDirtyFlags, which is already cleared. Bit 0x20 marks a non-null deal and
        // bit 0x10 a null one.
        if ((dirtyFlags & 0x3L) != 0) {
            primeDealNotNull = primeDeal != null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (primeDealNotNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (primeDeal != null) {
                primeDealText = primeDeal.text;
            }
        }
        boolean hasText = false;
        // StringUtils.isEmpty is called only when 0x20 is set, that is, for a non-null deal. A
        // null deal leaves hasText false.
        if ((dirtyFlags & 0x20L) != 0) {
            hasText = !StringUtils.isEmpty(primeDealText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (!primeDealNotNull) {
                hasText = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasText) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // textVisibility starts at 0, which is View.VISIBLE, so the view stays visible only
            // when hasText is true. For example, a null primeDeal gives null text and GONE, and a
            // deal whose text StringUtils.isEmpty reports as empty also gives GONE.
            if (!hasText) {
                textVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The text is written even when the view turns GONE. For a null deal this sets null,
            // so text left from an earlier deal does not stay on the view.
            TextViewBindingAdapter.setText(this.titleText, primeDealText);
            this.titleText.setVisibility(textVisibility);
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
