/*
 * Exposes a title, a description, an image and a root ConstraintLayout as public final fields. It
 * inflates the payeazy_offer_item_view layout through two static inflate methods, the shorter of
 * which adds DataBindingUtil's default component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PayeazyOfferItemBinding extends ViewDataBinding {

	public final TypefacedTextView descriptionText;

	public final ImageView offerImage;

	public final ConstraintLayout rootLayout;

	public final TypefacedTextView titleText;

	/**
	 * The two TypefacedTextView parameters go to titleText first and descriptionText second, so
	 * callers must not reverse them.
	 */
	protected PayeazyOfferItemBinding(
			Object obj,
			View view,
			int i,
			TypefacedTextView typefacedTextView,
			ConstraintLayout constraintLayout,
			TypefacedTextView typefacedTextView2,
			ImageView imageView) {
		super(obj, view, i);
		this.titleText = typefacedTextView;
		this.rootLayout = constraintLayout;
		this.descriptionText = typefacedTextView2;
		this.offerImage = imageView;
	}

	/**
	 * Overload that passes the default component. z is forwarded as attach-to-parent.
	 */
	public static PayeazyOfferItemBinding inflate(
			LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
		return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
	}

	public static PayeazyOfferItemBinding inflate(
			LayoutInflater layoutInflater,
			ViewGroup viewGroup,
			boolean z,
			Object obj) {
		// With z false, viewGroup may be null and the layout is inflated without a parent; the
		// result is cast to this binding type.
		return (PayeazyOfferItemBinding)
				ViewDataBinding.inflateInternal(
						layoutInflater,
						R.layout.payeazy_offer_item_view,
						viewGroup,
						z,
						obj);
	}
}
