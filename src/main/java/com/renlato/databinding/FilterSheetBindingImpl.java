/*
 * Connects an inflated layout to the many view fields of FilterListingBottomDialogBinding without
 * binding any data. mapBindings() fills a twenty-slot array, with the root at slot 0 and the
 * nineteen ids of viewIdMap at 1 to 19. The private constructor casts each slot to its view type
 * in the order the superclass constructor wants. Rebinding only toggles pendingFlags:
 * invalidateAll() sets it to 1 and schedules a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports whether it is nonzero.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class FilterSheetBindingImpl extends FilterListingBottomDialogBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * Slot numbers run 1 to 19 with no gaps, so adding an id means raising the count passed to
     * mapBindings() and adding a matching cast.
     */
    private static final SparseIntArray viewIdMap;

    /**
     * -1 keeps hasPendingBindings() true until executeBindings() first clears it.
     */
    private long pendingFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.close, 2);
        viewIdMap.put(R.id.top_divider, 3);
        viewIdMap.put(R.id.filterRV, 4);
        viewIdMap.put(R.id.list_divider, 5);
        viewIdMap.put(R.id.sbVerticalLayout, 6);
        viewIdMap.put(R.id.min, 7);
        viewIdMap.put(R.id.sbVertical, 8);
        viewIdMap.put(R.id.max, 9);
        viewIdMap.put(R.id.costText, 10);
        viewIdMap.put(R.id.costLeftValue, 11);
        viewIdMap.put(R.id.costRightValue, 12);
        viewIdMap.put(R.id.itemsContainer, 13);
        viewIdMap.put(R.id.listItemSearch, 14);
        viewIdMap.put(R.id.filterValuesRV, 15);
        viewIdMap.put(R.id.footerBtnDivider, 16);
        viewIdMap.put(R.id.cancel, 17);
        viewIdMap.put(R.id.applyBtn, 18);
        viewIdMap.put(R.id.progress_bar, 19);
    }

    public FilterSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 20 is the root plus the nineteen mapped ids, so the highest slot, 19, fits.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 20, bindingIncludes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is set on any view; clearing the flag under the lock is the entire rebind.
            pendingFlags = 0;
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
            // The lock orders this write with the reads in hasPendingBindings() and
            // executeBindings() on other threads.
            pendingFlags = 1;
        }
        // Called after the lock is released.
        requestRebind();
    }

    private FilterSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // The order here is the superclass parameter order, not slot order: applyBtn sits at slot
        // 18 and comes first, cancel at 17 comes second, and sbVertical at slot 8 is cast to
        // VerticalRangeSeekBar. A slot cast to the wrong view type throws ClassCastException while
        // the binding is built.
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[18]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[17]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[2]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[11]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[12]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[10]
                , (androidx.recyclerview.widget.RecyclerView) bindingObjects[4]
                , (androidx.recyclerview.widget.RecyclerView) bindingObjects[15]
                , (android.view.View) bindingObjects[16]
                , (androidx.constraintlayout.widget.Group) bindingObjects[13]
                , (android.view.View) bindingObjects[5]
                , (com.seltafen.zenvovio.view.TypefacedEditText) bindingObjects[14]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[9]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0]
                , (android.widget.ProgressBar) bindingObjects[19]
                , (com.seltafen.zenvovio.constants.VerticalRangeSeekBar) bindingObjects[8]
                , (androidx.constraintlayout.widget.Group) bindingObjects[6]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[1]
                , (android.view.View) bindingObjects[3]
        );
        // Clears the root's tag after the super call has stored slot 0 in rootLayout.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Queues the first rebind once every field is in place.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared zero observed fields, so no field change ever arrives to handle.
        return false;
    }
}
