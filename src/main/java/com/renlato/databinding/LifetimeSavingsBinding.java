/*
 * Connects a savings layout's views to the fields declared by LottieDetailBinding and forwards
 * binding work to one included layout. Two static tables tell ViewDataBinding.mapBindings which
 * slot of the bindings array each view and the include go into. The private constructor then casts
 * those slots in the parent's parameter order. The dirty flags record pending work, but
 * executeBindings only clears them and flushes the included binding, since this class binds no
 * variables of its own.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class LifetimeSavingsBinding extends LottieDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViewIds;

    static {
        // Twenty slots: 0 is the root layout, 1 is the included layout's binding, and 2 to 19 are
        // the id-mapped views below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        // Declares that the view in slot 0 holds one include of
        // R.layout.summary_saving_prime_sale, whose binding goes into slot 1.
        includedLayouts.setIncludes(0, 
            new String[] {"summary_saving_prime_sale"},
            new int[] {1},
            new int[] {R.layout.summary_saving_prime_sale});
        // mapBindings puts each view found with these ids at the given index, so every index must
        // match the cast for that slot in the private constructor.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.startGuide, 2);
        sparseViewIds.put(R.id.endGuide, 3);
        sparseViewIds.put(R.id.savingsView, 4);
        sparseViewIds.put(R.id.topView, 5);
        sparseViewIds.put(R.id.imageLottie, 6);
        sparseViewIds.put(R.id.life_time_saving_text, 7);
        sparseViewIds.put(R.id.topSectionBarrier, 8);
        sparseViewIds.put(R.id.firstSavingText, 9);
        sparseViewIds.put(R.id.firstSavingSubText, 10);
        sparseViewIds.put(R.id.firstSavingAmount, 11);
        sparseViewIds.put(R.id.firstSavingBarrier, 12);
        sparseViewIds.put(R.id.secondSavingText, 13);
        sparseViewIds.put(R.id.secondSavingSubText, 14);
        sparseViewIds.put(R.id.secondSavingAmount, 15);
        sparseViewIds.put(R.id.secondSavingBarrier, 16);
        sparseViewIds.put(R.id.savingDivider, 17);
        sparseViewIds.put(R.id.restaurant_saving_group, 18);
        sparseViewIds.put(R.id.payment_saving_group, 19);
    }

    public LifetimeSavingsBinding(DataBindingComponent bindingComponent, View root) {
        // The count 20 must agree with the include table's size and cover the highest slot, 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, sparseViewIds));
    }
    private LifetimeSavingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parent constructor's parameter type at that position. For
        // example, slot 1 is cast to BarrierInfoBaseBinding, the included layout's binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (com.renlato.databinding.BarrierInfoBaseBinding) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[14]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.view.View) bindings[5]
            );
        // Links the included binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.includedBinding);
        // Clears the layout marker tag on the root now that mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; 0x2 is the only bit this class sets.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding too makes a full refresh reach its views.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported when either this binding or the included one still has
        // unapplied changes.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no bindings of its own, this only makes the included binding apply its pending
        // bindings now.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing anything, and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever marks this binding dirty.
        return false;
    }
}
