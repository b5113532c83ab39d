/*
 * Concrete binding for fragment_home_upload_bill. setModel and invalidateAll set a dirty bit and
 * request a rebind. executeBindings later takes and clears those bits under the object's lock, and
 * fills titleText, subtitleText and primaryButton only when bit 1 was set. icon and
 * secondaryButton are exposed but never written here.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

/**
 * Binds the fragment_home_upload_bill layout: its root and 5 views by id, and writes its variable into them.
 */
public class FragmentHomeUploadBillBindingImpl extends FragmentHomeUploadBillBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingIncludes = null;
    private static final SparseIntArray viewIdMap;

    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 1.
     */
    private long pendingFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.icon, 1);
        viewIdMap.put(R.id.titleText, 2);
        viewIdMap.put(R.id.subtitleText, 3);
        viewIdMap.put(R.id.primaryButton, 4);
        viewIdMap.put(R.id.secondaryButton, 5);
    }

    public FragmentHomeUploadBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 6, bindingIncludes, viewIdMap));
    }

    private FragmentHomeUploadBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindingObjects[1]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[2]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[3]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[4]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindingObjects[5]
        );
        ((View) bindingObjects[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(com.seltafen.zenvovio.model.UploadBillHomeModel.FloatingNotificationData model) {
        // The model is stored before the bit is set, so the scheduled pass reads the new value; a
        // null model sets all three texts to null on that pass.
        this.mModel = model;
        synchronized (this) {
            pendingFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so a setModel call that arrives
            // while the texts are being written sets the bit again and gets a pass of its own.
            flags = pendingFlags;
            pendingFlags = 0;
        }
        com.seltafen.zenvovio.model.UploadBillHomeModel.FloatingNotificationData model = mModel;
        // The page shows the notification's title, subtitle and its button text on the primary button.
        if ((flags & 1) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, model != null ? model.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, model != null ? model.getSubtitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, model != null ? model.getButton_text() : null);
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
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is routed to setModel, whose cast throws
        // ClassCastException for any other type; every other id returns false and changes nothing.
        if (1 == variableId) {
            setModel((com.seltafen.zenvovio.model.UploadBillHomeModel.FloatingNotificationData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed: changes made inside the model object
        // appear only after setModel or invalidateAll.
        return false;
    }
}
