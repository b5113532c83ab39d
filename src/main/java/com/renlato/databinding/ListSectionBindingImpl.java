/*
 * Connects an inflated layout to ExploreItemLayoutBinding, and its only view work is calling
 * TypefacedTextView.setDrawableHeightAsText() on subtitleText during a rebind. mapBindings() fills
 * nine slots: the root at 0, subtitleText at 1 by its view tag, and seven ids at 2 to 8.
 * invalidateAll() sets pendingFlags to 1 and schedules a rebind. executeBindings() snapshots and
 * clears the flags, then acts only if bit 1 was set.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class ListSectionBindingImpl extends ExploreItemLayoutBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingIncludes = null;
    private static final SparseIntArray viewIdMap;

    /**
     * -1 has every bit set, including bit 1, so until the constructor's invalidateAll() replaces
     * it with 1 the binding is pending and a rebind would still apply the drawable height.
     */
    private long pendingFlags = -1L;

    static {
        // Ids start at 2 because slot 1 is subtitleText. It is not looked up by id here; it is the
        // child whose tag is cleared and whose drawable height executeBindings() sets.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.headingIcon, 2);
        viewIdMap.put(R.id.heading, 3);
        viewIdMap.put(R.id.subheading, 4);
        viewIdMap.put(R.id.marginView, 5);
        viewIdMap.put(R.id.list, 6);
        viewIdMap.put(R.id.indicatorInclude, 7);
        viewIdMap.put(R.id.viewMore, 8);
    }

    public ListSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Nine slots: the root, the tagged view at 1, and ids at 2 to 8.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 9, bindingIncludes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // Copies and then zeroes the flags inside one lock, so an invalidateAll() arriving after
        // the copy leaves a nonzero value for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Bit 1 is the value invalidateAll() sets, so every full rebind reapplies the drawable height.
        if ((dirtyFlags & 1) != 0) {

            // Runs outside the lock, driven by the snapshot in dirtyFlags rather than the live
            // field.
            com.seltafen.zenvovio.view.TypefacedTextView.setDrawableHeightAsText(this.subtitleText
                    , 2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    private ListSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // The casts follow the superclass parameter order, so heading at slot 3 comes first and
        // headingIcon at slot 2 second. The 0 means no local observable fields.
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[3]
                , (android.widget.ImageView) bindingObjects[2]
                , (com.seltafen.zenvovio.view.ScrollingPagerIndicator) bindingObjects[7]
                , (androidx.recyclerview.widget.RecyclerView) bindingObjects[6]
                , (android.view.View) bindingObjects[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[1]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[4]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[8]
        );
        this.rootLayout.setTag(null);
        // Cleared after the super call, which has already stored that view in subtitleText.
        this.subtitleText.setTag(null);

        setRootTag(root);
        // Queues the first rebind, which is when the drawable height is first applied.
        invalidateAll();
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
