/*
 * Binds the text field inherited from SingleTextBaseBinding to a tagged TypefacedTextView held
 * privately here. mapBindings fills three slots: the root at 0, the tagged text view at 1, and
 * typefacedTextView12 at 2, which goes to the parent. A pass reads text and, when the flags hold 1
 * or 2, sets it on the view through TextViewBindingAdapter.setText.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class SingleTextBinding9 extends SingleTextBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    /**
     * Filled from slot 1, which is found by its binding tag rather than an id; this is the view
     * that shows text.
     */
    private final TypefacedTextView titleText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 2 is id-mapped; slot 1 comes from a binding tag.
        sViewsWithIds.put(R.id.typefacedTextView12, 2);
    }

    public SingleTextBinding9(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read outside the lock, so the pass uses whatever text holds when it runs.
        String str = this.text;
        // Mask 3 covers values 1 and 2. invalidateAll sets 2, so j = 2 and 2 & 3 = 2, and the text
        // is applied; the initial -1 also passes.
        if ((j & 3) != 0) {
            // TextViewBindingAdapter.setText returns without touching the view when the new text
            // has the same contents as the current one.
            TextViewBindingAdapter.setText(this.titleText, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 falls inside the mask of 3 that executeBindings checks.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private SingleTextBinding9(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // typefacedTextView12 (slot 2) is passed up; slot 1 stays in this class's private
        // titleText.
        super(bindingComponent, view, 0, (TypefacedTextView) objArr[2]);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.titleText = (TypefacedTextView) objArr[1];
        this.titleText.setTag(null);
        setRootTag(view);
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
