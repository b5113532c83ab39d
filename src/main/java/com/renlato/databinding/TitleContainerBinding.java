/*
 * Holds a LinearLayout root and a TypefacedTextView title as public final fields, assigned once
 * from a subclass constructor with the title passed first.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TitleContainerBinding extends ViewDataBinding {

	public final LinearLayout rootLayout;

	public final TypefacedTextView titleText;

	protected TitleContainerBinding(
			Object obj,
			View view,
			int i,
			TypefacedTextView typefacedTextView,
			LinearLayout linearLayout) {
		super(obj, view, i);
		this.titleText = typefacedTextView;
		this.rootLayout = linearLayout;
	}
}
