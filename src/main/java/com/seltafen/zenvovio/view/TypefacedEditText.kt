/*
 * An EditText that applies a font via FontUtils, always adds an ASCIIFilter after any input
 * filters a caller supplies, and reports taps on its compound drawables to a
 * DrawableClickListener. The companion's setupSpeechIcon wires a right-hand icon that shows a
 * microphone while the text is empty and a close icon once there is text. Tapping the microphone
 * starts speech recognition with request code 260 and registers the view as the host activity's
 * result listener. onActivityResult then writes the first recognized phrase into the field and
 * unregisters. The companion also tints and rescales compound drawables to match the text, either
 * once or on every text change.
 */
package com.seltafen.zenvovio.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.seltafen.zenvovio.activity.AccountActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.SearchNewActivity
import com.seltafen.zenvovio.observer.ActivityResultListener
import com.seltafen.zenvovio.util.ASCIIFilter
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.renlato.R

class TypefacedEditText : AppCompatEditText, TypefaceAware, ActivityResultListener {

    /**
     * Cached copies of the compound drawables, used for hit-testing in onTouchEvent;
     * setCompoundDrawables only overwrites them with non-null values.
     */
    private var drawableRight: Drawable? = null
    private var drawableLeft: Drawable? = null
    private var drawableTop: Drawable? = null
    private var drawableBottom: Drawable? = null

    /**
     * Position of the last ACTION_DOWN seen while a drawableClickListener is set, in view-local
     * pixels.
     */
    var actionX: Int = 0
    var actionY: Int = 0
    /**
     * voiceMode is true while the right icon is the microphone; clickEnabled gates repeated
     * microphone taps and is cleared for 3000 ms after each handled click.
     */
    private var voiceMode = false
    private var clickEnabled = false

    var drawableClickListener: DrawableClickListener? = null
    /**
     * Lazily built list holding a single ASCIIFilter, reused by every applyFilters call on this
     * view.
     */
    private var defaultFilters: ArrayList<InputFilter>? = null

    constructor(context: Context) : super(context) {
        initialize()
        FontUtils.applyTypeface(this, context, null)
        // The default filter is installed only when nothing set filters during construction, so
        // the ASCIIFilter is present from the start.
        if (filters == null || filters.isEmpty()) {
            applyFilters(null)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
        FontUtils.applyTypeface(this, context, attrs)
        if (filters == null || filters.isEmpty()) {
            applyFilters(null)
        }

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize()
        FontUtils.applyTypeface(this, context, attrs)
        if (filters == null || filters.isEmpty()) {
            applyFilters(null)
        }
    }

    /**
     * Synchronized so concurrent first calls cannot build two lists; every later call returns the
     * same list.
     */
    @Synchronized
    private fun getDefaultFilters(): ArrayList<InputFilter> {
        if (defaultFilters == null) {
            defaultFilters = ArrayList(1)
            defaultFilters!!.add(ASCIIFilter())
        }
        return defaultFilters!!
    }

    /**
     * Finds the hosting activity from the context and sets this view as its result listener, so
     * onActivityResult receives the speech result. SearchNewActivity and GenericActivity are
     * checked on the context itself, then GenericActivity on the wrapped base context, and
     * AccountActivity last; any other context leaves the view unregistered.
     */
    private fun registerWithActivity() {
        if (context is SearchNewActivity) {
            val activity = context as SearchNewActivity
            activity.setActivityResultListener(this)
        } else if (context is GenericActivity) {
            val activity = context as GenericActivity
            activity.setActivityResultListener(this)
        } else {
            val contextWrapper = context as ContextWrapper
            if (contextWrapper.baseContext is GenericActivity) {
                val activity = contextWrapper.baseContext as GenericActivity
                activity.setActivityResultListener(this)
            } else if (context is AccountActivity) {
                val activity = context as AccountActivity
                activity.setActivityResultListener(this)
            }
        }
    }

    private fun initialize() {
    }

    /**
     * Caller filters come first and the ASCIIFilter last, so it sees text already processed by
     * them; a null array installs only the default. Example: setFilters([LengthFilter]) yields
     * [LengthFilter, ASCIIFilter].
     */
    private fun applyFilters(filters: Array<InputFilter>?) {
        val defaultFilters = getDefaultFilters()
        if (filters == null) {
            super.setFilters(defaultFilters.toTypedArray())
            return
        }
        val finalFilters = ArrayList<InputFilter>(defaultFilters.size + filters.size)
        finalFilters.addAll(listOf(*filters))
        finalFilters.addAll(defaultFilters)
        super.setFilters(finalFilters.toTypedArray())
    }

    /**
     * Uses the same lookup order as registerWithActivity and clears the listener on whichever
     * activity matches.
     */
    private fun unregisterFromActivity() {
        if (context is SearchNewActivity) {
            val activity = context as SearchNewActivity
            activity.clearActivityResultListener()
        } else if (context is GenericActivity) {
            val activity = context as GenericActivity
            activity.clearActivityResultListener()
        } else {
            val contextWrapper = context as ContextWrapper
            if (contextWrapper.baseContext is GenericActivity) {
                val activity = contextWrapper.baseContext as GenericActivity
                activity.clearActivityResultListener()
            } else if (context is AccountActivity) {
                val activity = context as AccountActivity
                activity.clearActivityResultListener()
            }
        }
    }

    /**
     * Ignores every request code other than 260, the one used when launching speech recognition.
     * It unregisters even when the user cancelled, and on RESULT_OK replaces the text with the
     * first entry of EXTRA_RESULTS.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 260) {
            unregisterFromActivity()
            if (resultCode == Activity.RESULT_OK && data != null) {
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                setText(result!![0])
            }
        }
    }

    /**
     * Clears the listener so a detached view does not stay registered with the activity.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterFromActivity()
    }

    /**
     * On ACTION_DOWN with a listener present, tests the drawables in the order bottom, top, left,
     * right and reports the first hit. Top and bottom hits still pass the event to the EditText.
     * Left and right hits turn the event into ACTION_CANCEL and return false without calling
     * super, so the tap does not reach the text field. Any other action, or a miss, gets the
     * normal handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && drawableClickListener != null) {
            actionX = event.x.toInt()
            actionY = event.y.toInt()

            // Width between the compound paddings. Top and bottom drawables are centred in it, so
            // the tap is shifted by the left padding and by half the leftover space into the
            // drawable's own coordinates.
            val hspace = width - compoundPaddingLeft - compoundPaddingRight
            if (drawableBottom != null && drawableBottom!!.bounds.contains(actionX - compoundPaddingLeft - (hspace - drawableBottom!!.bounds.width()) / 2, actionY - (height - paddingBottom - drawableBottom!!.bounds.height()))) {
                drawableClickListener!!.onDrawableClick(DrawableClickListener.DrawablePosition.BOTTOM)
                return super.onTouchEvent(event)
            }

            if (drawableTop != null && drawableTop!!.bounds.contains(actionX - compoundPaddingLeft - (hspace - drawableTop!!.bounds.width()) / 2, actionY - paddingTop)) {
                drawableClickListener!!.onDrawableClick(DrawableClickListener.DrawablePosition.TOP)
                return super.onTouchEvent(event)
            }

            if (drawableLeft != null) {
                val leftBounds = drawableLeft!!.bounds
                // 13 dp converted to pixels with rounding; at density 2.0 this is (26 +
                // 0.5).toInt() = 26.
                val tapPadding = (13 * resources.displayMetrics.density + 0.5).toInt()
                var x: Int = actionX
                var y: Int = actionY

                // When the raw tap misses, both coordinates are moved back by the padding. A
                // result of zero or below falls back to the raw value, and y is lowered to x when
                // x is smaller. Example: a tap at (40, 30) with padding 26 gives (14, 4).
                if (!leftBounds.contains(x, y)) {
                    x = actionX - tapPadding
                    y = actionY - tapPadding

                    if (x <= 0) x = actionX
                    if (y <= 0) y = actionY

                    if (x < y) y = x
                }

                if (leftBounds.contains(x, y) && drawableClickListener != null) {
                    drawableClickListener!!.onDrawableClick(DrawableClickListener.DrawablePosition.LEFT)
                    event.action = MotionEvent.ACTION_CANCEL
                    return false
                }
            }

            if (drawableRight != null) {
                val rightBounds = drawableRight!!.bounds
                // The hit area is the drawable's bounds stretched down to the view height, with
                // its right edge set to a tenth of the view width; bounds start at 0 when they
                // come from the intrinsic size.
                val bounds = Rect(rightBounds).apply {
                    bottom = height
                    right = (width * 0.1f).toInt()
                }

                val tapPadding = 13
                // x is the distance from the right edge minus 13 px. Example: width 500 and a tap
                // at (480, 20) give x = 7 and y = 7, inside an area whose right edge is 50.
                val x: Int = width - (actionX + tapPadding)
                val y: Int = actionY - tapPadding

                // Within 13 px of the right edge x is zero or negative and gets the padding added
                // back; a non-positive y falls back to the raw tap position.
                val finalX = if (x <= 0) {
                    x + tapPadding
                } else {
                    x
                }

                val finalY = if (y <= 0) {
                    actionY
                } else {
                    y
                }

                if (bounds.contains(finalX, finalY) && drawableClickListener != null) {
                    drawableClickListener!!.onDrawableClick(DrawableClickListener.DrawablePosition.RIGHT)
                    event.action = MotionEvent.ACTION_CANCEL
                    return false
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Records non-null drawables for hit-testing. A null argument keeps the previously stored
     * drawable even though super removes it from the screen. This method is also reached through
     * setCompoundDrawablesWithIntrinsicBounds, which the watchers and tint helpers use.
     */
    override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        if (left != null) {
            drawableLeft = left
        }
        if (right != null) {
            drawableRight = right
        }
        if (top != null) {
            drawableTop = top
        }
        if (bottom != null) {
            drawableBottom = bottom
        }
        super.setCompoundDrawables(left, top, right, bottom)
    }

    /**
     * Replaces only the end drawable with drawableRes tinted to colorRes and keeps the start, top
     * and bottom drawables. Relative drawables are preferred, and an absolute one is used where
     * the relative slot is empty.
     */
    fun setDrawableEndTint(drawableRes: Int, colorRes: Int) {
        val tintDrawable: (TypefacedEditText) -> Unit = { editText ->
            val startDrawable = editText.compoundDrawablesRelative[0] ?: editText.compoundDrawables[0]
            val topDrawable = editText.compoundDrawablesRelative[1] ?: editText.compoundDrawables[1]
            val bottomDrawable = editText.compoundDrawablesRelative[3] ?: editText.compoundDrawables[3]

            var endDrawable: Drawable? = ContextCompat.getDrawable(editText.context, drawableRes)

            endDrawable?.let {
                // wrap and mutate give this view its own drawable state, so the tint does not
                // change other users of the same resource. Explicit bounds are needed because
                // setCompoundDrawablesRelative uses the drawables' existing bounds.
                val wrapped = DrawableCompat.wrap(it).mutate()
                DrawableCompat.setTint(wrapped, ContextCompat.getColor(editText.context, colorRes))
                wrapped.setBounds(0, 0, wrapped.intrinsicWidth, wrapped.intrinsicHeight)
                endDrawable = wrapped
            }

            editText.setCompoundDrawablesRelative(
                startDrawable,
                topDrawable,
                endDrawable,
                bottomDrawable
            )
        }

        // Runs from the view's message queue rather than immediately, after work already posted to
        // it.
        this.post {
            tintDrawable(this)
        }
    }

    /**
     * Every outside filter assignment goes through applyFilters, so callers cannot remove the
     * ASCIIFilter.
     */
    override fun setFilters(filters: Array<InputFilter>) {
        applyFilters(filters)
    }

    override fun setMyTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }

    // DrawableClickListener interface
    fun interface DrawableClickListener {
        enum class DrawablePosition {
            TOP, BOTTOM, LEFT, RIGHT
        }

        /**
         * Called from onTouchEvent with the side whose drawable was hit; as a fun interface it can
         * be implemented by a lambda, as setupSpeechIcon does.
         */
        fun onDrawableClick(target: DrawablePosition)
    }

    companion object {

        /**
         * Handles clicks for views set up by setupSpeechIcon. In voice mode a tap is dropped
         * unless clickEnabled is true; otherwise clickEnabled is cleared and restored 3000 ms
         * later, so a second microphone tap within that window is ignored. Only RIGHT acts: the
         * microphone starts speech recognition, and the close icon clears the text, which lets
         * IconWatcher show the microphone again when speech is enabled.
         */
        private fun onDrawableClicked(
            editText: TypefacedEditText,
            target: DrawableClickListener.DrawablePosition
        ) {
            if (!editText.clickEnabled && editText.voiceMode) {
                return
            }

            editText.postDelayed({ enableClickAfterDelay(editText) }, 3000)
            editText.clickEnabled = false

            if (target == DrawableClickListener.DrawablePosition.RIGHT) {
                if (editText.voiceMode) {
                    AppUtils.hideKeyboard(editText.context, editText)
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    try {
                        // Uses the context itself when it is an Activity, otherwise the base
                        // context of a ContextWrapper cast to Activity.
                        val activity = when (val context = editText.context) {
                            is Activity -> context
                            is ContextWrapper -> context.baseContext as Activity?
                            else -> null
                        }
                        // Registration follows the launch, so the view is registered only when
                        // startActivityForResult did not throw; when no recognizer is found a
                        // toast is shown instead.
                        activity!!.startActivityForResult(intent, 260)
                        editText.registerWithActivity()
                    } catch (e: ActivityNotFoundException) {
                        MessageUtils.showToast(
                            editText.context,
                            "This feature is not working on your device, we are working on it."
                        )
                    }
                } else {
                    editText.setText("")
                }
            }
        }

        private fun enableClickAfterDelay(editText: TypefacedEditText) {
            editText.clickEnabled = true
        }

        /**
         * Returns the drawable's own bitmap for a BitmapDrawable. Otherwise it renders the
         * drawable into a new ARGB_8888 bitmap sized from its bounds, or from its intrinsic size
         * when the bounds are empty, with any non-positive dimension raised to 1. Rendering resets
         * the drawable's bounds to the bitmap size.
         */
        fun drawableToBitmap(drawable: Drawable?): Bitmap? {
            if (drawable == null) {
                return null
            }
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
            val intrinsicWidth = if (!drawable.bounds.isEmpty) drawable.bounds.width() else drawable.intrinsicWidth
            val intrinsicHeight = if (!drawable.bounds.isEmpty) drawable.bounds.height() else drawable.intrinsicHeight

            val bitmap = Bitmap.createBitmap(
                if (intrinsicWidth > 0) intrinsicWidth else 1,
                if (intrinsicHeight > 0) intrinsicHeight else 1,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        @JvmStatic
        fun addColorWatcher(editText: AppCompatEditText, index: Int) {
            editText.addTextChangedListener(ColorWatcher(editText, index))
        }

        @JvmStatic
        fun setupSpeechIcon(editText: AppCompatEditText?, showSpeechIcon: Boolean) {
            if (editText !is TypefacedEditText) {
                return
            }

            editText.imeOptions = EditorInfo.IME_ACTION_DONE

            if (showSpeechIcon) {
                editText.voiceMode = true
                editText.clickEnabled = true
                editText.setCompoundDrawablesWithIntrinsicBounds(
                    editText.compoundDrawables[0],
                    editText.compoundDrawables[1],
                    ResourcesCompat.getDrawable(
                        editText.context.resources,
                        R.drawable.ic_baseline_mic_24,
                        null
                    ),
                    editText.compoundDrawables[3]
                )
            } else {
                editText.voiceMode = false
                editText.clickEnabled = false
            }

            editText.addTextChangedListener(IconWatcher(editText, showSpeechIcon))
            editText.drawableClickListener = TypefacedEditText.DrawableClickListener { position ->
                onDrawableClicked(editText, position)
            }
        }

        /**
         * Keeps the aspect ratio: a 48×24 bitmap with targetHeight 30 has a ratio of 2.0 and
         * becomes 60×30.
         */
        fun scaleBitmapToDrawable(
            editText: AppCompatEditText,
            resource: Bitmap,
            targetHeight: Int
        ): Drawable {
            val aspectRatio = resource.width.toFloat() / resource.height
            val targetWidth = (targetHeight * aspectRatio).toInt()
            val scaledBitmap = Bitmap.createScaledBitmap(resource, targetWidth, targetHeight, true)
            return BitmapDrawable(editText.resources, scaledBitmap)
        }

        @JvmStatic
        fun setAllDrawableHeightAsTextNColor(editText: AppCompatEditText, ignore2x: Boolean) {
            tintAllDrawables(editText, editText.currentTextColor)
        }

        private fun tintAllDrawables(editText: AppCompatEditText, color: Int) {
            tintDrawables(editText, color, -1, true)
        }

        /**
         * An index of -1 processes all four slots; any other index processes only that slot, and
         * the other slots pass through unchanged. A color of 0 skips tinting. Scaling targets 1.03
         * times the text size, so a textSize of 40 px gives a height of 41. Results are written
         * back with intrinsic bounds in left, top, right, bottom order, so relative drawables land
         * in the absolute slots.
         */
        private fun tintDrawables(
            editText: AppCompatEditText,
            color: Int,
            index: Int,
            scaleToTextSize: Boolean
        ) {
            // Falls back to the relative drawables when no absolute drawable is set
            val drawables = editText.compoundDrawables.takeIf { it.any { d -> d != null } }
                ?: editText.compoundDrawablesRelative

            var left: Drawable? = null
            var top: Drawable? = null
            var right: Drawable? = null
            var bottom: Drawable? = null

            for (i in drawables.indices) {
                var drawable = drawables[i]

                if (index == -1 || index == i) {
                    if (scaleToTextSize) {
                        val normalBitmap = drawableToBitmap(drawable)
                        normalBitmap?.let {
                            val scaledDrawable = scaleBitmapToDrawable(
                                editText,
                                it,
                                (editText.textSize * 1.03).toInt()
                            )
                            drawable = scaledDrawable
                        }
                    }

                    if (color != 0) {
                        // mutate keeps the SRC_IN filter, which paints the drawable's opaque
                        // pixels in color, from reaching other users of the same drawable.
                        drawable?.mutate()?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                    }
                }

                when (i) {
                    0 -> left = drawable
                    1 -> top = drawable
                    2 -> right = drawable
                    3 -> bottom = drawable
                }
            }
            editText.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        }

        /**
         * Swaps the right icon and voice state after each edit. Any text shows the close icon and
         * turns voice mode off; empty text shows the microphone with voice mode and clicks on when
         * speech is enabled, and otherwise removes the right icon.
         */
        private class IconWatcher(
            private val editText: TypefacedEditText,
            private val showSpeechIcon: Boolean
        ) : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    editText.voiceMode = false
                    editText.clickEnabled = false
                    editText.setCompoundDrawablesWithIntrinsicBounds(
                        editText.compoundDrawables[0],
                        editText.compoundDrawables[1],
                        editText.resources.getDrawable(R.drawable.ic_close_4),
                        editText.compoundDrawables[3]
                    )
                } else if (showSpeechIcon) {
                    editText.voiceMode = true
                    editText.clickEnabled = true
                    editText.setCompoundDrawablesWithIntrinsicBounds(
                        editText.compoundDrawables[0],
                        editText.compoundDrawables[1],
                        editText.resources.getDrawable(R.drawable.ic_baseline_mic_24),
                        editText.compoundDrawables[3]
                    )
                } else {
                    editText.voiceMode = false
                    editText.clickEnabled = false
                    editText.setCompoundDrawablesWithIntrinsicBounds(
                        editText.compoundDrawables[0],
                        editText.compoundDrawables[1],
                        null,
                        editText.compoundDrawables[3]
                    )
                }
            }
        }

        /**
         * Uses the hint color while the field is empty and the text color once it has text,
         * without scaling.
         */
        private class ColorWatcher(
            private val editText: AppCompatEditText,
            private val index: Int
        ) : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    tintDrawables(editText, editText.currentHintTextColor, index, false)
                } else {
                    tintDrawables(editText, editText.currentTextColor, index, false)
                }
            }
        }
    }
}
