/*
 * A button whose constructors each hand the button, with its XML attributes when it has them, to
 * FontUtils.applyTypeface. setMyTypeface implements TypefaceAware by setting the given typeface
 * directly on the button.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.seltafen.zenvovio.util.FontUtils

class TypefacedButton : AppCompatButton, TypefaceAware {
    constructor(context: Context) : super(context) {
        FontUtils.applyTypeface(this, context, null)
    }

    override fun setMyTypeface(typeface: Typeface?) {
        setTypeface(typeface)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        FontUtils.applyTypeface(this, context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        FontUtils.applyTypeface(this, context, attrs)
    }
}
