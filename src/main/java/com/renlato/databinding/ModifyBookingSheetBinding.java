/*
 * Exposes four views of a booking-change sheet and inflates its layout through data binding: a
 * FrameLayout container, an overlay View, a title text and the root ConstraintLayout. inflate
 * supplies the default component and defers to inflateWithDataBindingComponent, which inflates
 * modify_booking_sheet and casts the result to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ModifyBookingSheetBinding extends ViewDataBinding {

	public final FrameLayout frameContainer;
	public final View overlayView;
	public final TypefacedTextView titleText;
	public final ConstraintLayout rootLayout;
	/**
	 * Views are matched by position; the subclass must pass them in this order.
	 */
	protected ModifyBookingSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
		, FrameLayout frameContainer, View overlayView, TypefacedTextView titleText, ConstraintLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.frameContainer = frameContainer;
		this.overlayView = overlayView;
		this.titleText = titleText;
		this.rootLayout = rootLayout;
	}
	public static ModifyBookingSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// The default component is fetched and passed on.
		return inflateWithDataBindingComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * The cast relies on the binding registered for modify_booking_sheet extending this type.
	 * attachToRoot decides whether the new view is added to root.
	 */
	public static ModifyBookingSheetBinding inflateWithDataBindingComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return (ModifyBookingSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.modify_booking_sheet, root, attachToRoot, component);
	}
}
