/*
 * Concrete binding that maps nine view slots for SearchScreenBinding. Slot 0 is the root
 * ConstraintLayout, passed up as the container view, and slots 1 to 8 come from sViewsWithIds.
 * Nothing is bound, so executeBindings only clears the dirty flag, and hasPendingBindings and
 * invalidateAll work on that same flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ServerSuggestionBinding extends SearchScreenBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starting at -1 leaves a pass pending before the first one runs. The root view is stored by
     * the parent as container rather than in a field here.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question_one_text, 1);
        sViewsWithIds.put(R.id.add_Btn, 2);
        sViewsWithIds.put(R.id.input_text, 3);
        sViewsWithIds.put(R.id.input_label, 4);
        sViewsWithIds.put(R.id.serverList, 5);
        sViewsWithIds.put(R.id.suggestionLabel, 6);
        sViewsWithIds.put(R.id.suggestionList, 7);
        sViewsWithIds.put(R.id.suggestionGroup, 8);
    }

    public ServerSuggestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Nine slots, because suggestionGroup, the highest mapped slot, is 8.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ServerSuggestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots go in the parent's parameter order: add_Btn (slot 2) first as a CustomImageView,
        // the root second, and suggestionList (slot 7) last. A slot changed in sViewsWithIds must
        // be changed here too.
        super(bindingComponent, view, 0, (CustomImageView) objArr[2], (ConstraintLayout) objArr[0], (TypefacedTextView) objArr[4], (TypefacedEditText) objArr[3], (TypefacedTextView) objArr[1], (RecyclerView) objArr[5], (Group) objArr[8], (TypefacedTextView) objArr[6], (RecyclerView) objArr[7]);
        // Only the root's tag is cleared; the mapped views keep theirs.
        this.container.setTag(null);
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
