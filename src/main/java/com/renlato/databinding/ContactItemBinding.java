/*
 * Holds direct references to the views of the contacts item layout and creates that binding by
 * inflating R.layout.contacts_item. A subclass passes the views to the protected constructor,
 * which stores them in final fields. The three-argument inflate adds the default binding component
 * and defers to the four-argument one, which inflates through the base class and casts. No
 * variables or binding logic live here.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ContactItemBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final TypefacedTextView initialsText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Group contactGroup;
    @NonNull
    public final TypefacedCheckBox selectCheckBox;
    @NonNull
    public final TypefacedTextView name;
    @NonNull
    public final TypefacedTextView phoneText;
    @NonNull
    public final TypefacedTextView statusText;


    /**
     * Parameters arrive in a different order from the fields, so callers must follow this
     * parameter order. Four of them are TypefacedTextViews, so mixing two of them up compiles but
     * leaves name, phoneText, statusText or initialsText bound to the wrong view.
     */
    protected ContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TypefacedCheckBox selectCheckBox, ConstraintLayout rootLayout, TypefacedTextView name
            , TypefacedTextView phoneText, CircleImageView avatarImage, TypefacedTextView initialsText
            , View dividerView, Group contactGroup, TypefacedTextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.initialsText = initialsText;
        this.dividerView = dividerView;
        this.rootLayout = rootLayout;
        this.contactGroup = contactGroup;
        this.selectCheckBox = selectCheckBox;
        this.name = name;
        this.phoneText = phoneText;
        this.statusText = statusText;

    }
    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result of this call is passed on as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding created for R.layout.contacts_item is not a
        // ContactItemBinding.
        return (ContactItemBinding) inflateInternal(inflater, R.layout.contacts_item, root, attachToRoot, component);
    }

}
