/*
 * Binds a card layout whose ConstraintLayout root holds two guidelines, two images and two text
 * views. The public constructor maps the inflated tree into a seven-slot array and passes the
 * typed views to the parent binding. No variables or observed fields are declared, so each binding
 * pass only clears the dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ApplySoonCardBinding2 extends FastFoodPaymentItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {

        // Maps each view id to its slot in the bindings array, here slots 1 to 6. Slot 0 is left
        // for the root, which has no entry here.
        sViewsWithIds =  new SparseIntArray();
        sViewsWithIds.put(R.id.left_guide , 1);
        sViewsWithIds.put(R.id.right_guide , 2);
        sViewsWithIds.put(R.id.card_img , 3);
        sViewsWithIds.put(R.id.title , 4);
        sViewsWithIds.put(R.id.sub_text , 5);
        sViewsWithIds.put(R.id.apply_soon , 6);
    }


    public ApplySoonCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ApplySoonCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TypefacedTextView) bindings[5]
            , (TypefacedTextView) bindings[4]
            );
        // Clears the marker tag that located the root during mapping. setRootTag then records this
        // binding on the root view so it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used, and it means every view needs rebinding.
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
