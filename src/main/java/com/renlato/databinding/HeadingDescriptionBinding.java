/*
 * Fits a heading layout into its ItemHeaderBinding base. mapBindings collects the root and three
 * mapped views into a 4-slot array, and the private constructor casts them to two
 * TypefacedTextViews, a plain View and the root ConstraintLayout. The lock-guarded mDirtyFlags is
 * the only state. It starts at -1, drops to 1 in invalidateAll(), and is reset to 0 by
 * executeBindings(), the one value at which hasPendingBindings() answers false.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class HeadingDescriptionBinding extends ItemHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heading, 1);
        sViewsWithIds.put(R.id.dottBg, 2);
        sViewsWithIds.put(R.id.description, 3);
    }

    public HeadingDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HeadingDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run slot 3, 2, 1, 0, the reverse of slot order, to match the base
        // constructor's parameters.
        super(bindingComponent, root, 0, (TypefacedTextView) bindings[3], (View) bindings[2], (TypefacedTextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1;
        // rootLayout is the base's field. Its tag is cleared before this binding is recorded on
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The rebind request is made after the synchronized block has released this object's lock.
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
        return false;
    }
}
