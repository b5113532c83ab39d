/*
 * Maps the 25 views of its layout into the fields of SelectDataPaxSheetBinding through a fixed
 * id-to-slot table. The constructor fills the array with mapBindings, clears the tag on
 * contentLayout and marks the binding dirty, so one pass runs. After that the binding keeps no
 * data and changes no views.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * The includes table is null and no flag bit is ever read, so invalidateAll(), hasPendingBindings() and executeBindings() only set, test and
 * clear a single bit.
 */
public class SlotSelectionBinding extends SelectDataPaxSheetBinding {

    /**
     * Null: the layout has no included layouts.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 counts as pending until the constructor's invalidateAll() narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Ids take slots 1 to 24; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slotErrorContainer, 1);
        sViewsWithIds.put(R.id.guideSlotErrorIcon, 2);
        sViewsWithIds.put(R.id.slotErrorImage, 3);
        sViewsWithIds.put(R.id.errorTitleTV, 4);
        sViewsWithIds.put(R.id.errorDetailTV, 5);
        sViewsWithIds.put(R.id.bottomBtnBarrier, 6);
        sViewsWithIds.put(R.id.actionBtn, 7);
        sViewsWithIds.put(R.id.slotActionErrorContainer, 8);
        sViewsWithIds.put(R.id.errorActionTV, 9);
        sViewsWithIds.put(R.id.guide_start, 10);
        sViewsWithIds.put(R.id.guide_end, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.top_divider, 13);
        sViewsWithIds.put(R.id.date_title, 14);
        sViewsWithIds.put(R.id.date_rv, 15);
        sViewsWithIds.put(R.id.slot_title, 16);
        sViewsWithIds.put(R.id.slot_rv, 17);
        sViewsWithIds.put(R.id.progress_bar, 18);
        sViewsWithIds.put(R.id.group_slot_pax, 19);
        sViewsWithIds.put(R.id.pax_title, 20);
        sViewsWithIds.put(R.id.pax_rv, 21);
        sViewsWithIds.put(R.id.snack_bar_view, 22);
        sViewsWithIds.put(R.id.find_offer_view, 23);
        sViewsWithIds.put(R.id.find_offer_btn, 24);
    }

    public SlotSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // 25 is the highest slot, 24, plus one. A new id would need slot 25 and a count of 26.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private SlotSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked trace: R.id.actionBtn maps to slot 7, so bindings[7] is passed first as a
        // TypefacedTextView. R.id.bottomBtnBarrier maps to 6 and goes second as a Barrier. Three
        // Guidelines (slots 11, 2, 10) and three RecyclerViews (slots 15, 21, 17) share types, so
        // swapping two of them still compiles but binds the wrong view. localFieldCount is 0.
        super(bindingComponent, root, 0, (TypefacedTextView) bindings[7]
                , (Barrier) bindings[6]
                , (RecyclerView) bindings[15]
                , (TypefacedTextView) bindings[14]
                , (TypefacedTextView) bindings[9]
                , (TypefacedTextView) bindings[5]
                , (TypefacedTextView) bindings[4]
                , (TypefacedTextView) bindings[24]
                , (View) bindings[23]
                , (Group) bindings[19]
                , (Guideline) bindings[11]
                , (Guideline) bindings[2]
                , (Guideline) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[21]
                , (TypefacedTextView) bindings[20]
                , (ProgressBar) bindings[18]
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[17]
                , (TypefacedTextView) bindings[16]
                , (ConstraintLayout) bindings[22]
                , (TypefacedTextView) bindings[12]
                , (View) bindings[13]
        );
        // Drops the tag that mapBindings used to locate contentLayout.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings() reports true.
        invalidateAll();
    }

    /**
     * Sets the only bit used here; hasPendingBindings() reports pending until executeBindings() clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares its lock with invalidateAll() and executeBindings(), so a check never sees a
        // half-written long.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every variableId without storing variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
