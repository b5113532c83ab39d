package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Holds view references only, with no variables or inflate helpers. Construction is left to a
 * subclass.
 */
public abstract class CardImageOverlayBinding extends ViewDataBinding {

	public final ImageView leftImage;
	public final ImageView rightImage;
	public final ConstraintLayout rootLayout;
	public final TypefacedTextView captionText;
	public final ImageView overlayImage;
	public final ImageView badgeImage;
	/**
	 * Four ImageView parameters share one type, so their order must match the subclass's super
	 * call exactly.
	 */
	protected CardImageOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView leftImage, ImageView rightImage, ConstraintLayout rootLayout, TypefacedTextView captionText, ImageView overlayImage, ImageView badgeImage) {
		super(_bindingComponent, _root, _localFieldCount);
		this.leftImage = leftImage;
		this.rightImage = rightImage;
		this.rootLayout = rootLayout;
		this.captionText = captionText;
		this.overlayImage = overlayImage;
		this.badgeImage = badgeImage;
	}
}
