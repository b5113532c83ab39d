/*
 * Binds a partner row made of a name text and an image under a root ConstraintLayout. The public
 * constructor maps the inflated tree into three slots through the id table. The private
 * constructor casts the slots for ImageTextBinding2, clears the root tag, registers the binding on
 * the root and calls invalidateAll. Only mDirtyFlags is tracked, and executeBindings just clears
 * it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class PartnerItemBinding extends ImageTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * -1 keeps hasPendingBindings() true until executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1;

    static {
        // textPartnerName fills slot 1 and partner_image fills slot 2, with slot 0 as the root,
        // for the count of 3.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.textPartnerName, 1);
        sViewsWithIds.put(R.id.partner_image, 2);
    }

    public PartnerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending work.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private PartnerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image from slot 2 is passed before the text from slot 1, to match the superclass's
        // parameter order; the 0 means no observable fields.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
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
