/*
 * Concrete binding for animation_fragment_layout. It maps the layout's views into slots, hands
 * them to the base, and tracks a pending-rebind flag. The layout binds no variables and observes
 * no fields, so a rebind only clears that flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

/**
 * Binds the animation_fragment_layout layout: its root and 7 views by id.
 */
public class AnimationFragmentLayoutBindingImpl extends AnimationFragmentLayoutBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the ids use slots 1 to 7.
     */
    private static final SparseIntArray viewIdMap;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true before the first rebind
     * runs.
     */
    private long pendingFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.animatedContent, 1);
        viewIdMap.put(R.id.backgroundLayout, 2);
        viewIdMap.put(R.id.eliteBenefits, 3);
        viewIdMap.put(R.id.hotelOffer, 4);
        viewIdMap.put(R.id.primePlans, 5);
        viewIdMap.put(R.id.primeSale, 6);
        viewIdMap.put(R.id.tncView, 7);
    }

    public AnimationFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 8 is the slot count: the root plus the seven mapped views. bindingIncludes is null
        // because no included layouts are mapped.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 8, bindingIncludes, viewIdMap));
    }

    private AnimationFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // The 0 is the local field count, since nothing in this layout is observed; this matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[1]
                , (android.widget.FrameLayout) bindingObjects[2]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[3]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[4]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[5]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[6]
                , (android.widget.FrameLayout) bindingObjects[7]
        );
        ((View) bindingObjects[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are read and cleared under the lock so that a concurrent invalidateAll is
            // not lost; the value read is not used afterwards.
            flags = pendingFlags;
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
