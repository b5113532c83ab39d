/*
 * Holds eight views as public final fields: two ConstraintLayouts, a Guideline and five
 * TypefacedTextViews. A subclass sets them once through the protected constructor after locating
 * them, and the class adds no inflate helpers or binding logic of its own.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * This class provides Data Binding utility.
 *
 */
public abstract class TimingCardBinding extends ViewDataBinding {
    public final TypefacedTextView titleText;
	public final ConstraintLayout container;
	public final TypefacedTextView subtitleText;
	public final Guideline timingGuideline;
	public final ConstraintLayout detailsLayout;
	public final TypefacedTextView timingText;
	public final TypefacedTextView labelText;
	public final TypefacedTextView valueText;
	
	/**
	 * Each parameter is stored in the field of the same name; five share the TypefacedTextView
	 * type, so a subclass passing them out of order still compiles but fills the wrong fields.
	 */
	protected TimingCardBinding(Object bindingComponent, View rootView, int localFieldCount,
							final TypefacedTextView titleText, final ConstraintLayout container, final TypefacedTextView subtitleText, final Guideline timingGuideline, final ConstraintLayout detailsLayout, final TypefacedTextView timingText, final TypefacedTextView labelText, final TypefacedTextView valueText) {
		super(bindingComponent, rootView, localFieldCount);
		this.titleText = titleText;
		this.container = container;
		this.subtitleText = subtitleText;
		this.timingGuideline = timingGuideline;
		this.detailsLayout = detailsLayout;
		this.timingText = timingText;
		this.labelText = labelText;
		this.valueText = valueText;
	}

}
