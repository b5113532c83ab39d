/*
 * Binds an offer-detail layout whose root holds one included timing layout. The static block
 * records that include and an id table, and the public constructor has mapBindings fill 14 slots.
 * The private constructor casts the slots for RdvOfferItemBinding, registers the included binding
 * and invalidates everything. executeBindings, hasPendingBindings and invalidateAll each act on
 * this binding's mDirtyFlags first and then forward to includedLayout, which keeps both layouts in
 * step. No variables are bound.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class OffersDetailBinding extends RdvOfferItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * -1 keeps hasPendingBindings() true until executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1L;

    static {
        // Index 0 is the root, which hosts the all_deal_timing_item include. Its binding fills
        // slot 1, and slots 2 to 13 come from the ids below, 14 in all.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES = includes;
        includes.setIncludes(0, new String[]{"all_deal_timing_item"}, new int[]{1}, new int[]{R.layout.all_deal_timing_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.para_text, 4);
        sViewsWithIds.put(R.id.para_text_w_icon, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.sub_title, 7);
        sViewsWithIds.put(R.id.offers_TV, 8);
        sViewsWithIds.put(R.id.para_rv, 9);
        sViewsWithIds.put(R.id.drop_down_btn, 10);
        sViewsWithIds.put(R.id.timingTL, 11);
        sViewsWithIds.put(R.id.timingGroup, 12);
        sViewsWithIds.put(R.id.no_data_found, 13);
    }

    public OffersDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the included binding's pending work right after clearing this binding's flags, so
        // one executePendingBindings covers both layouts.
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding is dirty or if includedLayout still has pending work; it
        // returns false only when both are clear.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work. The included binding is reset too, before requestRebind()
            // runs.
            this.mDirtyFlags = 2;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    private OffersDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to AllDealTimingItemBinding, the binding made for the include. The 1
        // gives the base class one observable-field slot, though onFieldChange never asks for a
        // rebind.
        super(bindingComponent, root, 1, (ImageView) bindings[6], (ImageView) bindings[10], (TypefacedTextView) bindings[13], (TypefacedTextView) bindings[8], (RecyclerView) bindings[9], (TypefacedTextView) bindings[4], (TypefacedTextView) bindings[5], (TypefacedTextView) bindings[2], (TypefacedTextView) bindings[7], (AllDealTimingItemBinding) bindings[1], (Group) bindings[12], (TableLayout) bindings[11], (TypefacedTextView) bindings[3]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Runs before invalidateAll(), which calls includedLayout.invalidateAll() and therefore needs the field assigned.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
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
