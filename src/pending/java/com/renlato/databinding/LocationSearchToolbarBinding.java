package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class LocationSearchToolbarBinding extends ToolbarLayoutBinding3 {

    private static final i_2 sIncludes = null;

    /**
     * Slots 1–5 come from ids. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.location_container, 3);
        sViewsWithIds.put(R.id.tv_location, 4);
        sViewsWithIds.put(R.id.ed_search, 5);
    }

    private long mDirtyFlags = -1L;
    public LocationSearchToolbarBinding(androidx.databinding.b_2 bindingComponent,
        View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, androidx.databinding.e_2.y(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LocationSearchToolbarBinding(androidx.databinding.b_2 bindingComponent, View root,
        Object[] bindings) {
        // Views follow super's parameter order, not slot order. Two LinearLayouts and two
        // TypefacedTextViews, so a swap compiles.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (TypefacedTextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (Toolbar) bindings[1]
            , (TypefacedTextView) bindings[4]
            );
        // Only the root view is outside the id lookup, and only its tag is cleared.
        this.containerLayout.setTag(null);
        E(root);
        v();
    }

    @Override
    public void v() {
        synchronized(this) {
                // Uses 0x4L where the other bindings use 0x1L. t() tests for any non-zero value
                // and k() clears every bit, so the chosen bit does not change these three methods.
                mDirtyFlags = 0x4L;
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
