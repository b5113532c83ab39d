/*
 * A FrameLayout whose horizontal position can be read and written as a fraction of its own width.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FragmentContainerView : FrameLayout {
    constructor(context: Context) : super(context)

    /**
     * Setting 0.5 on a 1080 px wide view moves x to 540. Before the view has a width, any non-zero
     * value parks it at -9999 while 0 keeps it at 0, and the getter then returns raw x.
     */
    var xFraction: Float
        get() {
            val width = width
            return if (width != 0) x / width else x
        }
        set(value) {
            val width = width
            x = if (width > 0) width * value
            else {
                if (value == 0f) 0f else -9999f
            }
        }

    @Suppress("EmptyFunctionBlock")
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
    }

    @Suppress("EmptyFunctionBlock")
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
    }
}
