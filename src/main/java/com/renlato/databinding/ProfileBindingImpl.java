/*
 * Binds a profile screen of twenty-three views to a base class that takes twenty-two of them; the
 * root constraint layout in slot 0 is kept in a private field here. The layout has no variables or
 * expressions, so a bind pass only clears the dirty flags. The public constructor maps the view
 * tree once, and the private one hands out the slots and clears the mapping tags. invalidateAll
 * then schedules the first pass, which does nothing visible.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renlato.R;

public class ProfileBindingImpl extends ReviewFormBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twenty-one IDs map to slots 2 to 22; slot 0, the root, and slot 1, the linear layout,
        // are found through binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.image_container, 3);
        sViewsWithIds.put(R.id.user_image, 4);
        sViewsWithIds.put(R.id.icon_name, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.icon_mobile, 7);
        sViewsWithIds.put(R.id.mobile_num, 8);
        sViewsWithIds.put(R.id.imageView4, 9);
        sViewsWithIds.put(R.id.email_add, 10);
        sViewsWithIds.put(R.id.emailDivider, 11);
        sViewsWithIds.put(R.id.icon_birthday, 12);
        sViewsWithIds.put(R.id.birthdayTV, 13);
        sViewsWithIds.put(R.id.birthdayDivider, 14);
        sViewsWithIds.put(R.id.birthdayParent, 15);
        sViewsWithIds.put(R.id.icon_anniversary, 16);
        sViewsWithIds.put(R.id.anniversaryTV, 17);
        sViewsWithIds.put(R.id.birthdayview, 18);
        sViewsWithIds.put(R.id.anniversaryGroup, 19);
        sViewsWithIds.put(R.id.settings, 20);
        sViewsWithIds.put(R.id.settings_text, 21);
        sViewsWithIds.put(R.id.shadow, 22);
    }
    /**
     * The base constructor takes no view for slot 0, so the root is held here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the highest slot, 22, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the base constructor's parameters; for example, slot
        // 10, email_add, is cast to an edit text and slot 6, name, to another.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[13]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.view.View) bindings[20]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[4]
            );
        // Tags are cleared only on the two views found through tags; the ID-mapped views were
        // never tagged.
        this.formLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to bit 0x1 and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // With nothing to evaluate, this only clears the pending bit, making hasPendingBindings
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Bits of bindings still to run; all set until the first bind.
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
