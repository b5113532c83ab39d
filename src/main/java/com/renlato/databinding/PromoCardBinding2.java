/*
 * Binds a card layout: a ConstraintLayout root holding a CardView, an ImageView, two
 * TypefacedTextViews and three plain Views. mapBindings collects these views by id, and the
 * private constructor passes them to CreditCardBenefitsItemsBinding. Without variables, the
 * binding's state is a single dirty word that invalidateAll sets to 0x1 and executeBindings
 * clears.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class PromoCardBinding2 extends CreditCardBenefitsItemsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven ids fill slots 1 to 7; slot 0 is infoContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.borderBg, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.shadow, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.description, 7);
    }

    private long mDirtyFlags = -1L;

    public PromoCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 8 is the root plus the seven mapped ids. mapBindings returns an array of that
        // length, so a view whose id maps to slot 8 or higher would not fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PromoCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order: 1, 2, 7, 4, 3, 0, 5, 6. Three of them are
        // plain Views, so their order must match that order exactly; a swap between them still
        // compiles.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            );
        // infoContainer is the root from slot 0, set by the call above.
        this.infoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
