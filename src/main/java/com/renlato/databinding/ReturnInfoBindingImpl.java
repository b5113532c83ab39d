/*
 * Binds a card layout holding an icon, a title, a description and a return text to the fields of
 * ErrorDialogBinding2. The root CardView is slot 0, and the other four views are found by id in
 * slots 1 to 4. A binding pass does nothing but clear the dirty flags, so after construction the
 * views change only when callers set them directly.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ReturnInfoBindingImpl extends ErrorDialogBinding2  {

    /**
     * A null value tells mapBindings that there are no included layouts to bind.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.link_icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.return_text, 4);
    }
    // bit 0x1 requests a full rebind
    private long mDirtyFlags = -1L;

    public ReturnInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReturnInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: the description from slot 3, the card root from
        // slot 0, then the icon, the return text and the title.
        super(bindingComponent, root, 0
            , (TypefacedTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (TypefacedTextView) bindings[4]
            , (TypefacedTextView) bindings[2]
            );
        // Clears the mapping marker on card; setRootTag then stores this binding on the root,
        // where lookups from the view find it.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here, so clearing the flags is the only effect, and it is what turns
        // hasPendingBindings false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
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
