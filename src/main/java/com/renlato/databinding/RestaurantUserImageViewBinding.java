/*
 * Abstract binding base for the restaurant_user_image_view layout, holding an image view and its
 * container. Both are set once by the constructor. The inflate overloads inflate that layout and
 * cast the binding to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public abstract class RestaurantUserImageViewBinding extends ViewDataBinding {
	public final ImageView userImage;

	public final LinearLayout container;

	protected RestaurantUserImageViewBinding(Object _bindingComponent, View _root,
			int _localFieldCount, ImageView userImage, LinearLayout container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.userImage = userImage;
		this.container = container;
	}

	public static RestaurantUserImageViewBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// Delegates with the default component; the four-argument overload uses the one given.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * attachToRoot follows LayoutInflater. The cast throws ClassCastException if the binding for
	 * this layout is of another type.
	 */
	public static RestaurantUserImageViewBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object component) {
		return (RestaurantUserImageViewBinding) inflateInternal(inflater, R.layout.restaurant_user_image_view, root, attachToRoot, component);
	}
}
