/*
 * Abstract binding that holds four views of a rating row: an indicator view, an icon, and title
 * and subtitle texts. It has no inflate helpers, so instances come from a subclass through the
 * protected constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RatingItemBinding2 extends androidx.databinding.ViewDataBinding {
    public final View indicatorView;
    public final ImageView iconImage;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;

    /**
     * Stores each view exactly as given; none are checked for null.
     */
    protected RatingItemBinding2(Object obj, View root, int localFieldCount,
                                 View indicatorView,
                                 ImageView iconImage,
                                 TypefacedTextView titleText,
                                 TypefacedTextView subtitleText
    ) {
        super(obj, root, localFieldCount);
        this.indicatorView = indicatorView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
