/*
 * Gives typed access to the four views of the redemption_option_bottom_sheet layout. The inflate
 * methods build it without a parent, and a subclass constructor fills the final fields.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class RedemptionOptionSheetBinding extends ViewDataBinding {

    public final RecyclerView optionsList;
    public final View divider;
    public final TypefacedTextView titleText;
    public final ConstraintLayout contentLayout;

    /**
     * The order is divider, titleText, contentLayout, optionsList, although optionsList is the
     * first field.
     */
    protected RedemptionOptionSheetBinding(Object dataBindingComponent, View root, int localFieldCount,
                 View divider,
                 TypefacedTextView titleText,
                 ConstraintLayout contentLayout,
                 RecyclerView optionsList) {
        super(dataBindingComponent, root, localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.optionsList = optionsList;
    }

    public static RedemptionOptionSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RedemptionOptionSheetBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the caller is responsible for attaching the
        // returned root, and the inflater does not apply the root's layout_ attributes.
        return (RedemptionOptionSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.redemption_option_bottom_sheet, null, false, component);
    }
}
