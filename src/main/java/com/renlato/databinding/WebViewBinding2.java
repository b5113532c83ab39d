/*
 * Binds a web view screen to WebViewProgressBinding, with an error_view layout included under the
 * root. mapBindings fills four slots: the root FragmentContainerView at 0, the included binding at
 * 1, the WebView at 2 and the ProgressBar at 3. The superclass takes only the WebView and the
 * ProgressBar, so this class keeps the root and the included binding itself. Its state methods
 * forward to that binding after handling their own flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.FragmentContainerView;
import com.renlato.R;

public class WebViewBinding2 extends WebViewProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"error_view"}, new int[]{1}, new int[]{R.layout.error_view});

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.web_view, 2);
        viewIdMap.put(R.id.progress_bar, 3);
    }

    @NonNull
    private final FragmentContainerView rootLayout;

    /**
     * Cast from slot 1 as a ProfileHeaderBinding2. It must be assigned before invalidateAll runs,
     * because invalidateAll calls into it.
     */
    private final ProfileHeaderBinding2 errorViewBinding;
    private long dirtyFlags = -1L;

    public WebViewBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private WebViewBinding2(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // With 0 local fields, the full-invalidate value below is 1L rather than a higher bit.
        super(bindingComponent, root, 0,
                (ProgressBar) bindings[3], (WebView) bindings[2]);

        errorViewBinding = (ProfileHeaderBinding2) bindings[1];
        // Routes the child's rebind requests through this binding.
        setContainedBinding(errorViewBinding);

        rootLayout = (FragmentContainerView) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The included error layout's pending bindings run in the same pass, after this flag is
        // cleared.
        ViewDataBinding.executeBindingsOn(errorViewBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after the lock is released, and only when this binding's own flag is zero.
        if (errorViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The child is invalidated before the rebind request, so a full refresh reaches the error
        // layout too.
        errorViewBinding.invalidateAll();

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
