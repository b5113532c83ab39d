/*
 * Resolves the views of an expandable offer card into a RestaurantOfferItemBinding and tracks
 * whether a rebind is pending. mapBindings fills a 14-slot array: slots 1 to 13 come from the ids
 * in sViewsWithIds and slot 0 from the root. The private constructor casts the slots in the
 * superclass's argument order, and the root ConstraintLayout is kept in a private field of its
 * own. invalidateAll marks the binding dirty and requests a rebind; executeBindings only clears
 * the flag.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ExpandableOfferCardBinding extends RestaurantOfferItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentCard, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.card_img, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.divider_view, 6);
        sViewsWithIds.put(R.id.sub_title_rv, 7);
        sViewsWithIds.put(R.id.faded_view, 8);
        sViewsWithIds.put(R.id.expandableLayout, 9);
        sViewsWithIds.put(R.id.termsConditionsTV, 10);
        sViewsWithIds.put(R.id.extraInfoRV, 11);
        sViewsWithIds.put(R.id.tagsContainer, 12);
        sViewsWithIds.put(R.id.selectButton, 13);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, then is reset to 1 by the invalidateAll at the end of the
     * constructor, so hasPendingBindings reports true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ExpandableOfferCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ExpandableOfferCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: the first argument is
        // slot 4 (card_img), and the CardView parentCard from slot 1 comes eighth.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (View) bindings[6]
            , (ConstraintLayout) bindings[9]
            , (RecyclerView) bindings[11]
            , (View) bindings[8]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (CardView) bindings[1]
            , (RecyclerView) bindings[7]
            , (TypefacedTextView) bindings[10]
            , (TypefacedTextView) bindings[5]
            , (LinearLayout) bindings[12]
            , (TypefacedTextView) bindings[13]
        );
        // Slot 0 is the root; unlike the other views it is not handed to the superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
                dirtyFlags = 0x1L;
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
