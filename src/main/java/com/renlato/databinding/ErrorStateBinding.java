/*
 * Binds an error-state layout to LottieLayoutBinding. mapBindings fills a nine-slot array, with
 * the root ConstraintLayout in slot 0 and eight views found by id in slots 1 to 8, and the private
 * constructor passes them on as typed views. With no variables or observed fields, the only state
 * is the dirty-flag word, which invalidateAll sets and executeBindings clears without touching any
 * view.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ErrorStateBinding extends LottieLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so a fresh binding counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.icon,1);
        sViewsWithIds.put(R.id.lottieIcon,2);
        sViewsWithIds.put(R.id.iconBarrier,3);
        sViewsWithIds.put(R.id.title,4);
        sViewsWithIds.put(R.id.reloadBtn,5);
        sViewsWithIds.put(R.id.refreshProgressBar,6);
        sViewsWithIds.put(R.id.subtitle,7);
        sViewsWithIds.put(R.id.value,8);
    }
    public ErrorStateBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    private ErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, not slot order: icon (1), iconBarrier
        // (3), lottieIcon (2), the root (0), refreshProgressBar (6), reloadBtn (5) as an
        // ImageView, subtitle (7), title (4), value (8). A wrong index still compiles; it fails at
        // run time with ClassCastException only if the cast type does not match the view.
        super(bindingComponent, root, 0

                , (ImageView) bindings[1]

                , (Barrier) bindings[3]

                , (LottieAnimationView) bindings[2]

                , (ConstraintLayout) bindings[0]

                , (ProgressBar) bindings[6]

                , (ImageView) bindings[5]

                , (TypefacedTextView) bindings[7]

                , (TypefacedTextView) bindings[4]

                , (TypefacedTextView) bindings[8]



        );
        this.layout.setTag(null);

        setRootTag(root);
        invalidateAll();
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
