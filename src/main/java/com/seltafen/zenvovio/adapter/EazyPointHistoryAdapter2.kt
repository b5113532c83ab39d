/*
 * Renders point-history booking rows, each with an optional detail line and a status label. The
 * detail line appears only when both title and subtitle are present, with the subtitle in grey.
 * The label's text, colour and shape depend on the status. An "earn" status turns the label into a
 * small button that can open a deeplink or show a message. Rows are recycled, so bind first puts
 * the label's listener, size, gravity, padding and background back to defaults, then applies the
 * look for the current status.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.EazyPointHistoryData
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.EazyPointHistoryDetailsItemsBinding

class EazyPointHistoryAdapter2(private val context: Context, private val bookings: ArrayList<EazyPointHistoryData.EazyBooking>) :

    RecyclerView.Adapter<EazyPointHistoryAdapter2.EazyPointBookingViewHolder>() {

    class EazyPointBookingViewHolder(val binding: EazyPointHistoryDetailsItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, eazyBooking: EazyPointHistoryData.EazyBooking) {
            // Both strings must be non-empty; otherwise the detail line is hidden.
            if (StringUtils.isNotNullOrEmpty(eazyBooking.title) && StringUtils.isNotNullOrEmpty(eazyBooking.subTitle)) {
                binding.valueText.visibility = View.VISIBLE
                // The trimmed title and subtitle are joined into one HTML string, so any markup
                // inside them is rendered by Html.fromHtml.
                binding.valueText.text = Html.fromHtml(eazyBooking.title?.trim().toString() + " <font color='#616161'>" + eazyBooking.subTitle?.trim().toString() + "</font>")
            } else {
                binding.valueText.visibility = View.GONE
            }
            // Drops a click handler that an earlier "earn" binding may have left on this recycled
            // label.
            binding.titleText.setOnClickListener(null)
            // A recycled "earn" row's button look is set back to the layout's own.
            binding.titleText.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.titleText.gravity = Gravity.TOP or Gravity.START
            binding.titleText.setPadding(0, 0, 0, 0)
            binding.titleText.background = null
            // Status names are matched ignoring case and checked in this order.
            if (eazyBooking.status.equals("earned", true)) {
                binding.titleText.setTextColor(context.resources.getColor(R.color.green_shade_14))
                binding.titleText.text = eazyBooking.text
            } else if (eazyBooking.status.equals("earn", true)) {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // setMargins takes raw pixel values, not dp.
                params.setMargins(0,37,30,0)
                binding.titleText.layoutParams = params
                // Height and width are overwritten after the params are assigned, replacing
                // WRAP_CONTENT with the dimension resources truncated to whole pixels.
                binding.titleText.layoutParams.height = context.resources.getDimension(R.dimen.dp_26).toInt()
                binding.titleText.layoutParams.width = context.resources.getDimension(R.dimen.dp_60).toInt()
                binding.titleText.gravity = Gravity.CENTER
                binding.titleText.setPadding(0, 4, 0, 0)
                binding.titleText.text = eazyBooking.text
                binding.titleText.setTextColor(context.resources.getColor(R.color.white))
                binding.titleText.background = context.resources.getDrawable(R.drawable.rectangle_drawable)

                // A click handler is added only when the action has both a non-empty type and a
                // non-empty url.
                if (eazyBooking.action != null && !StringUtils.isNullOrEmpty(eazyBooking.action?.type) && !StringUtils.isNullOrEmpty(eazyBooking.action?.url)) {
                    binding.titleText.setOnClickListener {
                        // A "deeplink" type, in any case, sends the url to DeeplinkHandler with an
                        // empty Bundle. Any other type shows the url as a message. Both paths act
                        // only when the context is a BaseActivity; otherwise the tap does nothing.
                        if ("deeplink".equals(eazyBooking.action?.type!!, ignoreCase = true)) {
                            if (context is BaseActivity) {
                                DeeplinkHandler(context).handleDeeplink(
                                    Uri.parse(eazyBooking.action?.url!!),  Bundle())
                            }
                        } else {
                            if (context is BaseActivity) {
                                context.showMessage(eazyBooking.action?.url!!)
                            }
                        }
                    }
                }

            } else if (eazyBooking.status.equals("earn_card", true)) {
                // For earn_card and redeem_card, the booking's text is ignored and a fixed label
                // is shown.
                binding.titleText.setTextColor(context.resources.getColor(R.color.green_shade_14))
                binding.titleText.text = "Earned"
            } else if (eazyBooking.status.equals("redeem_card", true)) {
                binding.titleText.setTextColor(context.resources.getColor(R.color.red_shade_16))
                binding.titleText.text = "Deducted"
            } else {
                // Every other status shows the booking's own text in red.
                binding.titleText.text = eazyBooking.text
                binding.titleText.setTextColor(context.resources.getColor(R.color.red_shade_16))
            }
        }
    }

    override fun getItemCount(): Int {
        return bookings.size
    }

    override fun onBindViewHolder(holder: EazyPointBookingViewHolder, position: Int) {
        // The adapter's constructor context is passed, so resources and the BaseActivity checks
        // use it rather than the parent view's context.
        holder.bind(context, bookings[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, decorPosition: Int): EazyPointBookingViewHolder {
        return EazyPointBookingViewHolder(EazyPointHistoryDetailsItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
