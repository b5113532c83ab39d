/*
 * Shows a vertical list of restaurant offers, choosing either payment offers or restaurant offers
 * from its arguments by the "Selected" key. It shares an activity-scoped view model with other
 * components of the same activity. A tap either raises that model's show-all-offers event or opens
 * a bottom sheet that receives the same offer arguments. Arguments are read in onCreate, so
 * newInstance must be given the bundle before the fragment is attached.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.adapter.RdvRestaurantOfferAdapter
import com.seltafen.zenvovio.bottomdialogs.RestaurantPaymentOffersBottomSheet
import com.seltafen.zenvovio.model.Additional
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.FragmentRdvOfferBinding

class RdvOfferFragment : BaseFragment(), RdvRestaurantOfferAdapter.OnActionListener {

    private lateinit var binding: FragmentRdvOfferBinding
    /**
     * Created once and filled in onCreate, before any view exists; initUi later attaches it to the
     * list.
     */
    private val adapter by lazy { RdvRestaurantOfferAdapter() }
    private lateinit var viewModel: NewRestaurantDetailViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[NewRestaurantDetailViewModel::class.java]
        // Each branch needs both the list and the matching "Selected" value, so if "Selected"
        // matches neither, the adapter gets no offers. Mode 2 passes the list in the first slot,
        // while mode 1 passes it in the second.
        if(requireArguments().getSerializable("Payment Offer") != null && requireArguments().getString("Selected")=="PaymentDealOffer"){
            val offer = requireArguments().getSerializable("Payment Offer") as ArrayList<Additional>
            adapter.setOffers(offer, null, this, 2)
        }
        if(requireArguments().getSerializable("Restaurant Offer") != null && requireArguments().getString("Selected")=="RestaurantDealOffer"){
            val offer = requireArguments().getSerializable("Restaurant Offer") as ArrayList<Additional>
            adapter.setOffers(null, offer, this, 1)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRdvOfferBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun initUi() {
        binding.offerList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@RdvOfferFragment.adapter
        }
        // 20 is scaled for the screen density before being used as the item spacing.
        val space = DeviceUtils.scaleForDpi(20, requireContext())
        val spacedecoration = SpacingItemDecoration(space, 1, true, true)

        // If initUi runs again on the same list, the earlier spacing is dropped instead of
        // stacked; only the decoration at index 0 is removed.
        if (binding.offerList.itemDecorationCount > 0) {
            binding.offerList.removeItemDecorationAt(0)
        }
        binding.offerList.addItemDecoration(spacedecoration)

    }

    override fun initListeners() {

    }

    override fun retry() {

    }

    override fun initViewModel() {

    }

    override fun initToolbar() {
    }

    override fun getContentView(): View? {
        return null
    }

    override fun onActionClick() {
        // With a "source" equal to the view_all string, a tap only sets the shared flag. Otherwise
        // the sheet opens only when "offer_list" was supplied, and nothing happens if it was not.
        if (requireArguments().getString("source") == getString(R.string.view_all)) {
            viewModel.getDetailEvents().getShowAllOffers().value = true
        } else {
            if (requireArguments().getSerializable("offer_list") != null) {
                createPaymentOffersSheet().show(childFragmentManager, null)
            }
        }
    }


    private fun createPaymentOffersSheet(): RestaurantPaymentOffersBottomSheet {
        return RestaurantPaymentOffersBottomSheet.newInstance(Bundle().apply {
            // A Bundle keeps one value per key, so the put for "Payment Offer" further down
            // replaces this empty string.
            putString("Payment Offer", "")
            putSerializable("selected_payment_offer", null)
            putSerializable("offer_list", requireArguments().getSerializable("offer_list"))
            putSerializable("Restaurant Offer", requireArguments().getSerializable("Restaurant Offer"))
            putSerializable("Payment Offer", requireArguments().getSerializable("Payment Offer"))
            // This is null when the model or its restaurant has not been loaded.
            putString("Currency", viewModel.restaurantDetailModel?.restaurant?.currency)
            putString("source", requireArguments().getString("source"))
            putBoolean("isOpenFromRdv", true)
        })
    }

    companion object {
        fun newInstance(bundle: Bundle?) = RdvOfferFragment().apply {
            // A null bundle leaves the arguments unset, and requireArguments in onCreate then
            // throws.
            bundle?.let { arguments = it }
        }
    }
}
