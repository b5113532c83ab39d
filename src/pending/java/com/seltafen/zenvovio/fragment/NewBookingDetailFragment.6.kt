package com.seltafen.zenvovio.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.TooltipPopup
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.view.DrawableFactory
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.BookingDetailFragmentBinding

class NewBookingDetailFragment : BaseFragment(), androidx.lifecycle.w, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CommonDialogBottomSheet.ListListener {
    private var bookingDetail: BookingDetail? = null

    private var imageList: ArrayList<*>? = null

    private var referralCode: String? = null

    private lateinit var mBinding: BookingDetailFragmentBinding

    companion object {
        fun newInstance(args: Bundle?): NewBookingDetailFragment {
            val fragment = NewBookingDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun onShareClick(view: View?) {
        // Copied into a local so the null check below smart-casts it to String for replace().
        val referralCode = referralCode
        // Sharing needs a live activity, the booking and a referral code; without any of them
        // nothing is tracked or shared.
        if (activity == null || requireActivity().isFinishing || bookingDetail == null || referralCode == null)
            return
        trackEvent(getString(R.string.me_tell_frnd), "Share", "")

        (activity as BaseActivity?)?.shareWithFriends(
            bookingDetail?.shareText?.replace("<referral_code>", referralCode),
            getString(R.string.me_tell_frnd),
            ""
        )
    }

    private fun openUploadBills() {
        val map = HashMap<String, String>()
        map["Source"] = getString(R.string.booking_detail)
        TrackingUtils.Builder().setContext(activity).track2(getString(R.string.event_upload_bill_clicked), map)

        // The bundle is built even when bookingDetail is null; "Pax", "id" and "Restaurant ID"
        // then hold the text "null", while "Booking ID" and the review flag are left out.
        bookingDetail.also {
            val bundle = Bundle()
            bundle.putSerializable("upload_bills", imageList)
            bundle.putString("upload_bill_eazypoints", couponText)
            bundle.putString("Pax", it?.pax.toString())
            bundle.putString("actionUrl", it?.action_url)
            bundle.putString("restaurantName", it?.restaurant?.name)
            bundle.putString("id", it?.id.toString())
            bundle.putInt("type", 2)
            it?.id?.let { it1 -> bundle.putInt("Booking ID", it1.toInt()) }
            bundle.putString("currency", it?.bookingBill?.currency)
            bundle.putString("Restaurant ID", it?.restaurant?.id.toString())
            it?.isReviewSubmitted?.let { it1 -> bundle.putBoolean(KeyConstants.IS_REVIEW_SUBMITTED_KEY, it1) }
            bundle.putString("from", NewBookingDetailFragment::class.java.simpleName)
            bundle.putString("fragment", UploadBillsFragment::class.java.simpleName)
            bundle.putBoolean("OVERRIDE_BACK", false)
            bundle.putBoolean("MAIN_ACTIVITY_CALL", true)
            val intent = Intent(
                context, BookingDetailActivity::class.java
            )
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private var bottomMargin: Int = 0

    private var callbacks: TooltipPopup? = null

    @Suppress("DEPRECATION")
    private fun attachLayoutListener() {
        // The bottom sheet margin only applies when the host is BookingDetailActivity, whose
        // binding holds contentLayout.
        if (activity == null) return
        if (activity is BookingDetailActivity) {
            val binding = (activity as BookingDetailActivity?)?.binding ?: return
            binding.contentLayout?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // One seventh of the content height, e.g. 700 px gives 100 px; a height under
                    // 7 px gives 0, which falls back to dp_140 below.
                    val bottomMargin: Int = binding.contentLayout.height / 7
                    val params = binding.contentLayout.layoutParams as FrameLayout.LayoutParams
                    if (binding.contentLayout.visibility != View.VISIBLE) {
                        binding.contentLayout.visibility = View.VISIBLE
                    }
                    params.bottomMargin = if (bottomMargin == 0) resources.getDimensionPixelSize(R.dimen.dp_140) else bottomMargin
                    mBinding.rootLayout2.requestLayout()
                    // Kept so the close button in bindBottomSheet can restore this margin on
                    // rootLayout2.
                    this@NewBookingDetailFragment.bottomMargin = params.bottomMargin
                    // The listener removes itself, so the margin is computed from the first layout
                    // pass only.
                    binding.contentLayout.removeOnLayoutChangeListener(this)
                }
            })
        }
    }

    @SuppressLint("CutPasteId", "ResourceType")
    private fun bindBottomSheet(data: BottomSheetData?) {
        if (activity == null) return
        if (activity is BookingDetailActivity) {
            val binding = (activity as BookingDetailActivity?)?.binding
            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.toolbarInclude?.rootLayout?.visibility = View.VISIBLE
            if (StringUtils.isNotNullOrEmpty(data?.large_icon) && context != null) {
                if (binding != null) {
                    binding.toolbarInclude?.checkIcon?.let {
                        Glide.with(requireContext()).load(data?.large_icon).h().into(it)
                    }
                }
            } else binding?.toolbarInclude?.checkIcon?.visibility = View.GONE

            if (StringUtils.isNotNullOrEmpty(data?.button_icon) && context != null) {
                if (binding != null) {
                    binding.toolbarInclude?.leftImage?.let {
                        Glide.with(requireContext()).load(data?.button_icon).into(it)
                    }
                }
            } else binding?.toolbarInclude?.leftImage?.visibility = View.GONE

            // Without a button text from the data the button reads the apply_now string.
            if (StringUtils.isNotNullOrEmpty(data?.button_text)) binding?.toolbarInclude?.titleText?.text =
                data?.button_text else binding?.toolbarInclude?.titleText?.text = getString(R.string.apply_now)

            // Empty or missing title and subtitle clear the text rather than keeping an earlier
            // value.
            if (StringUtils.isNotNullOrEmpty(data?.title)) binding?.toolbarInclude?.secondaryText?.text =
                HtmlCompat.fromHtml(data?.title!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            else binding?.toolbarInclude?.secondaryText?.text = ""

            if (StringUtils.isNotNullOrEmpty(data?.sub_title)) binding?.toolbarInclude?.primaryText?.text =
                HtmlCompat.fromHtml(data?.sub_title!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            else binding?.toolbarInclude?.primaryText?.text = ""

            // A tap both calls applyForCard on the view model and opens the card landing screen.
            binding?.toolbarInclude?.titleText?.setOnClickListener {
                viewModel?.applyForCard()
                if (activity is BaseActivity) (activity as BaseActivity?)?.showGenericFragment(Bundle(), GenericActivity.AttachFragment.CARD_LANDING_FRAGMENT)
            }
            binding?.toolbarInclude?.rightImage?.setOnClickListener {
                binding.toolbarInclude.rootLayout.visibility = View.GONE
                // A bottomMargin of 0 means the layout listener has not run yet, so the content
                // layout is hidden as well.
                if (bottomMargin == 0) binding.contentLayout.visibility = View.GONE

                val params = mBinding.rootLayout2.layoutParams as FrameLayout.LayoutParams
                params.bottomMargin = bottomMargin
                mBinding.rootLayout2.layoutParams = params
            }
        }
    }

    private fun applyCornerRadius() {
        mBinding.run {
            val background = toolbar.backgroundView.background as GradientDrawable?
            // From Android 10 the radius can be read from the drawable; older versions use a fixed size
            val cornerRadius =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) background?.cornerRadius
                    ?: 0f
                else resources.getDimension(R.dimen.dp_15)
            // Every card shares the single radius worked out above, so they all keep the same
            // corner shape.
            toolbar.cardView.background = DrawableFactory.createRoundedShape(requireContext(), cornerRadius)
            contentLayout.contentBackground.background = DrawableFactory.createRoundedShape(requireContext(), cornerRadius)
            iconBinding.iconView.background = DrawableFactory.createRoundedShape(requireContext(), cornerRadius)
            errorFlag.errorTitle.background = DrawableFactory.createRoundedShape(requireContext(), cornerRadius)
            offerItem.offerTitle.background = DrawableFactory.createRoundedShape(requireContext(), cornerRadius)
            detailsBinding.detailsContent.background = DrawableFactory.createRoundedShape(requireContext(), cornerRadius)
            summaryBinding.summaryView.background = DrawableFactory.createRoundedShape(requireContext(), cornerRadius)
            detailsBinding.detailsFooter.background = DrawableFactory.createRoundedShape(requireContext(), cornerRadius)
        }
    }

    private var couponText: String? = null

    @SuppressLint("RestrictedApi")
    private fun bindSavingSummary(discount: BookingDetail.Discount, totalSaving: String, currency: String?) {
        val binding = mBinding
        val footer = binding.savingSummaryInclude
        footer.root.visibility = View.VISIBLE
        var index = 0

        val text = HtmlCompat.fromHtml(totalSaving, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val spannableString = SpannableString(text)

        val smallSize = 0.8f
        val largeSize = 1f
        // Everything after the first line break is shown smaller
        val separatorIndex = spannableString.indexOf("\n") + 1

        // indexOf returns -1 when there is no line break, so separatorIndex is 0 and no sizing is
        // applied; a break as the last character gives separatorIndex == length, which is also
        // skipped. For "Saved 200\nthis visit" the break is at 9, so characters 0..10 stay full
        // size and 10..end are drawn at 0.8x.
        if (separatorIndex in 1..<spannableString.length) {
            spannableString.setSpan(
                RelativeSizeSpan(largeSize),
                0,
                separatorIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                RelativeSizeSpan(smallSize),
                separatorIndex,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        footer.badgeText.text = spannableString

        val innerDiscounts = discount.innerDiscounts
        if (innerDiscounts == null) {
            // With no inner discounts there are no breakdown rows, so the footer goes straight to
            // banner style.
            styleBanner(footer)
        } else {
            val animationUrl = discount.animation
            // An animation that is already playing is not reloaded when the summary is bound
            // again.
            if (StringUtils.isNotNullOrEmpty(animationUrl) && !footer.animationView.isAnimating) {
                footer.animationView.apply {
                    setFailureListener { t ->
                        AppLog.logDebug(binding.javaClass.simpleName, "Lottie Error: ${t?.message}")
                    }
                    setAnimationFromUrl(animationUrl)
                }
            }

            val restaurantDiscount = innerDiscounts.restaurant_discount
            val voucherDiscount = innerDiscounts.voucher_discount
            val storeDiscountHidden: Int
            // The restaurant discount wins over the voucher discount; both write into the same
            // secondary views, so only one of them is ever shown.
            if (restaurantDiscount != null && restaurantDiscount.value != 0.0) {
                footer.firstDivider.visibility = View.VISIBLE
                footer.secondaryGroup.visibility = View.VISIBLE
                if (StringUtils.isNotNullOrEmpty(restaurantDiscount.title)) footer.actionText.text = restaurantDiscount.title
                if (StringUtils.isNotNullOrEmpty(restaurantDiscount.subTitle)) footer.subtitleText.text = restaurantDiscount.subTitle
                restaurantDiscount.value?.let { v ->
                    footer.titleText.text =
                        getString(R.string.currency_value, currency, StringUtils.formatAmount(v))
                }
                storeDiscountHidden = 0
            } else if (voucherDiscount == null || voucherDiscount.value == 0.0) {
                footer.secondaryGroup.visibility = View.GONE
                footer.subtitleText.visibility = View.GONE
                storeDiscountHidden = 1
            } else {
                footer.firstDivider.visibility = View.VISIBLE
                footer.secondaryGroup.visibility = View.VISIBLE
                if (StringUtils.isNotNullOrEmpty(voucherDiscount.title)) footer.actionText.text = voucherDiscount.title
                if (StringUtils.isNotNullOrEmpty(voucherDiscount.subTitle)) footer.subtitleText.text = voucherDiscount.subTitle
                voucherDiscount.value?.let { v ->
                    footer.titleText.text =
                        getString(R.string.currency_value, currency, StringUtils.formatAmount(v))
                }
                storeDiscountHidden = 0
            }

            val paymentDiscount = innerDiscounts.payment_discount
            if (paymentDiscount != null && paymentDiscount.value != 0.0) {
                footer.firstDivider.visibility = View.VISIBLE
                footer.group.visibility = View.VISIBLE
                if (StringUtils.isNotNullOrEmpty(paymentDiscount.title)) footer.detailSubText.text = paymentDiscount.title
                if (StringUtils.isNotNullOrEmpty(paymentDiscount.subTitle)) footer.detailText.text = paymentDiscount.subTitle
                paymentDiscount.value?.let { v ->
                    footer.captionText.text =
                        getString(R.string.currency_value, currency, StringUtils.formatAmount(v))
                }
            } else {
                footer.group.visibility = View.GONE
                footer.detailText.visibility = View.GONE
                // storeDiscountHidden is 1 only when both the restaurant and voucher discounts are
                // missing or zero.
                index = storeDiscountHidden
            }
            // The banner style is applied only when neither the restaurant/voucher row nor the
            // payment row is shown; a visible payment row leaves index at 0.
            if (index != 0) styleBanner(footer)
        }
    }

}
