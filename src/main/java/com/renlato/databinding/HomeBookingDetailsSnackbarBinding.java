/*
 * Exposes a card layout's background, icons and texts as public final fields, and inflates that
 * layout through two static factories. The three-argument inflate fills in DataBindingUtil's
 * default component and delegates to the four-argument one. That one calls
 * ViewDataBinding.inflateInternal with the home_booking_details_snackbar layout and casts the
 * result to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomBackground;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class HomeBookingDetailsSnackbarBinding extends ViewDataBinding {

	public final TypefacedTextView actionText;

	public final CardView cardView;

	public final TypefacedTextView dateText;

	public final TypefacedTextView timeText;

	public final TypefacedTextView titleText;

	public final ImageView leftIcon;

	public final TypefacedTextView messageText;

	public final ImageView rightIcon;

	public final CustomBackground backgroundView;

	/**
	 * The five TypefacedTextView parameters map in order to titleText, messageText, actionText,
	 * timeText and dateText, so swapping two still compiles but shows text in the wrong view.
	 */
	protected HomeBookingDetailsSnackbarBinding(
			Object obj,
			View view,
			int i,
			CustomBackground customBackground,
			TypefacedTextView typefacedTextView,
			ImageView imageView,
			TypefacedTextView typefacedTextView2,
			ImageView imageView2,
			CardView cardView,
			TypefacedTextView typefacedTextView3,
			TypefacedTextView typefacedTextView4,
			TypefacedTextView typefacedTextView5) {
		super(obj, view, i);
		this.backgroundView = customBackground;
		this.titleText = typefacedTextView;
		this.leftIcon = imageView;
		this.messageText = typefacedTextView2;
		this.rightIcon = imageView2;
		this.cardView = cardView;
		this.actionText = typefacedTextView3;
		this.timeText = typefacedTextView4;
		this.dateText = typefacedTextView5;
	}

	/**
	 * Overload that passes the default component. z is forwarded as attach-to-parent.
	 */
	public static HomeBookingDetailsSnackbarBinding inflate(
			LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
		return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
	}

	public static HomeBookingDetailsSnackbarBinding inflate(
			LayoutInflater layoutInflater,
			ViewGroup viewGroup,
			boolean z,
			Object obj) {
		// The cast holds only while the binding created for home_booking_details_snackbar is this
		// class or a subclass of it; otherwise it throws ClassCastException.
		return (HomeBookingDetailsSnackbarBinding)
				ViewDataBinding.inflateInternal(
						layoutInflater,
						R.layout.home_booking_details_snackbar,
						viewGroup,
						z,
						obj);
	}
}
