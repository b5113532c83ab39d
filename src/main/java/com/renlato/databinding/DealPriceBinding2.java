/*
 * Binds a LinearLayout with four TypefacedTextView children to TypefacedTextViewsBinding. The
 * public constructor maps five slots, with the root at 0 and the ids from viewIdMap at 1 to 4. The
 * private constructor passes the four text views up and keeps the root itself in rootLayout.
 * Rebind state is a single dirty flag: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class DealPriceBinding2 extends TypefacedTextViewsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.dealPriceTV, 1);
        viewIdMap.put(R.id.originalPriceTV, 2);
        viewIdMap.put(R.id.discountedPriceTV, 3);
        viewIdMap.put(R.id.priceInfoTV, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1L and becomes 1L in the constructor; any nonzero value means a rebind is
     * pending.
     */
    private long dirtyFlags = -1L;

    public DealPriceBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private DealPriceBinding2(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slots 2 and 3 are passed swapped, as bindings[1], then [3], then [2]: the superclass
        // parameter order decides placement, so discountedPriceTV from slot 3 takes the second
        // position and originalPriceTV from slot 2 the third.
        super(bindingComponent, root, 0 ,
                (TypefacedTextView) bindings[1],
                (TypefacedTextView) bindings[3],
                (TypefacedTextView) bindings[2],
                (TypefacedTextView) bindings[4]);

        // The root is kept here because the superclass constructor takes only the four children.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, so the result is true for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
