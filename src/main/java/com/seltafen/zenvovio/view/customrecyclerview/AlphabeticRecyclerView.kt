/*
 * Draws an alphabet index bar over the list after the normal draw and turns touches on that bar
 * into scrolls. Each draw reads the section labels again from the adapter, when it is a
 * SectionIndexer. It then sets barRect and spaces the labels evenly down it. Touch handling uses
 * the barRect and sections from the last draw to decide whether a touch belongs to the bar, so the
 * bar only reacts after it has been drawn once. A y position on the bar maps to a section index,
 * whose adapter position is scrolled to the top. Each setter converts its value to pixels when it
 * is called and then redraws.
 */
package com.seltafen.zenvovio.view.customrecyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SectionIndexer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView with an alphabet index bar along its right edge, drawn from the sections of an
 * adapter that is a SectionIndexer (cities, countries, contacts). Touching a letter scrolls its
 * section to the top and shows the letter large in the middle while the finger is down. Sizes are
 * given in dp (text sizes in sp), colours as "#rrggbb", transparency as 0..1.
 */
class AlphabeticRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Converts dp to pixels; scaledDensity converts sp, so text sizes follow the user's font
     * scale.
     */
    private val density = resources.displayMetrics.density
    private val scaledDensity = resources.displayMetrics.scaledDensity

    /**
     * Every size field holds pixels, already multiplied by a density. For example, 12 sp at a
     * scaledDensity of 3 is 36 px.
     */
    private var indexTextSize = 12 * scaledDensity
    private var indexBarColor = Color.BLACK
    private var indexBarCornerRadius = 5 * density
    private var indexBarTransparentValue = 0.6f
    private var indexbarMargin = 10 * density
    private var indexbarWidth = 20 * density
    private var indexBarTextColor = Color.WHITE
    private var previewPadding = 5 * density
    private var previewTextSize = 50 * scaledDensity
    private var previewColor = Color.BLACK
    private var previewTextColor = Color.WHITE
    private var previewTransparentValue = 0.4f
    private var indexBarVisible = true

    /**
     * Replaced on every draw. A currentSection of -1 means no letter is held.
     */
    private var sections: Array<String> = arrayOf()
    private var currentSection = -1
    private var touching = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barRect = RectF()

    /**
     * The size is scaled once, here. For example, setIndexTextSize(14) with a scaledDensity of 2
     * stores 28 px.
     */
    fun setIndexTextSize(size: Int) {
        indexTextSize = size * scaledDensity
        invalidate()
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    fun setIndexBarColor(color: String) {
        indexBarColor = Color.parseColor(color)
        invalidate()
    }

    fun setIndexBarCornerRadius(radius: Int) {
        indexBarCornerRadius = radius * density
        invalidate()
    }

    /**
     * Multiplied by 255 when drawing, so 0.6 gives an alpha of 153.
     */
    fun setIndexBarTransparentValue(value: Float) {
        indexBarTransparentValue = value
        invalidate()
    }

    fun setIndexbarMargin(margin: Float) {
        indexbarMargin = margin * density
        invalidate()
    }

    fun setIndexbarWidth(width: Float) {
        indexbarWidth = width * density
        invalidate()
    }

    fun setIndexBarTextColor(color: String) {
        indexBarTextColor = Color.parseColor(color)
        invalidate()
    }

    fun setPreviewPadding(padding: Int) {
        previewPadding = padding * density
        invalidate()
    }

    fun setPreviewTextSize(size: Int) {
        previewTextSize = size * scaledDensity
        invalidate()
    }

    fun setPreviewColor(color: String) {
        previewColor = Color.parseColor(color)
        invalidate()
    }

    fun setPreviewTextColor(color: String) {
        previewTextColor = Color.parseColor(color)
        invalidate()
    }

    fun setPreviewTransparentValue(value: Float) {
        previewTransparentValue = value
        invalidate()
    }

    fun setIndexBarVisibility(visible: Boolean) {
        indexBarVisible = visible
        invalidate()
    }

    /**
     * A search changes the adapter's rows, so the letters are read from it again and a letter
     * held from before the search is let go.
     */
    fun setSearchIsPerformed(performed: Boolean) {
        // The held letter is dropped only when performed is true. Either way the redraw reads the
        // sections again.
        if (performed) {
            touching = false
            currentSection = -1
        }
        invalidate()
    }

    private fun readSections() {
        // An adapter that is not a SectionIndexer gives no sections, so the bar is not drawn and
        // touches pass through to the list.
        val indexer = adapter as? SectionIndexer
        // Each section object becomes its toString() label.
        @Suppress("UNCHECKED_CAST")
        sections = (indexer?.sections as? Array<Any?>)?.map { it.toString() }?.toTypedArray() ?: arrayOf()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // A hidden bar is neither drawn nor touchable, because inIndexBar checks the same flag.
        if (!indexBarVisible) return
        readSections()
        if (sections.isEmpty()) return
        // The bar hugs the right edge inside the margin. For example, a width of 1080 with a 30 px
        // margin and a 60 px bar gives left 990 and right 1050.
        barRect.set(
            width - indexbarMargin - indexbarWidth, indexbarMargin,
            width - indexbarMargin, height - indexbarMargin
        )
        paint.color = indexBarColor
        // The alpha is set after the colour because Paint.setColor also replaces the alpha.
        paint.alpha = (255 * indexBarTransparentValue).toInt()
        canvas.drawRoundRect(barRect, indexBarCornerRadius, indexBarCornerRadius, paint)

        paint.color = indexBarTextColor
        paint.textSize = indexTextSize
        paint.textAlign = Paint.Align.CENTER
        // Each label gets an equal slot. For example, a 1800 px bar with 26 sections gives slots
        // about 69 px tall.
        val step = barRect.height() / sections.size
        for ((i, section) in sections.withIndex()) {
            // Subtracting half of descent plus ascent (ascent is negative) moves the baseline so
            // the text is centred vertically in its slot.
            val y = barRect.top + step * i + step / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(section, barRect.centerX(), y, paint)
        }

        // The preview only shows while a finger is on the bar and the held index is still valid
        // for the current sections.
        if (touching && currentSection in sections.indices) {
            paint.textSize = previewTextSize
            // The preview is a square of text size plus padding on both sides. For example, 150 px
            // text with 15 px padding gives a 180 px side.
            val size = previewTextSize + 2 * previewPadding
            val left = (width - size) / 2
            val top = (height - size) / 2
            paint.color = previewColor
            paint.alpha = (255 * previewTransparentValue).toInt()
            // The preview box reuses the bar's corner radius.
            canvas.drawRoundRect(RectF(left, top, left + size, top + size), indexBarCornerRadius, indexBarCornerRadius, paint)
            paint.color = previewTextColor
            canvas.drawText(
                sections[currentSection], width / 2f,
                height / 2f - (paint.descent() + paint.ascent()) / 2, paint
            )
        }
    }

    /**
     * Claiming a touch on the bar here keeps the RecyclerView from turning it into a list scroll.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (inIndexBar(e)) return true
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // A press that starts outside the bar is a normal list gesture.
        if (e.action == MotionEvent.ACTION_DOWN && !inIndexBar(e)) return super.onTouchEvent(e)
        // Moves and ups of a gesture that did not start on the bar also go to the list.
        if (!touching && e.action != MotionEvent.ACTION_DOWN) return super.onTouchEvent(e)
        when (e.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                touching = true
                scrollToSection(e.y)
            }
            else -> {
                touching = false
                currentSection = -1
            }
        }
        invalidate()
        return true
    }

    private fun inIndexBar(e: MotionEvent): Boolean {
        return indexBarVisible && sections.isNotEmpty() && barRect.contains(e.x, e.y)
    }

    private fun scrollToSection(y: Float) {
        if (sections.isEmpty()) return
        // The y position is mapped to a slot. For example, y 700 on a bar with top 30 and 69.2 px
        // slots gives 9.68, which becomes 9. coerceIn keeps a finger dragged above or below the
        // bar on the first or last letter.
        val index = ((y - barRect.top) / (barRect.height() / sections.size)).toInt()
            .coerceIn(0, sections.size - 1)
        currentSection = index
        // With a LinearLayoutManager the section's row is placed exactly at the top with offset 0.
        // Other layout managers only scroll it into view.
        val position = (adapter as? SectionIndexer)?.getPositionForSection(index) ?: return
        if (position < 0) return
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            ?: scrollToPosition(position)
    }
}
