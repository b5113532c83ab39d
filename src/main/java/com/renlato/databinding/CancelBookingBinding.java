/*
 * Binds the cancel sheet layout. The constructor maps the root into a 13-slot array, hands the
 * slots to the superclass, and links three included layouts as child bindings. One dirty field,
 * guarded by this, tracks pending work. invalidateAll sets it and cascades to the children.
 * hasPendingBindings reports true if it or any child is pending. executeBindings clears it and
 * then runs each child's bindings in turn. No variables or observed fields are bound, so the root
 * itself sets no view properties.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class CancelBookingBinding extends CancelReasonSheetBinding {

    /**
     * Slot 0, the root, holds three include tags. Their layouts land in slots 1, 2 and 3, in the
     * same order as the names and layout ids below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(
            0, new String[] {"feedback_bottom_sheet_layout", "report_bottom_sheet_layout", "suggest_restaurant_bottom_sheet"},
            new int[] {1, 2, 3},
            new int[] {com.renlato.R.layout.feedback_bottom_sheet_layout, com.renlato.R.layout.report_bottom_sheet_layout, com.renlato.R.layout.suggest_restaurant_bottom_sheet});
        // Maps view ids to slots 4 to 12. Together with slots 0 to 3 this gives the 13 entries
        // that mapBindings is asked for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontalBar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.subTitle, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.keepBookingBtn, 8);
        sViewsWithIds.put(R.id.cancelBookingBtn, 9);
        sViewsWithIds.put(R.id.listGroup, 10);
        sViewsWithIds.put(R.id.progressParent, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public CancelBookingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CancelBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count handed to ViewDataBinding. Each cast must match the view
        // actually found at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 3
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (com.renlato.databinding.SearchBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.renlato.databinding.SummaryItemBinding) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (com.renlato.databinding.ItemListBindingBase) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            );
        // Marks each included binding as contained by this one. A rebind the child requests is
        // then routed through this binding, whose executeBindings runs the child's bindings.
        setContainedBinding(includedHeader);
        this.contentLayout.setTag(null);
        setContainedBinding(includedButtonBar);
        setContainedBinding(includedFooter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L sets bit 3 only. executeBindings never tests the bits, so any nonzero value
                // just marks this binding pending.
                mDirtyFlags = 0x8L;
        }
        includedHeader.invalidateAll();
        includedButtonBar.invalidateAll();
        includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are consulted only once the own flags are clear, and the first pending child
        // short-circuits to true.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (includedButtonBar.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change notification returns false and never schedules
        // a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings in the same header, button bar, footer order that
        // invalidateAll used.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedHeader);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedButtonBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedFooter);
    }
}
