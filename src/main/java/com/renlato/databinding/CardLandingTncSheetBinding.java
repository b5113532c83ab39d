/*
 * Gives typed access to the views of the card_landing_tnc_bottom_sheet layout. The two inflate
 * overloads build the layout through the data binding runtime, and a subclass constructor passes
 * each view up to be kept in a final field. No values are bound to the views here.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class CardLandingTncSheetBinding extends ViewDataBinding {

    public final ImageView closeIcon;
    public final ImageView iconImage;
    public final Guideline startGuide;
    public final Guideline endGuide;
    public final ConstraintLayout rootLayout;
    public final TypefacedTextView titleText;
    public final TypefacedTextView bodyText;

    /**
     * Parameter order differs from field order: iconImage comes first and closeIcon last, though
     * closeIcon is the first field. iconImage and closeIcon are both ImageView, and titleText and
     * bodyText are both TypefacedTextView, so swapping either pair compiles but wires the wrong
     * view.
     */
    protected CardLandingTncSheetBinding(Object dataBindingComponent, View root, int localFieldCount,
                 ImageView iconImage,
                 Guideline startGuide,
                 ConstraintLayout rootLayout,
                 Guideline endGuide,
                 TypefacedTextView titleText,
                 TypefacedTextView bodyText,
                 ImageView closeIcon) {
        super(dataBindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.startGuide = startGuide;
        this.rootLayout = rootLayout;
        this.endGuide = endGuide;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.closeIcon = closeIcon;
    }

    /**
     * Delegates with DataBindingUtil.getDefaultComponent() as the component.
     */
    public static CardLandingTncSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return CardLandingTncSheetBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CardLandingTncSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The resource is card_landing_tnc_bottom_sheet, not a name matching the class;
        // inflateInternal goes only by the resource id.
        return (CardLandingTncSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_landing_tnc_bottom_sheet, root, attachToRoot, component);
    }
}
