/*
 * Binds a wallet checkout list screen. It passes six id-mapped views to SwipeRefreshListBinding
 * and keeps the root and the error_view and empty_view include bindings in private fields of its
 * own. mapBindings fills nine slots from sIncludes and sViewsWithIds. The private constructor
 * casts slots 3 to 8 into the superclass and slots 0 to 2 into those fields. invalidateAll,
 * hasPendingBindings and executeBindings act on this binding's dirtyFlags, held under its lock,
 * and then on errorView and emptyView in that order.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltafen.zenvovio.view.FragmentContainerView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class WalletCheckoutBinding extends com.renlato.databinding.SwipeRefreshListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: the root at 0, error_view's binding at 1, empty_view's at 2, and the views
        // from R.id.view_container to R.id.progress_bar at 3 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
                0, new String[]{"error_view", "empty_view"},
                new int[]{1, 2}, new int[]{R.layout.error_view, R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_container, 3);
        sViewsWithIds.put(R.id.instantCheckout, 4);
        sViewsWithIds.put(R.id.walletBalanceTV, 5);
        sViewsWithIds.put(R.id.swipe_container, 6);
        sViewsWithIds.put(R.id.recyclerList, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }

    // views
    @NonNull
    private final FragmentContainerView containerView;
    /**
     * Holds the binding from empty_view in slot 2.
     */
    @NonNull
    private final com.renlato.databinding.SimpleTextContainerBinding emptyView;
    /**
     * Holds the binding from error_view in slot 1.
     */
    @NonNull
    private final com.renlato.databinding.ProfileHeaderBinding2 errorView;

    public WalletCheckoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WalletCheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. Only slots 3 to 8 go to the superclass, in its parameter
        // order, so bindings[4], from R.id.instantCheckout, comes first.
        super(bindingComponent, root, 0
                , (TypefacedTextView) bindings[4]
                , (ProgressBar) bindings[8]
                , (RecyclerView) bindings[7]
                , (SwipeRefreshLayout) bindings[6]
                , (LinearLayout) bindings[3]
                , (TypefacedTextView) bindings[5]
        );
        // The include fields are assigned after super returns, and each is registered as contained
        // right away, before invalidateAll touches them.
        this.errorView = (com.renlato.databinding.ProfileHeaderBinding2) bindings[1];
        setContainedBinding(errorView);
        this.containerView = (FragmentContainerView) bindings[0];
        this.containerView.setTag(null);
        this.emptyView = (com.renlato.databinding.SimpleTextContainerBinding) bindings[2];
        setContainedBinding(emptyView);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Both includes are marked too, so their views rebind with the parent's next pass.
        errorView.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock; errorView is asked first, and any pending include makes the
        // result true.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // This binding's own flags are cleared before each include runs its pending bindings.
        executeBindingsOn(errorView);
        executeBindingsOn(emptyView);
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
