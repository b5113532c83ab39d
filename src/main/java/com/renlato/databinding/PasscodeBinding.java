/*
 * Links a passcode dialog layout to DialogPasscodeInputBinding: mapBindings fills three slots,
 * with the root ConstraintLayout at 0, the TypefacedEditText with id passcodeEditText at 1 and the
 * Button at 2. The private constructor passes the two inputs up in slot order and keeps the root
 * in rootLayout. Rebind state is one flag, because there are no variables or observable fields to
 * bind.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.renlato.R;

public class PasscodeBinding extends DialogPasscodeInputBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.passcodeEditText, 1);
        viewIdMap.put(R.id.submitPasscodeButton, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1L with every bit set; after the constructor it holds 1L until executeBindings
     * clears it.
     */
    private long dirtyFlags = -1L;

    public PasscodeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private PasscodeBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0,
                (TypefacedEditText) bindings[1],
                (Button) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        // Leaves dirtyFlags at 1L and asks for a rebind; the later executeBindings only clears the
        // flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it, so every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields declared, there is nothing to observe and no change triggers a
        // rebind.
        return false;
    }
}
