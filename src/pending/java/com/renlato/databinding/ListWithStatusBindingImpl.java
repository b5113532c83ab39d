package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renlato.R;

/**
 * Binds a list with progress, error and empty views; the last two are included layouts.
 */
public class ListWithStatusBindingImpl extends FragmentClaimedOfferBinding {
    private static final androidx.databinding.e_2.i_2 bindingIncludes;
    private static final SparseIntArray viewIdMap;
    static {
        // Sized 5 to match the slot count passed to y(): root plus slots 1 through 4.
        bindingIncludes = new androidx.databinding.e_2.i_2(5);
        // Both includes sit directly in slot 0, the root, and fill slots 1 and 2 in the order of
        // the names.
        bindingIncludes.a(
            0
            , new String[] {"error_view", "empty_view"}
            , new int[] {1, 2}
            , new int[] { R.layout.error_view,
                R.layout.empty_view}
        );
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.list, 3);
        viewIdMap.put(R.id.progress_bar, 4);
    }

    private long pendingFlags = -1L;
    public ListWithStatusBindingImpl(androidx.databinding.b_2 bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.e_2.y(bindingComponent, view, 5, bindingIncludes, viewIdMap));
    }

    /**
     * Both included bindings are passed to m() after this binding's own flags are cleared.
     */
    @Override
    protected void k() {
        synchronized (this) {
            pendingFlags = 0;
        }
        androidx.databinding.e_2.m(footerBinding);
        androidx.databinding.e_2.m(toolbarBinding);
    }

    /**
     * Own flags are read under the lock; the included bindings are queried outside it. If either
     * is pending, the whole binding counts as pending. Neither child is null-checked.
     */
    @Override
    public boolean t() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (footerBinding.t()) {
            return true;
        }
        if (toolbarBinding.t()) {
            return true;
        }
        return false;
    }

    @Override
    public void v() {
        synchronized (this) {
            // Any nonzero value marks pending, because t() and k() only compare against zero.
            pendingFlags = 4;
        }
        // The included bindings are marked before B() runs for this one.
        footerBinding.v();
        toolbarBinding.v();
        B();
    }

    private ListWithStatusBindingImpl(androidx.databinding.b_2 bindingComponent, View root, Object[] bindingObjects) {
        // Slot 2 is cast to SimpleTextContainerBinding and slot 1 to ProfileHeaderBinding2. The
        // casts must agree with the include order above.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0]
                , (com.renlato.databinding.SimpleTextContainerBinding) bindingObjects[2]
                , (com.renlato.databinding.ProfileHeaderBinding2) bindingObjects[1]
                , (androidx.recyclerview.widget.RecyclerView) bindingObjects[3]
                , (android.widget.ProgressBar) bindingObjects[4]
        );
        this.rootLayout.setTag(null);
        // toolbarBinding and footerBinding come from the super call, so they are set before these
        // calls.
        D(this.toolbarBinding);
        D(this.footerBinding);
        E(root);
        v();
    }

}
