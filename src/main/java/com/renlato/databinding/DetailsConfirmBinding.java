/*
 * Binds a nine-view layout to the fields of its superclass: an image, a heading and a details
 * text, cancel and continue buttons, two guides and a bottom space. It runs the dirty-flag rebind
 * cycle without any data-driven view updates. Construction maps the views, clears the root's tag,
 * registers the binding and invalidates it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlato.R;

@SuppressWarnings("all")
public class DetailsConfirmBinding extends CustomImageTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 come from these ids, and slot 0 is the root, so mapBindings below is asked
        // for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.startGuide, 2);
        sViewsWithIds.put(R.id.endGuide, 3);
        sViewsWithIds.put(R.id.heading, 4);
        sViewsWithIds.put(R.id.detailsTV, 5);
        sViewsWithIds.put(R.id.cancelBtn, 6);
        sViewsWithIds.put(R.id.continueBtn, 7);
        sViewsWithIds.put(R.id.bottomSpace, 8);
    }

    private long dirtyFlags = -1L;

    public DetailsConfirmBinding(@NonNull androidx.databinding.DataBindingComponent root, @NonNull View view) {
        this(root, view, androidx.databinding.ViewDataBinding.mapBindings(root, view, 9, sIncludes, sViewsWithIds));
    }

    private DetailsConfirmBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        // The arguments follow the superclass's parameter order, which runs alphabetically
        // (bottomSpace, cancelBtn, continueBtn, detailsTV, endGuide, heading, image, the root,
        // startGuide) rather than by slot index. Both buttons are AppCompatTextView and both
        // guides are Guideline, so swapping either pair would still compile.
        super(
                bindingComponent,
                root,
                0,
                (android.view.View) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5],
                (androidx.constraintlayout.widget.Guideline) bindings[3],
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4],
                (com.seltafen.zenvovio.view.CustomImageView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.constraintlayout.widget.Guideline) bindings[2]);
        // Clears the root's plain tag after mapping, then registers this binding on the root.
        // invalidateAll comes last so the first pass is requested only once all fields are set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id and value are accepted and nothing is stored, so the result is true whatever is
        // passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
