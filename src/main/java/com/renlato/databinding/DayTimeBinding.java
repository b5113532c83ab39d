/*
 * Maps a three-view layout into ActivePeriodItemBinding's two text fields and a private root
 * field. The constructor schedules one pass, and every pass only resets mDirtyFlags, so binding
 * never writes to a view. setVariable() accepts any id.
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

/**
 * Binding with no variables for a day and time pair. The root layout is kept privately because
 * ActivePeriodItemBinding takes only the two text views.
 */
public class DayTimeBinding extends ActivePeriodItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The day and time views go by id into slots 1 and 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.day, 1);
        sViewsWithIds.put(R.id.time, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public DayTimeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 3-slot array, which the private constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        // Resetting the flag is the whole pass. No expression exists, so hasPendingBindings()
        // turns false after the first run.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private DayTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TypefacedTextView) bindings[1], (TypefacedTextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root layout.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
