/*
 * Concrete SearchItemViewBinding that locates 25 views in an inflated item layout and has one
 * binding step: TypefacedTextView.setDrawableHeightAsText applied to txtName2. The public
 * constructor runs mapBindings, and the private one casts each slot into the superclass
 * constructor. It then clears the tags of two views, registers the binding on the root and marks
 * it dirty. A later executeBindings pass takes that dirty bit under the object's lock and runs the
 * single call.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ChainOutletItemBinding extends SearchItemViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the mapBindings array. Slots 0 and 1 are not listed because
     * those two views are found by their binding tags instead. For example, R.id.payBillBtn lands
     * in slot 9, which the private constructor passes as the fifteenth view argument.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.left_guide, 2);
        viewIdsMap.put(R.id.right_guide, 3);
        viewIdsMap.put(R.id.search_image, 4);
        viewIdsMap.put(R.id.imageBarrier, 5);
        viewIdsMap.put(R.id.txt_name, 6);
        viewIdsMap.put(R.id.ellipsize_View, 7);
        viewIdsMap.put(R.id.distanceTxt, 8);
        viewIdsMap.put(R.id.payBillBtn, 9);
        viewIdsMap.put(R.id.subTextBarrier, 10);
        viewIdsMap.put(R.id.txt_type, 11);
        viewIdsMap.put(R.id.view_restaurants_arrow, 12);
        viewIdsMap.put(R.id.viewAllBarrier, 13);
        viewIdsMap.put(R.id.bend_down_arrow, 14);
        viewIdsMap.put(R.id.view_all_outlets_txt, 15);
        viewIdsMap.put(R.id.all_outlets_group, 16);
        viewIdsMap.put(R.id.offer_image_barrier, 17);
        viewIdsMap.put(R.id.center_of_txt_type, 18);
        viewIdsMap.put(R.id.verticalLine, 19);
        viewIdsMap.put(R.id.horizontalLine, 20);
        viewIdsMap.put(R.id.chain_outlet_image, 21);
        viewIdsMap.put(R.id.all_outlets_txt, 22);
        viewIdsMap.put(R.id.outlets_name, 23);
        viewIdsMap.put(R.id.chain_outlet_view, 24);
    }
    public ChainOutletItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 25 covers indices 0 through 24, the highest slot in viewIdsMap. A mapped view
        // that is absent from the inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includes, viewIdsMap));
    }
    private ChainOutletItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the inflated view's class, or a ClassCastException is thrown here.
        // The argument order must follow SearchItemViewBinding's constructor, and neighbouring
        // slots of the same type would still compile if swapped.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[21]
            , (android.view.View) bindings[24]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then stores this
        // binding on the root so that DataBindingUtil.getBinding can return it.
        this.txtName2.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock and acted on outside it. An
        // invalidateAll that arrives during the update sets the bit again and stays pending for
        // the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is the only flag tested. After invalidateAll the flags are 0x1, 0x1 & 0x1 is
        // nonzero and the call runs with 0. The next pass sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            TypefacedTextView.setDrawableHeightAsText(this.txtName2, 0);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
