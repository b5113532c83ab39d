/*
 * Binds a success screen layout to FragmentAxisFestiveSuccessBinding, with one my_prime_faq_layout
 * included inside the ConstraintLayout at slot 1 rather than at the root. mapBindings fills 13
 * slots: the root at 0, contentLayout at 1, the included binding at 2 and the id-matched views at
 * 3 to 12. The constructor keeps the root in rootLayout, clears the tags of both ConstraintLayouts
 * and registers includedContent as contained. Each state method then covers that child as well as
 * this binding.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PrimeSuccessBinding extends FragmentAxisFestiveSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = new ViewDataBinding.IncludedLayouts(13);
        // The first argument, 1, places the include under the view in slot 1; its binding lands in
        // slot 2 and is cast below to RecyclerListBinding4.
        includes.setIncludes(1, new String[]{"my_prime_faq_layout"}, new int[]{2}, new int[]{R.layout.my_prime_faq_layout});

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.nestedParent, 3);
        viewIdMap.put(R.id.beginGuideline, 4);
        viewIdMap.put(R.id.endGuideline, 5);
        viewIdMap.put(R.id.success_icon, 6);
        viewIdMap.put(R.id.success_msg, 7);
        viewIdMap.put(R.id.success_desc, 8);
        viewIdMap.put(R.id.background_view, 9);
        viewIdMap.put(R.id.bottom_helper_view, 10);
        viewIdMap.put(R.id.footerBtnDivider, 11);
        viewIdMap.put(R.id.bookBtn, 12);
    }

    /**
     * Kept separately because the superclass takes slot 1, not slot 0, as its ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public PrimeSuccessBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }

    private PrimeSuccessBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot 1 has no viewIdMap entry, so mapBindings fills it from the view's tag rather than
        // its id. The 1 passed here is the local field count.
        super(bindingComponent, root, 1,
                (View) bindings[9], (Guideline) bindings[4], (TypefacedTextView) bindings[12],
                (View) bindings[10], (Guideline) bindings[5], (View) bindings[11],
                (NestedScrollView) bindings[3], (ConstraintLayout) bindings[1],
                (RecyclerListBinding4) bindings[2],
                (TypefacedTextView) bindings[8], (ImageView) bindings[6], (TypefacedTextView) bindings[7]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // contentLayout's mapping tag is cleared the same way as the root's.
        this.contentLayout.setTag(null);
        // Comes after the superclass call that assigns includedContent; from here on, the child's
        // rebind requests go to this binding.
        setContainedBinding(includedContent);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The included layout's pending bindings run in this same pass, after the parent's flag is
        // cleared.
        ViewDataBinding.executeBindingsOn(includedContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Asked only after this binding's lock is released, so a pending child alone makes the
        // whole binding report pending.
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With one local field the full-invalidate bit is 1 shifted left by 1, that is 2L.
            dirtyFlags = 2L;
        }
        // The child is invalidated before the parent requests its rebind, so one pass refreshes
        // both.
        includedContent.invalidateAll();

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
