/*
 * Binds a single text value to a text view. setText or setVariable stores the string, marks bit 1
 * and requests a rebind, and executeBindings later writes the string to textView. invalidateAll
 * marks bit 2 so the text is rewritten even when unchanged, and the pass tests both bits together.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltafen.zenvovio.view.TypefacedTextView;

public class TextItemBinding extends TextBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Slot 0, kept privately because the superclass takes only the text view.
     */
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            // OR keeps any bit 2 left by a pending invalidation.
            this.dirtyFlags |= 1L;
        }
        // 8 is the generated property id of the bound text
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because the text is a plain string, not an observable.
        super(bindingComponent, root, 0, (TypefacedTextView)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.setRootTag(root);
        // Sets bit 2 before the first pass so the current text gets written.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String text4Jav = this.text;
        // Mask 3 covers both causes. After setText the flags are 1 (1 & 3 = 1), and after
        // invalidateAll they are 2 (2 & 3 = 2), so either one writes the text; flags of 0 skip the
        // write.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, text4Jav);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: root at 0 and the text view at 1, found by their binding tags because both
        // tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 8 is accepted; any other id returns false, so the caller knows the variable was
        // not set. The cast throws ClassCastException on a non-String, while null passes through.
        if (8 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
