/*
 * Holds public final references to a layout's icon, texts, divider, container and RecyclerView,
 * each assigned once from constructor arguments supplied by a subclass; it declares no variables
 * or binding logic.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class FragmentUploadBillBinding extends ViewDataBinding {

	public final RecyclerView itemsList;

	public final ImageView iconImage;

	public final LinearLayout container;

	public final View divider;

	public final TypefacedTextView discountText;

	public final TypefacedTextView priceText;

	public final TypefacedTextView subtitleText;

	public final TypefacedTextView titleText;

	/**
	 * The four TypefacedTextView parameters arrive in the order title, subtitle, price, discount,
	 * which differs from field declaration order, so a subclass must pass them in this order.
	 */
	protected FragmentUploadBillBinding(
			Object obj,
			View view,
			int i,
			ImageView imageView,
			TypefacedTextView typefacedTextView,
			LinearLayout linearLayout,
			TypefacedTextView typefacedTextView2,
			View view2,
			TypefacedTextView typefacedTextView3,
			TypefacedTextView typefacedTextView4,
			RecyclerView recyclerView) {
		super(obj, view, i);
		this.iconImage = imageView;
		this.titleText = typefacedTextView;
		this.container = linearLayout;
		this.subtitleText = typefacedTextView2;
		this.divider = view2;
		this.priceText = typefacedTextView3;
		this.discountText = typefacedTextView4;
		this.itemsList = recyclerView;
	}
}
