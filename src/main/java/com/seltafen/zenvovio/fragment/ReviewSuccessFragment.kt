/*
 * Shows the thank-you screen after a review is submitted, filled from a ReviewSuccessData passed
 * in the arguments under "successData". When the view is created, it resets two SharedPref values,
 * posts to the event bus and asks the Branch SDK for a short referral link. That request runs
 * asynchronously and stores the returned URL in referralCode. initViewModel binds the image and
 * headings, and it shows the share and bill-upload sections only when all of their texts are
 * present. Both buttons send a tracking event whose properties come from the arguments.
 */
package com.seltafen.zenvovio.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.response.ReviewSubmitResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.RestaurantDetailBinding4
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties

class ReviewSuccessFragment : BaseFragment() {
    //Views
    lateinit var binding: RestaurantDetailBinding4

    /**
     * Null until the Branch callback succeeds; until then, tapping share does nothing.
     */
    private var referralCode: String? = null

    override fun initUi() {

    }

    override fun initListeners() {

    }

    override fun retry() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the host's action bar, if there is one, for the whole time this screen is shown.
        val bar: ActionBar? = actionBar
        if (bar != null) {
            bar.hide()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.review_thanks_page, container, false)

        // These three side effects run on every view creation, including when the view is
        // recreated.
        SharedPref.setDeferredData(null)
        SharedPref.setHomeBillUpload(true)
        BusProvider.bus.post(11)

        //create referral link
        createReferralLink()

        return binding.root
    }

    private fun createReferralLink() {
        // The user's refer code is used both as the canonical identifier and as the referral_code
        // control parameter, and the result comes back only through the callback below.
        BranchUniversalObject()
            .setCanonicalIdentifier(SharedPref.getReferCode())
            .setTitle("Example App - Table Reservations")
            .setContentDescription("Best Deals at Best Restaurants")
            .setContentImageUrl("https://www.app.example/images/logo-144x144.png")
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .generateShortUrl(
                requireContext(),
                LinkProperties()
                    .setFeature("Referral")
                    .setChannel("Android App")
                    .addControlParameter(
                        "\$desktop_url",
                        "https://www.app.example/"
                    )
                    .addControlParameter(
                        "\$android_url",
                        "https://play.google.com/store/apps/details?id=com.example.app"
                    )
                    .addControlParameter(
                        "\$ios_url",
                        "https://itunes.apple.com/in/app/example-app/idYOUR_APP_STORE_ID?mt=8"
                    )
                    .addControlParameter("referral_code", SharedPref.getReferCode())
            ) { referralUrl: String?, error: BranchError? ->
                if (error == null) {
                    AppLog.logInfo("BRANCH SDK", "got my Branch link to share: $referralUrl")
                    // Despite the field's name, this holds the whole short URL, which later
                    // replaces the placeholder in the share text.
                    referralCode = referralUrl
                } else {
                    // On error, referralCode keeps its old value, so sharing stays unavailable
                    // unless an earlier link was stored.
                    AppLog.logInfo("BRANCH SDK", "No Referral generated for this user")
                }
            }
    }

    override fun initViewModel() {
        // Returning here also skips the back-button listener set at the end, so without arguments
        // the screen binds nothing.
        if (arguments == null) {
            return
        }

        if (requireArguments().containsKey("successData")) {
            // The value must be a ReviewSuccessData, or this cast throws.
            val data = requireArguments().getSerializable("successData") as ReviewSubmitResponse.ReviewSuccessData
            // The image loads only while the fragment is attached to a context.
            if (context != null) Glide.with(requireContext()).load(data.img_url)
                .centerCrop().into(binding.endIcon)
            if (!StringUtils.isEmpty(data.heading))
                binding.ratingText.text =
                    Html.fromHtml(data.heading)
            if (!StringUtils.isEmpty(data.subheading))
                binding.titleText.text =
                    Html.fromHtml(data.subheading)

            // The share section is hidden unless the share text, button text and heading are all
            // non-empty.
            if (StringUtils.isEmpty(data.share_text) || StringUtils.isEmpty(data.share_btn_text) || StringUtils.isEmpty(data.share_heading)) {
                binding.detailsLayout.visibility = View.GONE
            } else {
                binding.priceText.text =
                    Html.fromHtml(data.share_heading)
                binding.subtitleText.text =
                    Html.fromHtml(data.share_btn_text)
                binding.subtitleText.setOnClickListener {
                    trackEvent(getString(R.string.event_share_review_clicked))
                    if (!StringUtils.isEmpty(data.share_text) && !StringUtils.isEmpty(
                            referralCode
                        )
                    ) {
                        // Replaces the literal token "<referral_code>" with the link, so "Use
                        // <referral_code>" becomes "Use " followed by the URL.
                        val shareText = data.share_text?.replace(
                            "<referral_code>",
                            referralCode!!
                        )
                        shareContent(
                            shareText, "Share", ""
                        )
                    }
                }
            }
            // The bill-upload section is hidden unless its text, button text and action URL are
            // all non-empty.
            if (StringUtils.isEmpty(data.upload_bill_text) || StringUtils.isEmpty(data.upload_btn_text) || StringUtils.isEmpty(
                    data.action_url
                )
            ) {
                binding.footerLayout.visibility = View.GONE
            } else {
                binding.actionText.text =
                    Html.fromHtml(data.upload_bill_text)
                binding.reviewText.text =
                    Html.fromHtml(data.upload_btn_text)
                binding.reviewText.setOnClickListener {
                    trackEvent(getString(R.string.event_upload_bill_clicked))
                    // Passes the action URL, the NewBookingDetailFragment class name under
                    // "fragment" and the UploadBillsFragment simple name under "ACTION_OPEN".
                    val bundle = Bundle()
                    bundle.putString("actionUrl", data.action_url)
                    bundle.putString("fragment", NewBookingDetailFragment::class.java.name)
                    bundle.putString("ACTION_OPEN", UploadBillsFragment::class.java.simpleName)
                    val intent = Intent(activity, BookingDetailActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
        // The cast requires the host activity to be a BaseActivity.
        binding.iconImage.setOnClickListener { (context as BaseActivity).onBackPressed() }
    }

    override fun initToolbar() {

    }

    override fun getContentView(): View {
        return binding.root
    }

    /**
     * Builds event properties only from the arguments, and nothing is sent when there are none.
     */
    private fun trackEvent(event: String) {
        if (arguments == null) {
            return
        }
        val properties = HashMap<String, Any?>()
        // Source is always set to the book-now string, whatever screen came before.
        properties["Source"] = getString(R.string.source_book_now)
        if (requireArguments().containsKey("EazyPoints")) properties["EazyPoints"] =
            requireArguments().getInt("EazyPoints")
        // Booking ID and Review ID are added only when the key exists and its value is non-empty.
        if (requireArguments().containsKey("Booking ID") && !StringUtils.isEmpty(
                requireArguments().getString("Booking ID")
            )
        ) properties.put("Booking ID", requireArguments().getString("Booking ID")!!)
        if (requireArguments().containsKey("Review ID") && !StringUtils.isEmpty(
                requireArguments().getString("Review ID")
            )
        ) properties["Review ID"] =
            requireArguments().getString("Review ID")!!
        TrackingUtils.Builder().setContext(context).trackBasic(properties, event)
    }

    companion object FACTORY {
        /**
         * Unlike the listing fragment's factory, this one requires a non-null bundle and always
         * sets it.
         */
        fun newInstance(bundle: Bundle): ReviewSuccessFragment {
            val f = ReviewSuccessFragment()
            f.arguments = bundle
            return f
        }
    }
}
