/*
 * Wraps a bottom-sheet layout with call and chat buttons, a close icon, title and subtitle texts,
 * three guidelines and a progress overlay. The constructor collects twelve views through
 * mapBindings and passes them to HelpBottomsheetBinding, which holds them as fields. Nothing is
 * bound from data. invalidateAll marks the single dirty bit and schedules a rebind,
 * executeBindings clears that bit, and hasPendingBindings reports whether it is still set.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedButton;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class CallChatSheetBinding extends HelpBottomsheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot from 1 to 11, and slot 0 is kept for the root, so mapBindings
        // below is given an array size of 12.
        sViewsWithIds.put(R.id.topGuide, 1);
        sViewsWithIds.put(R.id.startGuide, 2);
        sViewsWithIds.put(R.id.endGuide, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.callButton, 6);
        sViewsWithIds.put(R.id.chatButton, 7);
        sViewsWithIds.put(R.id.close, 8);
        sViewsWithIds.put(R.id.progressBg, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.progressParent, 11);
    }

    public CallChatSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CallChatSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parameter order of HelpBottomsheetBinding, not slot order. For
        // example, the call button from slot 6 comes first and the root from slot 0 is fifth. Each
        // slot from 0 to 11 is passed exactly once, so changing the layout's ids means updating
        // both this list and the map above.
        super(bindingComponent, root, 0
                , (TypefacedButton) bindings[6]
                , (TypefacedButton) bindings[7]
                , (ImageView) bindings[8]
                , (Guideline) bindings[3]

                , (ConstraintLayout) bindings[0]
                , (ProgressBar) bindings[10]
                , (View) bindings[9]
                , (Group) bindings[11]
                , (Guideline) bindings[2]
                , (TypefacedTextView) bindings[5]
                , (TypefacedTextView) bindings[4]
                , (Guideline) bindings[1]
        );
        this.mDirtyFlags = -1;
        // The root layout, reached through the parent field, has its layout tag cleared after
        // collection, and the binding is then attached to the root with setRootTag.
        this.parent.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x1 bit is used, because the binding has no variables or observed fields.
            // Any nonzero value makes hasPendingBindings return true.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field notification ever marks this binding dirty.
        return false;
    }
}
