/*
 * Exposes a NestedScrollView root holding a LinearLayout and an ImageView, and passes all three to
 * the superclass. Construction maps the views by id, links root to this binding and marks it
 * dirty. executeBindings only clears the flag, so no view values are set.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class ScrollableImageBinding extends NestedScrollBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout, 1);
        viewIds.put(R.id.image, 2);
    }

    public ScrollableImageBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 holds the root in slot 0, layout in 1 and image in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private ScrollableImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in reverse slot order: image, then layout, then the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // scrollView is the superclass field holding bindings[0], and its tag is cleared before
        // setRootTag runs.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Every id is accepted and its value dropped, since nothing reads variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
