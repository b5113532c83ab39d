/*
 * Draws a prize wheel: a colored ring, a fixed number of pie slices filled from an eight-color
 * palette, and each slice's label wrapped into lines laid along arcs inside that slice.
 * onSizeChanged stores the size and outer radius that onDraw and drawSliceText read, so the wheel
 * depends on a layout pass having run first. Assigning data triggers a redraw, and no wheel is
 * drawn while data is null or empty. Each constructor also creates a SoundPool and starts loading
 * the tick sound, exposing the pool and its sound id as public properties.
 */
package com.seltafen.zenvovio.spin_wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.media.SoundPool
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.seltafen.zenvovio.model.SpinWheelLandingData
import com.renlato.R
import java.util.Random
import kotlin.math.cos
import kotlin.math.sin

class WheelView : View {

    interface SpinListener {}

    var soundPool: SoundPool?=null
    var soundId: Int=0
    private var width: Int = 0
    private var height: Int = 0
    /**
     * onDraw reads data and both palettes at indices 0 until this value, so data needs at least
     * this many entries and the value must not exceed 8.
     */
    private var sliceCount: Int=5
    var listener: SpinListener?
        get() = null
        set(value) {}
    private var radius: Int = 0
    var data: ArrayList<SpinWheelLandingData.SpinData>? = null
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Degrees per slice using integer division: 360 / 5 = 72. onDraw recomputes it from sliceCount
     * before drawing.
     */
    private var sliceAngle = 360 / sliceCount
    private var random: Random? = null
    private var centerX = 0
    private var centerY = 0
    /**
     * Built on first access in onDraw and then cached; index i colors slice i, and textColors
     * supplies the matching label color.
     */
    val colors: ArrayList<Int> by lazy { createColors(this) }
    val textColors: ArrayList<Int> by lazy { createTextColors(this) }

    companion object {
        private fun createColors(view: WheelView): ArrayList<Int> {
            return ArrayList(
                listOf(
                view.context.resources.getColor(R.color.spin_color_1),
                view.context.resources.getColor(R.color.spin_color_2),
                view.context.resources.getColor(R.color.spin_color_3),
                view.context.resources.getColor(R.color.spin_color_4),
                view.context.resources.getColor(R.color.spin_color_5),
                view.context.resources.getColor(R.color.spin_color_6),
                view.context.resources.getColor(R.color.spin_color_7),
                view.context.resources.getColor(R.color.spin_color_8)
            ))
        }
        private fun createTextColors(view: WheelView): ArrayList<Int> {
            return ArrayList(
                listOf(
                    view.context.resources.getColor(R.color.spin_text_color_1),
                    view.context.resources.getColor(R.color.spin_text_color_2),
                    view.context.resources.getColor(R.color.spin_text_color_3),
                    view.context.resources.getColor(R.color.spin_text_color_4),
                    view.context.resources.getColor(R.color.spin_text_color_5),
                    view.context.resources.getColor(R.color.spin_text_color_6),
                    view.context.resources.getColor(R.color.spin_text_color_7),
                    view.context.resources.getColor(R.color.spin_text_color_8)
                ))
        }

    }

    constructor(context: Context) : super(context) {
        initSound()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initSound()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initSound()
    }

    private fun initSound() {
        random = Random()
        // load is asynchronous: soundId is returned at once, but playing it works only after the
        // pool finishes loading the sound. Up to 100 streams can play at the same time.
        soundPool = SoundPool.Builder().setMaxStreams(100).build()
        soundId = soundPool!!.load(context, R.raw.tick_sound, 1)

    }

    // Splits the text into lines that fit the slice and draws each line along an arc
    private fun drawSliceText(canvas: Canvas, text: String, paint: Paint, rect: RectF, startAngle: Float, sliceNumber: Int) {
        val textList = ArrayList<String>()
        var originalString = text
        while (originalString.isNotEmpty()) {
            // breakText counts how many leading characters fit the width budget, which shrinks as
            // the slice count grows. Example with a 744-pixel-wide oval and 5 slices: 744 × (0.9 −
            // 3/9) ≈ 421 pixels.
            var length = paint.breakText(originalString, true, rect.width() *(0.9f-(if(sliceCount>2) (sliceCount-2)/9f else 0.0f)), null)
            // When the text does not fit, the line ends at the first space after the first
            // character inside the fitting part, or at the fitting width if there is none. The
            // rest keeps that space at its start.
            if(length<originalString.length){
                val trimmedString = originalString.substring(0,length)
                val spaceIndex = trimmedString.indexOf(" ", 1, false)
                if (spaceIndex > 0) length = spaceIndex
            }
            textList.add(originalString.substring(0, length))
            originalString = originalString.substring(length)
        }
        var yPos: Float
        val textBounds = Rect()
        // Each line's path starts at a point 5 degrees past the slice's starting angle and 70
        // pixels inside the outer radius; later lines move that point down by the accumulated
        // padding.
        val x = (centerX + cos((sliceAngle * sliceNumber+5)*Math.PI /180) * (radius -70)).toFloat()
        yPos = (centerY + sin((sliceAngle * sliceNumber+5)*Math.PI/180) *(radius-70)).toFloat()
        var padding = 0
        for (text in textList) {
            val path = Path()
            path.moveTo(x, yPos + padding)
            val newRect = RectF()

            // This local radius shadows the field and shrinks as padding grows, so each line sits
            // on a smaller arc nearer the center. Example with radius 465: the first line uses 465
            // × 0.85 ≈ 395; after a 40-pixel line the next uses 465 × 0.69 ≈ 321.
            val radius:Double = radius *(0.85 - padding/250f)

            newRect.set(centerX-radius.toFloat(),centerY-radius.toFloat(),centerX+radius.toFloat(),centerY+radius.toFloat())
            // The arc starts at the slice's starting angle and sweeps 5 degrees less than a slice,
            // 67 degrees for 5 slices.
            path.addArc(newRect, startAngle, (360/sliceCount -5).toFloat())
            canvas.drawTextOnPath(text, path, 10f, 10f, paint)
            paint.getTextBounds(text, 0, text.length, textBounds)
            // Each line's measured height is added, pushing the next line inward by that much.
            padding += textBounds.height()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data != null && data!!.size > 0) {
            val outerCircle: RectF = RectF()
            val oval: RectF = RectF()

            // Center and radius come from onSizeChanged; with a 1000-pixel width the outer radius
            // is 465 and the slices fill a circle of radius 450 (centerX × 0.9).
            centerX = width/2
            centerY = height/2
            // This oval is used only by drawSliceText, which takes its width for line breaking: 2
            // × 0.8 × radius, 744 pixels when radius is 465.
            val horizontalRadius = radius * 0.8f
            val verticalRadius = radius * 0.6f
            val smallRadius = centerX - centerX*0.1f

            oval.set(centerX -horizontalRadius,centerY -verticalRadius,centerX +horizontalRadius,
                centerY +verticalRadius)

            outerCircle.set(centerX -smallRadius,centerY -smallRadius,centerX +smallRadius,centerY +smallRadius)

            val arcPaint: Paint = Paint()
            arcPaint.color = resources.getColor(R.color.outer_circle)
            // The ring is a stroke of width centerX × 0.1 centered on radius, so with centerX 500
            // and radius 465 it spans 440 to 490 from the center and overlaps the slice edge at
            // 450.
            arcPaint.strokeWidth = (centerX * 0.1f).toFloat()
            arcPaint.isAntiAlias = true
            arcPaint.strokeCap = Paint.Cap.BUTT
            arcPaint.style = Paint.Style.STROKE
            canvas.drawCircle(centerX.toFloat(),centerY.toFloat(),radius.toFloat(),arcPaint)


            arcPaint.strokeWidth = 5f
            sliceAngle = 360 / sliceCount
            for (index in 0 until sliceCount) {
                val slicePaint: Paint = Paint()
                slicePaint.color = colors[index]
                slicePaint.isAntiAlias = true
                arcPaint.strokeCap = Paint.Cap.BUTT
                arcPaint.strokeWidth = (15).toFloat()

                slicePaint.style = Paint.Style.FILL
                // Angles are in degrees, clockwise from the positive x axis, and useCenter true
                // fills a wedge: slice 0 spans 0 to 72 degrees and slice 4 spans 288 to 360.
                canvas.drawArc(outerCircle, (sliceAngle * index).toFloat(), sliceAngle.toFloat(), true, slicePaint)
                val textPaint = TextPaint()
                textPaint.style = Paint.Style.FILL
                textPaint.color = textColors[index]
                textPaint.typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
                // The slice-count term is divided as integers, so for any count below 106 it is 0
                // and the size stays centerX × 0.09, 45 pixels when centerX is 500.
                textPaint.textSize =(centerX* (0.09f - ((if(sliceCount>6) sliceCount-6 else 0)/100).toFloat()))
                textPaint.textAlign = Paint.Align.CENTER
                // A null label is drawn as empty text, which produces no lines.
                val text = data!![index].text ?: ""
                drawSliceText(canvas,text,textPaint,oval,(sliceAngle * index).toFloat(),index)
            }
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        height = h
        width = w
        // Outer radius is half the width minus 3.5% of the width: a 1000-pixel width gives 500 −
        // 35 = 465. Only the width is used here; centerY comes from the height in onDraw.
        radius = (width / 2 - width * 0.035).toInt()
    }
}
