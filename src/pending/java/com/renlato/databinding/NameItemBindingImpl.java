package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

/**
 * Binds a root ConstraintLayout holding one text view.
 */
public class NameItemBindingImpl extends ConstraintTextBinding {
    private static final androidx.databinding.e_2.i_2 bindingIncludes = null;
    private static final SparseIntArray viewIdMap;

    /**
     * -1 keeps t() true until k() first clears it.
     */
    private long pendingFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.nameTV, 1);
    }

    public NameItemBindingImpl(androidx.databinding.b_2 bindingComponent, View view) {
        // Two slots: the root ConstraintLayout at 0 and nameTV at 1.
        this(bindingComponent, view, androidx.databinding.e_2.y(bindingComponent, view, 2, bindingIncludes, viewIdMap));
    }

    @Override
    protected void k() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean t() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void v() {
        synchronized (this) {
            pendingFlags = 1;
        }
        B();
    }

    private NameItemBindingImpl(androidx.databinding.b_2 bindingComponent, View root, Object[] bindingObjects) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[1]
        );
        // rootLayout is assigned by the superclass, so this follows the super call.
        this.rootLayout.setTag(null);

        E(root);
        v();
    }

}
