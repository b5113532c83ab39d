/*
 * Shows the card-holder landing page from what the view model's landingData delivers, and loads it
 * again on retry, after a card is added through the add-card sheet, and on resume when the view
 * model's isReloadRequired flag is set. Each load shows the progress bar and registers this
 * fragment as landingData's observer. onChanged hides the bar, then either keeps the response in
 * viewModel.user and fills the page through bindDetails, or hides the scroll view and shows an
 * error. bindDetails fills each section, hides those without data, and records the card type
 * handed to the benefit and FAQ adapters.
 */
package com.seltafen.zenvovio.indusindcard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ScrollableContentBinding
import com.seltafen.zenvovio.bottomdialogs.AddCardBottomSheet
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.indusindcard.adapter.ClickableBenefitAdapter
import com.seltafen.zenvovio.indusindcard.adapter.FaqAdapter
import com.seltafen.zenvovio.indusindcard.bottomsheet.CardLandingTncBottomSheet
import com.seltafen.zenvovio.indusindcard.bottomsheet.TierInfoBottomSheet
import com.seltafen.zenvovio.indusindcard.model.NewCardDetails
import com.seltafen.zenvovio.indusindcard.viewmodel.CardUserViewModel
import com.seltafen.zenvovio.response.NewCardDetailsResponse
import com.seltafen.zenvovio.util.StringUtils

/**
 * Landing of a user who holds the partner credit card (AttachFragment CARD_USER_LANDING_FRAGMENT,
 * also from the card deeplink when SharedPref says the user is a card user): the card header, the
 * reward points, the card benefits, the FAQ and the terms. The tier sheet explains the upgrade to
 * the premium tier; the points row adds a card when none is linked yet.
 */
class CardUserLandingFragment : BaseFragment(), Observer<NewCardDetailsResponse?>,
    AddCardBottomSheet.SuccessCallback {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScrollableContentBinding
    /**
     * Empty until the first successful bind, then the response's cardType or else its
     * defaultCardType.
     */
    private var cardType: String = ""

    /**
     * Created on first access and scoped to this fragment, so the reload flag and the last good
     * response live there rather than in the fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[CardUserViewModel::class.java]
    }

    companion object {
        fun newInstance(bundle: Bundle?): CardUserLandingFragment {
            val fragment = CardUserLandingFragment()
            // The bundle is used as is, so a null bundle leaves the fragment without arguments.
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the container only supplies layout parameters.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_card_user_landing_new, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A card added elsewhere (points screen) changes this page, so it loads again on return.
        if (viewModel.isReloadRequired) {
            viewModel.isReloadRequired = false
            loadLanding()
        }
    }

    override fun initToolbar() {
        binding.closeIcon.setOnClickListener { activity?.onBackPressed() }
    }

    override fun initUi() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Both lists use vertical linear layouts with nested scrolling turned off.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.headerBinding.recyclerList.layoutManager = LinearLayoutManager(context)
        binding.headerBinding.recyclerList.isNestedScrollingEnabled = false
    }

    override fun initViewModel() {
        loadLanding()
    }

    override fun initListeners() {}

    override fun retry() {
        // The content view comes back before the reload, and a failing response hides the scroll
        // view again in onChanged.
        showContent()
        loadLanding()
    }

    override fun getContentView(): View = binding.scrollView

    override fun setLoadingVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun loadLanding() {
        setLoadingVisible(true)
        // Observation is tied to the view lifecycle, so onChanged runs only while the view exists.
        viewModel.landingData.observe(viewLifecycleOwner, this)
    }

    override fun onChanged(value: NewCardDetailsResponse?) {
        setLoadingVisible(false)
        val details = value?.cardDetails
        // A response counts only when it is non-null, reports success and carries cardDetails; a
        // success flag with null details still takes the error branch.
        if (value != null && value.isSuccess && details != null) {
            viewModel.user = value
            showContent()
            bindDetails(details)
        } else {
            binding.scrollView.visibility = View.GONE
            // A null response has no error data, so the generic default message is shown with type
            // 0.
            if (value != null) showApiError(value.errorType, value.errorResponse)
            else showErrorView(0, getString(R.string.default_error_msg))
        }
    }

    private fun bindDetails(details: NewCardDetails) {
        // With cardType null and defaultCardType "gold", this gives "gold"; with both null it
        // gives "".
        cardType = details.cardType ?: details.defaultCardType ?: ""

        details.header?.let { header ->
            binding.titleText.text = HtmlCompat.fromHtml(header.title ?: "", 0)
            binding.messageText.text = HtmlCompat.fromHtml(header.subTitle ?: "", 0)
            // With no image URL the image view keeps whatever it last showed.
            if (StringUtils.isNotEmpty(header.cardImage)) {
                Glide.with(binding.root.context).load(header.cardImage).into(binding.imageView)
            }
        }

        val points = details.cardRewardPoints
        if (points != null) {
            binding.footerBinding.root.visibility = View.VISIBLE
            binding.footerBinding.titleText.text = points.label
            // A missing points value shows as "0".
            binding.footerBinding.amountText.text = (points.points ?: 0).toString()
            binding.footerBinding.footerText.text = points.actionText
            binding.footerBinding.footerText.setOnClickListener { onPointsAction(points.actionType, points.actionUrl) }
        } else {
            binding.footerBinding.root.visibility = View.GONE
        }

        val tierSheet = details.cardTierDetails?.upgradeToPremiumTierBottomSheet
        binding.actionText.text = details.cardTierDetails?.tierInfo?.title
        // Visibility follows the bottom sheet rather than the title, so the click handler only
        // runs when tierSheet is non-null.
        binding.actionText.visibility = if (tierSheet == null) View.GONE else View.VISIBLE
        binding.actionText.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("upgrade_to_premium_bottom_sheet", tierSheet)
            TierInfoBottomSheet.newInstance(bundle).show(childFragmentManager, "tier_info_sheet")
        }

        val benefits = details.benefits
        // When the list is empty, an adapter from an earlier load stays attached but hidden.
        binding.recyclerView.visibility = if (benefits.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!benefits.isNullOrEmpty()) {
            binding.recyclerView.adapter = ClickableBenefitAdapter(benefits, cardType)
        }

        val faq = details.faq
        // Visibility depends on the FAQ entries, yet the title and adapter are bound whenever the
        // FAQ block exists.
        binding.headerBinding.root.visibility = if (faq?.detailsFaq.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (faq != null) {
            binding.headerBinding.titleText.text = faq.title
            val adapter = FaqAdapter(null)
            binding.headerBinding.recyclerList.adapter = adapter
            // The items and card type reach the adapter here, after it is attached.
            adapter.updateItems(faq.detailsFaq, cardType)
        }

        val terms = details.termsCondition
        // The click handler is still set when terms are null, but the view is hidden then.
        binding.footerText.visibility = if (terms == null) View.GONE else View.VISIBLE
        binding.footerText.text = terms?.text
        binding.footerText.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", terms?.text)
            bundle.putString("tnc", terms?.description)
            CardLandingTncBottomSheet.newInstance(bundle).show(childFragmentManager, "tnc_sheet")
        }
    }

    /**
     * "add_card" opens the sheet that links a card to the account; any other action is a link.
     */
    private fun onPointsAction(actionType: String?, actionUrl: String?) {
        // Matched in any case; a null actionType falls through to the link branch, and an empty
        // URL does nothing.
        if ("add_card".equals(actionType, ignoreCase = true)) {
            AddCardBottomSheet().show(childFragmentManager, "add_card_sheet")
        } else if (StringUtils.isNotEmpty(actionUrl)) {
            DeeplinkHandler(requireActivity()).handleDeeplink(android.net.Uri.parse(actionUrl), Bundle())
        }
    }

    override fun onSuccess(message: String?) {
        // The message is not used; a successful add simply reloads the page.
        loadLanding()
    }
}
