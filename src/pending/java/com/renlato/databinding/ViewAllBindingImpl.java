package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

/**
 * Binds a root layout holding a single view-all text view.
 */
public class ViewAllBindingImpl extends ExploreTrendsViewAllLayoutBinding {
    private static final androidx.databinding.e_2.i_2 bindingIncludes = null;
    private static final SparseIntArray viewIdMap;

    /**
     * -1 keeps t() true until k() first clears it.
     */
    private long pendingFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.viewAll, 1);
    }

    public ViewAllBindingImpl(androidx.databinding.b_2 bindingComponent, View view) {
        // Two slots: the root at 0 and viewAll at 1.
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

    private ViewAllBindingImpl(androidx.databinding.b_2 bindingComponent, View root, Object[] bindingObjects) {
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[1]
        );
        // Assigned from slot 0 before its tag is cleared. The super call cannot set this field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0];
        this.rootLayout.setTag(null);

        E(root);
        v();
    }

}
