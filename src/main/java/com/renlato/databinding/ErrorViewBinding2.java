/*
 * Maps a 16-slot error layout into the superclass's typed fields. The layout holds an image, a
 * message, a reload button, guidelines, and a group of newer-style image, title, description and
 * two action buttons. It has no includes and binds no data. After construction, the only work is
 * clearing the root's marker tag, storing itself on the root and marking a single dirty bit. Other
 * bindings in this package hold the parent type ProfileHeaderBinding2 for their error_view include
 * and run it through executeBindingsOn. On this class, that call only resets the flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ErrorViewBinding2 extends ProfileHeaderBinding2 {
    /**
     * Null because the layout includes no other layout, so mapBindings fills only the root slot
     * and the id slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 15. Slot 0 is the root, which gives 16 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.error_image, 1);
        sViewsWithIds.put(R.id.error_msg, 2);
        sViewsWithIds.put(R.id.tapToReloadBtn, 3);
        sViewsWithIds.put(R.id.oldErrorGroup, 4);
        sViewsWithIds.put(R.id.startGuideline, 5);
        sViewsWithIds.put(R.id.endGuideline, 6);
        sViewsWithIds.put(R.id.errorBg, 7);
        sViewsWithIds.put(R.id.imageStart, 8);
        sViewsWithIds.put(R.id.imageEnd, 9);
        sViewsWithIds.put(R.id.newErrorIV, 10);
        sViewsWithIds.put(R.id.newErrorTitle, 11);
        sViewsWithIds.put(R.id.newErrorDesc, 12);
        sViewsWithIds.put(R.id.newActionBtn1, 13);
        sViewsWithIds.put(R.id.newActionBtn2, 14);
        sViewsWithIds.put(R.id.newErrorGroup, 15);
    }

    public ErrorViewBinding2(DataBindingComponent bindingComponent, View root) {
        // 16 is the root plus fifteen id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ErrorViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means there are no observed fields, so the invalidate flag sits at bit 0 with value 1.
        // The arguments follow the superclass parameter order, so slot 6, the end guideline, comes
        // first.
        super(bindingComponent, root, 0
            , (Guideline) bindings[6]
            , (View) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[9]
            , (Guideline) bindings[8]
            , (TypefacedTextView) bindings[13]
            , (TypefacedTextView) bindings[14]
            , (TypefacedTextView) bindings[12]
            , (Group) bindings[15]
            , (ImageView) bindings[10]
            , (TypefacedTextView) bindings[11]
            , (Group) bindings[4]
            , (Guideline) bindings[5]
            , (TypefacedTextView) bindings[3]
            );
        // headerLayout is slot 0, the root. Clearing the marker tag that mapBindings read leaves
        // the tag free.
        this.headerLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 = 1 << 0, the only flag this binding uses.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag matters, because it has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass; no view receives data.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing, so variables have no effect on views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here asks for a rebind.
        return false;
    }
}
