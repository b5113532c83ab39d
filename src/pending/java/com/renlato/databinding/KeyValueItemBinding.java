package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Binding for a two-text row: a key text in slot 1 and a value text in slot 2.
 */
public class KeyValueItemBinding extends TwoTextBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * -1 marks everything pending until k() resets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.key, 1);
        sViewsWithIds.put(R.id.value, 2);
    }

    public KeyValueItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 covers the root in slot 0 plus the two mapped texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    @Override
    protected void k() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean t() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void v() {
        synchronized (this) {
            // Any nonzero value makes t() report pending work.
            this.mDirtyFlags = 1;
        }
        B();
    }

    private KeyValueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Key is passed before value, matching the order of TwoTextBinding's parameters.
        super(bindingComponent, root, 0, (TypefacedTextView) bindings[1], (TypefacedTextView) bindings[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        E(root);
        // Runs after the root tag is cleared and all fields are set.
        v();
    }
}
