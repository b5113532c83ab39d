package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

/**
 * This class provides Data Binding utility.
 *
 */
public abstract class BrandsItemsViewBinding extends ViewDataBinding {
    public final ImageView brandIcon;
	public final ConstraintLayout rootLayout;
	
	protected BrandsItemsViewBinding(Object bindingComponent, View rootView, int localFieldCount,
							final ImageView brandIcon, final ConstraintLayout rootLayout) {
		super(bindingComponent, rootView, localFieldCount);
		this.brandIcon = brandIcon;
		this.rootLayout = rootLayout;
	}

	public static BrandsItemsViewBinding inflateView(final LayoutInflater inflater,
			final ViewGroup root, final boolean attachToRoot) {
		return inflateViewWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	/**
	 * This method inflates the view and obtains the related ViewDatabinding class for the view.
	 *
	 * @param inflater the LayoutInflater
	 * @param root the view group parent
	 * @param attachToRoot true to attach the view to the parent root
	 * @param bindingComponent the DataBindingComponent
	 */
	public static BrandsItemsViewBinding inflateViewWith(final LayoutInflater inflater,
			final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
		return (BrandsItemsViewBinding) inflateInternal(inflater,
				R.layout.brands_items_view, root, attachToRoot, bindingComponent);
	}

}
