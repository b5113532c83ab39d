/*
 * Declares an abstract data-binding base whose views include a scroll view, several linear
 * layouts, and editable inputs for caption, pax and bill amount. It also holds an image list, an
 * add-photo button, and cancel and done text views. A subclass passes every view through the
 * protected constructor, which hands the binding component, root and local field count to
 * ViewDataBinding and stores each view in a final field. The class has no behaviour of its own; it
 * only carries references for screen code to read.
 */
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
    public final TypefacedTextView paxLabel;
    @NonNull
    public final TypefacedTextView noteText;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final FloatingActionButton addPhotoButton;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final TypefacedTextView cancelButton;
    @NonNull
    public final TypefacedTextView doneButton;
    @NonNull
    public final TypefacedEditText paxInput;
    @NonNull
    public final TypefacedEditText captionInput;
    /**
     * The fully qualified name is the same RecyclerView type that is imported and used for the
     * recyclerView parameter.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView imagesRecycler;
    @NonNull
    public final LinearLayout billDetailsLayout;
    @NonNull
    public final TypefacedEditText billAmountInput;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * This is a plain TextView, not a TypefacedTextView, so TypefacedTextView helpers cannot be
     * applied to it.
     */
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TypefacedTextView restaurantNameText;

    /**
     * Parameter names and order differ from the fields. inputMobile fills billAmountInput, layoutInput
     * fills billDetailsLayout, recyclerView fills imagesRecycler, and title fills headerText. Match
     * arguments by position against the caller, not against the field list.
     */
    protected FragmentRestaurantImageUploadMultipleBinding(Object _bindingComponent,
                                 View _root,
                                 int _localFieldCount,
                                 FloatingActionButton addPhotoButton,
                                 TypefacedEditText inputMobile,
                                 LinearLayout layoutInput,
                                 TypefacedTextView cancelButton,
                                 LinearLayout filterLayout,
                                 LinearLayout contentLayout,
                                 View divider,
                                 RecyclerView recyclerView,
                                 TypefacedTextView noteText,
                                 TypefacedTextView paxLabel,
                                 TypefacedEditText paxInput,
                                 TypefacedEditText captionInput,
                                 TypefacedTextView restaurantNameText,
                                 LinearLayout formLayout,
                                 NestedScrollView scrollView,
                                 TypefacedTextView doneButton,
                                 TextView title) {
        // super must run first. Its third argument is the local field count, which ViewDataBinding
        // uses to size its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments are matched by name, not by parameter position, so reordering these lines
        // changes nothing, but reordering the parameters would.
        this.paxLabel = paxLabel;
        this.noteText = noteText;
        this.divider = divider;
        this.addPhotoButton = addPhotoButton;
        this.filterLayout = filterLayout;
        this.scrollView = scrollView;
        this.formLayout = formLayout;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.paxInput = paxInput;
        this.captionInput = captionInput;
        // imagesRecycler is taken from the recyclerView parameter.
        this.imagesRecycler = recyclerView;
        this.billDetailsLayout = layoutInput;
        this.billAmountInput = inputMobile;
        this.contentLayout = contentLayout;
        // headerText can only be a plain TextView because the title parameter is typed TextView.
        // Changing the field type needs the parameter type changed with it.
        this.headerText = title;
        this.restaurantNameText = restaurantNameText;
    }

}
