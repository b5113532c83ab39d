/*
 * Abstract data binding holding thirteen views of a fare summary layout, one of them a nested
 * HeaderCardBinding for an included layout. It defines no inflate helpers, so any instance must be
 * a concrete subclass that passes its views to the constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class FareSummaryBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView amountText;
    public final TypefacedTextView badgeText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TypefacedTextView subtitleText;
    public final TypefacedTextView titleText;
    public final TypefacedTextView valueText;
    public final TypefacedTextView labelText;
    public final TypefacedTextView footerText;

    /**
     * The views of the included header are reached through this nested binding, not as fields of
     * this class.
     */
    public final HeaderCardBinding includedHeader;
    public final LinearLayout detailsLayout;
    public final LinearLayout footerLayout;
    public final ImageView badgeIcon;
    /**
     * Seven parameters are TypefacedTextView and three are ImageView. The subclass must pass them
     * in exactly this order, which differs from the field order, or text views and icons land in
     * the wrong fields with no compile error.
     */
    protected FareSummaryBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,

            ImageView leftIcon,
            ImageView rightIcon,
            TypefacedTextView titleText,
            HeaderCardBinding includedHeader,
            TypefacedTextView amountText,
            TypefacedTextView labelText,
            TypefacedTextView valueText,
            TypefacedTextView subtitleText,
            LinearLayout detailsLayout,
            ImageView badgeIcon,
            TypefacedTextView badgeText,
            LinearLayout footerLayout,
            TypefacedTextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.includedHeader = includedHeader;
        this.amountText = amountText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.detailsLayout = detailsLayout;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }
}
