/*
 * Concrete binding for a layout with a ConstraintLayout root and one text view; because
 * VIEWS_WITH_IDS is null, mapBindings has no id table to use. The constructor fills a 2-slot
 * array, passes slot 1 to the superclass, clears tags and calls invalidateAll(), which sets bit 1.
 * executeBindings() then makes one static TypefacedTextView call on labelText per full rebind and
 * clears the flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public class SingleTextBinding12 extends PaymentOtherItemBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public SingleTextBinding12(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root at 0 and the text view at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private SingleTextBinding12(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (TypefacedTextView) objArr[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // textView is the only view executeBindings() writes to, so it is the only other view whose tag is
        // cleared.
        this.labelText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock keeps an invalidateAll() that arrives mid-pass
            // for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // bit 1 is the full-rebind flag set by invalidateAll()
        if ((flags & 1) != 0) {
            // Trace: the constructor leaves flags at 1, so the first pass makes this call; a pass
            // with flags 0 skips it until invalidateAll() runs again.
            TypefacedTextView.setDrawableHeightAsTextNColor(this.labelText, 2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields (count 0) to observe.
        return false;
    }
}
