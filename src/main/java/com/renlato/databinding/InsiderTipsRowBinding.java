/*
 * Binds a table row layout of images and text views that has no binding expressions. The
 * constructor gathers the root and nine id-mapped views through mapBindings and passes all but the
 * root to the parent binding in the order its constructor expects. It keeps the TableRow root
 * itself and then schedules a pass. executeBindings only resets the synchronized dirty flags that
 * invalidateAll sets and hasPendingBindings reads.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

@SuppressWarnings("unchecked")
public class InsiderTipsRowBinding extends ListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    @NonNull
    private final TableRow tableRow;
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // Slots 1 to 9 index the array that mapBindings fills; slot 0 is kept for the root view.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.imageParent, 1);
        viewIdsMap.put(R.id.dummy, 2);
        viewIdsMap.put(R.id.image, 3);
        viewIdsMap.put(R.id.imageView, 4);
        viewIdsMap.put(R.id.text1, 5);
        viewIdsMap.put(R.id.text2, 6);
        viewIdsMap.put(R.id.tnc, 7);
        viewIdsMap.put(R.id.insider_tips_item, 8);
        viewIdsMap.put(R.id.payeazy_item, 9);
    }

    public InsiderTipsRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 = the root slot plus the nine mapped ids. A smaller size would put the slot-9 lookup
        // outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdsMap));
    }

    private InsiderTipsRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout, or construction throws
        // ClassCastException. The arguments follow the parent constructor's order, not slot order:
        // slot 2 comes first, and slot 1 comes third.
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
        );
        // Slot 0, the TableRow root, is not among the parent's constructor arguments, so this
        // class keeps its own reference and clears its marker tag.
        this.tableRow = (TableRow) bindings[0];
        this.tableRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a pass only clears the flags and hasPendingBindings reports
        // false until invalidateAll sets bit 1 again.
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1;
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
