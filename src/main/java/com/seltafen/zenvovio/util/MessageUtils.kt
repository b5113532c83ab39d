/*
 * Shows user messages as custom snackbars and single toasts. showError and showInfo both go
 * through showSnackbar. showSnackbar empties the snackbar's own view, makes it transparent and
 * inflates a custom layout into it. It then fills either an info panel or a label and value error
 * panel. The toast helpers check the context and move work onto the main looper when called from
 * another thread. They share one Toast field, so each new toast cancels the previous one.
 */
package com.seltafen.zenvovio.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.seltafen.zenvovio.view.TypefacedSpan
import com.renlato.R
import com.renlato.databinding.SummaryCardBinding
import com.google.android.material.snackbar.Snackbar

object MessageUtils {

    /**
     * Shared across all calls; showToastInternal cancels it before showing a new toast, so only
     * the latest one stays on screen.
     */
    private var toast: Toast? = null

    fun showSnackbar(
        view: View, message: String?, title: String?, duration: Int, color: Int,
        drawable: Drawable?, isInfo: Boolean
    ) {
        val snackBar = Snackbar.make(view, message.toString(), duration)
        val snackBarView = snackBar.view as ViewGroup
        // Removing the stock children and padding leaves the inflated layout as the only visible
        // content.
        snackBarView.removeAllViews()
        snackBarView.setBackgroundColor(Color.TRANSPARENT)
        snackBarView.setPadding(0, 0, 0, 0)
        val inflater = LayoutInflater.from(view.context)
        val binding = DataBindingUtil.inflate<SummaryCardBinding>(
            inflater,
            R.layout.snackbar_layout, snackBarView, true
        )
        // Info mode shows detailsGroup with the coloured titleText; otherwise container with
        // labelText and valueText is shown.
        if (isInfo) {
            binding.container.visibility = View.GONE
            binding.detailsGroup.visibility = View.VISIBLE
            binding.titleText.setBackgroundColor(color)

            // Title and message are joined as HTML, with <br> between them only when a title
            // exists. Example: title "Saved" and message "Done" give "Saved<br>Done", which
            // renders as the title line followed by the message line.
            var text: String = (if (StringUtils.isEmpty(title)) "" else "$title<br>") + if(StringUtils.isEmpty(message)) "" else message

            // With an icon, the whole text uses the regular typeface; without one, only the part
            // after the title gets the light font span.
            if (drawable != null) {
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                val font = FontUtils.getTypeface(FontUtils.Style.REGULAR)
                binding.titleText.setMyTypeface(font)
                binding.titleText.text = Html.fromHtml(text)
            } else {
                val spannableString = SpannableString(Html.fromHtml(text))
                // The span starts after as many characters as the raw title has. In the example
                // above it covers the line break and "Done", leaving "Saved" in the view's own
                // font.
                val titleLength = if (StringUtils.isEmpty(title)) 0 else title?.length
                if (titleLength != null) {
                    spannableString.setSpan(
                        TypefacedSpan(
                            ResourcesCompat.getFont(
                                view.context,
                                R.font.roboto_light
                            )
                        ), titleLength, spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                binding.titleText.text = spannableString
            }
        } else {
            binding.container.visibility = View.VISIBLE
            binding.detailsGroup.visibility = View.GONE
            // An empty title hides the label entirely.
            if (StringUtils.isEmpty(title)) {
                binding.labelText.visibility = View.GONE
            } else {
                binding.labelText.text = title
            }
            // An empty message falls back to the default_error_msg string.
            binding.valueText.text =
                if (StringUtils.isEmpty(
                        message
                    )
                )
                    view.context.getString(R.string.default_error_msg) else message
        }
        snackBar.show()
    }

    @JvmStatic
    fun showError(
        parentView: View,
        errorMessage: String,
        title: String?
    ) {
        // Errors use the label and value layout with a long duration.
        showSnackbar(
            parentView,
            errorMessage,
            title,
            Snackbar.LENGTH_LONG,
            Color.WHITE,
            null,
            false

        )
    }

    @JvmStatic
    fun showInfo(
        parentView: View,
        infoMessage: String,
        title: String?,
        duration: Int
    ) {
        // Info messages use the details layout, with the green_shade_22 colour behind the title
        // text and a duration chosen by the caller.
        showSnackbar(
            parentView, infoMessage, title, duration,
            parentView.resources.getColor(R.color.green_shade_22), null, true
        )
    }

    @JvmStatic
    fun showToast(context: Context?, message: String) {
        // Returns silently for a null context or for an Activity that is finishing.
        if (context == null || context is Activity && context.isFinishing) return
        // On the main thread the toast is shown at once; from any other thread it is posted to the
        // main looper, so it is always created and shown on the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToastInternal(context, message, Toast.LENGTH_LONG)
        } else {
            Handler(Looper.getMainLooper()).post {
                showToastOnUi(
                    context,
                    message
                )
            }
        }
    }

    @JvmStatic
    fun showToastWithDuration(context: Context?, message: String, duration: Int) {
        // Same checks and thread handling as showToast, with a duration chosen by the caller.
        if (context == null || context is Activity && context.isFinishing) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToastInternal(context, message, duration)
        } else {
            Handler(Looper.getMainLooper()).post {
                showToastWithDurationOnUi(
                    context,
                    message, duration
                )
            }
        }
    }

    private fun showToastWithDurationOnUi(context: Context, message: String, duration: Int) {
        showToastInternal(context, message, duration)
    }

    private fun showToastOnUi(context: Context, message: String) {
        showToastInternal(context, message, Toast.LENGTH_LONG)
    }

    /**
     * The previous toast is cancelled even when the new message is empty, so an empty message just
     * dismisses the current toast.
     */
    private fun showToastInternal(context: Context?, message: String, duration: Int) {
        if (toast != null) {
            toast!!.cancel()
        }
        if (context != null && StringUtils.isNotEmpty(message)) {
            toast = Toast.makeText(context, message, duration)
            toast?.show()
        }
    }
}
