/*
 * Extends the app compat text view with a typeface applied at construction, optional tinting of
 * compound drawables from XML attributes, tap detection on those drawables, and a collapsible
 * "Read More" / "Read Less" mode. Several members build spanned text: they place icons inline with
 * ImageSpan, or parse HTML and swap each URLSpan for a ClickableSpan that routes taps to a
 * listener, a web fragment, the dialer or a deeplink handler. The companion's helpers work on any
 * AppCompatTextView, and most drawable resizing and tinting goes through applyDrawables. The
 * collapsible mode shares state: setTextMaxLength must come before setContent, which fills
 * readMoreText and readLessText and picks one by expanded, and toggleReadMore then swaps between
 * them.
 */
package com.seltafen.zenvovio.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.HTMLTagHandler
import com.seltafen.zenvovio.util.HtmlImageGetter
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements TypefaceAware through setMyTypeface, and every constructor applies the FontUtils
 * typeface before anything else.
 */
@SuppressLint("NewApi")
open class TypefacedTextView : AppCompatTextView, TypefaceAware {

    /**
     * Stays null until setDrawableClickListener gives it a value, and while null onTouchEvent
     * skips drawable hit-testing entirely.
     */
    private var drawableClickListener: DrawableClickListener? = null
    /**
     * Collapsed form built by setContent: the first maxLength characters followed by "... Read
     * More".
     */
    private var readMoreText: SpannableString? = null
    /**
     * Expanded form built by setContent: the full text followed by " Read Less".
     */
    private var readLessText: SpannableString? = null
    /**
     * Kept across setContent calls, so new long content opens in whichever state the last toggle
     * left.
     */
    private var expanded = false

    /**
     * Character count at which setContent collapses text. Any text of this length or longer is
     * cut; with 80, a 100-character string shows its first 80 characters plus the suffix.
     */
    private var maxLength = 80

    /**
     * A single span object is shared by both texts, and a tap on either suffix flips the state. It
     * draws bold, without underline, in a resource color, and replacing it affects only texts that
     * later setContent calls build.
     */
    var clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) = toggleReadMore()
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(context, R.color.text_regular_too_dark)
            ds.typeface = Typeface.DEFAULT_BOLD
        }
    }

    /**
     * Selects the multiplier in getIconScale. DO_NOTHING makes applyDrawables skip rescaling and
     * only tint.
     */
    enum class IconSize {
        REGULAR, LARGE, SMALLER, DO_NOTHING
    }


    /**
     * When passed to setHTMLText, it receives every link tap in place of the built-in routing in
     * replaceUrlSpan.
     */
    fun interface UrlClickListener {
        fun onUrlClick(url: String?)
    }

    /**
     * Called from onTouchEvent on a finger-down event, with the side whose drawable was hit.
     */
    fun interface DrawableClickListener {

        fun onDrawableClick(position: DrawablePosition)

        enum class DrawablePosition {
            TOP, BOTTOM, LEFT, RIGHT
        }
    }

    /**
     * Without an AttributeSet there are no custom attributes to read, so only the typeface is
     * applied.
     */
    constructor(context: Context) : super(context) {
        FontUtils.applyTypeface(this, context, null)
    }

    /**
     * super has already set any compound drawables declared in XML, so applyCustomAttributes can
     * tint them right after the typeface.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        FontUtils.applyTypeface(this, context, attrs)
        applyCustomAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleRes: Int) : super(context, attrs, defStyleRes) {
        FontUtils.applyTypeface(this, context, attrs)
        applyCustomAttributes(context, attrs)
    }

    /**
     * Reads the color at index 0 of the TypefacedView styleable and, when it is non-zero, tints
     * both the absolute and the relative compound drawable arrays with SRC_IN, which keeps each
     * drawable's alpha but replaces its color. A value of 0 means no tint. mutate() stops the
     * filter from spreading to other views that share the same drawable state.
     */
    @SuppressLint("ResourceType")
    private fun applyCustomAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs == null) return
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TypefacedView)

        val tintColor = attributes.getColor(0, 0)

        attributes.getString(3)?.length
        // The TypedArray must be recycled; the color was already copied into a local, so it stays
        // usable afterwards.
        attributes.recycle()


        if (tintColor != 0) {
            for (drawable in compoundDrawables) {
                drawable?.mutate()?.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
            }
            for (drawable in compoundDrawablesRelative) {
                drawable?.mutate()?.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * Hit-tests only finger-down events, and only while a listener is set. It checks the bottom,
     * top, left and right drawables in that order and reports the first hit. Bottom and top hits
     * still pass the event to super, so normal press handling continues, while left and right hits
     * return true without super ever seeing the down event.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && drawableClickListener != null) {
            val x = event.x.toInt()
            val y = event.y.toInt()

            // Fall back to the relative drawables when no absolute ones are set
            var drawables = compoundDrawables
            if (drawables.all { it == null }) {
                drawables = compoundDrawablesRelative
            }

            // Indices follow the compound drawable order: left, top, right, bottom
            val hspace = width - compoundPaddingLeft - compoundPaddingRight
            // Shifts the touch point into the bottom drawable's own coordinates, centred
            // horizontally in the content width. Example: width 200 and compound paddings of 20
            // each give hspace 160; a drawable 40 wide is offset (160-40)/2 = 60, so x=100 maps to
            // 100-20-60 = 20, which lies inside 0..40.
            var drawable = drawables[3]
            if (drawable != null && drawable.bounds.contains(x - compoundPaddingLeft - (hspace - drawable.bounds.width()) / 2, y - (height - paddingBottom - drawable.bounds.height()))) {
                drawableClickListener?.onDrawableClick(DrawableClickListener.DrawablePosition.BOTTOM)
                return super.onTouchEvent(event)
            }

            drawable = drawables[1]
            // The top drawable uses the same horizontal centring, with y measured from the top
            // padding.
            if (drawable != null && drawable.bounds.contains(x - compoundPaddingLeft - (hspace - drawable.bounds.width()) / 2, y - paddingTop)) {
                drawableClickListener?.onDrawableClick(DrawableClickListener.DrawablePosition.TOP)
                return super.onTouchEvent(event)
            }

            // The side checks use only the x position, so a tap anywhere in the strip counts. The
            // left strip spans the drawable width plus compoundDrawablePadding; the right strip
            // spans only the drawable width measured from the view's right edge.
            if (drawables[0] != null && event.x <= drawables[0]!!.bounds.width() + compoundDrawablePadding) {
                drawableClickListener?.onDrawableClick(DrawableClickListener.DrawablePosition.LEFT)
                return true
            } else if (drawables[2] != null && event.x >= width - drawables[2]!!.bounds.width()) {
                drawableClickListener?.onDrawableClick(DrawableClickListener.DrawablePosition.RIGHT)
                return true
            }
        }

        return super.onTouchEvent(event)
    }



    /**
     * Null or empty input returns and leaves the current text in place. LinkMovementMethod is what
     * lets the ClickableSpan receive taps.
     */
    fun setContent(html: String?) {
        if (StringUtils.isNullOrEmpty(html)) return
        movementMethod = LinkMovementMethod.getInstance()
        // The >= check means text exactly maxLength long is also collapsed, showing every
        // character plus "... Read More".
        if (html!!.length >= maxLength) {
            val text = html.substring(0, maxLength) + "... Read More"
            val expandedText = "$html Read Less"

            readMoreText = SpannableString(text)
            readLessText = SpannableString(expandedText)
            // Make only the "Read More" / "Read Less" suffix clickable
            readMoreText?.setSpan(clickableSpan, maxLength + 4, text.length, 0)
            readLessText?.setSpan(clickableSpan, html.length + 1, expandedText.length, 0)
            // Reuses the state from an earlier toggle, so refreshed content stays expanded if it
            // was expanded.
            if (expanded) {
                setText(readLessText)
            } else {
                setText(readMoreText)
            }
        } else {
            setText(html)
        }
    }

    /**
     * A null argument is ignored, so a listener that has been set cannot be cleared through this
     * method.
     */
    fun setDrawableClickListener(listener: DrawableClickListener?) {
        if (listener == null) return
        this.drawableClickListener = listener
    }

    /**
     * With no listener, link taps go through the built-in routing in replaceUrlSpan.
     */
    fun setHTMLText(text: String?) =
        setHTMLText(text, null)

    /**
     * Decodes the resource as a bitmap, scales it to the text size in height with the width in
     * proportion, and puts it on the second of two appended spaces. Example: "Hi" becomes "Hi  "
     * and the image covers index 3. Returns without change when the text is null or empty or no
     * resource is given.
     */
    fun setIconAtEnd(text: String?, @DrawableRes drawableResId: Int?) {
        if (StringUtils.isNullOrEmpty(text) || drawableResId == null) return

        val drawableSize = this.textSize.toInt()

        val bitmap = BitmapFactory.decodeResource(this.resources, drawableResId)
        val scaledDrawable = createScaledDrawable(this, bitmap, drawableSize)

        // ImageSpan draws inside the drawable's bounds, so they are set to the scaled bitmap's
        // intrinsic size before the span is built.
        scaledDrawable.setBounds(0, 0, scaledDrawable.intrinsicWidth, scaledDrawable.intrinsicHeight)
        scaledDrawable.mutate()

        val content = SpannableString("$text  ")
        val image = ImageSpan(scaledDrawable, ImageSpan.ALIGN_BASELINE)
        content.setSpan(image, text!!.length + 1, text.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.text = content
    }

    /**
     * Same as setIconAtEnd, but the text is parsed HTML, so its formatting spans survive, and the
     * icon is centred on the line rather than set on the baseline.
     */
    @Suppress("DEPRECATION")
    fun setIconAtEndFromHtml(html: String?, @DrawableRes drawableResId: Int) {
        if (StringUtils.isNullOrEmpty(html)) {
            return
        }

        val drawableSize = this.textSize.toInt()
        val bitmap = BitmapFactory.decodeResource(this.resources, drawableResId)
        val scaledDrawable = createScaledDrawable(this, bitmap, drawableSize)
        scaledDrawable.setBounds(0, 0, scaledDrawable.intrinsicWidth, scaledDrawable.intrinsicHeight)
        scaledDrawable.mutate()

        // The Html.fromHtml overload that takes a flags argument exists only from Android N
        // onward, so the call is guarded by the SDK level.
        val spannedHtml: Spanned? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html!!, Html.FROM_HTML_MODE_LEGACY)
        } else {
            null
        }

        val content = SpannableStringBuilder(spannedHtml).apply {
            append("  ")
        }
        // The last character is the second appended space, so the icon follows one real space
        // after the HTML content.
        content.setSpan(ImageSpan(scaledDrawable, ImageSpan.ALIGN_CENTER), content.length - 1, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        this.text = content
    }

    /**
     * Works on the text view passed in, not on this one. Converting its text to a String drops any
     * existing spans. Two spaces are prepended, and the first is replaced by a square icon the
     * size of the text. A drawable that fails to load leaves the text untouched.
     */
    fun setIconAtStartInSpannable(textView: AppCompatTextView, @DrawableRes drawableRes: Int) {
        if (StringUtils.isNullOrEmpty(textView.text.toString())) return
        val context = textView.context
        val text = textView.text.toString()
        val content = SpannableStringBuilder("  $text")

        val drawable = AppCompatResources.getDrawable(context, drawableRes)
        if (drawable == null) {
            return
        } else {
            val scaledSize = textView.textSize.toInt()
            drawable.setBounds(0, 0, scaledSize, scaledSize)

            val image = ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
            content.setSpan(image, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = content
        }
    }

    /**
     * Replaces the character at frontAtPosition with drawableFront by cutting str at
     * frontAtPosition + 2, and, if a rear drawable and both positions are given, cuts again at
     * rearAtPosition + 2 and spans the rear image inside that second slice. The rest of the string
     * is then appended. Both cut points must lie within str, or substring throws. Example: str "a
     * X b", front 2 gives slice "a X " with the image over 'X', then "b".
     */
    fun setIconsInTextAtPosition(str: String, drawableFront: Drawable?, drawableRear: Drawable?, frontAtPosition: Int?, rearAtPosition: Int?) {
        if (StringUtils.isNullOrEmpty(str)) return
        // The bounds come from intrinsic size because ImageSpan draws within them, and mutate()
        // keeps the caller's drawable state separate.
        drawableFront?.setBounds(0, 0, drawableFront.intrinsicWidth, drawableFront.intrinsicHeight)
        drawableFront?.mutate()
        drawableRear?.setBounds(0, 0, drawableRear.intrinsicWidth, drawableRear.intrinsicHeight)
        drawableRear?.mutate()
        val content = SpannableStringBuilder()
        var frontImagePlaced = false
        var rearImagePlaced = false
        if (frontAtPosition != null && drawableFront != null) {
            frontImagePlaced = true
            val placeHolder = SpannableString(str.substring(0, frontAtPosition + 2))
            placeHolder.setSpan(ImageSpan(drawableFront, ImageSpan.ALIGN_CENTER), frontAtPosition, frontAtPosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            content.append(placeHolder)
        }
        // The rear slice needs frontAtPosition as well, since it starts two characters past it.
        if (frontAtPosition != null && rearAtPosition != null && drawableRear != null) {
            rearImagePlaced = true
            val placeHolder = SpannableString(str.substring(frontAtPosition + 2, rearAtPosition + 2))
            placeHolder.setSpan(ImageSpan(drawableRear, ImageSpan.ALIGN_CENTER), rearAtPosition - frontAtPosition - 1, rearAtPosition - frontAtPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            content.append(placeHolder)
        }
        // Appends the part after the last cut. When no image was placed, the whole string goes in
        // unchanged.
        if (frontImagePlaced && rearImagePlaced) {
            if (rearAtPosition != null) content.append(str.substring(rearAtPosition + 2))
        } else if (frontImagePlaced) {
            if (frontAtPosition != null) content.append(str.substring(frontAtPosition + 2))
        } else {
            content.append(str)
        }
        this.text = content
    }

    /**
     * The TypefaceAware hook, also used by setTypefaceStyle to apply a looked-up typeface.
     */
    @SuppressLint("WrongConstant")
    override fun setMyTypeface(typeface: Typeface?) {
        this.setTypeface(typeface)
    }

    /**
     * Null keeps the current limit. The new value affects only later setContent calls, because
     * existing readMore/readLess texts were cut with the old one.
     */
    fun setTextMaxLength(length: Int?) {
        if (length != null) {
            maxLength = length
        }
    }

    /**
     * Looks up the typeface by the style's value. refreshDrawableState runs even when style is
     * null.
     */
    fun setTypefaceStyle(style: FontUtils.Style?) {
        if (style != null) {
            this.setMyTypeface(FontUtils.getTypefaceByValue(style.value))
        }
        refreshDrawableState()
    }

    /**
     * Flips expanded and shows the matching text built by the last long setContent call.
     */
    fun toggleReadMore() {
        if (expanded) {
            expanded = false
            setText(readMoreText)
        } else {
            expanded = true
            setText(readLessText)
        }
    }

    /**
     * Parses the HTML with the app's image getter and tag handler, then replaces every URLSpan
     * with a ClickableSpan through replaceUrlSpan. LinkMovementMethod makes the new spans respond
     * to taps. Null text returns early; an empty string is parsed and set.
     */
    @Suppress("DEPRECATION")
    fun setHTMLText(text: String?, listener: UrlClickListener?) {
        if (text == null) return

        val spanned = Html.fromHtml(text, HtmlImageGetter(context, this), HTMLTagHandler())
        val strBuilder = SpannableStringBuilder(spanned)
        val urls = strBuilder.getSpans(0, spanned.length, URLSpan::class.java)
        for (span in urls) {
            replaceUrlSpan(this, strBuilder, span, listener)
        }
        setText(strBuilder)
        movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {

        /** The companion itself, under the name some callers reach these helpers by. */
        val helper: Companion get() = this

        /**
         * Shows the text, or hides the view when there is none.
         */
        @JvmStatic
        fun setTextOrHide(textView: AppCompatTextView, text: String?) {
            // When text is null or empty the view is hidden but the text is still assigned, which
            // clears it; setVisibleTextOrGone leaves the old text in place instead.
            textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            textView.text = text
        }

        /**
         * The stroke argument becomes the start index of the strikethrough span.
         */
        @JvmStatic
        fun setHtmlString(textView: AppCompatTextView, html: String?, stroke: Int?, end: Int?) {
            setStrikethroughHtml(textView, html, stroke, end)
        }

        @JvmStatic
        fun setHtmlText(textView: AppCompatTextView, text: String?) {
            setHtmlLinks(textView, text)
        }

        @JvmStatic
        fun setAllDrawableColorAsTextColor(textView: AppCompatTextView, apply: Boolean) {
            tintDrawablesWithTextColor(textView, apply)
        }

        /**
         * position is an index into left, top, right and bottom (0 to 3), or -1 for all four.
         */
        @JvmStatic
        fun setDrawableColorAsTextColor(textView: AppCompatTextView, position: Int) {
            setDrawableColor(textView, position)
        }

        @JvmStatic
        fun setDrawableHeightLargerToText(textView: AppCompatTextView, position: Int?) {
            setDrawableHeightLarger(textView, position)
        }

        @JvmStatic
        fun setDrawableHeightLargerToTextNColor(textView: AppCompatTextView, position: Int?) {
            setDrawableHeightLargerWithTextColor(textView, position)
        }

        @JvmStatic
        fun setDrawableHeightSmallerToText(textView: AppCompatTextView, position: Int) {
            setDrawableHeightSmaller(textView, position)
        }

        @JvmStatic
        fun setDrawableHeightSmallerToTextNColor(textView: AppCompatTextView, position: Int) {
            setDrawableHeightSmallerWithTextColor(textView, position)
        }

        @JvmStatic
        fun setDrawableHeightAsText(textView: AppCompatTextView, position: Int?) {
            setDrawableHeight(textView, position)
        }

        @JvmStatic
        fun setDrawableHeightAsTextNColor(textView: AppCompatTextView, position: Int?) {
            setDrawableHeightWithTextColor(textView, position)
        }

        @JvmStatic
        fun setDrawableHeightAsTextWithBlackColor(textView: AppCompatTextView, position: Int) {
            setDrawableHeightWithBlackColor(textView, position)
        }

        @JvmStatic
        fun setDrawableHeightAsTextWithWhiteColor(textView: AppCompatTextView, position: Int) {
            setDrawableHeightWithWhiteColor(textView, position)
        }

        @JvmStatic
        fun setSelected(textView: AppCompatTextView, bindAsSelected: Boolean?) {
            setSelectedIfTrue(textView, bindAsSelected)
        }

        @JvmStatic
        fun setBackgroundRgb(textview: AppCompatTextView, color: String?) {
            setBackgroundColorFromRgb(textview, color)
        }

        @JvmStatic
        fun setDrawableColorOnTextChange(textView: AppCompatTextView, position: Int?) {
            addDrawableColorWatcher(textView, position)
        }

        @JvmStatic
        fun setPriceHtml(textview: AppCompatTextView, mrpPrice: String?, offerPrice: String?, suffixText: String?, pricePrefix: String?) {
            setPriceHtmlText(textview, mrpPrice, offerPrice, suffixText, pricePrefix)
        }

        @JvmStatic
        fun setDateText(textview: AppCompatTextView, dateGiven: String?, giveDateFormat: String?, dateTextFormat: String?) {
            setFormattedDate(textview, dateGiven, giveDateFormat, dateTextFormat)
        }

        /**
         * REGULAR scales icons to 1.03 times the text size. Example: text size 40px gives 41px,
         * since 41.2 is truncated.
         */
        private fun applyRegularIcons(textView: AppCompatTextView, position: Int?, @ColorInt color: Int?) {
            applyDrawables(textView, color, position, IconSize.REGULAR)
        }

        /**
         * Rebuilds all four compound drawables. Chosen slots are optionally rasterized and
         * rescaled to textSize × getIconScale, then tinted; other slots are written back
         * untouched. A null color clears any filter, 0 (Color.TRANSPARENT) keeps the current tint,
         * and any other value tints with SRC_IN. Example: text size 40 with LARGE gives icons 48px
         * high.
         */
        private fun applyDrawables(textView: AppCompatTextView, @ColorInt color: Int?, position: Int?, iconSize: IconSize) {
            // Fall back to the relative drawables when no absolute ones are set
            var drawables = textView.compoundDrawables
            // When the fallback to relative drawables is used, they are written back through the
            // absolute setter at the end, so start and end land in the left and right slots.
            if (drawables.all { it == null }) {
                drawables = textView.compoundDrawablesRelative
            }

            var left: Drawable? = null
            var top: Drawable? = null
            var right: Drawable? = null
            var bottom: Drawable? = null

            for (i in drawables.indices) {
                var drawable: Drawable? = drawables[i]

                // -1 applies to every drawable, any other value only to that index
                if (drawable != null && (position == -1 || position == i)) {
                    when {
                        iconSize != IconSize.DO_NOTHING -> {
                            // If rasterizing yields no bitmap, the original drawable is kept at
                            // its current size.
                            toBitmapSafe(drawable)?.let { bmp ->
                                drawable = createScaledDrawable(textView, bmp, (textView.textSize * getIconScale(iconSize)).toInt())
                            }
                        }
                    }

                    // A color of 0 keeps the current tint
                    if (color == null || color != 0) {
                        // mutate() keeps the color filter from reaching other views that share the
                        // drawable's state.
                        drawable?.mutate()?.colorFilter =
                            if (color == null) null else PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                    }
                }

                when (i) {
                    0 -> left = drawable
                    1 -> top = drawable
                    2 -> right = drawable
                    3 -> bottom = drawable
                }
            }

            // Intrinsic bounds for the rescaled BitmapDrawables come from the scaled bitmap and
            // the resources' density.
            textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        }

        /**
         * Copies the URLSpan's start, end and flags onto a new ClickableSpan and removes the
         * URLSpan, so only the new span reacts to taps. Routing order: a given listener receives
         * the raw URL. Otherwise, a URL containing "app-privacy-policy" or "app-terms" opens a web
         * fragment with the fixed page from EDUrl rather than the link's own address. A "tel:"
         * link, matched case-insensitively, opens the dialer. Any other link goes to
         * DeeplinkHandler. The fragment and deeplink branches act only when the context is a
         * BaseActivity; otherwise nothing happens.
         */
        private fun replaceUrlSpan(view: AppCompatTextView, builder: SpannableStringBuilder?, span: URLSpan?, clickListener: UrlClickListener?) {
            val start = builder?.getSpanStart(span)
            val end = builder?.getSpanEnd(span)
            val flags = builder?.getSpanFlags(span)

            val clickable = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (clickListener != null) {
                        clickListener.onUrlClick(span?.url)
                    } else if (span?.url?.contains("app-privacy-policy") == true) {
                        val bundle = Bundle()
                        bundle.putString("title", widget.context.getString(R.string.title_privacy))
                        bundle.putString("url", EDUrl.privacyPolicyUrl())
                        if (widget.context is BaseActivity) {
                            (widget.context as BaseActivity).showWebFragment(bundle,
                                GenericActivity.AttachFragment.WEB_FRAGMENT)
                        }
                    } else if (span?.url?.contains("app-terms") == true) {
                        val bundle = Bundle()
                        bundle.putString("title", widget.context.getString(R.string.title_tnc))
                        bundle.putString("url", EDUrl.termsUrl())
                        if (widget.context is BaseActivity) {
                            (widget.context as BaseActivity).showWebFragment(bundle,
                                GenericActivity.AttachFragment.WEB_FRAGMENT)
                        }
                    } else if (span?.url?.lowercase(Locale.getDefault())?.startsWith("tel:") == true) {
                        val number: Uri = Uri.parse(span.url)
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call.
                        val callIntent = Intent(Intent.ACTION_DIAL, number)
                        view.context.startActivity(callIntent)
                    } else if (view.context is BaseActivity) {
                        val deeplinkHandler = DeeplinkHandler(view.context as BaseActivity)
                        deeplinkHandler.handleDeeplink(Uri.parse(span?.url), Bundle())
                    }
                }
            }
            // The range and flags match the removed URLSpan; the 0 fallbacks apply only when
            // builder is null, in which case no span is set.
            builder?.setSpan(clickable, start ?: 0, end ?: 0, flags ?: 0)

            builder?.removeSpan(span)
        }

        /**
         * Empty input hides the view but leaves its old text.
         */
        fun setVisibleTextOrGone(textView: AppCompatTextView, text: String?) {
            if (StringUtils.isNotNullOrEmpty(text)) {
                textView.visibility = View.VISIBLE
                textView.text = text
            } else {
                textView.visibility = View.GONE
            }
        }

        /**
         * INVISIBLE keeps the view's layout space, unlike GONE.
         */
        fun setVisibleTextOrInvisible(textView: AppCompatTextView, text: String?) {
            if (StringUtils.isNotNullOrEmpty(text)) {
                textView.visibility = View.VISIBLE
                textView.text = text
            } else {
                textView.visibility = View.INVISIBLE
            }
        }

        /**
         * A null flag counts as false.
         */
        fun setSelectedIfTrue(textView: AppCompatTextView, bindAsSelected: Boolean?) {
            textView.isSelected = (bindAsSelected == true)
        }

        /**
         * Expects an "r,g,b" string and filters the existing background with SRC_ATOP; input
         * without a comma does nothing. Fewer than three parts keep the defaults. Parsing stops at
         * the first bad part, and values read before it stay: "10, 20, 30" gives r=10 with the
         * default g and b, because Integer.parseInt rejects the leading space. The view must
         * already have a background.
         */
        fun setBackgroundColorFromRgb(textview: AppCompatTextView, color: String?) {
            if (!StringUtils.isNullOrEmpty(color)) {
                var r = 0
                if (color!!.contains(",")) {
                    val rgbParts = color.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    var g = 168
                    var b = 73
                    if (rgbParts.size > 2) {
                        try {
                            r = Integer.parseInt(rgbParts[0])
                            g = Integer.parseInt(rgbParts[1])
                            b = Integer.parseInt(rgbParts[2])
                        } catch (ignored: NumberFormatException) {
                        } catch (ignored: ArrayIndexOutOfBoundsException) {
                        }
                    }
                    textview.background.colorFilter = PorterDuffColorFilter(rgbColor(r, g, b),
                        PorterDuff.Mode.SRC_ATOP)
                }
            }
        }

        /**
         * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn onto a new
         * bitmap sized from its bounds, or from its intrinsic size when the bounds are empty, with
         * each side at least 1 pixel, so a drawable reporting -1 becomes 1×1. Drawing resets the
         * drawable's bounds to the bitmap size.
         */
        fun toBitmapSafe(drawable: Drawable?): Bitmap? {
            if (drawable == null) return null
            if (drawable is BitmapDrawable) return drawable.bitmap
            val w = if (!drawable.bounds.isEmpty) drawable.bounds.width() else drawable.intrinsicWidth
            val h = if (!drawable.bounds.isEmpty) drawable.bounds.height() else drawable.intrinsicHeight
            val safeW = if (w > 0) w else 1
            val safeH = if (h > 0) h else 1

            val bmp = Bitmap.createBitmap(safeW, safeH, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bmp
        }

        /**
         * Every call adds another watcher. The drawables are recolored only on the next text
         * change, not at once, and are never resized.
         */
        fun addDrawableColorWatcher(textView: AppCompatTextView, position: Int?) {
            textView.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Tint with the hint color while empty, with the text color otherwise
                override fun afterTextChanged(editable: Editable) {
                    if (editable.isEmpty()) {
                        applyDrawables(textView, textView.currentHintTextColor, position, IconSize.DO_NOTHING)
                    } else {
                        applyDrawables(textView, textView.currentTextColor, position, IconSize.DO_NOTHING)
                    }
                }
            })
        }

        /**
         * Uses the intrinsic size directly, so the drawable must report a positive width and
         * height, or Bitmap.createBitmap throws.
         */
        private fun drawableToBitmap(drawable: Drawable): Bitmap {
            val w = drawable.intrinsicWidth
            val h = drawable.intrinsicHeight

            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, w, h)
            drawable.draw(canvas)

            return bitmap
        }

        fun rgbColor(r: Int, g: Int, b: Int): Int {
            return Color.rgb(r, g, b)
        }

        /**
         * DO_NOTHING and null both map to 1, so the icon height equals the text size.
         */
        private fun getIconScale(iconSize: IconSize?): Float {
            return when (iconSize) {
                IconSize.LARGE -> 1.2f
                IconSize.SMALLER -> 0.8f
                IconSize.REGULAR -> 1.03f
                else -> 1f
            }
        }

        /**
         * Keeps the aspect ratio: the width is height × (bitmap width / bitmap height). Example: a
         * 100×50 bitmap at height 30 becomes 60×30. When height is null, no scaled bitmap is
         * created and the drawable is built around null.
         */
        fun createScaledDrawable(textview: AppCompatTextView, resource: Bitmap, height: Int?): Drawable {
            val scale = resource.width.toFloat() / resource.height
            val res: Resources = textview.resources
            var scaledBitmap: Bitmap? = null
            if (height != null) {
                scaledBitmap = Bitmap.createScaledBitmap(resource, (height * scale).toInt(), height, true)
            }

            return BitmapDrawable(res, scaledBitmap)
        }

        /**
         * Builds the markup as grey struck-through MRP, bold offer price and a dark-grey suffix,
         * each price carrying the prefix. Example: mrp "500", offer "399", prefix "$" gives
         * "<strike>$500</strike> <b>$399</b> ". A missing offer hides the view, and nothing here
         * shows it again.
         */
        fun setPriceHtmlText(textview: AppCompatTextView, mrpPrice: String?, offerPrice: String?, suffixText: String?, pricePrefix: String?) {
            val html = StringBuilder()
            if (!StringUtils.isNullOrEmpty(mrpPrice)) {
                html.append("<font color='#9E9E9E'><strike>${pricePrefix ?: ""}$mrpPrice</strike></font> ")
            }

            if (!StringUtils.isNullOrEmpty(offerPrice)) {
                html.append("<b>${pricePrefix ?: ""}$offerPrice</b> ")
            } else textview.visibility = View.GONE

            if (!StringUtils.isNullOrEmpty(suffixText)) {
                html.append("<font color='#424242'>$suffixText</font>")
            }

            textview.text = HtmlCompat.fromHtml(html.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        /**
         * Tints all four slots (-1) with the current text color, without resizing.
         */
        fun tintDrawablesWithTextColor(textView: AppCompatTextView, apply: Boolean) =
            applyDrawables(textView, textView.currentTextColor, -1, IconSize.DO_NOTHING)


        /**
         * Parses with dateFormat and prints with outputFormat, both in Locale.US. Any null
         * argument leaves the text unchanged, while a parse failure logs the stack trace and sets
         * the text to null, clearing the view.
         */
        fun setFormattedDate(textview: AppCompatTextView, dateString: String?, dateFormat: String?, outputFormat: String?) {
            if (dateString == null || dateFormat == null || outputFormat == null) {
                return
            }

            val df: DateFormat = SimpleDateFormat(dateFormat, Locale.US)
            val convertedDate: Date? = try {
                df.parse(dateString)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }

            val outputDateFormat = SimpleDateFormat(outputFormat, Locale.US)

            textview.text = convertedDate?.let { outputDateFormat.format(it) }
        }

        fun setDrawableColor(textview: AppCompatTextView, position: Int) =
            applyDrawables(textview, textview.currentTextColor, position, IconSize.DO_NOTHING)

        /**
         * Color.TRANSPARENT is 0, which applyDrawables treats as keeping the current tint, so this
         * and the other TRANSPARENT variants only resize.
         */
        fun setDrawableHeight(textview: AppCompatTextView, position: Int?) =
            applyRegularIcons(textview, position, Color.TRANSPARENT)

        fun setDrawableHeightWithTextColor(textview: AppCompatTextView, position: Int?) =
            applyRegularIcons(textview, position, textview.currentTextColor)

        fun setDrawableHeightWithBlackColor(textview: AppCompatTextView, position: Int) =
            applyRegularIcons(textview, position, Color.BLACK)

        fun setDrawableHeightWithWhiteColor(textview: AppCompatTextView, position: Int) =
            applyRegularIcons(textview, position, Color.WHITE)

        fun setDrawableHeightLarger(textview: AppCompatTextView, position: Int?) =
            applyDrawables(textview, Color.TRANSPARENT, position, IconSize.LARGE)

        fun setDrawableHeightLargerWithTextColor(textview: AppCompatTextView, position: Int?) =
            applyDrawables(textview, textview.currentTextColor, position, IconSize.LARGE)

        fun setDrawableHeightSmaller(textview: AppCompatTextView, position: Int) =
            applyDrawables(textview, Color.TRANSPARENT, position, IconSize.SMALLER)

        fun setDrawableHeightSmallerWithTextColor(textview: AppCompatTextView, position: Int) =
            applyDrawables(textview, textview.currentTextColor, position, IconSize.SMALLER)

        /**
         * Only end is clamped to the parsed text's length. Example: length 10, start 2, end 50
         * gives a span over 2..10. start must not exceed that clamped end, or setSpan throws.
         */
        fun setStrikethroughHtml(textView: AppCompatTextView, html: String?, start: Int?, end: Int?) {
            if (html == null || html.isEmpty() || start == null || end == null) return

            val stringToFormat = SpannableString(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
            // Keep the span end inside the formatted text
            val spanEnd = if (end >= stringToFormat.length) stringToFormat.length else end
            stringToFormat.setSpan(StrikethroughSpan(), start, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = stringToFormat
        }

        /**
         * The static counterpart of the member setHTMLText with no listener, so links always use
         * the built-in routing.
         */
        @Suppress("DEPRECATION")
        fun setHtmlLinks(textview: AppCompatTextView, html: String?) {
            if (html == null) return

            val text: Spanned = Html.fromHtml(html, HtmlImageGetter(textview.context, textview), HTMLTagHandler())
            val strBuilder = SpannableStringBuilder(text)
            val urls = strBuilder.getSpans(0, text.length, URLSpan::class.java)
            for (span in urls) {
                replaceUrlSpan(textview, strBuilder, span, null)
            }
            textview.text = strBuilder
            textview.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * Loads through AppCompatResources, so non-bitmap drawables are rasterized with
         * drawableToBitmap before scaling to the text height. Building a String from the old text
         * drops its spans. textView.length() is still the old length, so length + 1 is the second
         * appended space, where the icon goes.
         */
        fun setIconAtEnd2(textView: AppCompatTextView, @DrawableRes drawableRes: Int?) {
            if (textView.text == null || textView.text!!.isEmpty()) return

            val scaledSize = textView.textSize.toInt()

            val basicDrawable: Drawable? = drawableRes?.let { AppCompatResources.getDrawable(textView.context, it) }
            val scaledDrawable: Drawable? = basicDrawable?.let {
                if (it is BitmapDrawable) {
                    val bitmap = it.bitmap
                    createScaledDrawable(textView, bitmap, scaledSize)
                } else {
                    createScaledDrawable(textView, drawableToBitmap(basicDrawable), scaledSize)
                }
            }

            scaledDrawable?.let { drawable ->
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable.mutate()

                val content = SpannableString("${textView.text}  ")
                val image = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
                content.setSpan(image, textView.length() + 1, textView.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text = content
            }
        }

        /**
         * Appends two spaces after the existing text, keeping its spans, and sets a square icon
         * the size of the text on the second space, aligned to the baseline. A null resource or a
         * drawable that fails to load leaves the text as it was.
         */
        fun setIconAtStart(textView: AppCompatTextView, @DrawableRes drawableRes: Int?) {
            if (StringUtils.isNullOrEmpty(textView.text.toString())) {
                return
            }
            val context = textView.context
            val content = SpannableStringBuilder(textView.text)

            val scaledSize = textView.textSize.toInt()
            if (drawableRes != null) {
                val drawable = AppCompatResources.getDrawable(context, drawableRes)
                if (drawable != null) {
                    drawable.setBounds(0, 0, scaledSize, scaledSize)

                    val image = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
                    val index = content.length
                    content.append("  ")
                    content.setSpan(image, index + 1, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    textView.text = content
                }
            }
        }
    }

}
