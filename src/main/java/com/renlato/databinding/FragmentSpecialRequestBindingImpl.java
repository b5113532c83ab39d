/*
 * Locates the counter, request and submit views through ViewDataBinding.mapBindings and passes
 * them to the base constructor. It observes no variables or fields, so its rebind cycle only sets
 * and clears pendingFlags. The constructor calls invalidateAll, which marks work as pending and
 * requests a rebind, and executeBindings later clears the flags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

/**
 * Binds the fragment_special_request layout: its root and 3 views by id.
 */
public class FragmentSpecialRequestBindingImpl extends FragmentSpecialRequestBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingIncludes = null;
    private static final SparseIntArray viewIdMap;

    private long pendingFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        // Each id maps to its slot in the array returned by mapBindings. Slot 0 holds the root, so
        // the slot count passed in the constructor is 4.
        viewIdMap.put(R.id.counterText, 1);
        viewIdMap.put(R.id.requestInput, 2);
        viewIdMap.put(R.id.submitButton, 3);
    }

    public FragmentSpecialRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, bindingIncludes, viewIdMap));
    }

    private FragmentSpecialRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[1]
                , (com.seltafen.zenvovio.view.TypefacedEditText) bindingObjects[2]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[3]
        );
        ((View) bindingObjects[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // pendingFlags is read and reset under the same lock that hasPendingBindings and
        // invalidateAll use, so a concurrent invalidate is not lost half-way.
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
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
        return false;
    }
}
