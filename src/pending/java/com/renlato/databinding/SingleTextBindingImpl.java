package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.b_2;
import androidx.databinding.e_2;

import com.renlato.R;

/**
 * Binds a layout with one id-keyed text view, with the root in slot 0.
 */
public class SingleTextBindingImpl extends TitleOnlyBinding  {

    private static final i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SingleTextBindingImpl(b_2 bindingComponent, View root) {
        // 2 slots: the root, plus R.id.text in slot 1.
        this(bindingComponent, root, e_2.y(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SingleTextBindingImpl(b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            );
        // The root is kept here because the superclass takes only the text view. The cast fails if
        // the root is not a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        E(root);
        v();
    }

    @Override
    protected void k() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
    @Override
    public boolean t() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void v() {
        synchronized (this) {
            // Resets pending state to just the full-rebind bit before B() runs.
            mDirtyFlags = 0x1L;
        }
        B();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
