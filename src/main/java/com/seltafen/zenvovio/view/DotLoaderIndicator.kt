/*
 * Draws three dots in a row that pulse. Each dot has a scale animator (1 to 0.75 to 1) and an
 * alpha animator (255 to 51 to 255), each on a 700 ms cycle that repeats forever. The animator
 * callbacks write into scales and alphas and invalidate the view, and onDraw reads those arrays.
 * The animators are created once in the constructor, started on the next frame and again on
 * attach, and cancelled on detach.
 */
package com.seltafen.zenvovio.view

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.renlato.R

class DotLoaderIndicator : View {
    private var paint: Paint? = null
    private val scale = 1f
    private val baseAlpha = 255
    /**
     * Per-dot values, indexed 0 to 2 from left to right and written only by the animators.
     */
    private val scales = floatArrayOf(1f,1f,1f)
    var alphas = intArrayOf(255,255,255)
    private var animators: ArrayList<ValueAnimator> = ArrayList()


    constructor(context: Context?) : super(context) {
        startAnimations()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        startAnimations()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        startAnimations()
    }

    private fun startAnimations() {
        paint = Paint()
        paint!!.color = resources.getColor(R.color.red_shade_17)

        animators = createAnimators()
        // Started on the next frame; with INFINITE repeats they run until the view is detached.
        post { startAnimators(animators) }
    }

    private fun startAnimators(animators: ArrayList<ValueAnimator>) {
        for (animator in animators) {
            // The posted start and onAttachedToWindow both call this, so the isStarted check stops
            // the second call from restarting running animators; after a cancel the check is
            // false, so reattaching restarts them.
            if (!animator.isStarted) animator.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimators(animators)
    }

    override fun onDetachedFromWindow() {
        // With infinite repeats, the animators would otherwise keep updating and invalidating a
        // detached view.
        for (animator in animators) {
            animator.cancel()
        }
        super.onDetachedFromWindow()
    }

    private fun createAnimators(): ArrayList<ValueAnimator> {
        val animators = ArrayList<ValueAnimator>()

        // Scale animations
        val delays = intArrayOf(350,0,350)
        // The middle dot starts at once and the outer two after 350 ms, half a cycle, so the outer
        // pair is smallest and faintest while the middle dot is full.
        for (i in 0..2) {
            val scaleAnimation: ValueAnimator =
                ValueAnimator.ofFloat(1f, 0.75f, 1f)
            scaleAnimation.duration = 700
            scaleAnimation.repeatCount = ValueAnimator.INFINITE
            scaleAnimation.startDelay = delays[i].toLong()
            // i is captured per iteration, so each listener writes only its own dot's slot.
            scaleAnimation.addUpdateListener(AnimatorUpdateListener { animation: ValueAnimator ->
                updateScale(
                    this,
                    i,
                    animation
                )
            })

            // Alpha animations
            val alphaAnimation: ValueAnimator =
                ValueAnimator.ofInt(255,51,255)
            alphaAnimation.duration = 700
            alphaAnimation.repeatCount = ValueAnimator.INFINITE
            alphaAnimation.startDelay = delays[i].toLong()
            alphaAnimation.addUpdateListener(AnimatorUpdateListener { animation: ValueAnimator ->
                updateAlpha(
                    this,
                    i,
                    animation
                )
            })

            // Six animators in all: for each dot, its scale animator followed by its alpha
            // animator.
            animators.add(scaleAnimation)
            animators.add(alphaAnimation)
        }

        return animators
    }

    override fun onDraw(canvas: Canvas) {
        // With width 120, the diameter is (120 - 8) / 6 = 18.67, and it is used as the circle
        // radius; centerX is 60 - (37.33 + 4) = 18.67, so the dots sit at 18.67, 60 and 101.33 and
        // exactly span 0 to 120.
        val diameter = (width - 2 * 2.0f * 2) / 6
        val centerX = (width / 2).toFloat() - (diameter * 2 + 1 * 4f)
        val centerY = (height / 2).toFloat()

        for (i in 0..2) {
            canvas.save()
            // Middle circle should be center of the view.
            // Left hand side circle should be left of the center
            // Right hand side circle should be right of the center
            val x = 2 * diameter * i + centerX + i * 4f
            val y = centerY
            // Translating first makes the scale shrink each dot about its own centre.
            canvas.translate(x, y) // position
            canvas.scale(scales[i], scales[i]) // size
            // A single Paint is shared, so its alpha is reset for each dot.
            paint?.alpha = alphas[i]

            canvas.drawCircle(
                0f,
                0f,
                diameter.toFloat(),
                paint!!
            )
            // Undoes this dot's translate and scale before the next dot is drawn.
            canvas.restore()
        }
    }

    /**
     * Read-only getters over the constant scale and base alpha fields.
     */
    val SCALE: Float
        get() = scale

    val ALPHA: Int
        get() = baseAlpha


    private fun updateScale(
        indicator: DotLoaderIndicator,
        index: Int,
        animation: ValueAnimator
    ) {
        // ofFloat yields Float values here, while ofInt in updateAlpha yields Int values.
        indicator.scales[index] = animation.animatedValue as Float
        indicator.invalidate()
    }

    private fun updateAlpha(
        indicator: DotLoaderIndicator,
        index: Int,
        animation: ValueAnimator
    ) {
        indicator.alphas[index] = animation.animatedValue as Int
        indicator.invalidate()
    }
}
