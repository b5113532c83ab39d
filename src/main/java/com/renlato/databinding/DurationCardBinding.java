/*
 * Maps the nine views of a duration card into the fields of KeyBenefitsItemsBinding. mapBindings
 * fills the slots by id alone, since sIncludes is null, and the private constructor casts them
 * into the superclass constructor. Its rebind cycle only sets and clears one dirtyFlags long under
 * this object's lock, so a pass changes no view.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class DurationCardBinding extends com.renlato.databinding.KeyBenefitsItemsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index. For example, R.id.bg2 fills slot 1, which reaches the
        // superclass as the second argument.
        sViewsWithIds.put(R.id.bg2, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.icon_iv, 3);
        sViewsWithIds.put(R.id.iconCenter, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.subtitle_tv, 6);
        sViewsWithIds.put(R.id.bottom_tv, 7);
        sViewsWithIds.put(R.id.durationGroup, 8);
    }

    public DurationCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DurationCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order; bindings[0], the root, is passed
        // seventh as a ConstraintLayout.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (View) bindings[1]
                , (TypefacedTextView) bindings[7]
                , (Group) bindings[8]
                , (View) bindings[4]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TypefacedTextView) bindings[6]
                , (TypefacedTextView) bindings[5]
        );
        // Clears the tag mapBindings used to find the root, before setRootTag records this binding
        // on it.
        this.containerLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending. After construction the value is 0x1 until
            // executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
