/*
 * Shows a title and an image-with-text item inside a linear layout by binding two values held by
 * the parent binding, title and howItWork. Every view carries a binding tag, so mapBindings finds
 * all four without an id map, and the class keeps them privately. executeBindings snapshots the
 * dirty bits, reads the two values once and updates only the views whose bit is set. invalidateAll
 * sets a bit that covers both groups.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomImageView;

@SuppressWarnings("unchecked")
public class PrimeHowItWorkBinding extends HowItWorkBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.seltafen.zenvovio.view.CustomImageView imageView;
    @NonNull
    private final com.seltafen.zenvovio.view.TypefacedTextView titleText;
    @NonNull
    private final com.seltafen.zenvovio.view.TypefacedTextView descriptionText;
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // No id map is needed: the four views are found by their binding tags and fill slots 0 to
        // 3.
        viewIdsMap = null;
    }

    public PrimeHowItWorkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }

    private PrimeHowItWorkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's marker tag is cleared once it has been captured, so no binding marker stays
        // on the views.
        this.rootLayout.setTag(null);
        this.imageView = (com.seltafen.zenvovio.view.CustomImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2];
        this.titleText.setTag(null);
        this.descriptionText = (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each value is read into a local once, so every use below in this pass sees the same
        // value.
        java.lang.String title = this.title;
        com.seltafen.zenvovio.model.PrimeData.HowItWork howItWork = this.howItWork;

        // Mask 5 (0x1 | 0x4) gates the title update and mask 6 (0x2 | 0x4) gates the howItWork
        // views. Bit 0x4 is shared, so after invalidateAll sets 4 both tests pass: 4 & 5 = 4 and 4
        // & 6 = 4.
        long tmpDirtyFlags_1 = dirtyFlags & 5;
        long tmpDirtyFlags_2 = dirtyFlags & 6;
        java.lang.String descriptionTextImageJavaLangString = null;
        java.lang.String howItWorkText = null;
        if ((tmpDirtyFlags_2 != 0)) {
            // A null howItWork leaves both locals null, so the image load receives null and the
            // description is set to null instead of being skipped.
            if (howItWork != null) {
                // read howItWork.text
                howItWorkText = howItWork.text;
                // read howItWork.image
                descriptionTextImageJavaLangString = howItWork.image;
            }
        }

        if ((tmpDirtyFlags_2 != 0)) {
            // The image and the description are updated together, both under the howItWork bit.
            CustomImageView.loadImage(this.imageView, descriptionTextImageJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, howItWorkText);
        }
        if ((tmpDirtyFlags_1 != 0)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the bit shared by both masks, so this one value refreshes the title, the
            // image and the description.
            dirtyFlags = 4;
        }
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
