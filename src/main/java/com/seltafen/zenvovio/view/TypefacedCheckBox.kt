/*
 * A checkbox whose constructors each pass the checkbox and any XML attributes to
 * FontUtils.applyTypeface. It implements the TypefaceAware hook setMyTypeface by setting the
 * typeface directly.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.seltafen.zenvovio.util.FontUtils

class TypefacedCheckBox : AppCompatCheckBox, TypefaceAware {
    constructor(context: Context) : super(context) {
        FontUtils.applyTypeface(this, context, null)
    }

    fun setFontStyle(fontStyle: FontUtils.Style) {
        // The typeface is looked up by the style's value and applied through the same hook, and
        // then the drawable state is refreshed.
        this.setMyTypeface(FontUtils.getTypefaceByValue(fontStyle.value))
        this.refreshDrawableState()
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
