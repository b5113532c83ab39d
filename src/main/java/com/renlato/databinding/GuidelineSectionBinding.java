/*
 * Holds final references to a section's title and footer text, a logo image, a content
 * ConstraintLayout and start and end guidelines; a subclass supplies them once through the
 * protected constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class GuidelineSectionBinding extends androidx.databinding.ViewDataBinding {
    public final TypefacedTextView titleText;
    public final ImageView logoImage;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final ConstraintLayout contentLayout;
    public final TypefacedTextView footerText;

    /**
     * The two Guideline and the two text parameters can be swapped without a compile error, so
     * callers must keep start before end and title before footer.
     */
    protected GuidelineSectionBinding(Object data, View view, int localFieldCount, TypefacedTextView titleText,
            ImageView logoImage, Guideline startGuideline, Guideline endGuideline,
            ConstraintLayout contentLayout, TypefacedTextView footerText) {
        super(data, view, localFieldCount);
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }
}
