package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class DealContainerBinding extends ModifyBookingSheetBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work from the start. invalidateAll() in the
     * constructor narrows it to the single bit that executeBindings() checks.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Only slots 2 and 3 are keyed by id. Slots 0 and 1 are not listed in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deal_fragment_container, 2);
        sViewsWithIds.put(R.id.headingDivider, 3);
    }

    public DealContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The constructor reads bindings[0] through bindings[3], which matches the 4 passed here.
        // Adding a slot means raising the count and extending the map together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private DealContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 ,
              (FrameLayout) bindings[2],
              (View) bindings[3],
              (TypefacedTextView) bindings[1],
              (ConstraintLayout) bindings[0]
              );
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        // invalidateAll() runs last, after every field is assigned, so the first pending pass sees fully wired
        // views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag under the same lock that executeBindings() uses, so a request made during a pass
                // is not lost.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A invalidateAll() call that lands after the
            // copy leaves the bit set for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag. The title drawable call runs only on passes that follow a invalidateAll().
        if ((dirtyFlags & 0x1L) != 0) {
            TypefacedTextView.setDrawableColorAsTextColor(this.titleText, 2);
        }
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
