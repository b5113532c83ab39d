/*
 * A concrete binding for a list screen whose layout includes error_view. It fills
 * ListScreenBinding's view fields from nine slots and keeps a dirty-flag word that records pending
 * work. The public constructor calls mapBindings to fill the slots. The private constructor then
 * casts each slot, registers the included binding and calls invalidateAll. executeBindings,
 * hasPendingBindings and invalidateAll each also act on placeholder, so the included layout is
 * rebound, checked and invalidated together with this one.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class DetailListBinding extends ListScreenBinding {

    /**
     * There are nine slots in all. Slot 0 is the root, slot 1 is the included layout, and slots 2
     * to 8 are the views listed in VIEW_ID_MAP.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);

    private static final SparseIntArray VIEW_ID_MAP;

    static {

        // Records that the view in slot 0 contains one include of R.layout.error_view, whose
        // binding is placed in slot 1.
        INCLUDES.setIncludes(0, new String[]{"error_view"}, new int[]{1}, new int[]{R.layout.error_view});

        VIEW_ID_MAP = new SparseIntArray();

        // Each view id maps to the slot that the private constructor reads. For example,
        // R.id.detailRv lands in slot 6, which is then cast to RecyclerView.
        VIEW_ID_MAP.put(R.id.parent, 2);
        VIEW_ID_MAP.put(R.id.backBtn, 3);
        VIEW_ID_MAP.put(R.id.title, 4);
        VIEW_ID_MAP.put(R.id.bg, 5);
        VIEW_ID_MAP.put(R.id.detailRv, 6);
        VIEW_ID_MAP.put(R.id.progressParent, 7);
        VIEW_ID_MAP.put(R.id.progress_bar, 8);

    }

    /**
     * Root ConstraintLayout taken from slot 0. It is kept only so that its tag can be cleared.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, which has all bits set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public DetailListBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));

    }

    @Override
    protected void executeBindings() {

        // The flags are reset under the same lock that invalidateAll uses, so the two never
        // interleave. The included binding then runs outside the lock.
        synchronized (this) {

            this.dirtyFlags = 0;

        }

        ViewDataBinding.executeBindingsOn(placeholder);


    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.dirtyFlags != 0)
                return true;

        }

        // A change pending only in the included layout still counts, so the screen reports pending
        // work until error_view has been bound as well.
        if (placeholder.hasPendingBindings())
            return true;

        return false;

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Sets the value 2. No method here tests individual bits, so any nonzero value simply
            // marks the binding as pending.
            this.dirtyFlags = 2;

        }

        // The included binding is invalidated before the rebind request, so that the rebind also
        // refreshes it.
        placeholder.invalidateAll();

        requestRebind();

    }

    private DetailListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot indices follow VIEW_ID_MAP: 3 backBtn as ImageView, 5 bg as View, 6 detailRv, 2
        // parent, 8 progress_bar, 7 progressParent as LinearLayout, and 4 title. Slot 1, the
        // error_view include, is cast to ProfileHeaderBinding2.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (View) bindings[5], (RecyclerView) bindings[6], (ProfileHeaderBinding2) bindings[1], (ConstraintLayout) bindings[2], (ProgressBar) bindings[8], (LinearLayout) bindings[7], (TypefacedTextView) bindings[4]);

        // Registers placeholder as a binding contained in this one, so that it follows this
        // binding's lifecycle.
        setContainedBinding(placeholder);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Marks everything dirty and schedules the first bind.
        invalidateAll();


    }

    /**
     * Accepts any variable id and reports success without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are watched, so no change ever triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
