/*
 * Concrete binding over SwitchRowBinding. A static table assigns ids to slots 1 through 19,
 * mapBindings fills a 20-slot array from the inflated tree, and the private constructor passes
 * those slots to the superclass by position, keeping slot 0 as its own root ConstraintLayout. The
 * dirty flags follow the usual lock-guarded pattern, but executeBindings only reads and clears
 * them, so a rebind updates no view.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class PrimeMembershipBinding2 extends SwitchRowBinding {

        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
                sViewsWithIds.put(R.id.guide_start, 1);
                sViewsWithIds.put(R.id.guide_end, 2);
                sViewsWithIds.put(R.id.detail_bg, 3);
                sViewsWithIds.put(R.id.name, 4);
                sViewsWithIds.put(R.id.prime_icon, 5);
                sViewsWithIds.put(R.id.duration, 6);
                sViewsWithIds.put(R.id.partner_icon, 7);
                sViewsWithIds.put(R.id.date, 8);
                sViewsWithIds.put(R.id.auto_renew_switch, 9);
                sViewsWithIds.put(R.id.renew_text, 10);
                sViewsWithIds.put(R.id.title, 11);
                sViewsWithIds.put(R.id.subtitle, 12);
                sViewsWithIds.put(R.id.without_booking_group, 13);
                sViewsWithIds.put(R.id.savings_text, 14);
                sViewsWithIds.put(R.id.savings_amt, 15);
                sViewsWithIds.put(R.id.approx_text, 16);
                sViewsWithIds.put(R.id.see_all_savings_text, 17);
                sViewsWithIds.put(R.id.with_bookings_group, 18);
                sViewsWithIds.put(R.id.barrier, 19);
                                                                                                                                             }
        // views
        @NonNull
        private final ConstraintLayout rootLayout;

        public PrimeMembershipBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
                // 20 is the array length, one past the highest slot, 19.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
        }
        private PrimeMembershipBinding2 (DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // The order of these casts must match the superclass constructor's parameter
                // order. Two Guidelines (2, then 1) and two Groups (18, then 13) share types, so
                // swapping either pair compiles but binds the wrong view. Example: bindings[16]
                // holds the view with id approx_text and goes first.
                super(bindingComponent, root, 0
                        , (TypefacedTextView) bindings[16]
                        , (Switch) bindings[9]
                        , (Barrier) bindings[19]
                        , (TypefacedTextView) bindings[8]
                        , (ImageView) bindings[3]
                        , (TypefacedTextView) bindings[6]
                        , (Guideline) bindings[2]
                        , (Guideline) bindings[1]
                        , (TypefacedTextView) bindings[4]
                        , (ImageView) bindings[7]
                        , (ImageView) bindings[5]
                        , (TypefacedTextView) bindings[10]
                        , (TypefacedTextView) bindings[15]
                        , (TypefacedTextView) bindings[14]
                        , (TypefacedTextView) bindings[17]
                        , (TypefacedTextView) bindings[12]
                        , (TypefacedTextView) bindings[11]
                        , (Group) bindings[18]
                        , (Group) bindings[13]
                        );
                // The root's binding tag is cleared after mapping. setRootTag then links the root
                // view to this binding, and invalidateAll schedules the first pass.
                this.rootLayout = (ConstraintLayout) bindings[0];
                this.rootLayout.setTag(null);
                setRootTag(root);
                invalidateAll();
        }

        @Override
        public void invalidateAll() {
                synchronized(this) {
                        // Set under the lock that executeBindings uses, so a request arriving
                        // during a pass survives for the next one.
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
                        // The read-and-clear is atomic under the lock. With no views to update,
                        // its only effect is that hasPendingBindings returns false afterward.
                        dirtyFlags = mDirtyFlags;
                        mDirtyFlags = 0;
                }
        }
        // dirty flag
        private  long mDirtyFlags = -1L;

        @Override
        public boolean setVariable(int variableId, Object variable) {
                // The value is ignored and any variableId is reported as set.
                boolean variableSet = true;
                return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                // The local field count passed up is 0, so there is no observed field to report a
                // change for.
                return false;
        }
}
