/*
 * Lists restaurant or payment offers in a RecyclerView and reacts to offer taps and list
 * scrolling. onCreate gets the view model shared by the activity, reads the fragment arguments,
 * and picks which offer list to give the adapter based on the "Selected" key. initUi then feeds
 * later offersData updates into the same adapter. A tap from the adapter either flags the view
 * model to show all offers or opens a payment offers bottom sheet built from the same arguments.
 * Scroll gestures are reported to the listener passed to newInstance.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.Additional
import com.seltafen.zenvovio.restaurantdetail.adapter.RdvRestaurantOfferAdapter
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.RestaurantPaymentOffersBottomSheet
import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.FragmentRdvOfferBinding

class RdvOfferFragment : BaseFragment(), RdvRestaurantOfferAdapter.OfferActionListener {
    private lateinit var viewModel: NewRestaurantDetailViewModel

    private lateinit var binding: FragmentRdvOfferBinding
    private var offerClickListener: View.OnClickListener? = null

    companion object {
        fun newInstance(
            bundle: Bundle?,
            listener: View.OnClickListener?
        ): RdvOfferFragment {
            val fragment = RdvOfferFragment()
            // A null bundle leaves the arguments unset, and requireArguments in onCreate then
            // throws IllegalStateException.
            if (bundle != null) fragment.arguments = bundle
            // The listener is held only in a field and is not restored when the framework
            // recreates the fragment.
            fragment.offerClickListener = listener
            return fragment
        }
    }

    override fun initListeners() {
    }


    override fun initUi() {
        // The observer expects a non-null ArrayList of PaymentOffersItem; the !! and the unchecked
        // cast throw on a null value.
        viewModel.paramModel.offersData.observe(this, Observer<Any?> {
            adapter.updateOffers(it!! as ArrayList<PaymentOffersItem>)
        })
    }

    /**
     * Copies offer_list, both offer entries and source from this fragment's arguments into the
     * sheet's bundle. It adds the currency of the view model's restaurant, which is null when
     * there is none, and sets isOpenFromRdv to true.
     */
    private fun createPaymentOffersSheet(): RestaurantPaymentOffersBottomSheet {
        val bundle = Bundle()
        bundle.putString("Payment Offer", "")
        bundle.putSerializable("selected_payment_offer", null)
        bundle.putSerializable(
            "offer_list",
            requireArguments().getSerializable("offer_list")
        )
        bundle.putSerializable(
            "Restaurant Offer",
            requireArguments().getSerializable("Restaurant Offer")
        )
        bundle.putSerializable(
            "Payment Offer",
            requireArguments().getSerializable("Payment Offer")
        )
        bundle.putString(
            "Currency",
            viewModel.restaurantDetailModel?.restaurant?.currency
        )
        bundle.putString("source", requireArguments().getString("source"))
        bundle.putBoolean("isOpenFromRdv", true)
        return RestaurantPaymentOffersBottomSheet.newInstance(bundle)
    }


    override fun retry() {}


    /**
     * Lazy, so whichever of onCreate, initViewModel or initUi touches it first creates the one
     * instance that all of them fill, attach and update.
     */
    private val adapter by lazy {
        createAdapter()
    }


    private fun createAdapter(): RdvRestaurantOfferAdapter {
        return RdvRestaurantOfferAdapter()
    }

    /**
     * The layout is inflated in onCreateView from the binding instead.
     */
    override fun getContentView(): View? {
        return null
    }

    override fun initToolbar() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment shares the view model instance with other
        // fragments hosted in the same activity.
        viewModel =
            ViewModelProvider(requireActivity()).get(NewRestaurantDetailViewModel::class.java)
        requireArguments().let {
            // The two checks are independent but keyed on the single "Selected" string, so at most
            // one branch feeds the adapter. Any other value leaves the adapter without data until
            // offersData emits.
            if (it.getSerializable("Payment Offer") != null) {
                if (it.getString("Selected") == "PaymentDealOffer") {
                    val paymentOffer =
                        it.getSerializable("Payment Offer") as ArrayList<Additional>
                    // In this branch offer_list must also hold a list, because the cast throws
                    // when it is absent.
                    val offerList =
                        it.getSerializable("offer_list") as ArrayList<PaymentOffersItem>
                    // Payment offers go in the first slot together with offer_list, and this
                    // fragment becomes the adapter's OfferActionListener.
                    adapter.setData(
                        paymentOffer,
                        null,
                        offerList,
                        this,
                        2
                    )
                }
            }
            if (it.getSerializable("Restaurant Offer") != null) {
                if (it.getString("Selected") == "RestaurantDealOffer") {
                    val restaurantOffer =
                        it.getSerializable("Restaurant Offer") as ArrayList<Additional>
                    // Restaurant offers take the second slot, and no offer list is passed.
                    adapter.setData(
                        null,
                        restaurantOffer,
                        null,
                        this,
                        1
                    )
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRdvOfferBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun initViewModel() {
        // Uses binding, so it must run after onCreateView has assigned it.
        binding.offerList.layoutManager = LinearLayoutManager(requireContext())
        binding.offerList.adapter = adapter
        // Notifies the click listener when the list starts moving while not scrolling up
        binding.offerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Holds the dy of the last onScrolled call, so the direction test uses the previous
            // scroll, and its starting value of 0 lets the very first drag notify. For example, a
            // last dy of -15 (upward) suppresses the call, while a last dy of 40 triggers it.
            private var lastDy = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING ||
                    newState == RecyclerView.SCROLL_STATE_SETTLING
                ) {
                    // The RecyclerView itself is passed as the clicked view.
                    if (lastDy >= 0) offerClickListener?.onClick(recyclerView)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastDy = dy
            }
        })
        // The spacing is 20 run through AppUtils.scaleForDensity for the current context.
        val itemDecoration = SpacingItemDecoration(
                AppUtils.scaleForDensity(20, requireContext()),
            1,
                true,
                true
        )
        if (binding.offerList.itemDecorationCount > 0) binding.offerList.scrollToPosition(0)
        binding.offerList.addItemDecoration(itemDecoration)
    }

    override fun onOfferAction() {
        // Compares the source argument with the view_all string resource. A match only sets
        // getShowAllOffers() to true on the shared view model and opens no sheet.
        val isViewAll = requireArguments().getString("source") == this.getString(R.string.view_all)
        if (isViewAll) {
            viewModel.getDetailEvents().getShowAllOffers().value = true
        } else {
            // Without offer_list a tap does nothing, because the sheet is built from that list.
            if (requireArguments().getSerializable("offer_list") != null) {
                val sheet = createPaymentOffersSheet()
                // Shown with the child fragment manager and no tag, so the sheet is tied to this
                // fragment's lifecycle.
                sheet.show(childFragmentManager, null)
            }
        }
    }

}
