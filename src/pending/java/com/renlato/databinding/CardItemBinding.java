package com.renlato.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Base binding holding a card and its text. It has no inflate methods of its own.
 */
public abstract class CardItemBinding extends ViewDataBinding {
	
	public final CardView
	card;
	
	public final TypefacedTextView
	text;
	
	protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
			, CardView card
			, TypefacedTextView text
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.card = card;
		this.text = text;
	}
}
