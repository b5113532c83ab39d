/*
 * Attaches a ConstraintLayout holding one RecyclerView, id offer_rv in slot 1, to
 * FragmentRdvOfferBinding. mapBindings fills two slots, and the private constructor hands the
 * RecyclerView to the superclass and keeps the root in rootLayout. The rest of the class only
 * tracks a pending-rebind flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

public class OffersListBinding extends FragmentRdvOfferBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.offer_rv, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1L and is set to 1L by the constructor's invalidateAll; executeBindings resets it
     * to 0L.
     */
    private long dirtyFlags = -1L;

    public OffersListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private OffersListBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        // The tag that mapBindings used for this view is cleared once its slot is filled, before
        // setRootTag tags the root with this binding.
        rootLayout.setTag(null);

        setRootTag(root);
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
        // Accepts any id and stores nothing, so the result is true for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change requests a rebind.
        return false;
    }
}
