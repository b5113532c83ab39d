/*
 * Connects a layout with a CoordinatorLayout root to AppBarBinding, including two nested layouts
 * whose bindings it drives. mapBindings() fills seventeen slots: the root at 0, a ConstraintLayout
 * at 1 that holds the order_status_layout and apply_for_card_bottom_view includes at 2 and 3, and
 * thirteen ids at 4 to 16. The root is kept in this class's own rootLayout field because the
 * superclass constructor takes only slots 1 to 16. invalidateAll() marks this binding,
 * headerBinding and toolbarInclude pending, and hasPendingBindings() checks all three.
 * executeBindings() clears its own flag and then runs the two includes.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renlato.R;

public class PrimeHomeBindingImpl extends com.renlato.databinding.AppBarBinding{
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingIncludes;
    private static final SparseIntArray viewIdMap;
    static {
        // Sized 17 to match the slot count passed to mapBindings() below: the root plus slots 1 through 16.
        bindingIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The 1 places the includes inside slot 1, not the root. Names and slots pair by position,
        // so order_status_layout is slot 2 and apply_for_card_bottom_view is slot 3.
        bindingIncludes.setIncludes(
            1
            , new String[] {"order_status_layout", "apply_for_card_bottom_view"}
            , new int[] {2, 3}
            , new int[] { R.layout.order_status_layout,
                R.layout.apply_for_card_bottom_view}
        );
        // Ids start at 4, after the root, the slot 1 container and the two include slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appbar, 4);
        viewIdMap.put(R.id.fragment_container, 5);
        viewIdMap.put(R.id.prime_banner_group, 6);
        viewIdMap.put(R.id.prime_banner, 7);
        viewIdMap.put(R.id.partner_icon, 8);
        viewIdMap.put(R.id.buttonDivider, 9);
        viewIdMap.put(R.id.bgView, 10);
        viewIdMap.put(R.id.btnBarrier, 11);
        viewIdMap.put(R.id.dynamicBtn, 12);
        viewIdMap.put(R.id.payBillBtn, 13);
        viewIdMap.put(R.id.review_btn, 14);
        viewIdMap.put(R.id.shadowBarrier, 15);
        viewIdMap.put(R.id.footerBtnShadow, 16);
    }
    // views
    private final CoordinatorLayout rootLayout;

    /**
     * -1 keeps this binding pending until executeBindings() first clears it.
     */
    private long pendingFlags = -1L;
    public PrimeHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 17 is the root plus slots 1 to 16, matching the size given to IncludedLayouts.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 17, bindingIncludes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // None of this binding's own views is updated; only the includes do work below.
            pendingFlags = 0;
        }
        // Both included bindings are passed to executeBindingsOn() after this binding's own flags are cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked in order, the own flag under the lock and then each include outside it; the
            // first pending one returns true.
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending, because hasPendingBindings() and executeBindings() only compare against zero.
            pendingFlags = 4;
        }
        // The included bindings are marked before requestRebind() runs for this one.
        headerBinding.invalidateAll();
        toolbarInclude.invalidateAll();
        // Schedules the rebind for this binding last, after both includes are marked.
        requestRebind();
    }

    private PrimeHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // The 2 reserves two local field slots. Slot 3, the apply_for_card_bottom_view include, is
        // cast to OptionItemBinding, and slot 2, the order_status_layout include, is cast to
        // TitleItemBinding; slot 0 is absent from this list.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindingObjects[4]
                , (com.renlato.databinding.OptionItemBinding) bindingObjects[3]
                , (android.view.View) bindingObjects[10]
                , (androidx.constraintlayout.widget.Barrier) bindingObjects[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[1]
                , (android.view.View) bindingObjects[9]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[12]
                , (android.view.View) bindingObjects[16]
                , (android.widget.FrameLayout) bindingObjects[5]
                , (com.renlato.databinding.TitleItemBinding) bindingObjects[2]
                , (com.seltafen.zenvovio.view.CircleImageView) bindingObjects[8]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[13]
                , (android.widget.ImageView) bindingObjects[7]
                , (androidx.constraintlayout.widget.Group) bindingObjects[6]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[14]
                , (androidx.constraintlayout.widget.Barrier) bindingObjects[15]
        );
        // contentLayout is assigned by the super call, so its tag can only be cleared after it.
        this.contentLayout.setTag(null);
        // Slot 0 is read directly here, and the cast throws ClassCastException if the layout root
        // is not a CoordinatorLayout.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindingObjects[0];
        this.rootLayout.setTag(null);
        // Registers both includes as contained in this binding once the super call has assigned
        // them.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        // Marks all three bindings pending and queues the first rebind.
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
