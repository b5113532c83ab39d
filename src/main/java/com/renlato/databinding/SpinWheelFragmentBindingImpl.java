/*
 * Builds the binding for a large layout that has two included layouts. mapBindings fills 37 slots,
 * the view slots go to SpinWheelFragmentBinding, and the two nested bindings are registered as
 * contained bindings of this one. invalidateAll(), executeBindings() and hasPendingBindings() each
 * act on this binding's own flag and then on both nested bindings, so work on the outer layout
 * carries through to the included ones. The private constructor must assign everything before its
 * final invalidateAll().
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class SpinWheelFragmentBindingImpl extends SpinWheelFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 37 matches the mapBindings slot count. Each setIncludes call names, for the
        // view in a given slot, the include tag, the slot its binding will fill and its layout:
        // the root (slot 0) includes error_view into slot 3, and the view in slot 1 includes
        // spin_prize_fragment into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(
            0, new String[] {"error_view"}, new int[] {3}, new int[] {R.layout.error_view});
        sIncludes.setIncludes(
            1, new String[] {"spin_prize_fragment"}, new int[] {2}, new int[] {R.layout.spin_prize_fragment});
        sViewsWithIds = new SparseIntArray();

        // Slots 0 to 3 are already taken by the root, the view hosting the second include and the
        // two included bindings, so the plain id'd views fill slots 4 to 36.
        sViewsWithIds.put(R.id.parent, 4);
        sViewsWithIds.put(R.id.centerGuide, 5);
        sViewsWithIds.put(R.id.batWicket, 6);
        sViewsWithIds.put(R.id.batDivider, 7);
        sViewsWithIds.put(R.id.ground, 8);
        sViewsWithIds.put(R.id.jersey, 9);
        sViewsWithIds.put(R.id.userDOB, 10);
        sViewsWithIds.put(R.id.userName, 11);
        sViewsWithIds.put(R.id.priceParent, 12);
        sViewsWithIds.put(R.id.guideOne, 13);
        sViewsWithIds.put(R.id.guideTwo, 14);
        sViewsWithIds.put(R.id.guideThree, 15);
        sViewsWithIds.put(R.id.guideFour, 16);
        sViewsWithIds.put(R.id.optionOne, 17);
        sViewsWithIds.put(R.id.optionTwo, 18);
        sViewsWithIds.put(R.id.optionThree, 19);
        sViewsWithIds.put(R.id.optionFour, 20);
        sViewsWithIds.put(R.id.optionFive, 21);
        sViewsWithIds.put(R.id.optionSix, 22);
        sViewsWithIds.put(R.id.batParent, 23);
        sViewsWithIds.put(R.id.batCenterGuide, 24);
        sViewsWithIds.put(R.id.bat, 25);
        sViewsWithIds.put(R.id.playDesc, 26);
        sViewsWithIds.put(R.id.spinBtn, 27);
        sViewsWithIds.put(R.id.prizeHeading, 28);
        sViewsWithIds.put(R.id.prizeRV, 29);
        sViewsWithIds.put(R.id.prizeDivider, 30);
        sViewsWithIds.put(R.id.factTitle, 31);
        sViewsWithIds.put(R.id.factRV, 32);
        sViewsWithIds.put(R.id.viewBlocker, 33);
        sViewsWithIds.put(R.id.hideGround, 34);
        sViewsWithIds.put(R.id.progressParent, 35);
        sViewsWithIds.put(R.id.claimProgress, 36);
    }
    // views

    private final ConstraintLayout mboundView0;
    /**
     * Binding of the error_view include, taken from slot 3.
     */
    private final ProfileHeaderBinding2 mboundView21;
    /**
     * The view in slot 1 that hosts the spin_prize_fragment include.
     */
    private final ConstraintLayout mboundView22;
    // dirty flag
    private long mDirtyFlags = -1;

    public SpinWheelFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 37 slots, indices 0 to 36.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Clears this binding's own flag first, then passes both included bindings to ViewDataBinding.m.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work within this same pass.
        ViewDataBinding.executeBindingsOn(this.wheelHeader);
        ViewDataBinding.executeBindingsOn(this.mboundView21);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flag first under the lock; the nested checks run outside it, and the
            // first one that is pending makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (wheelHeader.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings() report pending, and executeBindings() clears all bits.
                mDirtyFlags = 0x2L;
        }
        // Marks each nested binding dirty too; requestRebind() then schedules this binding's pass,
        // and executeBindings() carries both nested bindings through it.
        wheelHeader.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }


    private SpinWheelFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. Slot 2 is passed as a
        // SpinPrizeFragmentBinding, the included binding, and every other slot is a view whose
        // cast must match the layout.
        super(bindingComponent, root, 1
                , (ImageView) bindings[25]
                , (Guideline) bindings[24]
                , (View) bindings[7]
                , (ConstraintLayout) bindings[23]
                , (ImageView) bindings[6]
                , (Guideline) bindings[5]
                , (ProgressBar) bindings[36]
                , (RecyclerView) bindings[32]
                , (AppCompatTextView) bindings[31]
                , (ImageView) bindings[8]
                , (Guideline) bindings[16]
                , (Guideline) bindings[13]
                , (Guideline) bindings[15]
                , (Guideline) bindings[14]
                , (TypefacedTextView) bindings[34]
                , (ImageView) bindings[9]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[18]
                , (NestedScrollView) bindings[4]
                , (AppCompatTextView) bindings[26]
                , (ConstraintLayout) bindings[12]
                , (View) bindings[30]
                , (AppCompatTextView) bindings[28]
                , (SpinPrizeFragmentBinding) bindings[2]
                , (RecyclerView) bindings[29]
                , (LinearLayout) bindings[35]
                , (TypefacedTextView) bindings[27]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (View) bindings[33]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 holds the binding built for the error_view include rather than a view, so it is
        // cast to a binding type.
        this.mboundView21 = (ProfileHeaderBinding2) bindings[3];
        // Registers this binding as the container of the nested one.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (ConstraintLayout) bindings[1];
        this.mboundView22.setTag(null);
        // Both included bindings must be assigned before invalidateAll(), which calls into wheelHeader and
        // mboundView21. Otherwise invalidateAll() throws NullPointerException.
        setContainedBinding(this.wheelHeader);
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
