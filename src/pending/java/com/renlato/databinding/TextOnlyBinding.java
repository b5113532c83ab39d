package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * One slot only: index 0 is the root text view itself. Both sIncludes and sViewsWithIds are null,
 * so there are no includes and no id lookups.
 */
public class TextOnlyBinding extends SingleTextBinding5  {

    @Nullable
    private static final androidx.databinding.e_2.i_2 sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public TextOnlyBinding(@Nullable androidx.databinding.b_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.e_2.y(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextOnlyBinding(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[0]
            );
        this.label.setTag(null);
        E(root);
        v();
    }

    @Override
    public void v() {
        synchronized(this) {
                // 0x1 is the only bit in use, as the local field count is 0.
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

    @Override
    protected void k() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
