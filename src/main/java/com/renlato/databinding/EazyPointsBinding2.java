/*
 * Binds a points summary layout made of backgrounds, dividers, guidelines, point totals and
 * history texts, two cards, a refresh button with its progress bar, and a pager. mapBindings fills
 * 29 slots: the root at 0 and 28 views with ids at 1 to 28. The constructor hands all 29 to the
 * base class in that class's parameter order and keeps no root field of its own. After clearing
 * one view's tag and attaching itself to the root, it calls invalidateAll so a rebind is
 * scheduled. executeBindings then only resets the dirty word, since no view is written from data.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class EazyPointsBinding2 extends HeaderBinding {

    /**
     * Null because this layout includes no sub-layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are positions in the bindings array, not view ids. For example,
        // R.id.viewPager maps to slot 27, and the constructor casts that element to CustomPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.whiteBg, 1);
        sViewsWithIds.put(R.id.gradientBg, 2);
        sViewsWithIds.put(R.id.midBg, 3);
        sViewsWithIds.put(R.id.divider_card, 4);
        sViewsWithIds.put(R.id.divider_eazy, 5);
        sViewsWithIds.put(R.id.verticalGuideline, 6);
        sViewsWithIds.put(R.id.horizontalGuideline, 7);
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.info, 9);
        sViewsWithIds.put(R.id.total_points_text, 10);
        sViewsWithIds.put(R.id.total_points, 11);
        sViewsWithIds.put(R.id.distributed_point_text, 12);
        sViewsWithIds.put(R.id.distribution_history_text, 13);
        sViewsWithIds.put(R.id.card_view, 14);
        sViewsWithIds.put(R.id.point_const, 15);
        sViewsWithIds.put(R.id.points_icon, 16);
        sViewsWithIds.put(R.id.my_points_text, 17);
        sViewsWithIds.put(R.id.eazy_point_history_text, 18);
        sViewsWithIds.put(R.id.eazy_point, 19);
        sViewsWithIds.put(R.id.second, 20);
        sViewsWithIds.put(R.id.card_point_image, 21);
        sViewsWithIds.put(R.id.card_point_text, 22);
        sViewsWithIds.put(R.id.refresh_button, 23);
        sViewsWithIds.put(R.id.refresh_progress_bar, 24);
        sViewsWithIds.put(R.id.card_point_history_date, 25);
        sViewsWithIds.put(R.id.card_point_text_date, 26);
        sViewsWithIds.put(R.id.viewPager, 27);
        // R.id.bottom takes the highest slot, 28, which is why mapBindings is asked for 29 slots.
        sViewsWithIds.put(R.id.bottom, 28);
    }
    /**
     * Starts with every bit set; invalidateAll narrows it to 0x1, and any nonzero value means a
     * pass is pending.
     */
    private long mDirtyFlags = -1L;

    public EazyPointsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private EazyPointsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: the first view passed is
        // slot 28, and the root from slot 0 is the thirteenth. Each cast has to match the view
        // type at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[28]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[22]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[19]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.seltafen.zenvovio.view.CustomPager) bindings[27]
            , (android.view.View) bindings[1]
            );
        // Only this view's tag is cleared here. setRootTag then attaches this binding to the root
        // so it can be found from that view.
        this.tabsDivider.setTag(null);
        setRootTag(root);
        // Called last, so every base field is already assigned before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later pass instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work only while the flag word is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing here reads the flags, so the pass just zeroes them under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for every id without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
