/*
 * Holds direct references to the fourteen views of the coupon sheet layout so callers reach them
 * without lookups, and inflates that layout through the data binding library. A concrete subclass
 * passes each view into the protected constructor, which stores it once in a final field that
 * nothing here changes later. Both inflate overloads end in the same inflateInternal call; the
 * shorter one only supplies the library's default component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.renlato.R;

public abstract class ApplyCouponSheetBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView titleText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView subtitleText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView closeText;
    @NonNull
    public final android.view.View dividerTop;
    /**
     * Changing the visibility of a ConstraintLayout Group applies it to every view the group
     * references, so toggle this field rather than those views one by one.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group couponGroup;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedEditText couponInput;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView applyText;
    @NonNull
    public final android.view.View dividerMiddle;
    @NonNull
    public final android.view.View dividerBottom;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView couponList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView errorText;
    @NonNull
    public final android.view.View handleView;

    /**
     * The root view and localFieldCount go to the base class first, as Java requires; each view
     * argument is then kept as given, so a subclass must pass views in exactly this parameter
     * order.
     */
    protected ApplyCouponSheetBinding(Object bindingComponent, View root, int localFieldCount,
            com.seltafen.zenvovio.view.TypefacedTextView titleText, com.seltafen.zenvovio.view.TypefacedTextView subtitleText,
            com.seltafen.zenvovio.view.TypefacedTextView closeText, View dividerTop,
            androidx.constraintlayout.widget.Group couponGroup, com.seltafen.zenvovio.view.TypefacedEditText couponInput,
            com.seltafen.zenvovio.view.TypefacedTextView applyText, View dividerMiddle,
            android.view.View dividerBottom, androidx.recyclerview.widget.RecyclerView couponList,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.widget.ProgressBar progressBar,
            com.seltafen.zenvovio.view.TypefacedTextView errorText, View handleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeText = closeText;
        this.dividerTop = dividerTop;
        this.couponGroup = couponGroup;
        this.couponInput = couponInput;
        this.applyText = applyText;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.couponList = couponList;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.handleView = handleView;
    }

    public static ApplyCouponSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is fetched and passed on
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ApplyCouponSheetBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned binding's root view
        // is detached and the caller must add it to a container itself. With no parent, layout
        // params declared on the layout's root element are not resolved against any container. The
        // cast holds because inflateInternal builds the binding class tied to this layout, which
        // is a subclass of this one.
        return (ApplyCouponSheetBinding)androidx.databinding.ViewDataBinding
                .inflateInternal(inflater, R.layout.apply_coupon_sheet, null, false, component);
    }
}
