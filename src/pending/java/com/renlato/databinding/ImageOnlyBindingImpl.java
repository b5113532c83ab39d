package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The layout is a single CustomImageView at the root, so no id map is needed.
 */
public class ImageOnlyBindingImpl extends DealImageTagBinding {
    private static final androidx.databinding.e_2.i_2 bindingIncludes = null;
    private static final SparseIntArray viewIdMap = null;

    /**
     * -1 keeps t() true until k() first clears it.
     */
    private long pendingFlags = -1L;
    public ImageOnlyBindingImpl(androidx.databinding.b_2 bindingComponent, View view) {
        // One slot only: index 0, the root, which becomes tagImage.
        this(bindingComponent, view, androidx.databinding.e_2.y(bindingComponent, view, 1, bindingIncludes, viewIdMap));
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

    private ImageOnlyBindingImpl(androidx.databinding.b_2 bindingComponent, View root, Object[] bindingObjects) {
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.CustomImageView) bindingObjects[0]
        );
        // tagImage is set by the super call, so this must come after it.
        this.tagImage.setTag(null);

        E(root);
        v();
    }

}
