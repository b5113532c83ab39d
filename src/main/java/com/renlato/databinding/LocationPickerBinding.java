/*
 * Concrete binding over LocationSuggestionBottomSheetBinding. A static table maps view ids to
 * slots in the array that mapBindings fills, and the private constructor passes those slots to the
 * superclass by position. A dirty-flag long, guarded by this object's lock, records a pending
 * rebind. invalidateAll sets it and calls requestRebind; executeBindings clears it and, on a full
 * pass, calls TypefacedTextView.setDrawableHeightAsText on firstActionTv and valueTv.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public class LocationPickerBinding extends LocationSuggestionBottomSheetBinding {

        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Each id maps to its slot in the bindings array. Slots 0, 1 and 2 are absent, so
         * mapBindings fills them from the views' binding tags instead of from this table.
         */
        @Nullable
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
                sViewsWithIds.put(R.id.cancelBtn, 15);
                sViewsWithIds.put(R.id.continueBtn, 16);
                sViewsWithIds.put(R.id.defaultBtn, 9);
                sViewsWithIds.put(R.id.defaultLocation, 10);
                sViewsWithIds.put(R.id.defaultOtBg, 7);
                sViewsWithIds.put(R.id.image, 4);
                sViewsWithIds.put(R.id.line, 3);
                sViewsWithIds.put(R.id.restaurantName, 6);
                sViewsWithIds.put(R.id.suggestedBtn, 13);
                sViewsWithIds.put(R.id.suggestedLocation, 14);
                sViewsWithIds.put(R.id.suggestedOtBg, 11);
                sViewsWithIds.put(R.id.titleD, 8);
                sViewsWithIds.put(R.id.titleS, 12);
                sViewsWithIds.put(R.id.alertMsg, 5);
                                                                                           }
        // views
        @NonNull
        private final ConstraintLayout rootLayout;

        public LocationPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
                // 17 is the array length, one past the highest slot used (16), so indices 0
                // through 16 all exist.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
        }
        private LocationPickerBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
                super(bindingComponent, root, 0
                        , (TypefacedTextView) bindings[5]
                        , (TypefacedTextView) bindings[15]
                        , (TypefacedTextView) bindings[16]
                        , (MaterialRadioButton) bindings[9]
                        , (TypefacedTextView) bindings[1]
                        , (TypefacedTextView) bindings[10]
                        , (View) bindings[7]
                        , (ImageView) bindings[4]
                        , (View) bindings[3]
                        , (TypefacedTextView) bindings[6]
                        , (MaterialRadioButton) bindings[13]
                        , (TypefacedTextView) bindings[2]
                        , (TypefacedTextView) bindings[14]
                        , (View) bindings[11]
                        , (TypefacedTextView) bindings[8]
                        , (TypefacedTextView) bindings[12]
                        );
                // Clears the binding tags that mapBindings relied on. setRootTag then links the
                // root view to this binding, and invalidateAll queues the first pass, which runs
                // executeBindings.
                this.firstActionTv.setTag(null);
                this.rootLayout = (ConstraintLayout) bindings[0];
                this.rootLayout.setTag(null);
                this.valueTv.setTag(null);
                setRootTag(root);
                invalidateAll();
        }

        @Override
        public void invalidateAll() {
                synchronized(this) {
                        // Written under the same lock that executeBindings uses to read and clear
                        // the flags, so a request made during a pass is kept for the next one.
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
                long dirtyFlags = 0;
                synchronized(this) {
                        // Taking a snapshot and then zeroing inside the lock means a flag raised
                        // while views are being updated stays set for another pass. Example: after
                        // invalidateAll the snapshot is 0x1, so the block below runs; a second
                        // call with no new invalidation sees 0 and does nothing.
                        dirtyFlags = mDirtyFlags;
                        mDirtyFlags = 0;
                }
                if ((dirtyFlags & 0x1L) != 0) {
                        TypefacedTextView.setDrawableHeightAsText(this.firstActionTv,0);
                        TypefacedTextView.setDrawableHeightAsText(this.valueTv,0);
                }

        }
        // dirty flag
        private  long mDirtyFlags = -1L;

        @Override
        public boolean setVariable(int variableId, Object variable) {
                // No variables are held, so the value is ignored and every variableId is reported
                // as set.
                boolean variableSet = true;
                return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                // The local field count passed up is 0, so nothing is observed and no field change
                // triggers a rebind.
                return false;
        }
}
