/*
 * Image view that clips its drawing to a rounded rectangle matching its current size, with a fixed
 * corner radius of 12, so parts of the image outside the curved corners are not painted.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RoundCornerImageView : AppCompatImageView {
    private var path: Path? = null
    private val cornerRadius = 12.0f
    private var rect: RectF? = null

    constructor(context: Context) : super(context) {
        initPath()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPath()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPath()
    }

    private fun initPath() {
        path = Path()
    }

    override fun onDraw(canvas: Canvas) {
        rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        path!!.addRoundRect(rect!!, cornerRadius, cornerRadius, Path.Direction.CW)
        // The clip has to be set before super.onDraw so the image is drawn inside it.
        canvas.clipPath(path!!)
        super.onDraw(canvas)
    }
}
