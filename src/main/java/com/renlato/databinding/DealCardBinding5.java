/*
 * Binds a deal card: a ConstraintLayout root, a CardView, an inner ConstraintLayout, two
 * guidelines, an image, three text views and a top tag image. The constructor maps ten slots and
 * hands the typed views to the parent. With no variables or observed fields, each later pass only
 * clears the dirty flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class DealCardBinding5 extends ExploreRestaurantHorizontalItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {

        // Slots 1 to 9 come from view ids. Slot 0, the root, is found by its marker tag.
        sViewsWithIds =  new SparseIntArray();
        sViewsWithIds.put(R.id.cardParent , 1);
        sViewsWithIds.put(R.id.innerParent , 2);
        sViewsWithIds.put(R.id.startGuideline , 3);
        sViewsWithIds.put(R.id.endGuideline , 4);
        sViewsWithIds.put(R.id.image , 5);
        sViewsWithIds.put(R.id.title , 6);
        sViewsWithIds.put(R.id.subtitle , 7);
        sViewsWithIds.put(R.id.deal , 8);
        sViewsWithIds.put(R.id.topTag , 9);
    }


    public DealCardBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DealCardBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each cast must match the view
        // type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (TypefacedTextView) bindings[8]
            , (Guideline) bindings[4]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[3]
            , (TypefacedTextView) bindings[7]
            , (TypefacedTextView) bindings[6]
            , (ImageView) bindings[9]
            );
        this.labelContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the whole layout dirty, so hasPendingBindings reports true until the
                // scheduled pass clears the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declares no variables: any id is accepted, nothing is stored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
