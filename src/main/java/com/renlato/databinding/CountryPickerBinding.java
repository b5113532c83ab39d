/*
 * Holds typed references to fourteen views of a country picker layout, among them a flag image, a
 * country selector, a scroll view, a loader button and error text. The class is abstract and
 * declares no bound variables or inflate helpers. A subclass finds the views and passes them to
 * the protected constructor, which stores each one once in a public final field.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seltafen.zenvovio.view.CountrySelectionView;
import com.seltafen.zenvovio.view.CustomScrollView;
import com.seltafen.zenvovio.view.LoaderButton;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class CountryPickerBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView flagImage;
    public final CountrySelectionView countryView;
    public final View divider;
    public final LinearLayout headerLayout;

    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final LinearLayout bodyLayout;
    public final ImageView closeIcon;
    public final LinearLayout footerLayout;
    public final CustomScrollView scrollView;
    public final TypefacedTextView hintText;
    public final LoaderButton submitButton;
    public final TypefacedTextView errorText;
    public final LinearLayout rootLayout;

    /**
     * Several parameters share a type: four LinearLayout, four TypefacedTextView and two
     * ImageView. A call that swaps two of them still compiles but wires the wrong views, so the
     * order must match the subclass call exactly.
     */
    protected CountryPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView flagImage,
                                   CountrySelectionView countryView,
                                   View divider, LinearLayout headerLayout,
                                   TypefacedTextView titleText,
                                   TypefacedTextView subtitleText,
                                   LinearLayout bodyLayout,
                                   ImageView closeIcon,
                                   LinearLayout footerLayout,
                                   CustomScrollView scrollView,
                                   TypefacedTextView hintText,
                                   LoaderButton submitButton,
                                   TypefacedTextView errorText,
                                   LinearLayout rootLayout) {
        // Passes the local field count on to ViewDataBinding, which uses it to size its tracking
        // of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.flagImage = flagImage;
        this.countryView = countryView;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyLayout = bodyLayout;
        this.closeIcon = closeIcon;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.hintText = hintText;
        this.submitButton = submitButton;
        this.errorText = errorText;
        this.rootLayout = rootLayout;
    }
}
