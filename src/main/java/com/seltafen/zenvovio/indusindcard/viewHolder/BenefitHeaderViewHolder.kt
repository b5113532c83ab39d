/*
 * Fills the header card of a benefits list from a Benefit model, using header and headerSubtext
 * for the top text, title for the footer and description for the action line. bind runs top to
 * bottom and sets the visibility of each view it touches on every call, so a recycled holder does
 * not keep those from a previous item. The signature card type selects white-to-grey gradients and
 * grey colours, any other type falls back to a red gradient or plain colours, and only platinum
 * shows the outer container. Media follows the same rule as the detail card: a Lottie URL wins
 * over the first static image.
 */
package com.seltafen.zenvovio.indusindcard.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.indusindcard.model.Benefit
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.CardLandingSingleImageBinding

class BenefitHeaderViewHolder(private val binding: CardLandingSingleImageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * A view is shown only when its field is non-null and non-empty; a null cardType fails both
     * the signature and platinum comparisons and takes the default styling.
     */
    fun bind(benefit: Benefit?, cardType: String?) {
        if (benefit?.header != null && benefit.header?.isNotEmpty() == true) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = HtmlCompat.fromHtml(benefit.header, HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (cardType.equals(binding.root.context.getString(R.string.signature), ignoreCase = true)) {
                StringUtils.setTextGradient(
                    binding.titleText,
                    ContextCompat.getColor(binding.root.context, R.color.white),
                    ContextCompat.getColor(binding.root.context, R.color.gray_shade_3)
                )
            } else {
                // Removes a shader that an earlier bind of this recycled view may have left before
                // the red gradient is drawn.
                binding.titleText.paint.shader = null
                StringUtils.setTextGradient(
                    binding.titleText,
                    ContextCompat.getColor(binding.root.context, R.color.red_shade_18),
                    ContextCompat.getColor(binding.root.context, R.color.red_shade_c72102)
                )
            }
        } else {
            binding.titleText.visibility = View.GONE
        }

        if (benefit?.headerSubtext != null && benefit.headerSubtext?.isNotEmpty() == true) {
            binding.subtitleText.visibility = View.VISIBLE
            // Unlike the detail card, headerSubtext is parsed as HTML before display.
            binding.subtitleText.text = HtmlCompat.fromHtml(benefit.headerSubtext, HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (cardType.equals(binding.root.context.getString(R.string.signature), ignoreCase = true)) {
                val color = ContextCompat.getColor(binding.root.context, R.color.gray_shade_ababab)
                binding.subtitleText.setTextColor(color)
            } else {
                binding.subtitleText.paint.shader = null
                binding.subtitleText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
            }
        } else {
            binding.subtitleText.visibility = View.GONE
        }

        // Must run after both blocks above, since it reads the visibility they just set: the
        // divider shows when at least one of header or headerSubtext is present, so a header with
        // an empty headerSubtext still gets it.
        if (binding.titleText.visibility == View.VISIBLE || binding.subtitleText.visibility == View.VISIBLE) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }

        // The title field feeds the footer line here, not the top heading.
        if (benefit?.title != null && benefit.title?.isNotEmpty() == true) {
            binding.footerText.visibility = View.VISIBLE
            binding.footerText.text = HtmlCompat.fromHtml(benefit.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (cardType.equals(binding.root.context.getString(R.string.signature), ignoreCase = true)) {
                StringUtils.setTextGradient(
                    binding.footerText,
                    ContextCompat.getColor(binding.root.context, R.color.white),
                    ContextCompat.getColor(binding.root.context, R.color.gray_shade_3)
                )
            } else {
                binding.footerText.paint.shader = null
                binding.footerText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
            }
        } else {
            binding.footerText.visibility = View.GONE
        }

        // Description fills the action line, coloured with a grey resource chosen by card type.
        if (benefit?.description != null && benefit.description?.isNotEmpty() == true) {
            binding.actionText.visibility = View.VISIBLE
            binding.actionText.text = HtmlCompat.fromHtml(benefit.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (cardType.equals(binding.root.context.getString(R.string.signature), ignoreCase = true)) {
                val color = ContextCompat.getColor(binding.root.context, R.color.gray_shade_cccccc)
                binding.actionText.setTextColor(color)
            } else {
                binding.actionText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.gray_shade_b3b3b3
                    )
                )
            }
        } else {
            binding.actionText.visibility = View.GONE
        }

        // Plays the lottie whenever a URL is present. Otherwise it falls back to the first static
        // image.
        if (StringUtils.isNotNullOrEmpty(benefit?.lottieImage)
        ) {
            // The failure listener is attached before loading, so a failed URL load is logged
            // through onLottieError.
            binding.animationView.setFailureListener { error: Throwable? -> onLottieError(this, error) }
            binding.animationView.visibility = View.VISIBLE
            binding.image.visibility = View.GONE
            binding.animationView.setAnimationFromUrl(benefit?.lottieImage)
            binding.animationView.playAnimation()
        } else {
            binding.animationView.clearAnimation()
            binding.animationView.visibility = View.GONE
            binding.image.visibility = View.VISIBLE
            // Only the first image URL is loaded. A null or empty list clears the image view.
            if (!benefit?.image.isNullOrEmpty()) {
                Glide.with(binding.root.context)
                    .load(benefit?.image!!.first())
                    .placeholder(R.drawable.placeholder)
                    .into(binding.image)
            } else {
                Glide.with(binding.root.context).clear(binding.image)
            }
        }

        // Only platinum shows the container; signature, other values and null hide it.
        if (cardType.equals(binding.root.context.getString(R.string.platinum), ignoreCase = true)) {
            binding.container.visibility = View.VISIBLE
        } else {
            binding.container.visibility = View.GONE
        }
    }

    companion object {
        fun create(parent: ViewGroup): BenefitHeaderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false; the RecyclerView attaches the returned item view itself.
            val binding = CardLandingSingleImageBinding.inflate(inflater, parent, false)
            return BenefitHeaderViewHolder(binding)
        }
    }

    private fun onLottieError(holder: BenefitHeaderViewHolder, error: Throwable?) {
        // Uses the holder's simple class name as the log tag; a null error prints "Lottie Error:
        // null".
        AppLog.logDebug("${holder.javaClass.simpleName}", "Lottie Error: ${error?.message}")
    }
}
