/*
 * Binds an offers layout that embeds the payeazy_offer_item_view layout as a child binding. The
 * constructor maps eleven slots, hands ten of them to FastfoodHomeBinding and keeps the root
 * itself. It registers the child so that invalidation, pending checks and execution all pass
 * through to it. The outer layout has no variables, so a rebind clears its own flags and then runs
 * the child's pending bindings.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.PagerIndicatorFastfoodView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PayeazyOffersBinding extends FastfoodHomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root has no superclass field, so this class keeps its own reference to slot 0.
     */
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public PayeazyOffersBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 is the root, 1 the included offer item, and 2 to 10 the id-tagged views
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PayeazyOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count for the superclass. Slot 1 holds the included layout's
        // binding and is cast to PayeazyOfferItemBinding.
        super(bindingComponent, root, 1
            , (TypefacedTextView) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (PagerIndicatorFastfoodView) bindings[10]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[5]
            , (Group) bindings[2]
            , (TypefacedTextView) bindings[4]
            , (View) bindings[3]
            , (PayeazyOfferItemBinding) bindings[1]
            , (RecyclerView) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the child lets invalidateAll and executeBindings reach offerCard.
        setContainedBinding(this.offerCard);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Invalidation cascades to offerCard so its views
                // rebind too.
                dirtyFlags = 0x2L;
        }
        this.offerCard.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in offerCard keeps this binding pending even when its own flags are clear.
        if (offerCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // Applies offerCard's pending bindings in the same pass that cleared this binding's flags.
        ViewDataBinding.executeBindingsOn(offerCard);
    }

    static {
        // The include sits inside the view in slot 0 and fills slot 1. The name, slot and layout
        // arrays are parallel and must stay the same length.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
        new String[]{"payeazy_offer_item_view"},
        new int[]{1},
        new int[]{R.layout.payeazy_offer_item_view});
        // Slots 2 to 10. Each must match the cast for the same index in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.restaurantGroup, 2);
        sViewsWithIds.put(R.id.restaurantOfferBg, 3);
        sViewsWithIds.put(R.id.restaurantOffer, 4);
        sViewsWithIds.put(R.id.plusIcon, 5);
        sViewsWithIds.put(R.id.bankOfferBg, 6);
        sViewsWithIds.put(R.id.bankOffer, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.indicatorParent, 9);
        sViewsWithIds.put(R.id.indicatorInclude, 10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
