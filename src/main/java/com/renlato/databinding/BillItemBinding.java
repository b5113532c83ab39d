/*
 * Binds a bill-item layout by locating eleven views and handing all of them to the
 * GuidelineTextBinding superclass. On the first rebind it applies a one-time drawable colour
 * setting to one label. The constructor maps the views, clears the binding tags, marks the binding
 * dirty and requests a rebind, and executeBindings later consumes that dirty bit. setVariable
 * stores nothing, so only another invalidateAll call sets the bit again.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class BillItemBinding extends GuidelineTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, and slot 1 is missing
     * because that view is found by its layout tag rather than by an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.restaurant_name, 2);
        sViewsWithIds.put(R.id.address, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.grey_bg, 6);
        sViewsWithIds.put(R.id.bill_amount_label, 7);
        sViewsWithIds.put(R.id.bill_amount, 8);
        sViewsWithIds.put(R.id.startMargin, 9);
        sViewsWithIds.put(R.id.endMargin, 10);
    }

    public BillItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BillItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, which is why slot 3
        // comes first. Swapping two same-typed text views here still compiles but wires the wrong
        // view.
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[3]
            , (TypefacedTextView) bindings[8]
            , (TypefacedTextView) bindings[7]
            , (TypefacedTextView) bindings[4]
            , (TypefacedTextView) bindings[1]
            , (Guideline) bindings[10]
            , (View) bindings[6]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TypefacedTextView) bindings[2]
            , (Guideline) bindings[9]
            );
        // Clears the tag that mapBindings read to find this view.
        this.fifthLabel.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Copies and zeroes the flags under the lock, then touches views outside it. A change that
        // arrives mid-bind therefore sets fresh flags and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                    TypefacedTextView.setDrawableColorAsTextColor(this.fifthLabel, 2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
