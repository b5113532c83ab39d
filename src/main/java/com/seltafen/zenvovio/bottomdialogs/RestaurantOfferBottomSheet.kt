/*
 * Shows restaurant and payment offers in a bottom sheet, with tabs over a ViewPager2 whose swiping
 * is turned off, so pages change only through the tabs. onCreate builds the tab titles from the
 * offer arguments that are present and binds to the activity-scoped NewRestaurantDetailViewModel.
 * onCreateView then sizes the sheet and wires up the pager, tabs and close button. The sheet also
 * observes the view model's offerSheetDismissed flag: it closes itself when the flag turns true
 * and resets the flag to false when dismissed.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.adapter.OfferPagerAdapter
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.DeviceUtils
import com.renlato.R
import com.renlato.databinding.FragmentRestaurantOfferBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator

class RestaurantOfferBottomSheet : BottomSheetDialogFragment(), Observer<Any> {

    private lateinit var mBinding: FragmentRestaurantOfferBottomSheetBinding
    private lateinit var mViewModel: NewRestaurantDetailViewModel
    private val tabHeading by lazy { arrayListOf<String>() }

    companion object {

        fun newInstance(
            bundle: Bundle?
        ): RestaurantOfferBottomSheet {
            val restaurantOfferBottomSheet = RestaurantOfferBottomSheet()
            bundle?.run { restaurantOfferBottomSheet.arguments = this }
            return restaurantOfferBottomSheet
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        val restaurantOfferData =
            requireArguments().getSerializable("Restaurant Offer")

        val paymentOfferData =
            requireArguments().getSerializable("Payment Offer")

        // A heading is added only for an offer that is non-null, in a fixed order of restaurant
        // first and payment second, and tab titles are looked up by position in this list.
        restaurantOfferData?.let { tabHeading.add("Restaurant offer") }
        paymentOfferData?.let { tabHeading.add("Payment offer") }

        // Scoped to the activity, so this sheet shares one view model instance with anything else
        // in that activity that asks for it the same way.
        mViewModel = ViewModelProvider(requireActivity()).get(NewRestaurantDetailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentRestaurantOfferBottomSheetBinding.inflate(inflater, container, false)
        // Runs before setupViews, and the dialog already exists at this point, which the dialog
        // casts in setupBottomSheetBehavior depend on.
        setupBottomSheetBehavior()
        setupViews()
        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resets the shared flag so that a leftover true is not redelivered to the next observer,
        // since LiveData replays its last value on observe and would close a new sheet at once.
        mViewModel.sharedState().offerSheetDismissed().value = false
    }

    private fun setupViews() {
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.viewPager.adapter = OfferPagerAdapter(
            childFragmentManager,
            lifecycle,
            requireArguments()
        )
        // A "Selected" value of "PaymentDealOffer" opens on the second page, and any other value
        // or a missing key keeps the first.
        if (requireArguments().getString("Selected") == "PaymentDealOffer") {
            mBinding.viewPager.currentItem = 1
        }
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager,
            { tab, position ->
                tab.text = tabHeading[position]
            }
        ).attach()

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        // Observed with the view's lifecycle, so the subscription ends when the view is destroyed,
        // and each change reaches onChanged.
        mViewModel.sharedState().offerSheetDismissed().observe(viewLifecycleOwner, this)
    }

    private fun setupBottomSheetBehavior() {
        // The sheet opens expanded at 70% of the screen height
        val screenHeight = (DeviceUtils.getDisplayMetrics().heightPixels * 0.7).toInt()
        (dialog as BottomSheetDialog).behavior.peekHeight = screenHeight
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            screenHeight
        )
        mBinding.rootLayout.layoutParams = layoutParams
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onChanged(t: Any) {
        // The value is cast to Boolean, and only true leads to dismiss while false is ignored.
        handleDismiss(t as Boolean)
    }

    fun handleDismiss(isDismiss: Boolean) {
        if (isDismiss) {
            dismiss()
        }
    }
}
