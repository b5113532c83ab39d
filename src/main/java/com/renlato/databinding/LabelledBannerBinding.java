/*
 * Exposes a layout's background View and two text views, title and label, and keeps its
 * ConstraintLayout root privately. The public constructor maps views by id, and the private one
 * passes the three to the superclass, keeps the root, links it to this binding and marks it dirty.
 * executeBindings clears the flag and sets no view values.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class LabelledBannerBinding extends OfferTextBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.background, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.label, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    public LabelledBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is the root slot plus background, title and label in slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private LabelledBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the slots: label (bindings[3]) is passed before title
        // (bindings[2]).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Stays nonzero until executeBindings writes 0, which is what hasPendingBindings
                // tests.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered, so there is never a field change to act on.
        return false;
    }
}
