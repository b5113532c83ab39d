/*
 * Exposes a layout's two text views and two slider controls, a Material Slider and a SeekBarView,
 * and keeps the ConstraintLayout root privately. The public constructor maps views by id, and the
 * private one passes the four to the superclass, keeps the root, links it to this binding and
 * marks it dirty. executeBindings resets that flag without setting any view value.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public class SeekbarSectionBinding extends SavingSeekbarItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The slots are title 1, price 2, seekbar 3 and customSeekbar 4, with slot 0 for the root, so
     * mapBindings below uses size 5.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.price, 2);
        viewIds.put(R.id.seekbar, 3);
        viewIds.put(R.id.customSeekbar, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    public SeekbarSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private SeekbarSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in reverse slot order: customSeekbar (bindings[4]) comes first as a SeekBarView
        // and title (bindings[1]) last, while seekbar is cast to Slider.
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.SeekBarView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (com.google.android.material.slider.Slider) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            );
        // Slot 0 is the root, and the cast fails with ClassCastException if the layout root is
        // another type.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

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
