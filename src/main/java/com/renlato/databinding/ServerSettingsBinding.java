/*
 * Binds a small form layout of a label, an edit text and a button. mapBindings fills four slots,
 * the root plus three id-mapped views, and the parent receives the three. The root is kept as a
 * ConstraintLayout only to clear its tag. With no variables, executeBindings just resets the dirty
 * flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ServerSettingsBinding extends BottomSheetServerSelectionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These fill slots 1 to 3; the 4 passed to mapBindings covers them plus slot 0 for the
        // root.
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.serverNameEditText, 2);
        sViewsWithIds.put(R.id.setServerButton, 3);
    }

    private final ConstraintLayout mboundView0;

    public ServerSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ServerSettingsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (TypefacedTextView) bindings[1]
                , (EditText) bindings[2]
                , (Button) bindings[3]
                );
        this.mDirtyFlags = -1L;
        // Casting slot 0 requires the layout root to be a ConstraintLayout; any other root type
        // throws ClassCastException here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations before the next pass collapse into one.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are stored, and any id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
