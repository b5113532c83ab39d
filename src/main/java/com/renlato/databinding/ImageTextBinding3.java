/*
 * Holds five views as public final fields, each assigned once by the protected constructor, which
 * a subclass calls with views it has already located; the class is abstract and declares no
 * inflate helpers, so instances exist only through such a subclass.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * This class provides Data Binding utility.
 *
 */
public abstract class ImageTextBinding3 extends ViewDataBinding {
    public final ImageView iconView;
	public final TypefacedTextView titleText;
	public final ImageView countryFlag;
	public final TypefacedTextView mobileNum;
	public final TypefacedTextView countryCode;
	
	protected ImageTextBinding3(Object bindingComponent, View rootView, int localFieldCount,
							final ImageView iconView, final TypefacedTextView titleText, final ImageView countryFlag, final TypefacedTextView mobileNum, final TypefacedTextView countryCode) {
		super(bindingComponent, rootView, localFieldCount);
		this.iconView = iconView;
		this.titleText = titleText;
		this.countryFlag = countryFlag;
		this.mobileNum = mobileNum;
		this.countryCode = countryCode;
	}

}
