/*
 * A radio button that applies its font through FontUtils in every constructor and passes along any
 * XML attributes. setMyTypeface lets a typeface be set through the TypefaceAware interface.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRadioButton

import com.seltafen.zenvovio.util.FontUtils

class TypefacedRadioButton : AppCompatRadioButton, TypefaceAware {
    constructor(context: Context) : super(context) {
        FontUtils.applyTypeface(this, context, null)
    }

    override fun setMyTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        FontUtils.applyTypeface(this, context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        FontUtils.applyTypeface(this, context, attrs)
    }

}
