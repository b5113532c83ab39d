/*
 * Holds direct references to six views of an image overlay: a toolbar ConstraintLayout, a title
 * TypefacedTextView and four ImageView buttons. It declares no variables or binding logic; a
 * subclass supplies the views through the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class CardImageOverlayBinding extends ViewDataBinding {

	public final ImageView backButton;
	public final ImageView helpButton;
	public final ConstraintLayout toolbarLayout;
	public final TypefacedTextView titleText;
	public final ImageView shareButton;
	public final ImageView menuButton;
	/**
	 * Views are matched only by position, and four parameters share the ImageView type, so
	 * swapping two of them still compiles but wires the wrong button.
	 */
	protected CardImageOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView backButton, ImageView helpButton, ConstraintLayout toolbarLayout, TypefacedTextView titleText, ImageView shareButton, ImageView menuButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backButton = backButton;
		this.helpButton = helpButton;
		this.toolbarLayout = toolbarLayout;
		this.titleText = titleText;
		this.shareButton = shareButton;
		this.menuButton = menuButton;
	}
}
