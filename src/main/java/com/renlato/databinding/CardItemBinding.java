/*
 * Abstract holder for two views of one layout, a CardView and a text view, which a subclass passes
 * to the constructor and which never change afterwards because both fields are final.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class CardItemBinding extends ViewDataBinding {
	
	public final CardView
	incomeLayout;
	
	public final TypefacedTextView
	incomeText;
	
	protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
			, CardView incomeLayout
			, TypefacedTextView incomeText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.incomeLayout = incomeLayout;
		this.incomeText = incomeText;
	}
}
