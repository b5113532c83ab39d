/*
 * Binds a country-selection sheet whose scroll view, name and phone fields, close image, country
 * view and continue button are passed up to UserDetailViewBinding. The public constructor finds
 * six views with ViewDataBinding.mapBindings, tags the root and schedules a rebind.
 * executeBindings then takes the dirty flags, and its only work is turning off the speech icon on
 * both edit fields. With no variables and no observed fields, nothing else starts binding.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CountrySelectionView;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class CountrySelectionSheetBinding extends UserDetailViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three layout ids to slots 3, 4 and 5 of the bindings array. Slots 0 to 2, the scroll
     * view and two edit fields, are filled by mapBindings without an entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.country_view, 4);
        sViewsWithIds.put(R.id.continueBtn, 5);
    }

    /**
     * Pending-work bits, read and written under this object's lock. Starting at -1 sets every bit,
     * so hasPendingBindings is true even before invalidateAll narrows the value to 0x1.
     */
    private long dirtyFlags = -1L;

    public CountrySelectionSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CountrySelectionSheetBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (TypefacedTextView) bindings[5]
            , (CountrySelectionView) bindings[4]
            , (TypefacedEditText) bindings[2]
            , (TypefacedEditText) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            );
        // Clears the tags these views carried for mapping. setRootTag then lets the binding be
        // found later from its root view.
        this.nameField.setTag(null);
        this.phoneField.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so an invalidateAll that arrives
            // meanwhile lands in the next pass instead of being lost. The views are updated
            // outside the lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is the only bit used. It is set by the initial -1 or by invalidateAll, so this
        // runs on the first pass and after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            TypefacedEditText.setupSpeechIcon(this.nameField, false);
            TypefacedEditText.setupSpeechIcon(this.phoneField, false);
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
