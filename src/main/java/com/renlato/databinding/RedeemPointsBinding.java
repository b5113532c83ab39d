/*
 * Resolves the views of a points redemption sheet into PointsSummarySheetBinding and tracks a
 * pending-rebind flag. The public constructor has mapBindings walk the root into a 33-slot array,
 * filling slots 1 to 32 from the ids in sViewsWithIds and slot 0 from the root. The private
 * constructor casts every slot and passes them in the superclass's order. setVariable stores
 * nothing and onFieldChange watches nothing, so a rebind only clears dirtyFlags.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.slider.Slider;

public class RedeemPointsBinding extends PointsSummarySheetBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a distinct slot from 1 to 32; a new view needs a new id here with the next
        // free slot, 33, and the count passed to mapBindings must rise to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 1);
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.innerStartGuideline, 3);
        sViewsWithIds.put(R.id.innerEndGuideline, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.totalPoints, 6);
        sViewsWithIds.put(R.id.arrow, 7);
        sViewsWithIds.put(R.id.topDivider, 8);
        sViewsWithIds.put(R.id.innerBG, 9);
        sViewsWithIds.put(R.id.redeemableLabel, 10);
        sViewsWithIds.put(R.id.points_redeemable, 11);
        sViewsWithIds.put(R.id.subText, 12);
        sViewsWithIds.put(R.id.seekbar, 13);
        sViewsWithIds.put(R.id.summaryText, 14);
        sViewsWithIds.put(R.id.valueText, 15);
        sViewsWithIds.put(R.id.card_icon, 16);
        sViewsWithIds.put(R.id.cardpoints, 17);
        sViewsWithIds.put(R.id.card_rupees, 18);
        sViewsWithIds.put(R.id.cardPointsRowGroup, 19);
        sViewsWithIds.put(R.id.cardBarrier, 20);
        sViewsWithIds.put(R.id.eazypoints_icon, 21);
        sViewsWithIds.put(R.id.eazypoints, 22);
        sViewsWithIds.put(R.id.eazyPointsNote, 23);
        sViewsWithIds.put(R.id.eazypoints_rupees, 24);
        sViewsWithIds.put(R.id.eazyPointsRowGroup, 25);
        sViewsWithIds.put(R.id.eazypointsBarrier, 26);
        sViewsWithIds.put(R.id.divider, 27);
        sViewsWithIds.put(R.id.redeemable_points, 28);
        sViewsWithIds.put(R.id.redeemable_points_text, 29);
        sViewsWithIds.put(R.id.redeemable_rupees, 30);
        sViewsWithIds.put(R.id.bottomDivider, 31);
        sViewsWithIds.put(R.id.applyBtn, 32);
    }
    private long dirtyFlags = -1L;

    public RedeemPointsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 33 is the highest slot, 32, plus one for slot 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private RedeemPointsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, which is not slot order. Example: applyBtn in
        // slot 32 comes first, the arrow ImageView in slot 7 second, and the root ConstraintLayout
        // from slot 0 is the twentieth argument. Because many arguments share TypefacedTextView,
        // Guideline or View, a misplaced slot number compiles and binds the wrong view.
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[32]
            , (ImageView) bindings[7]
            , (View) bindings[31]
            , (Barrier) bindings[20]
            , (ImageView) bindings[16]
            , (Group) bindings[19]
            , (TypefacedTextView) bindings[18]
            , (TypefacedTextView) bindings[17]
            , (View) bindings[27]
            , (TypefacedTextView) bindings[23]
            , (Group) bindings[25]
            , (TypefacedTextView) bindings[22]
            , (Barrier) bindings[26]
            , (ImageView) bindings[21]
            , (TypefacedTextView) bindings[24]
            , (Guideline) bindings[2]
            , (View) bindings[9]
            , (Guideline) bindings[4]
            , (Guideline) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TypefacedTextView) bindings[11]
            , (TypefacedTextView) bindings[10]
            , (TypefacedTextView) bindings[28]
            , (TypefacedTextView) bindings[29]
            , (TypefacedTextView) bindings[30]
            , (Slider) bindings[13]
            , (Guideline) bindings[1]
            , (TypefacedTextView) bindings[12]
            , (TypefacedTextView) bindings[14]
            , (TypefacedTextView) bindings[5]
            , (View) bindings[8]
            , (TypefacedTextView) bindings[6]
            , (TypefacedTextView) bindings[15]
        );
        // Clears the tag on rootLayout, then records this binding on root and schedules the first
        // pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later frame instead of running it now, so
        // several invalidations close together collapse into one pass.
        requestRebind();
    }

    /**
     * Returns true for every id yet stores nothing.
     */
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
