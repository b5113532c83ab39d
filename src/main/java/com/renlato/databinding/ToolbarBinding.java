/*
 * Concrete CardImageOverlayBinding that finds six views of its layout, a ConstraintLayout root in
 * slot 0 plus five image and text views, and applies no bindings. Because it extends
 * CardImageOverlayBinding, it matches the type of RestaurantDetailsBinding2's toolbar field.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class ToolbarBinding extends CardImageOverlayBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // Ids map to slots 1 through 5. The private constructor reorders them: for example, slot 4
        // (R.id.helpIV) becomes the second view argument.
        viewIdsMap.put(R.id.backButton, 1);
        viewIdsMap.put(R.id.restaurantName, 2);
        viewIdsMap.put(R.id.shareIV, 3);
        viewIdsMap.put(R.id.helpIV, 4);
        viewIdsMap.put(R.id.supportIV, 5);
    }
    public ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdsMap));
    }
    private ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root found by its tag, is cast to ConstraintLayout and passed third. Its tag
        // is cleared below before setRootTag stores this binding on it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        this.toolbarLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, a pass only clears the flags. hasPendingBindings then
        // reports false until invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing either one.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
