/*
 * Binds the booking bottom-sheet layout, including the second layout nested under its root, to the
 * view fields of its superclass. The static tables tell mapBindings which view goes in which slot
 * of a ten-entry array. The constructor passes those slots to the superclass, links the included
 * binding, tags the root and marks everything dirty. The layout has no binding expressions of its
 * own: executeBindings only clears the flags and runs the included binding, and hasPendingBindings
 * reports pending work in either one.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class BookingBottomSheetBinding extends MaterializationBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size must equal the 10 passed to mapBindings: slot 0 is the root, slot 1 the
        // include, and slots 2 to 9 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits directly under the view at index 0, the root, and its binding is stored
        // in slot 1.
        sIncludes.setIncludes(0, new String[] { "not_show_booking_bottom_sheet" }, new int[] { 1 }, new int[] { R.layout.not_show_booking_bottom_sheet });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.materializationBt, 2);
        sViewsWithIds.put(R.id.topView, 3);
        sViewsWithIds.put(R.id.lottie, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.resName, 6);
        sViewsWithIds.put(R.id.bookingDetails, 7);
        sViewsWithIds.put(R.id.notShowBtn, 8);
        sViewsWithIds.put(R.id.showBtn, 9);
    }

    /**
     * -1 has every bit set, so the binding counts as pending until executeBindings first clears
     * it.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public BookingBottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BookingBottomSheetBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The slot order 7, 1, 4, 2, 8, 6, 9, 5, 3 follows the superclass constructor's
        // parameters, not the slot numbers. A wrong index hands over the wrong view or fails the
        // cast with a ClassCastException.
        super(
                bindingComponent,
                root,
                1,
                (TypefacedTextView) bindings[7],
                (ScrollableListBaseBinding) bindings[1],
                (LottieAnimationView) bindings[4],
                (Group) bindings[2],
                (TypefacedTextView) bindings[8],
                (TypefacedTextView) bindings[6],
                (TypefacedTextView) bindings[9],
                (TypefacedTextView) bindings[5],
                (ImageView) bindings[3]
        );

        // Makes this binding the container of the included binding, so the include's rebinds are
        // driven from here.
        this.setContainedBinding(this.headerBinding);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that inflation left on the root. setRootTag then stores this binding on
        // the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets this binding's flag, invalidates the included binding and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears its own flags under the lock, then rebinds the include outside it, so a
            // concurrent invalidateAll can mark the binding dirty again.
            dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true; 2 stays set until executeBindings
            // resets it to 0.
            dirtyFlags = 2;
        }

        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change marks this binding dirty.
        return false;
    }
}
