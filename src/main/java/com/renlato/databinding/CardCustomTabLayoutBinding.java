package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * This class provides Data Binding utility.
 *
 */
public abstract class CardCustomTabLayoutBinding extends ViewDataBinding {
    /**
     * Abstract holder for the views of card_custom_tab_layout. A subclass supplies the views.
     */
    public final View topDivider;
	public final ConstraintLayout contentLayout;
	public final ConstraintLayout headerLayout;
	public final ConstraintLayout tabLayout;
	public final TypefacedTextView tabTitle;
	public final TypefacedTextView tabTitle1;
	public final View bottomDivider;
	
	/**
	 * Three ConstraintLayout and two TypefacedTextView parameters sit side by side. Passing them
	 * in the wrong order compiles but binds the wrong views.
	 */
	protected CardCustomTabLayoutBinding(Object bindingComponent, View rootView, int localFieldCount,
							final View topDivider, final ConstraintLayout contentLayout, final ConstraintLayout headerLayout, final ConstraintLayout tabLayout, final TypefacedTextView tabTitle, final TypefacedTextView tabTitle1, final View bottomDivider) {
		super(bindingComponent, rootView, localFieldCount);
		this.topDivider = topDivider;
		this.contentLayout = contentLayout;
		this.headerLayout = headerLayout;
		this.tabLayout = tabLayout;
		this.tabTitle = tabTitle;
		this.tabTitle1 = tabTitle1;
		this.bottomDivider = bottomDivider;
	}

	/**
	 * Delegates with the default binding component.
	 */
	public static CardCustomTabLayoutBinding inflateView(final LayoutInflater inflater,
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
	public static CardCustomTabLayoutBinding inflateViewWith(final LayoutInflater inflater,
			final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
		// The cast fails with ClassCastException unless card_custom_tab_layout is bound to this
		// class.
		return (CardCustomTabLayoutBinding) inflateInternal(inflater,
				R.layout.card_custom_tab_layout, root, attachToRoot, bindingComponent);
	}

}
