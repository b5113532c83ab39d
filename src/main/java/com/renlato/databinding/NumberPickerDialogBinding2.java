/*
 * Binds a number-picker dialog layout that has no variables. It maps nine slots, passes eight of
 * them, from title and subtitle through the cancel and ok buttons, to the superclass, and keeps
 * the root ConstraintLayout in its own field. A single dirty bit, set by invalidateAll and cleared
 * by executeBindings, is the only state.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class NumberPickerDialogBinding2 extends NumberPickerDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 8. The root in slot 0 is read separately and kept in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.sub_title, 2);
        sViewsWithIds.put(R.id.title_divider, 3);
        sViewsWithIds.put(R.id.number_picker, 4);
        sViewsWithIds.put(R.id.linearLayout2, 5);
        sViewsWithIds.put(R.id.button_cancel, 6);
        sViewsWithIds.put(R.id.button_ok, 7);
        sViewsWithIds.put(R.id.seperator, 8);
    }

    /**
     * The superclass constructor takes no root view, so slot 0 is stored here instead.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public NumberPickerDialogBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NumberPickerDialogBinding2(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root, Object[] bindings) {
        // The two buttons from slots 6 and 7 lead the superclass's parameter order, and the title
        // views from slots 1 and 2 come later.
        super(bindingComponent, root, 0, (com.seltafen.zenvovio.view.TypefacedButton) bindings[6],
            (com.seltafen.zenvovio.view.TypefacedButton) bindings[7], (android.widget.LinearLayout) bindings[5],
            (android.widget.NumberPicker) bindings[4], (android.view.View) bindings[8],
            (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2],
            (android.view.View) bindings[3]);
        // The cast assumes a ConstraintLayout root. Any other root type throws ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit. hasPendingBindings reports true until a pass clears it.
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
        // Nothing is bound, so a pass only clears the bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no change is ever reported.
        return false;
    }
}
