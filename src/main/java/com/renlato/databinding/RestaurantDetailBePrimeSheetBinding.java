/*
 * Abstract binding base for the restaurant_detail_be_prime_sheet layout. It holds final references
 * to that layout's views, set once by a subclass constructor. The static inflate overloads inflate
 * that layout through inflateInternal and cast the binding to this type. The shorter overload
 * supplies DataBindingUtil's default component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class RestaurantDetailBePrimeSheetBinding extends ViewDataBinding {
	public final ImageView iconView;

	public final View headerDivider;

	public final RecyclerView offersRecycler;

	public final View contentView;

	public final TypefacedTextView titleText;

	public final Guideline topGuideline;

	public final View dividerView;

	public final CardView cardView;

	public final TypefacedTextView primaryText;

	public final TypefacedTextView secondaryText;

	public final View bgView;

	public final TypefacedTextView ctaText;

	public final View separatorView;

	public final TypefacedTextView footerText;

	public final Guideline bottomGuideline;

	public final View bottomBg;

	public final TypefacedTextView bottomText;

	public final View handleView;

	public final View backgroundView;

	public final TypefacedTextView closeText;

	/**
	 * Each reference is stored exactly as given, with no null check, and the fields are final so
	 * they cannot be reassigned later. _localFieldCount goes to ViewDataBinding, which sizes its
	 * observable-listener table from it.
	 */
	protected RestaurantDetailBePrimeSheetBinding(Object _bindingComponent, View _root,
			int _localFieldCount, ImageView iconView, View headerDivider,
			RecyclerView offersRecycler, View contentView, TypefacedTextView titleText,
			Guideline topGuideline, View dividerView, CardView cardView,
			TypefacedTextView primaryText, TypefacedTextView secondaryText, View bgView,
			TypefacedTextView ctaText, View separatorView, TypefacedTextView footerText,
			Guideline bottomGuideline, View bottomBg, TypefacedTextView bottomText, View handleView,
			View backgroundView, TypefacedTextView closeText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconView = iconView;
		this.headerDivider = headerDivider;
		this.offersRecycler = offersRecycler;
		this.contentView = contentView;
		this.titleText = titleText;
		this.topGuideline = topGuideline;
		this.dividerView = dividerView;
		this.cardView = cardView;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
		this.bgView = bgView;
		this.ctaText = ctaText;
		this.separatorView = separatorView;
		this.footerText = footerText;
		this.bottomGuideline = bottomGuideline;
		this.bottomBg = bottomBg;
		this.bottomText = bottomText;
		this.handleView = handleView;
		this.backgroundView = backgroundView;
		this.closeText = closeText;
	}

	/**
	 * attachToRoot follows LayoutInflater: true adds the sheet to root, and false uses root only
	 * for layout params.
	 */
	public static RestaurantDetailBePrimeSheetBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// Delegates with the default component; callers of the four-argument form skip
		// this call.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * component is passed through unchanged. If the binding created for this layout has a
	 * different type, the cast throws ClassCastException.
	 */
	public static RestaurantDetailBePrimeSheetBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object component) {
		return (RestaurantDetailBePrimeSheetBinding) inflateInternal(inflater, R.layout.restaurant_detail_be_prime_sheet, root, attachToRoot, component);
	}
}
