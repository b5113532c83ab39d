/*
 * Finds a close ImageView, a ToolTip view, a Barrier and two text views by id, with the root
 * ConstraintLayout at index 0, and passes them to PopupLayoutBinding. It holds no data:
 * invalidateAll sets the dirty flag, hasPendingBindings reports it and executeBindings clears it,
 * each under the instance lock.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.seltafen.zenvovio.view.tutorials.ToolTip;
import com.renlato.R;

public class ConvenienceTooltipBinding extends PopupLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.convenienceToolTip, 1);
        sViewsWithIds.put(R.id.closeBtn, 2);
        sViewsWithIds.put(R.id.tooltip_title, 3);
        sViewsWithIds.put(R.id.desc_barrier, 4);
        sViewsWithIds.put(R.id.tooltip_subtitle, 5);
    }

    public ConvenienceTooltipBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the array length: the root at index 0 plus ids 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ConvenienceTooltipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order (2, 1, 4, 5, 3), so each cast must
        // match the view declared at that id.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ToolTip) bindings[1], (Barrier) bindings[4], (TypefacedTextView) bindings[5], (TypefacedTextView) bindings[3]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the root's plain tag; setRootTag then ties this binding to the root view.
        constraintLayout.setTag(null);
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
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }
}
