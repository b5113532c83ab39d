/*
 * Binds a layout to its BuffetSheetBinding base. The six mapped ids plus the root give a 7-slot
 * array from mapBindings. The private constructor casts these slots into a FragmentContainerView,
 * an ImageView, a divider View, two Guidelines, the root ConstraintLayout and a title text view. A
 * single dirty flag, guarded by this object's lock, records whether a rebind is pending: it is
 * nonzero after invalidateAll() and 0 after executeBindings(). No variable or observable field is
 * bound.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class BuffetSheetBinding2 extends BuffetSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.guidelineBegin, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.divider, 5);
        // The FragmentContainerView sits at slot 6 and is the first view passed to the base
        // constructor.
        sViewsWithIds.put(R.id.buffet_frame, 6);
    }

    public BuffetSheetBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BuffetSheetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[6], (ImageView) bindings[4], (View) bindings[5], (Guideline) bindings[2], (Guideline) bindings[3], (ConstraintLayout) bindings[0], (TypefacedTextView) bindings[1]);
        // Starts with every bit set, so hasPendingBindings() is true.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Lowers the flag from -1 to 1 and schedules the first executeBindings() through
        // requestRebind().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; the views keep whatever the layout gave them.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the base was told there are 0 local fields to observe.
        return false;
    }
}
