/*
 * Concrete SearchFragmentBinding that finds 26 views of its layout and has one binding step: a
 * call to TypefacedTextView.setDrawableHeightLargerToText on titleText. The public constructor
 * runs mapBindings, and the private one casts each slot into the superclass constructor. It then
 * clears two views' tags, registers the binding on the root and marks it dirty. executeBindings
 * later takes that dirty bit under the object's lock and runs the call.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class UploadBillBinding extends SearchFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps 24 view ids to slots 2 through 25. Slots 0 and 1 are filled from binding tags instead,
     * and the constructor later clears the tags of titleText and footerLayout.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.scrollView, 2);
        viewIdsMap.put(R.id.mainChild, 3);
        viewIdsMap.put(R.id.startGuide, 4);
        viewIdsMap.put(R.id.endGuide, 5);
        viewIdsMap.put(R.id.uploadBillGroup, 6);
        viewIdsMap.put(R.id.billDetailsGroup, 7);
        viewIdsMap.put(R.id.eazypointsReward, 8);
        viewIdsMap.put(R.id.details, 9);
        viewIdsMap.put(R.id.dottedRec, 10);
        viewIdsMap.put(R.id.billHeading, 11);
        viewIdsMap.put(R.id.billHeadingSubtext, 12);
        viewIdsMap.put(R.id.uploadRV, 13);
        viewIdsMap.put(R.id.detailsHeading, 14);
        viewIdsMap.put(R.id.guestNoView, 15);
        viewIdsMap.put(R.id.guestNo, 16);
        viewIdsMap.put(R.id.enterAmountView, 17);
        viewIdsMap.put(R.id.billAmount, 18);
        viewIdsMap.put(R.id.header, 19);
        viewIdsMap.put(R.id.restName, 20);
        viewIdsMap.put(R.id.closeBtn, 21);
        viewIdsMap.put(R.id.border, 22);
        viewIdsMap.put(R.id.btnBorder, 23);
        viewIdsMap.put(R.id.submitBtn, 24);
        viewIdsMap.put(R.id.skipBtn, 25);
    }
    public UploadBillBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 26 slots cover indices 0 through 25. For example, R.id.billAmount is slot 18, cast
        // to TypefacedEditText and passed as the second view argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, viewIdsMap));
    }
    private UploadBillBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that disagrees with the inflated view's class throws ClassCastException during
        // construction. The two TextInputLayout slots and the two TypefacedEditText slots share
        // types, so only the slot numbers keep them in the right order.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[14]
            , (android.view.View) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        this.titleText.setTag(null);
        this.footerLayout.setTag(null);
        this.setRootTag(root);
        // invalidateAll replaces the field's all-ones start value with 0x1 and schedules a rebind.
        // The first executeBindings after construction therefore runs the titleText call.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock and acted on outside it. An
        // invalidateAll during the call sets the bit again and stays pending rather than being
        // wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x1 is tested. After invalidateAll the flags are 0x1, 0x1 & 0x1 is nonzero and
        // the call runs with 0. The next pass sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            TypefacedTextView.setDrawableHeightLargerToText(this.titleText, 0);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable fields are tracked, and returning false means no
        // field change requests a rebind.
        return false;
    }
}
