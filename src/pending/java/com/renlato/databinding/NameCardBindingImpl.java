package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

/**
 * Binds a CardView root holding one text view.
 */
public class NameCardBindingImpl extends EazyPointFilterItemsBinding {
    private static final androidx.databinding.e_2.i_2 bindingIncludes = null;
    private static final SparseIntArray viewIdMap;

    private long pendingFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.nameView, 1);
    }

    public NameCardBindingImpl(androidx.databinding.b_2 bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.e_2.y(bindingComponent, view, 2, bindingIncludes, viewIdMap));
    }

    /**
     * Only stores the value. pendingFlags is left alone and B() is not called, so t() does not
     * report this change.
     */
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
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
            // Any nonzero value marks pending, because t() and k() only compare against zero.
            pendingFlags = 4;
        }
        B();
    }

    /**
     * Slot 1 is the text view and slot 0 the root CardView, passed in that order.
     */
    private NameCardBindingImpl(androidx.databinding.b_2 bindingComponent, View root, Object[] bindingObjects) {
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[1]
                , (androidx.cardview.widget.CardView) bindingObjects[0]
        );
        this.cardView.setTag(null);

        E(root);
        v();
    }

}
