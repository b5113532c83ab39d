/*
 * Binds a layout with a root LinearLayout, a floating action button, a bottom container and two
 * typefaced buttons, and drives one binding: the root's visibility, worked out from two Boolean
 * flags held by the superclass. The constructor maps the inflated views into a five-slot array,
 * hands slots 1 to 4 to the superclass, keeps slot 0 as the root, and invalidates so that a rebind
 * is scheduled. executeBindings takes a snapshot of the dirty bits and clears them under the lock,
 * then picks GONE or VISIBLE and applies it when any of the low three bits was dirty.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedButton;
import com.renlato.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomBarBinding extends ButtonBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings builds; slot 0 is always the
        // root, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fab_search, 1);
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.bt_back, 3);
        sViewsWithIds.put(R.id.bt_go_top, 4);
    }

    public BottomBarBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root plus the four ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order: slots 2, 3
        // and 4 first, then the action button from slot 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TypefacedButton) bindings[3]
            , (TypefacedButton) bindings[4]
            , (FloatingActionButton) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag that the data binding layout put on the root, then calling setRootTag,
        // stores this binding on the root so it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the same lock that invalidateAll uses, so a change that arrives
        // while views are being updated marks the binding dirty again instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visibleFlag = this.visibleFlag;
        java.lang.Boolean enabledFlag = this.enabledFlag;

        // Starts at 0, which is View.VISIBLE, and can only change to GONE.
        int visibilityIsEnabledFlagVisibleFlagViewGONEViewVISIBLE = 0;
        boolean safeUnboxEnabledFlag = false;
        boolean enabledFlagNotNull = false;
        boolean enabledFlagAndVisibleFlagNotNull = true;
        boolean safeUnboxVisibleFlag = false;

        // Bits above 0x7 are set only on the local copy; they record which branch was taken and
        // never reach mDirtyFlags.
        if ((dirtyFlags & 7) != 0) {
                if (enabledFlag != null) {
                    enabledFlagNotNull = true;
                }
            if ((dirtyFlags & 7) != 0) {
                if (enabledFlagNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 7) != 0) {
            if (enabledFlagNotNull) {
                safeUnboxEnabledFlag = ViewDataBinding.safeUnbox(enabledFlag);
            }
            if ((dirtyFlags & 7) != 0) {
                if (safeUnboxEnabledFlag) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // A null visibleFlag, or an enabledFlag that is not true, forces the combined flag false;
        // for example, enabledFlag true with visibleFlag null leaves 0x40 set but still fails this
        // test, so the root stays VISIBLE.
        if (((dirtyFlags & 0x40L) == 0) || (visibleFlag == null)) {
            enabledFlagAndVisibleFlagNotNull = false;
        }
        if ((dirtyFlags & 7) != 0) {
            if (!safeUnboxEnabledFlag) {
                enabledFlagAndVisibleFlagNotNull = false;
            }
            if ((dirtyFlags & 7) != 0) {
                if (enabledFlagAndVisibleFlagNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        else {
            enabledFlagAndVisibleFlagNotNull = false;
        }
        // visibleFlag is unboxed only when 0x10 was set above, which happens only when enabledFlag
        // is true and visibleFlag is non-null.
        if ((dirtyFlags & 0x10L) != 0) {
            safeUnboxVisibleFlag = ViewDataBinding.safeUnbox(visibleFlag);
        }
        if ((dirtyFlags & 7) != 0) {
            if (!enabledFlagAndVisibleFlagNotNull) {
                safeUnboxVisibleFlag = false;
            }
            if ((dirtyFlags & 7) != 0) {
                if (safeUnboxVisibleFlag) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The root is hidden only when both flags are true.
            if (safeUnboxVisibleFlag) {
                visibilityIsEnabledFlagVisibleFlagViewGONEViewVISIBLE = View.GONE;
            }
        }

        // Applied only when bits 0 to 2 are dirty; invalidateAll sets 0x4, which passes this test.
        if ((dirtyFlags & 7) != 0) {
            this.rootLayout.setVisibility(visibilityIsEnabledFlagVisibleFlagViewGONEViewVISIBLE);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them; 0x4 is the only bit this class
                // stores, so every full invalidation recomputes visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value; executeBindings reads the flags from
        // the superclass fields instead.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }
}
