/*
 * Binds the booking details card: mapBindings fills fourteen slots, the CardView root at slot 0
 * and thirteen views found by id, and the constructor hands the thirteen to the superclass. With
 * no variables and no observed fields, a binding pass does nothing beyond clearing the dirty
 * flags, and nothing in this class writes text or images to the views. The usual cycle still runs:
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings clears the
 * mark.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class BookingDetailsBinding extends ShapedImageBinding {

    /**
     * Null because this layout has no include tags, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the ids start at slot 1.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.restaurantName, 1);
        VIEWS_WITH_IDS.put(R.id.restaurantLocation, 2);
        VIEWS_WITH_IDS.put(R.id.restaurantImage, 3);
        VIEWS_WITH_IDS.put(R.id.horizontalDividerTop, 4);
        VIEWS_WITH_IDS.put(R.id.dateTitleTV, 5);
        VIEWS_WITH_IDS.put(R.id.dateTV, 6);
        VIEWS_WITH_IDS.put(R.id.verticalDividerStart, 7);
        VIEWS_WITH_IDS.put(R.id.timeTitleTV, 8);
        VIEWS_WITH_IDS.put(R.id.timeTV, 9);
        VIEWS_WITH_IDS.put(R.id.horizontalDividerBottom, 10);
        VIEWS_WITH_IDS.put(R.id.nameTV, 11);
        VIEWS_WITH_IDS.put(R.id.phoneTV, 12);
        VIEWS_WITH_IDS.put(R.id.editTV, 13);
    }

    /**
     * The root view at slot 0, kept so its binding tag can be cleared.
     */
    @NonNull
    private final CardView mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * construction ends.
     */
    private long dirtyFlags = -1L;

    public BookingDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 14 covers slot 0 plus the thirteen id slots 1 to 13; an id mapped to a higher
        // slot would not fit in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private BookingDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[4]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
                , (android.view.View) bindings[7]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the marker tag that mapBindings used to find the root once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view, and then schedules
        // the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses; any nonzero value means a pass is pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
