/*
 * Binds a large constraint layout that contains three included layouts and has no expressions of
 * its own. The static tables tell mapBindings where the includes sit and which ids fill the
 * remaining slots. The constructor hands every view and include binding to the parent, registers
 * the includes as contained bindings and schedules a pass. After that, invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own dirty flags and then every
 * include, so the whole tree is refreshed and checked as one.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

@SuppressWarnings("unchecked")
public class MembershipBinding extends IndigoBlueChipsLandingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout secondaryLayout;
    private long dirtyFlags = -1L;

    static {
        // Sized 30 to match the bindings array. setIncludes records, for each parent slot, the
        // includes placed inside it.
        includedLayouts = new ViewDataBinding.IncludedLayouts(30);
        // One error_view include sits inside slot 0, the root, and its binding is stored at slot
        // 2.
        includedLayouts.setIncludes(0, new String[]{"error_view"}, new int[]{2}, new int[]{R.layout.error_view});
        // Two partner_reward_category_item includes sit inside slot 1, and their bindings go to
        // slots 3 and 4. The three arrays are parallel, so include names, slot indexes and layout
        // ids must stay in the same order.
        includedLayouts.setIncludes(1, new String[]{"partner_reward_category_item", "partner_reward_category_item"}, new int[]{3, 4}, new int[]{R.layout.partner_reward_category_item, R.layout.partner_reward_category_item});
        // Plain views found by id fill slots 5 to 29, because slots 0 to 4 are taken by the two
        // layouts and the three includes.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.main, 5);
        viewIdsMap.put(R.id.topBg, 6);
        viewIdsMap.put(R.id.backBtn, 7);
        viewIdsMap.put(R.id.skipBtn, 8);
        viewIdsMap.put(R.id.zenvoVioImage, 9);
        viewIdsMap.put(R.id.dividerBg, 10);
        viewIdsMap.put(R.id.indigoImage, 11);
        viewIdsMap.put(R.id.description, 12);
        viewIdsMap.put(R.id.parent, 13);
        viewIdsMap.put(R.id.start, 14);
        viewIdsMap.put(R.id.end, 15);
        viewIdsMap.put(R.id.memberShipGroup, 16);
        viewIdsMap.put(R.id.title, 17);
        viewIdsMap.put(R.id.leftLine, 18);
        viewIdsMap.put(R.id.rightLine, 19);
        viewIdsMap.put(R.id.middleText, 20);
        viewIdsMap.put(R.id.benefitsList, 21);
        viewIdsMap.put(R.id.membershipNoTV, 22);
        viewIdsMap.put(R.id.membershipNoParent, 23);
        viewIdsMap.put(R.id.membershipNoET, 24);
        viewIdsMap.put(R.id.hint, 25);
        viewIdsMap.put(R.id.proceedBtn, 26);
        viewIdsMap.put(R.id.infoText, 27);
        viewIdsMap.put(R.id.progressParent, 28);
        viewIdsMap.put(R.id.progress_bar, 29);
    }

    public MembershipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: 0 is the root, 1 is the secondary layout, 2 to 4 are include bindings, and 5
        // to 29 are mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, includedLayouts, viewIdsMap));
    }

    private MembershipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 4 hold include bindings, not views, so they are cast to binding classes.
        // Every other cast must match the view's class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[12]
                , (android.view.View) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (com.renlato.databinding.ProfileHeaderBinding2) bindings[2]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[25]
                , (com.renlato.databinding.IconTextRowBinding) bindings[3]
                , (com.renlato.databinding.IconTextRowBinding) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[27]
                , (android.view.View) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[16]
                , (com.seltafen.zenvovio.view.TypefacedEditText) bindings[24]
                , (com.google.android.material.textfield.TextInputLayout) bindings[23]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[22]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[20]
                , (androidx.core.widget.NestedScrollView) bindings[13]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[26]
                , (android.widget.ProgressBar) bindings[29]
                , (android.widget.LinearLayout) bindings[28]
                , (android.view.View) bindings[19]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17]
                , (android.view.View) bindings[6]

        );
        // Registers each include as contained by this binding, so a rebind requested by an include
        // is routed through this binding instead of being scheduled on its own.
        setContainedBinding(this.primaryButton);
        setContainedBinding(this.sectionHeader);
        setContainedBinding(this.secondaryButton);
        // Slots 0 and 1 are the layouts the includes sit in. The parent constructor takes neither,
        // so they are kept here and their marker tags are cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With no expressions of its own, the flags are simply cleared. The include passes below
        // run on every call, whichever bit was set.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs each include's pending bindings inside this pass, so the included views update
        // together with this one.
        ViewDataBinding.executeBindingsOn(this.primaryButton);
        ViewDataBinding.executeBindingsOn(this.sectionHeader);
        ViewDataBinding.executeBindingsOn(this.secondaryButton);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then each include in turn. The first include that
        // has work returns true without the later ones being asked.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (sectionHeader.hasPendingBindings()) {
            return true;
        }
        if (secondaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x8. executeBindings tests no individual bits, so any nonzero value leads
            // to the same full pass.
            dirtyFlags = 8;
        }
        // Each include is invalidated too, so its views are re-applied when executeBindingsOn
        // reaches it in the next pass.
        this.primaryButton.invalidateAll();
        this.sectionHeader.invalidateAll();
        this.secondaryButton.invalidateAll();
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
