/*
 * Binds a card layout whose CardView root wraps a ConstraintLayout holding an image, a text, a
 * subtext and two guides. The six inner views go to the superclass. The CardView is not a
 * superclass parameter, so it is kept in the private cardRoot. Construction ends with
 * invalidateAll, and executeBindings only clears the flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.renlato.R;

@SuppressWarnings("all")
public class ImageTextCardBinding extends GuidelineCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // parent, the inner ConstraintLayout, takes slot 1, and slot 0 is reserved for the
        // CardView root, so mapBindings needs 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.startGuide, 2);
        sViewsWithIds.put(R.id.endGuide, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.subText, 6);
    }

    @NonNull
    private final CardView cardRoot;

    private long dirtyFlags = -1L;

    public ImageTextCardBinding(@NonNull androidx.databinding.DataBindingComponent root, @NonNull View view) {
        this(root, view, androidx.databinding.ViewDataBinding.mapBindings(root, view, 7, sIncludes, sViewsWithIds));
    }

    private ImageTextCardBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        // The order is endGuide, image, parent, startGuide, subText, text; subText and text are
        // both TypefacedTextView, so only their positions keep them apart.
        super(
                bindingComponent,
                root,
                0,
                (androidx.constraintlayout.widget.Guideline) bindings[3],
                (android.widget.ImageView) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.constraintlayout.widget.Guideline) bindings[2],
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6],
                (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]);
        // Slot 0 holds the layout root; the cast throws ClassCastException if the layout's
        // outermost view becomes another type.
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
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
            // 1L is the same single bit the other invalidations set, so hasPendingBindings reports
            // true until the next executeBindings.
            dirtyFlags = 1L;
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
