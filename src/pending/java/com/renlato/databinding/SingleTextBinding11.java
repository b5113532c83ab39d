package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.seltafen.zenvovio.view.TypefacedTextView;

public class SingleTextBinding11 extends ReviewAutocompleteItemBinding {

    private static final i_2 sIncludes = null;

    /**
     * No id map: only slot 0, the root, is looked up.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    public SingleTextBinding11(androidx.databinding.b_2 bindingComponent,
        View root) {
        // One slot: the root, which is also the text view handed to super.
        this(bindingComponent, root, androidx.databinding.e_2.y(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SingleTextBinding11(androidx.databinding.b_2 bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[0]
            );
        // The only bound view is the root itself (bindings[0]), so no separate root field exists.
        this.text.setTag(null);
        E(root);
        v();
    }

    @Override
    public void v() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        B();
    }

    @Override
    public boolean t() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No bound expressions; only clears the dirty flags.
    @Override
    protected void k() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
