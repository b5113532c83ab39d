/*
 * Connects an inflated layout to the view fields of EliteBenefitsSingleItemBinding, binding no
 * data. mapBindings() fills a seven-slot array, with the root at slot 0 and the six ids in
 * viewIdMap at 1 to 6. The private constructor casts the slots into the superclass fields, tags
 * the root and queues a first rebind through invalidateAll().
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class EliteItemBindingImpl extends EliteBenefitsSingleItemBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingIncludes = null;
    private static final SparseIntArray viewIdMap;

    /**
     * Starts at -1 so the binding counts as pending until executeBindings() first sets it to 0;
     * invalidateAll() later sets it to 1.
     */
    private long pendingFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.durationBg, 1);
        viewIdMap.put(R.id.bg, 2);
        viewIdMap.put(R.id.elite_item_pic, 3);
        viewIdMap.put(R.id.title_tv, 4);
        viewIdMap.put(R.id.validity_tv, 5);
        viewIdMap.put(R.id.durationGroup, 6);
    }

    public EliteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root plus six mapped ids, the highest at slot 6.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 7, bindingIncludes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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

    private EliteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        // Cast indexes follow viewIdMap; for example bg at slot 2 becomes the first View argument
        // and durationBg at slot 1 the second. The 0 means no observed fields.
        super(bindingComponent, root, 0
                , (android.view.View) bindingObjects[2]
                , (android.view.View) bindingObjects[1]
                , (androidx.constraintlayout.widget.Group) bindingObjects[6]
                , (com.seltafen.zenvovio.view.CircleImageView) bindingObjects[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[4]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[5]
        );
        // The tag is cleared only after the super call has stored slot 0 in rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, so the queued rebind sees a complete binding.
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
