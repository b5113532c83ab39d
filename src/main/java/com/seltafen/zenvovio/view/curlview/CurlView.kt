package com.seltafen.zenvovio.view.curlview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.min

/**
 * Shows one page at a time and turns pages like a book: dragging to the left folds the current
 * page over onto the next one, dragging to the right brings the previous page back. A drag past a
 * quarter of the page width turns the page; a shorter one falls back. Pages are the provider's
 * pictures, drawn inside margins given as fractions of the view's size.
 */
class CurlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var pageProvider: ImagePageProvider? = null
        set(value) {
            field = value
            invalidate()
        }

    var currentIndex = 0
        set(value) {
            field = value
            invalidate()
        }

    private var onPageScrolledListener: ((Int) -> Unit)? = null

    // Left, top, right and bottom margins as fractions of the view's width and height.
    private val marginFractions = RectF()
    private val pageRect = RectF()

    // Where the finger went down, the page edge the turn starts from, and where that edge is now;
    // direction is 1 towards the next page, -1 towards the previous one, 0 while no page turns.
    private var downX = 0f
    private var dragStartX = 0f
    private var dragX = 0f
    private var direction = 0
    private var animator: ValueAnimator? = null

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(235, 235, 235) }
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setOnPageScrolledListener(listener: (Int) -> Unit) {
        onPageScrolledListener = listener
    }

    fun setMargins(left: Float, top: Float, right: Float, bottom: Float) {
        marginFractions.set(left, top, right, bottom)
        invalidate()
    }

    /**
     * Shows the given page at once, without turning, and reports it like a turned page.
     */
    fun setCurrentItem(index: Int) {
        val count = pageProvider?.pageCount ?: 0
        if (index < 0 || index >= count) return
        animator?.cancel()
        direction = 0
        if (index != currentIndex) {
            currentIndex = index
            onPageScrolledListener?.invoke(index)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        pageRect.set(
            width * marginFractions.left,
            height * marginFractions.top,
            width * (1 - marginFractions.right),
            height * (1 - marginFractions.bottom)
        )
        if (pageRect.width() <= 0 || pageRect.height() <= 0) return

        if (direction == 0) {
            drawPage(canvas, currentIndex, pageRect.left, pageRect.right)
            return
        }
        val x = dragX.coerceIn(pageRect.left, pageRect.right)
        if (direction > 0) {
            // The part of the current page right of the fold is lifted and laid over to the left
            // of it; the next page shows where it was.
            val fold = (x + pageRect.right) / 2
            drawPage(canvas, currentIndex, pageRect.left, fold)
            drawPage(canvas, currentIndex + 1, fold, pageRect.right)
            drawFlap(canvas, x, fold, fold)
        } else {
            // The previous page comes back from the left edge, folded at the middle of the drag.
            val fold = (pageRect.left + x) / 2
            drawPage(canvas, currentIndex - 1, pageRect.left, fold)
            drawPage(canvas, currentIndex, fold, pageRect.right)
            drawFlap(canvas, fold, x, fold)
        }
    }

    /**
     * Draws the part between left and right of a page's picture, scaled to fit the page.
     */
    private fun drawPage(canvas: Canvas, index: Int, left: Float, right: Float) {
        if (right <= left) return
        val bitmap: Bitmap = pageProvider?.getPage(index, pageRect.width().toInt(), pageRect.height().toInt()) ?: return
        val scale = min(pageRect.width() / bitmap.width, pageRect.height() / bitmap.height)
        val drawnWidth = bitmap.width * scale
        val drawnHeight = bitmap.height * scale
        val target = RectF(
            pageRect.centerX() - drawnWidth / 2,
            pageRect.centerY() - drawnHeight / 2,
            pageRect.centerX() + drawnWidth / 2,
            pageRect.centerY() + drawnHeight / 2
        )
        canvas.save()
        canvas.clipRect(left, pageRect.top, right, pageRect.bottom)
        canvas.drawBitmap(bitmap, Rect(0, 0, bitmap.width, bitmap.height), target, bitmapPaint)
        canvas.restore()
    }

    /**
     * Draws the turned-over back of the page between left and right, shaded towards the fold.
     */
    private fun drawFlap(canvas: Canvas, left: Float, right: Float, fold: Float) {
        if (right <= left) return
        canvas.drawRect(left, pageRect.top, right, pageRect.bottom, backPaint)
        val edge = if (fold == right) left else right
        shadowPaint.shader = LinearGradient(
            edge, 0f, fold, 0f, Color.TRANSPARENT, Color.argb(110, 0, 0, 0), Shader.TileMode.CLAMP
        )
        canvas.drawRect(left, pageRect.top, right, pageRect.bottom, shadowPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val count = pageProvider?.pageCount ?: 0
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                animator?.end()
                direction = 0
                downX = event.x
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (direction == 0) {
                    // A page turns only towards a page that exists.
                    direction = when {
                        event.x < downX && currentIndex + 1 < count -> 1
                        event.x > downX && currentIndex > 0 -> -1
                        else -> 0
                    }
                    // The page's edge on the side the page turns from follows the finger.
                    dragStartX = if (direction > 0) pageRect.right else pageRect.left
                }
                dragX = dragStartX + event.x - downX
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (direction != 0) {
                    val turned = event.actionMasked == MotionEvent.ACTION_UP &&
                            abs(dragX - dragStartX) > pageRect.width() / 4
                    finishTurn(turned)
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Lets the page fall the rest of the way over (turned) or back to where it lay.
     */
    private fun finishTurn(turned: Boolean) {
        val end = when {
            turned && direction > 0 -> pageRect.left
            turned -> pageRect.right
            else -> dragStartX
        }
        animator = ValueAnimator.ofFloat(dragX, end).apply {
            duration = 250
            addUpdateListener {
                dragX = it.animatedValue as Float
                invalidate()
            }
            var cancelled = false
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: android.animation.Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    val step = direction
                    direction = 0
                    if (turned && !cancelled) {
                        currentIndex += step
                        onPageScrolledListener?.invoke(currentIndex)
                    }
                    invalidate()
                }
            })
            start()
        }
    }
}
