/*
 * Binds a voucher row layout whose root ConstraintLayout holds three text views found by the ids
 * codeTV, amountTV and dateTV, handing all four views to ThreeTextBinding. mapBindings fills a
 * four-slot array, and the private constructor unpacks it. With no variables or observed fields,
 * the dirty-flag word alone tracks whether a rebind is pending.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class VoucherRowBinding extends ThreeTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set; the constructor's invalidateAll sets the word to 0x1, and the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.codeTV,1);
        sViewsWithIds.put(R.id.amountTV,2);
        sViewsWithIds.put(R.id.dateTV,3);
    }
    public VoucherRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private VoucherRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: amountTV (slot 2) comes first, then codeTV
        // (1), dateTV (3) and the root (0).
        super(bindingComponent, root, 0

                , (TypefacedTextView) bindings[2]

                , (TypefacedTextView) bindings[1]

                , (TypefacedTextView) bindings[3]

                , (ConstraintLayout) bindings[0]

        );
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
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
