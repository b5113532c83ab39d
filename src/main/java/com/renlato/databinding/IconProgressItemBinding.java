/*
 * Holds an icon ImageView, a ProgressBar and a TypefacedTextView label as public final fields,
 * each assigned once from a subclass constructor; no binding logic lives here.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class IconProgressItemBinding extends ViewDataBinding {

	public final ImageView iconImage;

	public final TypefacedTextView labelText;

	public final ProgressBar loadingBar;

	protected IconProgressItemBinding(
			Object obj,
			View view,
			int i,
			ImageView imageView,
			ProgressBar progressBar,
			TypefacedTextView typefacedTextView) {
		super(obj, view, i);
		this.iconImage = imageView;
		this.loadingBar = progressBar;
		this.labelText = typefacedTextView;
	}
}
