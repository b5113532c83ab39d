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

/**
 * This class provides Data Binding utility.
 *
 */
public abstract class ChainPromotionalItemBinding extends ViewDataBinding {
    /**
     * The field named root is the item's ConstraintLayout. It is not the ViewGroup parent that the
     * inflate methods take under the same name.
     */
    public final ConstraintLayout root;
	public final ImageView iconView;
	public final TypefacedTextView titleText;
	
	/**
	 * The views are stored once into final fields, in parameter order.
	 */
	protected ChainPromotionalItemBinding(Object bindingComponent, View rootView, int localFieldCount,
							final ConstraintLayout root, final ImageView iconView, final TypefacedTextView titleText) {
		super(bindingComponent, rootView, localFieldCount);
		this.root = root;
		this.iconView = iconView;
		this.titleText = titleText;
	}

	/**
	 * Delegates with the default binding component.
	 */
	public static ChainPromotionalItemBinding inflateView(final LayoutInflater inflater,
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
	public static ChainPromotionalItemBinding inflateViewWith(final LayoutInflater inflater,
			final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
		// The cast fails with ClassCastException unless chain_promotional_item is bound to this
		// class.
		return (ChainPromotionalItemBinding) inflateInternal(inflater,
				R.layout.chain_promotional_item, root, attachToRoot, bindingComponent);
	}

}
