/*
 * Draws a rounded frame borderWidth thick, coloured or filled by the resource in borderBackground.
 * On each draw, createBorderBitmap paints the background into a fresh bitmap clipped to the
 * rounded outline and then clears an inner rounded rectangle. onDraw copies that bitmap onto the
 * canvas. Only the two constructors that take an AttributeSet read attributes; the one-argument
 * constructor keeps the defaults of 5 px, 10 px and R.color.black.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.renlato.R

class CustomBorderView : View {
    //Attributes
    private var borderWidthPx = 5
    private var cornerRadiusPx = 10
    /**
     * A resource id resolved with ContextCompat.getDrawable at draw time, so either a colour or a
     * drawable resource works.
     */
    private var borderBackgroundRes = R.color.black

    /**
     * Setting it also requests layout, while cornerRadius only redraws.
     */
    var borderWidth: Int
        get() = borderWidthPx
        set(width) {
            borderWidthPx = width
            invalidate()
            requestLayout()
        }
    var cornerRadius: Int
        get() = cornerRadiusPx
        set(cornerRadius) {
            cornerRadiusPx = cornerRadius
            invalidate()
        }
    var borderBackground: Int
        get() = borderBackgroundRes
        set(backgroundColor) {
            borderBackgroundRes = backgroundColor
            invalidate()
            requestLayout()
        }

    private var drawn = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        readAttributes(context, attrs)
    }

    private fun createBorderBitmap(): Bitmap {
        // A new bitmap of the full view size is allocated on every onDraw.
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        //Inner Part on which background image resides
        val path = Path()
        val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(
            bounds,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            Path.Direction.CW
        )
        // Clipping keeps the background inside the rounded outer outline.
        canvas.clipPath(path)
        val background = ContextCompat.getDrawable(context, borderBackground)
        if (background != null) {
            background.setBounds(0, 0, width, height)
            background.draw(canvas)
        } else {
            // Reached only when the drawable lookup returns null; the paint still has its default
            // black colour here, before CLEAR mode is set.
            val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
            canvas.drawRoundRect(
                rectF,
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                paint
            )
        }

        //Inner part where we make a hole
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // Clearing this inset rectangle leaves a ring borderWidth thick, e.g. a 100 by 60 view
        // with border 5 keeps only what lies outside 5..95 by 5..55; the hole reuses cornerRadius
        // for its corners.
        val rect = RectF(
            borderWidth.toFloat(),
            borderWidth.toFloat(),
            (width - borderWidth).toFloat(),
            (height - borderWidth).toFloat()
        )
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        return output
    }

    /**
     * getDimensionPixelSize turns dp or sp values into whole pixels, and the current field values
     * serve as defaults.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomBorderView)

        //Border Width
        borderWidthPx =
            typedArray.getDimensionPixelSize(1, borderWidthPx)

        //Background
        borderBackgroundRes = typedArray.getResourceId(
            0,
            borderBackgroundRes
        )

        //Rounded corners
        cornerRadiusPx =
            typedArray.getDimensionPixelSize(2, cornerRadiusPx)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!drawn) {
            drawn = true
        }
        canvas.drawBitmap(createBorderBitmap(), 0f, 0f, null)
    }
}
