/*
 * Fills one benefit card row of a RecyclerView from a Benefit model, switching colours, gradients,
 * badges and backgrounds on whether the card type string matches the signature or platinum
 * resource strings. The companion create inflates the layout and wraps it. On each call, bind sets
 * the visibility and content of every view it touches, so a recycled holder does not carry those
 * settings over from its previous item. Text fields are mostly parsed as HTML, a Lottie URL takes
 * precedence over the static image list, and the sub-text container forwards taps to the adapter's
 * listener.
 */
package com.seltafen.zenvovio.indusindcard.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.indusindcard.adapter.ClickableBenefitAdapter
import com.seltafen.zenvovio.indusindcard.model.Benefit
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.BaseLottieCardBinding

class BenefitDetailViewHolder(private val binding: BaseLottieCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Each block pairs a nullable field with a view, showing the view only for a non-null,
     * non-empty value and hiding it otherwise. cardType is compared with String?.equals, so a null
     * cardType matches neither resource string and gets the non-signature, non-platinum styling.
     */
    fun bind(benefit: Benefit?, cardType: String?, onItemClickListener: ClickableBenefitAdapter.OnItemClickListener?) {
        if (benefit?.title != null && benefit.title?.isNotEmpty() == true) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = HtmlCompat.fromHtml(benefit.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (cardType.equals(binding.root.context.getString(R.string.signature), ignoreCase = true)) {
                StringUtils.setTextGradient(
                    binding.titleText,
                    ContextCompat.getColor(binding.root.context, R.color.white),
                    ContextCompat.getColor(binding.root.context, R.color.gray_shade_3)
                )
            } else {
                // Resets any shader left on the paint by an earlier bind of this recycled view
                // before the red gradient is applied.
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

        if (benefit?.subTitle != null && benefit.subTitle?.isNotEmpty() == true) {
            binding.subtitleText.visibility = View.VISIBLE
            // Assigned as plain text, without the HtmlCompat parsing used for the title and
            // description.
            binding.subtitleText.text = benefit.subTitle
            if (cardType.equals(binding.root.context.getString(R.string.signature), ignoreCase = true)) {
                val color = ContextCompat.getColor(binding.root.context, R.color.gray_shade_ababab)
                binding.subtitleText.setTextColor(color)
            } else {
                binding.subtitleText.paint.shader = null
                binding.subtitleText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    )
                )
            }
        } else {
            binding.subtitleText.visibility = View.GONE
        }
        // The sub-text row appears only for signature cards; for any other card type it stays
        // hidden even when subText has a value.
        if (benefit?.subText != null && benefit.subText?.isNotEmpty() == true && cardType.equals(
                binding.root.context.getString(R.string.signature),
                ignoreCase = true
            )
        ) {
            binding.subText.visibility = View.VISIBLE
            binding.subTextContainer.visibility = View.VISIBLE
            binding.subText.text = HtmlCompat.fromHtml(benefit.subText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // onItemClick takes no arguments, so the listener learns only that a tap happened, not
            // which benefit it came from.
            binding.subTextContainer.setOnClickListener { view -> invokeClick(onItemClickListener, view) }
        } else {
            binding.subText.visibility = View.GONE
            binding.subTextContainer.visibility = View.GONE
        }
        // Starts the animation whenever a URL is present.
        // Otherwise the else branch clears and hides it.
        if (!StringUtils.isNullOrEmpty(benefit?.subTitleLottie)) {
            binding.subtitleAnimation.visibility = View.VISIBLE
            // The failure listener is set before the URL load starts, so a failed download or
            // parse reaches onSubtitleLottieError and is logged.
            binding.subtitleAnimation.setFailureListener { error: Throwable? -> onSubtitleLottieError(this, error) }
            binding.subtitleAnimation.setAnimationFromUrl(benefit?.subTitleLottie)
            binding.subtitleAnimation.playAnimation()
        } else {
            binding.subtitleAnimation.clearAnimation()
            binding.subtitleAnimation.visibility = View.GONE
        }

        if (benefit?.description != null && benefit.description?.isNotEmpty() == true) {
            binding.descriptionText.visibility = View.VISIBLE
            binding.descriptionText.text = HtmlCompat.fromHtml(benefit.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (cardType.equals(binding.root.context.getString(R.string.signature), ignoreCase = true)) {
                StringUtils.setTextGradient(
                    binding.descriptionText,
                    ContextCompat.getColor(binding.root.context, R.color.white),
                    ContextCompat.getColor(binding.root.context, R.color.gray_shade_3)
                )
            } else {
                binding.descriptionText.paint.shader = null
                binding.descriptionText.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.black)
                )
            }
        } else {
            binding.descriptionText.visibility = View.GONE
        }

        // A Lottie URL replaces the static artwork: the image and its card container are hidden
        // while the animation plays.
        if (!StringUtils.isNullOrEmpty(benefit?.lottieImage)) {
            binding.imageAnimation.visibility = View.VISIBLE
            binding.image.visibility = View.GONE
            binding.cardContainer.visibility = View.GONE
            binding.imageAnimation.setFailureListener { error: Throwable? -> onImageLottieError(this, error) }
            binding.imageAnimation.setAnimationFromUrl(benefit?.lottieImage)
            binding.imageAnimation.playAnimation()
        } else {
            binding.imageAnimation.clearAnimation()
            binding.imageAnimation.visibility = View.GONE
            binding.image.visibility = View.VISIBLE
            binding.cardContainer.visibility = View.VISIBLE
            // The emptiness check means the list is non-null with at least one entry, so the
            // non-null assertion and first() hold here; only that first URL is loaded, with the
            // placeholder shown until it arrives.
            if (!benefit?.image.isNullOrEmpty()) {
                Glide.with(binding.root.context)
                    .load(benefit?.image!!.first())
                    .placeholder(R.drawable.placeholder)
                    .into(binding.image)
            } else {
                // Clearing cancels any pending load and removes the image a recycled view may
                // still show from its previous item.
                Glide.with(binding.root.context).clear(binding.image)
            }
        }

        // Only a platinum card gets the platinum badge and white detail background; signature and
        // every other value, null included, take the default badge and card_detail_bg. The
        // container background is set even when the Lottie branch above has hidden the container.
        if (cardType.equals(binding.root.context.getString(R.string.platinum), ignoreCase = true)) {
            binding.platinumBadge.visibility = View.VISIBLE
            binding.defaultBadge.visibility = View.GONE
            binding.detailBackground.background = ContextCompat.getDrawable(binding.root.context, R.color.white)
            binding.cardContainer.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.credit_card_rounded_gradient_red_shade)
        } else {
            binding.platinumBadge.visibility = View.GONE
            binding.defaultBadge.visibility = View.VISIBLE
            binding.detailBackground.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.card_detail_bg)
            binding.cardContainer.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.credit_card_rounded_gradient_shadow)
        }
    }

    companion object {
        fun create(parent: ViewGroup): BenefitDetailViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView adds the item view to the parent
            // itself.
            val binding = BaseLottieCardBinding.inflate(inflater, parent, false)
            return BenefitDetailViewHolder(binding)
        }
    }

    private fun onImageLottieError(holder: BenefitDetailViewHolder, e: Throwable?) {
        // Logs with the holder's simple class name as tag; a null error yields the text "Lottie
        // Error: null".
        AppLog.logDebug("${holder.javaClass.simpleName}", "Lottie Error: ${e?.message}")
    }

    private fun onSubtitleLottieError(holder: BenefitDetailViewHolder, e: Throwable?) {
        AppLog.logDebug("${holder.javaClass.simpleName}", "Lottie Error: ${e?.message}")
    }

    private fun invokeClick(onItemClickListener: ClickableBenefitAdapter.OnItemClickListener?, view: View) {
        onItemClickListener?.onItemClick()
    }
}
