/*
 * Extension helpers that apply UI customization to views: dp spacing, visibility, font size, style
 * and color, HTML text, and GradientDrawable backgrounds for text boxes and buttons. Sizes in dp
 * are multiplied by the display density and truncated to whole pixels. Each color string is passed
 * to ColorUtils2.parseColorOrFallback together with a default string. The compound helpers build
 * on the smaller ones. applyFontStyle reads fonts from the global CoreState.instance, so that
 * instance must be set up before any styling call.
 */
package `in`.dortarix.trident.ui

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import `in`.dortarix.trident.core.CoreState
import `in`.dortarix.trident.customization.ButtonCustomization
import `in`.dortarix.trident.customization.FontStyle
import `in`.dortarix.trident.customization.IFont
import `in`.dortarix.trident.customization.TextBoxCustomization
import `in`.dortarix.trident.customization.TextCustomization

import java.util.Locale

fun showOtpBottomSheet(
    fragment: AutoReadOtpFragment?,
    fragmentManager: FragmentManager,
) {
    // A null fragment is skipped without error. The "OtpBottomSheet" tag lets the FragmentManager
    // find the sheet by tag later.
    fragment?.show(fragmentManager, "OtpBottomSheet")
}

fun View.setTopMarginDp(dp: Int) {

    try {
        val pixels = (dp * context.resources.displayMetrics.density).toInt()
        // The cast throws if the layout params are not MarginLayoutParams, and the catch then
        // leaves the view unchanged. Otherwise, the left, right and bottom margins are reset to 0.
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, pixels, 0, 0)
        requestLayout()
    } catch (_: Exception) { }

}

fun View.setTopPaddingDp(dp: Int) {
    // Example: 16 dp at density 2.625 gives 42 px. Fractions are truncated, and the other three
    // paddings keep their current values.
    val pixels = (dp * context.resources.displayMetrics.density).toInt()
    setPadding(paddingLeft, pixels, paddingRight, paddingBottom)
}

fun String?.toTitleCase(enabled: Boolean): String? {
    if (!enabled || isNullOrEmpty()) return this

    // Only text written entirely in capital letters is converted to title case
    if (this == this.uppercase()) {
        // Example: "ENTER OTP CODE" becomes "Enter OTP Code".
        return this.split(" ").joinToString(" ") { word ->
            if (word.startsWith("OTP", ignoreCase = true)) "OTP"
            else {
                val formatted = word.lowercase(Locale.getDefault())
                formatted.replaceFirstChar {
                    if (it.isLowerCase()) it.uppercase(Locale.getDefault()) else it.toString()
                }
            }
        }
    }

    return this
}

fun View.setVisibleIf(condition: Boolean?) {
    // Null counts as false. GONE removes the view from layout instead of only hiding it.
    visibility = if (condition == true) View.VISIBLE else View.GONE
}

fun View.setHorizontalPaddingDp(dp: Int) {
    val pixels = (dp * context.resources.displayMetrics.density).toInt()
    setPadding(pixels, paddingTop, pixels, paddingBottom)
}

fun TextView.setFontSizeSp(size: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
}

fun TextView.setTextColorFrom(color: String, default: String) {
    setTextColor(ColorUtils2.parseColorOrFallback(color, default))
}

fun TextView.applyFontStyle(style: FontStyle) {
    val fontCustomization = CoreState.instance.uiCustomization.fontCustomization
    val font = when (style) {
        FontStyle.REGULAR -> fontCustomization.regular
        FontStyle.BOLD -> fontCustomization.bold
        FontStyle.SEMI_BOLD -> fontCustomization.semiBold
    }

    // Only a TypefaceFont changes the typeface; every other font value leaves the current one in
    // place.
    if (font is IFont.TypefaceFont) {
        typeface = font.typeface
    } else if (font == IFont.SystemFont) {
        // the system font keeps the current typeface
    }
}

fun TextView.applyTextCustomization(
    customization: TextCustomization,
    defaultCustomization: TextCustomization
) {
    setFontSizeSp(customization.fontSize)
    applyFontStyle(customization.fontStyle)
    setTextColorFrom(customization.color, defaultCustomization.color)
}

fun TextView.setHtmlText(text: String?) {
    // A null text returns early, so the view keeps whatever text it already shows.
    text ?: return

    // Only text containing '<' goes through the HTML parser, so entities like "&amp;" in tag-free
    // text show literally.
    val spanned: CharSequence = if (text.contains("<")) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(text)
            }
        } catch (e: Exception) {
            text // fallback to raw text
        }
    } else {
        text
    }

    setText(spanned)
}

fun EditText.applyTextBoxCustomization(
    customization: TextBoxCustomization,
    default: TextBoxCustomization
) {
    applyFontStyle(customization.textFontStyle)
    setFontSizeSp(customization.textFontSize)
    setTextColorFrom(customization.textColor, default.textColor)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        textCursorDrawable?.setTint(
            ColorUtils2.parseColorOrFallback(
                customization.focusedColor,
                default.focusedColor
            )
        )
    }
    setHintTextColor(
        ColorUtils2.parseColorOrFallback(
            customization.hintTextColor,
            default.hintTextColor
        )
    )

    // Apply corner radius using GradientDrawable
    val scale = context.resources.displayMetrics.density
    val background = this.background
    // An existing GradientDrawable background is reused. Any other background is replaced by a new
    // blank GradientDrawable.
    val gradientDrawable = (background as? GradientDrawable) ?: GradientDrawable()

    // Example: a corner radius of 8 at density 3.0 gives 24 px.
    gradientDrawable.cornerRadius = (scale * customization.cornerRadius).toFloat()

    this.background = gradientDrawable

    // This runs after the background has been set to gradientDrawable. setBorderStroke therefore
    // finds and strokes that same drawable, and the corner radius is kept.
    if (customization.useBoxedLayout) {
        // Apply border using GradientDrawable
        setBorderStroke(
            customization.borderWidth,
            customization.borderColor,
            default.borderColor
        )
    }
}

fun EditText.setBorderStroke(borderWidth: Double, strokeColor: String, defaultColor: String) {
    val scale = context.resources.displayMetrics.density
    val background = this.background
    val gradientDrawable = (background as? GradientDrawable) ?: GradientDrawable()

    // Example: a width of 1.5 at density 2.0 gives 3 px, while 1.0 at density 2.625 truncates to 2
    // px.
    val widthPx = (borderWidth * scale).toInt()
    // mutate() gives this view its own drawable state, so the stroke does not spread to other
    // views that share the same drawable resource.
    gradientDrawable.mutate()
    gradientDrawable.setStroke(
        widthPx,
        ColorUtils2.parseColorOrFallback(strokeColor, defaultColor),
    )

    this.background = gradientDrawable
}

fun Button.applyButtonCustomization(
    customization: ButtonCustomization,
    default: ButtonCustomization,
) {
    setFontSizeSp(customization.fontSize)
    setTextColorFrom(customization.textColor, default.textColor)
    applyFontStyle(customization.fontStyle)

    // Parse the color string and apply it as background tint
    backgroundTintList = ColorStateList.valueOf(
        ColorUtils2.parseColorOrFallback(customization.backgroundColor, default.backgroundColor)
    )

    val scale = context.resources.displayMetrics.density

    // The background is mutated before the cast, so changing its corner radius does not affect
    // other views that share it. A background that is not a GradientDrawable is replaced by a new
    // one.
    val gradientDrawable = background.mutate() as? GradientDrawable ?: GradientDrawable()
    gradientDrawable.cornerRadius = (scale * customization.cornerRadius).toFloat()

    background = gradientDrawable
}

fun Button.setButtonText(text: String?, customization: ButtonCustomization) {
    text ?: return
    // The text is title-cased only when showCapitalizedText is true; for example, "SUBMIT" becomes
    // "Submit".
    this.text = text.toTitleCase(customization.showCapitalizedText)
}
