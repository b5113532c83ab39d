/*
 * Builds the binding from six mapped slots: the root ConstraintLayout at 0, two card_tier_layout
 * bindings at 1 and 2 cast to OfferTextBinding, and the title and two line views at 3 to 5. The
 * private constructor passes them up, registers both child bindings as contained and tags the
 * root. Every state method handles this binding's flag first, then arrow, then imageView.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Holds two included card_tier_layout bindings, arrow and imageView, plus a title and two line
 * views. Rebinding and pending checks cover both children as well as this binding.
 */
public class TierCardsBinding extends PartialLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit under slot 0. The arrays are parallel, so the first card_tier_layout
        // fills slot 1 and the second fills slot 2.
        includes.setIncludes(0, new String[]{"card_tier_layout", "card_tier_layout"}, new int[]{1, 2}, new int[]{R.layout.card_tier_layout, R.layout.card_tier_layout});

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.leftLine, 4);
        viewIdMap.put(R.id.rightLine, 5);
    }

    private long dirtyFlags = -1L;

    public TierCardsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private TierCardsBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 2 declares two observable local fields; invalidateAll below picks its bit from this
        // count.
        super(bindingComponent, root, 2,
                (OfferTextBinding) bindings[1],
                (View) bindings[4],
                (ConstraintLayout) bindings[0],
                (OfferTextBinding) bindings[2],
                (View) bindings[5],
                (TypefacedTextView) bindings[3]);

        // Runs after the superclass has assigned arrow; the same holds for imageView below.
        setContainedBinding(arrow);

        content.setTag(null);

        setContainedBinding(imageView);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The children run in a fixed order, arrow then imageView, after this binding's flag is
        // cleared.
        ViewDataBinding.executeBindingsOn(arrow);
        ViewDataBinding.executeBindingsOn(imageView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first child with pending work, so imageView is not asked when arrow
        // already has some.
        if (arrow.hasPendingBindings()) {
            return true;
        }
        if (imageView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Two local fields put the full-invalidate bit at 1 shifted left by 2, that is 4L.
            dirtyFlags = 4L;
        }
        // Both children are invalidated before the single rebind request.
        arrow.invalidateAll();
        imageView.invalidateAll();

        requestRebind();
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
