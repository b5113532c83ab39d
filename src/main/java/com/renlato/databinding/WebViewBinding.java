/*
 * Binds a web page layout whose root includes the error_view layout, mapping six slots: the root,
 * the include in slot 1 and four id-tagged views. No expression of its own is bound. Its passes
 * only clear a dirty bit and forward invalidation, pending checks and execution to the included
 * toolbarInclude binding.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class WebViewBinding extends WebPageBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final com.seltafen.zenvovio.view.FragmentContainerView rootContainer;
    /**
     * All bits are set at start; the constructor's invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Root slot 0 includes error_view, whose binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"error_view"},
            new int[] {1},
            new int[] {com.renlato.R.layout.error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renlato.R.id.web_view, 2);
        sViewsWithIds.put(com.renlato.R.id.web_view_btn, 3);
        sViewsWithIds.put(com.renlato.R.id.amex_info, 4);
        sViewsWithIds.put(com.renlato.R.id.progress_bar, 5);
    }

    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1; slot 1 is cast to the include's binding class, and the other slots
        // to views.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.renlato.databinding.ProfileHeaderBinding2) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.webkit.WebView) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            );
        // Links the include to this binding, so it rebinds within this layout's passes.
        setContainedBinding(this.toolbarInclude);
        this.rootContainer = (com.seltafen.zenvovio.view.FragmentContainerView) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated before the rebind is requested, so one pass covers both.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Execution moves on to the include after this binding's own flags are cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarInclude);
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
