/*
 * Concrete CollapsibleHeaderBinding that finds seven views of its layout, with a
 * CollapsibleToolbar root in slot 0, and applies no bindings of its own. mapBindings fills the
 * view array, and the private constructor hands it to the superclass. The constructor then clears
 * the root's tag, registers the binding on the root and marks it dirty.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

public class EditProfileBinding3 extends CollapsibleHeaderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.actualHeight, 1);
        viewIdsMap.put(R.id.background_icons, 2);
        viewIdsMap.put(R.id.profile_image, 3);
        viewIdsMap.put(R.id.edit_profile, 4);
        viewIdsMap.put(R.id.name, 5);
        viewIdsMap.put(R.id.mobile_number, 6);
    }
    public EditProfileBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdsMap));
    }
    private EditProfileBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, found by its tag, and it goes last as the CollapsibleToolbar. The
        // other six views come from viewIdsMap slots 1 to 6, in the order
        // CollapsibleHeaderBinding's constructor expects.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (com.seltafen.zenvovio.view.CircleImageView) bindings[3]
            , (com.seltafen.zenvovio.util.CollapsibleToolbar) bindings[0]
            );
        this.collapsibleToolbar.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, a pass only clears the flags. hasPendingBindings therefore
        // turns false after the first executeBindings that follows construction or invalidateAll.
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
                // Sets the single flag and schedules a rebind. The field's all-ones start value is
                // overwritten here when the constructor calls this method.
                dirtyFlags = 0x1L;
        }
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
