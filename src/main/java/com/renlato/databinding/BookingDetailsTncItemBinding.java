package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * This class provides Data Binding utility.
 *
 */
public abstract class BookingDetailsTncItemBinding extends ViewDataBinding {
    public final ImageView startImage;
	public final ImageView endImage;
	public final TypefacedTextView titleText;
	
	/**
	 * Fields are final and set only here. Subclasses pass the views in this exact parameter order.
	 */
	protected BookingDetailsTncItemBinding(Object bindingComponent, View rootView, int localFieldCount,
							final ImageView startImage, final ImageView endImage, final TypefacedTextView titleText) {
		super(bindingComponent, rootView, localFieldCount);
		this.startImage = startImage;
		this.endImage = endImage;
		this.titleText = titleText;
	}

	/**
	 * Delegates to inflateViewWith with the default binding component.
	 */
	public static BookingDetailsTncItemBinding inflate(final LayoutInflater inflater,
			final ViewGroup root, final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	/**
	 * This method inflates the view and obtains the related ViewDatabinding class for the view.
	 *
	 * @param inflater the LayoutInflater
	 * @param root the view group parent
	 * @param attachToRoot true to attach the view to the parent root
	 * @param bindingComponent the DataBindingComponent
	 */
	public static BookingDetailsTncItemBinding inflate(final LayoutInflater inflater,
			final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
		// The cast only holds if booking_details_tnc_item is bound to this class. Any other
		// binding type throws ClassCastException.
		return (BookingDetailsTncItemBinding) inflateInternal(inflater,
				R.layout.booking_details_tnc_item, root, attachToRoot, bindingComponent);
	}

}
