package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

/**
 * Binds a constraint layout with an image and two text views that carry no binding expressions.
 * The constructor looks the views up through mapBindings, hands them to the parent binding and
 * schedules a pass. After that, the synchronized dirty flag only tracks whether invalidateAll has
 * run since the last executeBindings.
 */
@SuppressWarnings("unchecked")
public class SuccessSavedBinding extends IconCaptionCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        // Slots 1 to 3 hold the image and the two texts; slot 0 is the root.
        viewIdsMap.put(R.id.successImage, 1);
        viewIdsMap.put(R.id.successText, 2);
        viewIdsMap.put(R.id.savedText, 3);
    }

    public SuccessSavedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }

    private SuccessSavedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the root first and then slot 3 ahead of slots 1 and 2. Keep this order
        // aligned with the parent's parameter list when views change.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
        );
        // Clears the binding marker tag on the root container so it does not stay on the view.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No data is bound, so a pass only resets the flag that invalidateAll set.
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
