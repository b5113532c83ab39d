/*
 * Builds a nineteen-slot view map for a footer button layout and hands all nineteen views to
 * FlowInfoBinding in one constructor call. Slots 2 to 18 come from view ids and slots 0 and 1 from
 * tags; two views, valueOne and actionRow, have their tags cleared after mapping. Each binding
 * pass that finds bit 0 set makes one helper call on valueOne. The dirty word mDirtyFlags is
 * guarded by this object's monitor.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class FooterButtonsBinding extends FlowInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids cover slots 2 to 18, and the 19 passed to mapBindings is the array length, so
        // adding a view means extending both this map and that count.
        sViewsWithIds.put(R.id.footerBtnDivider, 2);
        sViewsWithIds.put(R.id.qsr_button, 3);
        sViewsWithIds.put(R.id.bg_cover, 4);
        sViewsWithIds.put(R.id.cart_img, 5);
        sViewsWithIds.put(R.id.proceed_btn, 6);
        sViewsWithIds.put(R.id.restDetailButtons, 7);
        sViewsWithIds.put(R.id.dummyButton_new, 8);
        sViewsWithIds.put(R.id.payAtRestBtn, 9);
        sViewsWithIds.put(R.id.payBillBtn, 10);
        sViewsWithIds.put(R.id.bookNowBtn, 11);
        sViewsWithIds.put(R.id.book_now_text, 12);
        sViewsWithIds.put(R.id.buttonFlow, 13);
        sViewsWithIds.put(R.id.bookNowBtnGroup, 14);
        sViewsWithIds.put(R.id.btnBg, 15);
        sViewsWithIds.put(R.id.dummyButton, 16);
        sViewsWithIds.put(R.id.bookBtnAlt, 17);
        sViewsWithIds.put(R.id.bookBtn, 18);
    }

    /**
     * Stays nonzero from construction until the first pass, because the constructor's
     * invalidateAll replaces -1 with 1.
     */
    private long mDirtyFlags = -1;
    public FooterButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FooterButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the FlowInfoBinding constructor parameters, not slot order. A
        // misplaced slot throws ClassCastException when the cast type differs, and silently swaps
        // fields when the type matches.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (TypefacedTextView) bindings[18]
                , (TypefacedTextView) bindings[17]
                , (View) bindings[11]
                , (Group) bindings[14]
                , (TypefacedTextView) bindings[12]
                , (ConstraintLayout) bindings[15]
                , (Flow) bindings[13]
                , (ImageView) bindings[5]
                , (TypefacedTextView) bindings[1]
                , (TypefacedTextView) bindings[16]
                , (TypefacedTextView) bindings[8]
                , (View) bindings[2]
                , (LinearLayout) bindings[0]
                , (TypefacedTextView) bindings[9]
                , (TypefacedTextView) bindings[10]
                , (TypefacedTextView) bindings[6]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[7]
        );
        this.valueOne.setTag(null);
        this.actionRow.setTag(null);
        // Registers this binding on the root view so it can be retrieved from that view later.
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
            // Bit 0 is the one executeBindings tests.
            mDirtyFlags = 1L << 0L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under one lock, so an invalidation racing with this pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass and after each invalidateAll (1 & 1 = 1); false when nothing was
        // invalidated since the last pass.
        if ((dirtyFlags & 0x1L) != 0) {
            // The argument true is fixed, so repeated passes repeat the same call.
            TypefacedTextView.setAllDrawableColorAsTextColor(this.valueOne, true);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable as set while keeping none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and this never triggers a rebind.
        return false;
    }
}
