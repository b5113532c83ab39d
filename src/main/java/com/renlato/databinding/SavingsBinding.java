/*
 * Maps a nineteen-slot savings card layout into the ProfileCardBinding fields and, on each pass
 * with bit 0 set, applies text-drawable helpers to six text views. Slots 0 to 6 are found by tag,
 * which is why seven views have their tags cleared after mapping; slots 7 to 18 come from the id
 * map. One view gets setDrawableHeightSmallerToText with 0, and five get
 * setDrawableColorAsTextColor with 2.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

public class SavingsBinding extends ProfileCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids start at slot 7 because slots 0 to 6 are the tag-located views; the 19 given to
        // mapBindings is the total.
        sViewsWithIds.put(R.id.eazyPointsGroup, 7);
        sViewsWithIds.put(R.id.amountSavedGroup, 8);
        sViewsWithIds.put(R.id.eazyPointsParentBg, 9);
        sViewsWithIds.put(R.id.eazyPointsBgIcon, 10);
        sViewsWithIds.put(R.id.eazyPointsText, 11);
        sViewsWithIds.put(R.id.eazyPointsBottomLine, 12);
        sViewsWithIds.put(R.id.eazyPointsIcon, 13);
        sViewsWithIds.put(R.id.bottomBarrier, 14);
        sViewsWithIds.put(R.id.amountParentBg, 15);
        sViewsWithIds.put(R.id.totalSavingBgIcon, 16);
        sViewsWithIds.put(R.id.totalSavingText, 17);
        sViewsWithIds.put(R.id.totalSavingIcon, 18);
    }

    /**
     * Nonzero from construction, since the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;
    public SavingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SavingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the ProfileCardBinding parameter order. The four ShapeableImageView
        // slots (10, 13, 16, 18) and the plain View slots must each keep a cast that matches the
        // runtime view, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (View) bindings[15]
                , (Group) bindings[8]
                , (Barrier) bindings[14]
                , (TypefacedTextView) bindings[1]
                , (TypefacedTextView) bindings[3]
                , (ShapeableImageView) bindings[10]
                , (View) bindings[12]
                , (Group) bindings[7]
                , (ShapeableImageView) bindings[13]
                , (View) bindings[9]
                , (TypefacedTextView) bindings[11]
                , (ConstraintLayout) bindings[0]
                , (TypefacedTextView) bindings[4]
                , (TypefacedTextView) bindings[2]
                , (TypefacedTextView) bindings[5]
                , (ShapeableImageView) bindings[16]
                , (ShapeableImageView) bindings[18]
                , (TypefacedTextView) bindings[6]
                , (TypefacedTextView) bindings[17]
        );
        // Seven tags are cleared, one for each tag-located slot from 0 to 6.
        this.amountSavedValue.setTag(null);
        this.eazypointsEarned.setTag(null);
        this.parent.setTag(null);
        this.eazypointsBalance.setTag(null);
        this.amountSavedCaption.setTag(null);
        this.eazypointsCaption.setTag(null);
        this.redeemButton.setTag(null);
        // Registers this binding on its root so it can be looked up from the view.
        setRootTag(root);
        // mark the layout dirty so the first pass binds it
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is what executeBindings tests before running the helpers.
            mDirtyFlags = 1L << 0L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so an invalidation during the pass carries
            // over to the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After any invalidateAll, 1 & 1 = 1, so all six calls run; with the flags at 0 they are
        // all skipped together.
        if ((dirtyFlags & 0x1L) != 0) {
            // The first view takes a different helper and argument (0) from the other five, which
            // all share argument 2.
            TypefacedTextView.setDrawableHeightSmallerToText(this.amountSavedValue, 0);
            TypefacedTextView.setDrawableColorAsTextColor(this.eazypointsEarned, 2);
            TypefacedTextView.setDrawableColorAsTextColor(this.eazypointsBalance, 2);
            TypefacedTextView.setDrawableColorAsTextColor(this.amountSavedCaption, 2);
            TypefacedTextView.setDrawableColorAsTextColor(this.eazypointsCaption, 2);
            TypefacedTextView.setDrawableColorAsTextColor(this.redeemButton, 2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set, and no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and this always declines a rebind.
        return false;
    }
}
