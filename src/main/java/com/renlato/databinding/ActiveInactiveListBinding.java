/*
 * Wires one inflated layout to its DualRecyclerBinding base. The static id table tells
 * ViewDataBinding.mapBindings which views to collect, and the private constructor casts the
 * resulting array into two TypefacedTextView and RecyclerView pairs. A single dirty flag tracks
 * whether a rebind is pending: -1 in the constructor, 1 after invalidateAll(), and 0 after
 * executeBindings(). hasPendingBindings() reports false only at 0. No variables or observable
 * fields are bound, so a rebind does nothing but clear the flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ActiveInactiveListBinding extends DualRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root
        // view, so these four ids fill slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.active_title, 1);
        sViewsWithIds.put(R.id.active_recycler_view, 2);
        sViewsWithIds.put(R.id.in_active_title, 3);
        sViewsWithIds.put(R.id.in_active_recycler_view, 4);
    }

    public ActiveInactiveListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is the root slot plus the four mapped ids. sIncludes is null because no
        // included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActiveInactiveListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ; for example, slot 2 is passed first as a
        // RecyclerView. A cast that does not match the view in that slot throws ClassCastException
        // at construction.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TypefacedTextView) bindings[1], (RecyclerView) bindings[4], (TypefacedTextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag(root) records this binding on the root view. invalidateAll() then lowers the
        // flag from -1 to 1 and schedules the first executeBindings().
        setRootTag(root);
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
        // The constructor registers 0 local fields with the base, so no observed field can change
        // and false is the only answer.
        return false;
    }
}
