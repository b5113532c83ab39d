/*
 * A bottom sheet that shows either a restaurant deal discount or a payment offer, depending on
 * which key its arguments bundle carries. newInstance attaches the bundle, onCreate applies the
 * sheet theme and onCreateView inflates the binding that both bind methods write into.
 * onViewCreated then runs bindDealDiscount for "deal_discount", otherwise bindOfferData for
 * "offer_data", otherwise dismisses. Both bind paths reuse the same views, hide the ones their
 * data leaves empty, and make the title view close the sheet. The deal path also fills a terms
 * list, offers coupon copying and wires a button that opens a card landing screen or follows a
 * deeplink.
 */
package com.seltafen.zenvovio.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.InsiderTipsAdapter
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.PayEazyResponseData
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.task.ApplyForCardTask
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.TypefacedSpan
import com.seltafen.zenvovio.view.TypefacedTextView
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.OfferBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OfferBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; the bind methods read it and are only reached from onViewCreated,
     * after inflation.
     */
    private lateinit var mBinding: OfferBottomSheetBinding

    companion object {
        /**
         * The bundle becomes the fragment's arguments, so it is restored on recreation; a null
         * bundle makes onViewCreated dismiss the sheet.
         */
        fun newInstance(bundle: Bundle?): OfferBottomSheet {
            val fragment = OfferBottomSheet()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun bindDealDiscount() {

        // The value under this key must be a non-null DealDiscount, or the cast throws.
        val deal_discount = arguments?.get("deal_discount") as RestaurantData.DealDiscount

        if (StringUtils.isNotNullOrEmpty(deal_discount.text)) {
            val text = if (!StringUtils.isNullOrEmpty(deal_discount.text)) deal_discount.text!! else ""
            // A missing sub_text becomes "", so the joined string never contains the word null.
            val subText = if (!StringUtils.isNullOrEmpty(deal_discount.sub_text)) deal_discount.sub_text else ""

            // With text "Flat 20% off" and sub_text "on orders", this renders "Flat 20% off on
            // orders", and the bold span below covers its first 12 characters.
            val spannable = SpannableString(Html.fromHtml("$text ${subText}"))

            val robotoMedium =
                ResourcesCompat.getFont(mBinding.root.context, R.font.roboto_bold)

            // Only the leading title part is rendered bold
            spannable.setSpan(
                TypefacedSpan(robotoMedium),
                0, minOf(Html.fromHtml(text).length, spannable.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mBinding.footerText.text = spannable
            mBinding.footerText.visibility = View.VISIBLE
        } else {
            mBinding.footerText.visibility = View.GONE
        }
        // For types containing "indusind", the footer is replaced by sub_text alone as HTML, even
        // when text was empty.
        if (StringUtils.isNotNullOrEmpty(deal_discount.type) && deal_discount.type!!.contains("indusind")) {
            mBinding.footerText.text = Html.fromHtml(deal_discount.sub_text ?: "")
            mBinding.footerText.visibility = View.VISIBLE
        }


        if (StringUtils.isNotNullOrEmpty(deal_discount.info)) {
            mBinding.actionText.text = deal_discount.info
            mBinding.actionText.visibility = View.VISIBLE
        } else {
            mBinding.actionText.visibility = View.GONE
        }

        // The coupon shown here is what the copy handler below puts on the clipboard.
        if (StringUtils.isNotNullOrEmpty(deal_discount.coupon_code)) {
            mBinding.primaryText.text = deal_discount.coupon_code
            mBinding.primaryText.visibility = View.VISIBLE
        } else {
            mBinding.primaryText.visibility = View.GONE
        }

        if (deal_discount.tnc != null && deal_discount.tnc.size > 0) {
            val dividerItemDecoration =
                DividerItemDecoration(this.activity, LinearLayoutManager.VERTICAL)
            // The transparent divider drawable spaces out the terms rows rather than drawing a
            // visible line.
            dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.recycler_divider_trans_shape))
            mBinding.itemsList.addItemDecoration(dividerItemDecoration)
            mBinding.itemsList.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

            val insiderTipsAdapter = InsiderTipsAdapter(deal_discount.tnc)
            // TextView reports textSize in pixels, so this passes closeText's pixel size to the
            // adapter.
            insiderTipsAdapter.setTextSize(mBinding.closeText.textSize .toInt())
            mBinding.itemsList.adapter = insiderTipsAdapter

            mBinding.itemsList.visibility = View.VISIBLE
            mBinding.closeText.visibility = View.VISIBLE

        } else {
            mBinding.itemsList.visibility = View.GONE
            mBinding.closeText.visibility = View.GONE
        }

        // Without button_text, subtitleText and icon keep whatever visibility the layout gives
        // them.
        if (StringUtils.isNotNullOrEmpty(deal_discount.button_text)) {
            mBinding.subtitleText.visibility = View.VISIBLE
            mBinding.subtitleText.text = deal_discount.button_text!!
            if (StringUtils.isNotNullOrEmpty(deal_discount.button_icon)) {
                mBinding.icon.visibility = View.VISIBLE
                // The icon is only loaded while the fragment has a context.
                context?.let { Glide.with(it).load(deal_discount.button_icon).into(mBinding.icon) }
            }

            mBinding.subtitleText.setOnClickListener {

                // Indusind deals start the card application with empty strings, open the card
                // landing screen from a BaseActivity host and close the sheet; other deals follow
                // button_url as a deeplink and leave the sheet open.
                if (deal_discount.type?.contains("indusind") == true) {
                    ApplyForCardTask().applyCard("", "")

                    if (activity is BaseActivity) {
                        (activity as BaseActivity).openGenericActivity(
                            Bundle(),
                            GenericActivity.AttachFragment.CARD_LANDING_FRAGMENT
                        )

                    }

                    dismiss()
                } else if (StringUtils.isNotNullOrEmpty(deal_discount.button_url)) {
                    if (activity is BaseActivity) {
                        val uri = Uri.parse(deal_discount.button_url)
                        DeeplinkHandler(activity as BaseActivity).handleDeeplink(uri, Bundle())

                    }
                }
            }

        }


        // Registered even when no coupon is shown; tapping the drawable copies whatever
        // primaryText holds.
        mBinding.primaryText.setDrawableClickListener(object : TypefacedTextView.DrawableClickListener {
            override fun onDrawableClick(target: TypefacedTextView.DrawableClickListener.DrawablePosition) {
                val clipboard =
                    context?.let {
                        ContextCompat.getSystemService(
                            it,
                            ClipboardManager::class.java
                        )
                    }
                val clip: ClipData = ClipData.newPlainText("coupon-code", mBinding.primaryText.text.toString())
                // The clipboard service is null when the fragment has no context, and then nothing
                // is copied and no toast shows.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip)
                    MessageUtils.showToast(context,"Copied to Clipboard!")
                }
            }
        })

        // The title view acts as the close control.
        mBinding.titleText.setOnClickListener{
            dismiss()
        }
    }

    /**
     * Offers have no coupon or terms, so those views are hidden first and only the text fields
     * below are filled.
     */
    private fun bindOfferData(){

        // The value under this key must be a non-null OffersData, or the cast throws.
        val offerData = arguments?.get("offer_data") as PayEazyResponseData.OffersData

        mBinding.primaryText.visibility = View.GONE
        mBinding.itemsList.visibility = View.GONE
        mBinding.closeText.visibility = View.GONE

        if (StringUtils.isNotNullOrEmpty(offerData.text)) {
            // Unlike the deal path, the whole footer is set bold through the view's own typeface
            // style, not a span.
            mBinding.footerText.setTypefaceStyle(FontUtils.Style.BOLD)
            mBinding.footerText.text = offerData.text
            mBinding.footerText.visibility = View.VISIBLE
        } else {
            mBinding.footerText.visibility = View.GONE
        }

        if (StringUtils.isNotNullOrEmpty(offerData.subText)) {
            mBinding.actionText.text = offerData.subText
            mBinding.actionText.visibility = View.VISIBLE
        } else {
            mBinding.actionText.visibility = View.GONE
        }


        if (StringUtils.isNotNullOrEmpty(offerData.desc)) {
            mBinding.secondaryText.visibility = View.VISIBLE
            // desc may carry HTML markup, which is rendered into styled text.
            mBinding.secondaryText.text = Html.fromHtml(offerData.desc)
        } else {
            mBinding.secondaryText.visibility = View.GONE
        }

        mBinding.titleText.setOnClickListener { dismiss() }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate and not
        // in onCreateView.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = OfferBottomSheetBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If both keys are present, the deal discount wins.
        if (arguments != null && requireArguments().containsKey("deal_discount")) {
            bindDealDiscount()
        } else if (arguments != null && requireArguments().containsKey("offer_data")) {
            bindOfferData()
        } else {
            // With neither key there is nothing to show, so the sheet closes at once.
            dismiss()
        }
    }
}
