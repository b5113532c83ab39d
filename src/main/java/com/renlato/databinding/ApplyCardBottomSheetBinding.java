/*
 * Gives typed, final references to the views of the apply_card_bottom_sheet layout: two titles, a
 * subtitle, hint and description text, a list, amount, name, phone and email inputs with their
 * TextInputLayouts, a yes/no radio group, an agreement checkbox, two guidelines and a divider.
 * Callers get an instance from the static inflate overloads. These pass the layout id to
 * ViewDataBinding.inflateInternal and cast the result. Because the class is abstract, the object
 * returned is a concrete subclass, and that subclass fills every field once through the protected
 * constructor.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ApplyCardBottomSheetBinding extends ViewDataBinding {
    public final TypefacedTextView titleText2;
    public final Guideline topGuideline;
    public final TypefacedTextView subtitleText;
    public final RecyclerView recyclerView;
    public final TypefacedEditText amountInput;
    public final TextInputLayout amountInputLayout;
    public final TypefacedTextView hintText;
    public final TypefacedEditText nameInput;
    public final TextInputLayout nameInputLayout;
    public final TypefacedEditText phoneInput;
    public final TextInputLayout phoneInputLayout;
    public final ConstraintLayout rootLayout;
    public final TypefacedEditText emailInput;
    public final TextInputLayout emailInputLayout;
    public final RadioButton yesRadio;
    public final RadioButton noRadio;
    public final RadioGroup radioGroup;
    public final Guideline bottomGuideline;
    public final TypefacedTextView titleText;
    public final TypefacedCheckBox agreeCheckBox;
    public final TypefacedTextView descText;
    public final View divider;

    /**
     * Parameters follow the field order one for one. Several share a type: five
     * TypefacedTextViews, four TypefacedEditTexts, four TextInputLayouts, two Guidelines and two
     * RadioButtons. Swapping two of these still compiles but wires the wrong view.
     */
    protected ApplyCardBottomSheetBinding(Object data, View root, int barriers, TypefacedTextView titleText2, Guideline topGuideline, TypefacedTextView subtitleText, RecyclerView recyclerView, TypefacedEditText amountInput, TextInputLayout amountInputLayout, TypefacedTextView hintText, TypefacedEditText nameInput, TextInputLayout nameInputLayout, TypefacedEditText phoneInput,TextInputLayout phoneInputLayout, ConstraintLayout rootLayout, TypefacedEditText emailInput, TextInputLayout emailInputLayout, RadioButton yesRadio, RadioButton noRadio, RadioGroup radioGroup, Guideline bottomGuideline, TypefacedTextView titleText, TypefacedCheckBox agreeCheck, TypefacedTextView descText, View divider) {
        // data, root and barriers go straight to ViewDataBinding, which takes the int as its local
        // field count.
        super(data,root,barriers);
        this.titleText2 = titleText2;
        this.topGuideline = topGuideline;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.amountInput = amountInput;
        this.amountInputLayout = amountInputLayout;
        this.hintText = hintText;
        this.nameInput = nameInput;
        this.nameInputLayout = nameInputLayout;
        this.phoneInput = phoneInput;
        this.phoneInputLayout = phoneInputLayout;
        this.rootLayout = rootLayout;
        this.emailInput = emailInput;
        this.emailInputLayout = emailInputLayout;
        this.yesRadio = yesRadio;
        this.noRadio = noRadio;
        this.radioGroup = radioGroup;
        this.bottomGuideline = bottomGuideline;
        this.titleText = titleText;
        // The parameter is named agreeCheck but is stored in agreeCheckBox.
        this.agreeCheckBox = agreeCheck;
        this.descText = descText;
        this.divider = divider;
    }

    /**
     * Inflation gets the component returned by getDefaultComponent.
     */
    public static ApplyCardBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attach true, LayoutInflater adds the inflated view to root; with false, root only
     * supplies layout parameters. The cast throws ClassCastException if the binding made for this
     * layout is not of this type.
     */
    public static ApplyCardBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach, Object component) {
        return ((ApplyCardBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.apply_card_bottom_sheet, root, attach, component));
    }
}
