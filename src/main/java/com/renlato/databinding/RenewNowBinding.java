/*
 * Binds a constraint layout card made of an image and three text views, with no binding
 * expressions. The constructor gathers the views through mapBindings, passes them to the parent
 * binding in the parent's argument order and schedules one pass. invalidateAll, hasPendingBindings
 * and executeBindings then only set, read and clear a synchronized dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

@SuppressWarnings("unchecked")
public class RenewNowBinding extends HeaderCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        // The four views get slots 1 to 4 by id; slot 0 holds the root layout.
        viewIdsMap.put(R.id.deal_txt, 1);
        viewIdsMap.put(R.id.question_text, 2);
        viewIdsMap.put(R.id.appCompatImageView, 3);
        viewIdsMap.put(R.id.renew_now, 4);
    }

    public RenewNowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsMap));
    }

    private RenewNowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 3, the image,
        // comes first and slot 0 comes third. Each cast must match the layout or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
        );
        // this.root names the field, not the constructor parameter of the same name, and clearing
        // its tag removes the binding marker from that view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions, a pass only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
