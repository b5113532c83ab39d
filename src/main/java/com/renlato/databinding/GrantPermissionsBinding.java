/*
 * Wraps a permission screen made of an image, a text, a RecyclerView of permissions and a proceed
 * text view, handing them to the PermissionFragmentBinding superclass and keeping the root layout
 * itself. The constructor marks the binding dirty and requests one rebind. executeBindings sets
 * nothing and only clears the flag, so list contents and click handling are not set by this class.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class GrantPermissionsBinding extends PermissionFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.grantPermissionsIV, 1);
        sViewsWithIds.put(R.id.grantPermissionsTV, 2);
        sViewsWithIds.put(R.id.permissionsRV, 3);
        sViewsWithIds.put(R.id.proceedButton, 4);
    }

    private final ConstraintLayout rootLayout7;

    public GrantPermissionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, then the four id-mapped views in the same order the
        // superclass receives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GrantPermissionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TypefacedTextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TypefacedTextView) bindings[4]
            );
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs because 0x1 is the only flag this binding uses.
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
            // After this runs, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id yields true with no effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
