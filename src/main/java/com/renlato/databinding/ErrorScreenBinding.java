/*
 * Maps an eight-slot error sheet layout onto IndigoErrorBottomSheetBinding: the root
 * ConstraintLayout goes to slot 0, and seven id-matched views, including a LottieAnimationView and
 * two ImageViews, go to slots 1 to 7. The public constructor collects them with mapBindings, the
 * private one casts them and passes them up, and afterwards the binding only tracks whether a
 * rebind is pending. No variables or observable fields are handled.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ErrorScreenBinding extends IndigoErrorBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The index given to each id fixes the slot it fills; closeBtn gets slot 2, which the
        // constructor casts to ImageView and passes first.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.line, 1);
        viewIdMap.put(R.id.closeBtn, 2);
        viewIdMap.put(R.id.errorLottie, 3);
        viewIdMap.put(R.id.errorTitle, 4);
        viewIdMap.put(R.id.errorDes, 5);
        viewIdMap.put(R.id.goBack, 6);
        viewIdMap.put(R.id.retry, 7);
    }

    /**
     * Starts at -1L and becomes 1L once the constructor calls invalidateAll; zero means nothing is
     * pending.
     */
    private long dirtyFlags = -1L;

    public ErrorScreenBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private ErrorScreenBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot order and argument order differ: closeBtn from slot 2 is passed first while retry
        // from slot 7 is last. The 0 tells ViewDataBinding there are no observable local fields.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2], (TypefacedTextView) bindings[5],
                (LottieAnimationView) bindings[3], (TypefacedTextView) bindings[4],
                (TypefacedTextView) bindings[6], (ImageView) bindings[1], (ConstraintLayout) bindings[0],
                (TypefacedTextView) bindings[7]);

        // container is the root from slot 0. Clearing its tag after mapping leaves the tag
        // free.
        container.setTag(null);

        setRootTag(root);
        // Schedules the first binding pass only after all fields exist.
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
        // Accepts any id without storing it, so the result is true for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields there is nothing to observe, and returning false means no field
        // change triggers a rebind.
        return false;
    }
}
