/*
 * Concrete binding for a membership sheet layout that embeds one included layout; it extends
 * PrimeSaleBottomSheetBinding and declares no variables. The library maps twenty slots. The
 * private constructor casts nineteen views and the included binding into the parent and registers
 * that included binding as contained. invalidateAll then marks both levels dirty. Invalidation,
 * pending checks and execution are all forwarded to infoBlock, so a rebind of this object also
 * runs the included binding.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class PrimeMembershipBinding extends PrimeSaleBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The size 20 matches the slot count passed to mapBindings. setIncludes(0, ...) says the
        // include sits inside the view in slot 0 and that its binding is stored in slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        includedLayouts.setIncludes(0,
                new String[]{"prime_saving_restaurants_layout"},
                new int[]{1},
                new int[]{R.layout.prime_saving_restaurants_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // IDs fill slots 2 through 19. Slot 0 comes from the root's binding tag and slot 1 from
        // the include, so neither appears here.
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.startGuideline, 3);
        sViewsWithIds.put(R.id.endGuideline, 4);
        sViewsWithIds.put(R.id.horizontalBar, 5);
        sViewsWithIds.put(R.id.closeBtn, 6);
        sViewsWithIds.put(R.id.primeIcon, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.membershipExpired, 9);
        sViewsWithIds.put(R.id.primeBenefits, 10);
        sViewsWithIds.put(R.id.benefit_left_line, 11);
        sViewsWithIds.put(R.id.benefit_right_line2, 12);
        sViewsWithIds.put(R.id.primeBenefitRv, 13);
        sViewsWithIds.put(R.id.flashSaleImage, 14);
        sViewsWithIds.put(R.id.planDuration, 15);
        sViewsWithIds.put(R.id.discountedPrice, 16);
        sViewsWithIds.put(R.id.actualPrice, 17);
        sViewsWithIds.put(R.id.planInfoBarrier, 18);
        sViewsWithIds.put(R.id.bePrimeBtn, 19);
    }

    private long mDirtyFlags = -1L;

    public PrimeMembershipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, sViewsWithIds));
    }

    private PrimeMembershipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 sizes the base class's observer storage. Slot 1 is cast to
        // AbstractItemBinding, the binding type for the included layout; the other slots are
        // views.
        super(bindingComponent, root, 1
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[19]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[5]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
                , (androidx.constraintlayout.widget.Barrier) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
                , (android.widget.ImageView) bindings[7]
                , (com.renlato.databinding.AbstractItemBinding) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
        );
        this.rootLayout.setTag(null);
        // Registering the included binding as contained makes its rebind requests go through this
        // binding.
        setContainedBinding(this.infoBlock);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so the single scheduled pass finds both
        // levels dirty.
        infoBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock, because the child guards its own flags.
        if (infoBlock.hasPendingBindings()) {
            return true;
        }
        return false;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(infoBlock);
    }
}
