package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed references for the contact form layout: search input, filter and sort rows, result list
 * and entry fields.
 */
public abstract class FragmentRestaurantImageUploadMultipleBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TypefacedTextView clearText;
    @NonNull
    public final TypefacedTextView countText;
    @NonNull
    public final View divider;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final NestedScrollView formScroll;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final TypefacedTextView emptyText;
    @NonNull
    public final TypefacedTextView mobileError;
    @NonNull
    public final TypefacedEditText nameInput;
    @NonNull
    public final TypefacedEditText phoneInput;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultsList;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final TypefacedEditText searchInput;
    @NonNull
    public final LinearLayout sortLayout;
    /**
     * This is a plain TextView, not a TypefacedTextView, so TypefacedTextView helpers cannot be
     * applied to it.
     */
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TypefacedTextView submitText;

    /**
     * Parameter names and order differ from the fields. inputMobile fills searchInput, layoutInput
     * fills searchLayout, recyclerView fills resultsList, and title fills statusText. Match
     * arguments by position against the caller, not against the field list.
     */
    protected FragmentRestaurantImageUploadMultipleBinding(Object _bindingComponent,
                                 View _root,
                                 int _localFieldCount,
                                 FloatingActionButton fab,
                                 TypefacedEditText inputMobile,
                                 LinearLayout layoutInput,
                                 TypefacedTextView emptyText,
                                 LinearLayout filterLayout,
                                 LinearLayout sortLayout,
                                 View divider,
                                 RecyclerView recyclerView,
                                 TypefacedTextView countText,
                                 TypefacedTextView clearText,
                                 TypefacedEditText nameInput,
                                 TypefacedEditText phoneInput,
                                 TypefacedTextView submitText,
                                 LinearLayout formLayout,
                                 NestedScrollView formScroll,
                                 TypefacedTextView mobileError,
                                 TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearText = clearText;
        this.countText = countText;
        this.divider = divider;
        this.fab = fab;
        this.filterLayout = filterLayout;
        this.formScroll = formScroll;
        this.formLayout = formLayout;
        this.emptyText = emptyText;
        this.mobileError = mobileError;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        // resultsList is taken from the recyclerView parameter.
        this.resultsList = recyclerView;
        this.searchLayout = layoutInput;
        this.searchInput = inputMobile;
        this.sortLayout = sortLayout;
        this.statusText = title;
        this.submitText = submitText;
    }

}
