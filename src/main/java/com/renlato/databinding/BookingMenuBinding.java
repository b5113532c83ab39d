/*
 * Abstract binding for the booking_menu layout that exposes its thirteen views as public final
 * fields: five text views, five dividers, two ConstraintLayout groups and a CustomBackground. The
 * protected constructor forwards the component, root and observed-field count to ViewDataBinding
 * and stores each view reference. Callers get an instance through the inflate overloads. The
 * three-argument form supplies DataBindingUtil's default component and delegates to the
 * four-argument form, which inflates R.layout.booking_menu and casts the result.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.seltafen.zenvovio.view.CustomBackground;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class BookingMenuBinding extends androidx.databinding.ViewDataBinding {

    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final TypefacedTextView titleText;
    public final CustomBackground backgroundView;
    public final Group groupView;
    public final TypefacedTextView amountText;
    public final Group innerGroup;
    public final TypefacedTextView labelText;
    public final TypefacedTextView valueText;
    public final TypefacedTextView footerText;


    /**
     * The parameter order differs from the field declaration order, and each argument is stored
     * only by position, so a subclass must pass the views in exactly this order.
     */
    protected BookingMenuBinding(Object bindingComponent, View root, int localFieldCount,
                                 CustomBackground backgroundView, Group groupView,
                                 TypefacedTextView titleText, View divider1, View divider2, View divider3, View divider4, View divider5,
                                 TypefacedTextView amountText, Group innerGroup, TypefacedTextView labelText, TypefacedTextView valueText, TypefacedTextView footerText) {
        super(bindingComponent, root, localFieldCount);

        this.backgroundView = backgroundView;
        this.groupView = groupView;
        this.titleText = titleText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;

        this.amountText = amountText;
        this.innerGroup = innerGroup;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;


    }

    @NonNull
    public static BookingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    

    @NonNull
    public static BookingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding class generated for the layout; the cast throws
        // ClassCastException if that class does not extend BookingMenuBinding.
        return (BookingMenuBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.booking_menu, root, attachToRoot, component);
    }
}
