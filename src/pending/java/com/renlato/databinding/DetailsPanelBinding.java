package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * View references with no inflate helpers, so instances exist only through a concrete subclass
 * that supplies every view.
 */
public abstract class DetailsPanelBinding extends ViewDataBinding {
    public final ImageView arrowImage;

    public final TypefacedTextView footerText;

    public final TypefacedTextView labelText;

    public final ImageView badgeImage;

    public final TypefacedTextView noteText;

    public final ImageView iconImage;

    public final TypefacedTextView subtitleText;

    public final TypefacedTextView titleText;

    public final Guideline endGuideline;

    public final Guideline startGuideline;

    public final TypefacedTextView valueText;

    public final View dividerView;

    public final ImageView logoImage;

    public final TypefacedTextView statusText;

    /**
     * Views arrive by position. With fourteen parameters of only four types, swapping two
     * ImageView or two text view parameters still compiles and silently misassigns fields.
     */
    protected DetailsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView arrowImage, TypefacedTextView footerText, TypefacedTextView labelText,
            ImageView badgeImage, TypefacedTextView noteText, ImageView iconImage,
            TypefacedTextView subtitleText, TypefacedTextView titleText, Guideline endGuideline,
            Guideline startGuideline, TypefacedTextView valueText, View dividerView,
            ImageView logoImage, TypefacedTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.footerText = footerText;
        this.labelText = labelText;
        this.badgeImage = badgeImage;
        this.noteText = noteText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.valueText = valueText;
        this.dividerView = dividerView;
        this.logoImage = logoImage;
        this.statusText = statusText;
    }

}
