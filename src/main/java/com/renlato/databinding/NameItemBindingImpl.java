/*
 * Connects an inflated layout, a ConstraintLayout root holding one text view, to
 * ConstraintTextBinding with no data. mapBindings() puts the root into slot 0 and nameTV into slot
 * 1, and the private constructor casts both into superclass fields. Rebinding only sets
 * pendingFlags to 1 and back to 0.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class NameItemBindingImpl extends ConstraintTextBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingIncludes = null;
    private static final SparseIntArray viewIdMap;

    /**
     * -1 keeps hasPendingBindings() true until executeBindings() first clears it.
     */
    private long pendingFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.nameTV, 1);
    }

    public NameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Two slots: the root and the single id in viewIdMap.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, bindingIncludes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; no view is written.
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
            // Set under the lock, then requestRebind() is called outside it.
            pendingFlags = 1;
        }
        requestRebind();
    }

    private NameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // The root comes first, then nameTV, in the superclass parameter order; the 0 means no
        // observed fields.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[1]
        );
        // Clears the root's view tag once slot mapping has used it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Last step, so the first rebind is queued only after every field is set.
        invalidateAll();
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
