/*
 * Shows the user's membership and rewards screen and lets the user send an update request, with
 * both requests handled by one Observer<Any?>. onViewCreated calls loadData, which observes the
 * view model's task result, while the footer button calls loadDataForLocation, which observes
 * requestSuccess. onChanged branches on the response type: a chips response fills the header,
 * membership and reward sections or shows the API error. A success response either opens the
 * success screen and finishes the activity, or shows an ErrorBottomSheet whose action clicks the
 * footer again. initViewModel reads binding, so it only works once onCreateView has run.
 */
package com.seltafen.zenvovio.indigobluchips.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.CommonListAdapter
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.indigobluchips.bottomsheet.ErrorBottomSheet
import com.seltafen.zenvovio.indigobluchips.model.HeaderData
import com.seltafen.zenvovio.indigobluchips.model.MembershipDetail
import com.seltafen.zenvovio.indigobluchips.model.RewardDetails
import com.seltafen.zenvovio.indigobluchips.response.IndigoBluChipsResponse
import com.seltafen.zenvovio.indigobluchips.response.IndigoSuccessResponse
import com.seltafen.zenvovio.indigobluchips.viewmodel.IndigoBluChipsViewModel
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.IndigoBluChipUserLayoutBinding

/**
 * Observing Any? lets one instance receive two unrelated response types; any other value reaching
 * onChanged, including null, matches no branch and is ignored.
 */
class IndigoBluChipUserFragment : BaseFragment(), Observer<Any?> {
    companion object FACTORY {
        private fun onBackClicked(fragment: IndigoBluChipUserFragment, view: View) {
            fragment.activity?.onBackPressed()
        }

        private fun onUpdateClicked(fragment: IndigoBluChipUserFragment, view: View) {
            // The update_eazypoints string is passed as the request type, with an empty id.
            val eazyPointMsg = fragment.getString(R.string.update_eazypoints)
            fragment.loadDataForLocation(eazyPointMsg)

        }

        private fun createViewModel(fragment: IndigoBluChipUserFragment): IndigoBluChipsViewModel {
            // Scoped to this fragment, so the view model survives configuration changes but not
            // the fragment's removal.
            return ViewModelProvider(fragment).get(IndigoBluChipsViewModel::class.java)
        }

        fun newInstance(arguments: Bundle?): IndigoBluChipUserFragment {
            return IndigoBluChipUserFragment().apply { if (arguments != null) this.arguments = arguments }
        }
    }

    /**
     * Lazy, so the ViewModel is looked up only when a load first needs it.
     */
    private val viewModel by lazy { createViewModel(this) }
    private lateinit var binding: IndigoBluChipUserLayoutBinding

    private fun loadData() {
        setLoadingVisible(true)
        // Tied to viewLifecycleOwner, so the observation ends when the view is destroyed; retry
        // calls this again to observe anew.
        viewModel.getTaskResult().observe(viewLifecycleOwner, this)
    }

    private fun loadDataForLocation(eazyPoints: String?) {
        setLoadingVisible(true)
        // Each footer tap observes whatever LiveData requestSuccess returns for the new request.
        viewModel.requestSuccess("", eazyPoints).observe(viewLifecycleOwner, this)
    }

    override fun initToolbar() {}

    override fun initUi() {}
    override fun initListeners() {}
    override fun getContentView() = binding.scrollView

    override fun retry() {
        loadData()
    }

    override fun setLoadingVisible(loading: Boolean) {
        // true makes contentLayout visible and false hides it; no other view is toggled here.
        binding.contentLayout.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun loadImage(view: ImageView, url: String?) {
        // Skipped when the fragment has no context; the placeholder shows while the image loads.
        context?.let { Glide.with(it).load(url).placeholder(R.drawable.placeholder).centerCrop().into(view) }
    }

    override fun onChanged(t: Any?) {
        when (t) {
            is IndigoBluChipsResponse -> {
                setLoadingVisible(false)
                // The sections are filled only when isSuccess holds and data is non-null; any
                // other case goes to showApiError.
                if (t.isSuccess && t.data != null) {
                    binding.scrollView.visibility = View.VISIBLE
                    val data = t.data

                    bindHeader(data?.header)
                    bindMembership(data?.mainSection?.membershipDetail)
                    bindRewards(data?.mainSection?.rewardDetails)
                    binding.errorText.text = data?.mainSection?.sectionTitle
                    binding.dateText.setHTMLText(data?.note)
                    // With a null or empty CTA text the footer is hidden, so the update action
                    // cannot be reached from the screen.
                    if (data?.ctaText.isNullOrEmpty()) {
                        binding.footerButtonText.visibility = View.GONE
                    } else {
                        binding.footerButtonText.visibility = View.VISIBLE
                        binding.footerButtonText.setHTMLText(data?.ctaText)
                    }
                } else {
                    setLoadingVisible(false)
                    showApiError(t.errorType, t.errorResponse)
                }
            }

            is IndigoSuccessResponse -> {
                // Loading is cleared only on failure, because the success branch leaves the
                // screen.
                if (!t.isSuccess) {
                    setLoadingVisible(false)
                    val bundle = Bundle()
                    val message = t.errorResponse.message
                    bundle.putString("error_message", message)
                    // Falls back to the request_failed string when the server sends no heading.
                    val heading = if (t.errorResponse.heading != null) {
                        t.errorResponse.heading
                    } else {
                        getString(R.string.request_failed)
                    }
                    bundle.putString("header_info", heading)
                    val errorBottomSheet = ErrorBottomSheet.newInstance(bundle)
                    errorBottomSheet.setActionListener(object : ErrorBottomSheet.ActionListener {
                        override fun onAction() {
                            // The sheet's action clicks the footer, which sends the same update
                            // request again through onUpdateClicked.
                            binding.footerButtonText.performClick()
                        }
                    })
                    errorBottomSheet.show(childFragmentManager, null)

                } else {
                    val indigoSuccess = t.data
                    val bundle = Bundle()
                    bundle.putBoolean("fromprofile", true)
                    bundle.putSerializable("data", indigoSuccess)
                    openGenericFragment(bundle, GenericActivity.AttachFragment.INDIGO_BLU_CHIPS_SUCCESS_FRAGMENT)
                    // Finishing after opening the success screen means going back from it does not
                    // return here.
                    activity?.finish()

                }
            }
        }
    }


    private fun bindHeader(headerData: HeaderData?) {
        // A null header hides detailsGroup; otherwise the group is shown and filled.
        if (headerData == null) {
            binding.detailsGroup.visibility = View.GONE
            return
        }
        binding.detailsGroup.visibility = View.VISIBLE
        binding.statusText.text = headerData.title
        binding.actionButtonText.text = headerData.currentProgram
        loadImage(binding.shareIcon, headerData.icon)
    }

    private fun bindMembership(membershipDetail: MembershipDetail?) {
        // Membership details work the same way, toggling actionsGroup.
        if (membershipDetail == null) {
            binding.actionsGroup.visibility = View.GONE
            return
        }
        binding.actionsGroup.visibility = View.VISIBLE
        binding.subtitleText.text = membershipDetail.title
        binding.titleText.text = membershipDetail.membershipNo
    }

    private fun bindRewards(details: RewardDetails?) {
        // Without a context or details the whole rewards section is skipped, and its views stay as
        // the layout defines them.
        context?.let {
            if (details != null) {
                binding.emptyText.text = details.rewardText
                binding.shareText.text = details.title
                loadImage(binding.badgeIcon, details.icon)
                val spacing = DimensionUtils.dpToPx(8f, it)
                // The spacing is 8 dp, converted by DimensionUtils for this context, applied
                // vertically to the benefits list.
                binding.itemList.addItemDecoration(SpacingItemDecoration(spacing, RecyclerView.VERTICAL, true, true, 0, 0))
                binding.itemList.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
               val adapter = CommonListAdapter(  details.benefits, CommonListAdapter.ViewType.WITH_BULLET)
                adapter.setTextSize(14f)
                adapter.setTextColorRes(R.color.gray_shade_222222)
                binding.itemList.adapter = adapter


            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // actionBar comes from BaseFragment and is hidden before the layout is inflated.
        actionBar.hide()
        binding = IndigoBluChipUserLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A white status bar with dark icons is set only while the fragment is attached to an
        // activity.
        activity?.window?.let { window ->
            val windowInsetsController =
                WindowCompat.getInsetsController(window, view)
            // Make icons and text dark for readability
            windowInsetsController.isAppearanceLightStatusBars = true
            context?.let {
                window.statusBarColor = ContextCompat.getColor(it, R.color.white)
            }
        }
        // The first load starts here, because observing needs viewLifecycleOwner, which exists
        // only once the view is created.
        loadData()
    }

    override fun initViewModel() {
        // avatarImage acts as the back control, and footerButtonText sends the update request.
        binding.avatarImage.setOnClickListener { IndigoBluChipUserFragment.onBackClicked(this, it) }
        binding.footerButtonText.setOnClickListener { IndigoBluChipUserFragment.onUpdateClicked(this, it) }

    }

}
