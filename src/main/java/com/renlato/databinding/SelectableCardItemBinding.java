/*
 * Binds a selectable card layout that has no data expressions. A CardView at slot 0 and nine
 * id-mapped views at slots 1 to 9 are found once and handed to the superclass as typed fields.
 * After that it only tracks a dirty flag, which invalidateAll sets to 0x1 and executeBindings
 * clears. The views therefore keep whatever the caller sets on them.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class SelectableCardItemBinding extends PaymentOfferItemBinding2 {

    /**
     * No layouts are nested in this card, so it needs no include table.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    
    private static final SparseIntArray VIEW_ID_MAPPING =
            new SparseIntArray();

    static {
        // These slot numbers decide which array entry the constructor casts to each type. The size
        // 10 passed to mapBindings must stay one above the highest slot, 9, or mapBindings would
        // have no room for it.
        VIEW_ID_MAPPING.put(R.id.guideline_end, 1);
        VIEW_ID_MAPPING.put(R.id.guideline_start, 2);
        VIEW_ID_MAPPING.put(R.id.card_img, 3);
        VIEW_ID_MAPPING.put(R.id.title, 4);
        VIEW_ID_MAPPING.put(R.id.divider_view, 5);
        VIEW_ID_MAPPING.put(R.id.sub_title, 6);
        VIEW_ID_MAPPING.put(R.id.faded_view, 7);
        VIEW_ID_MAPPING.put(R.id.selected_text, 8);
        VIEW_ID_MAPPING.put(R.id.select_btn, 9);
    }

    private long mDirtyFlags = -1L;

    
    public SelectableCardItemBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES,
                VIEW_ID_MAPPING));
    }

    /**
     * Slots are unpacked in the order the superclass constructor declares, not in slot order. The
     * CardView from slot 0 goes in sixth, and a reordered argument would hand the wrong view to a
     * field.
     */
    private SelectableCardItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
                );
        // The tag that marked this view for mapBindings is no longer needed once the view has been
        // found and stored.
        this.offerCard.setTag(null);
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

    
    /**
     * There are no expressions, so binding only resets the flags and leaves every view unchanged.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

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
