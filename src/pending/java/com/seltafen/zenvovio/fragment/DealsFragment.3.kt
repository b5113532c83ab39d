/*
 * Drives the deal-selection step of a restaurant booking flow, reading deals, slot, model and
 * restaurant from a ViewModel shared with the host activity and writing counts, button text,
 * colours and icons into the host activity's binding. Rendering starts in populateDealsList, which
 * either measures one inflated adapter item after layout and hands off to onMeasuredDealsLayout,
 * or goes straight to addDealView at index 0. bindDealAtIndex then either moves to the next index
 * or, at the last one, switches the layout to its final state. proceedToBooking prepares a bundle
 * and either attaches the checkout fragment or shows a prime dialog. The companion's
 * updatePayBillButton styles the pay-bill and booking buttons from the model and the visibility of
 * k0.
 */
package com.seltafen.zenvovio.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.o
import androidx.recyclerview.widget.RecyclerView

import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.RestaurantPaymentDealAdapter
import com.seltafen.zenvovio.model.RestaurantData
import com.renlato.R
import com.renlato.databinding.DealsItemBinding
import com.renlato.databinding.FragmentDealsBinding

import kotlin.jvm.internal.Ref

class DealsFragment : BaseFragment(), o, View.OnClickListener {
    private lateinit var mBinding: FragmentDealsBinding
    private var activity: GenericActivity? = null
    private var bookingActivity: BookingDetailActivity? = null
    /**
     * Scoped to requireActivity(), so fragments of the same activity share this instance; lazy, so
     * it must first be read after the fragment is attached.
     */
    private val viewModel: NewRestaurantDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(NewRestaurantDetailViewModel::class.java)
    }
    private lateinit var clickListener: View.OnClickListener

    /**
     * Null here makes the force_direct_booking and reservation_status checks fall through to their
     * false or else branches.
     */
    private var restaurant: RestaurantData? = null

    private var adapterListener: RestaurantPaymentDealAdapter.OnDealActionListener? = null

    private val pageSize = 0
    private val ACTION_TYPE_TWO = 0
    private val ACTION_TYPE_ONE = 0

    // Shows the total QSR item count of the selected deals
    private fun updateQsrItemCount() {
        val deals = viewModel.getDetail().getDeals().values
        var count = 0
        for (info in deals) {
            // A null qsr_count adds zero, so counts 2, null and 1 give 3.
            count += info.qsr_count ?: 0
        }
        // Below 2 uses the singular: 0 gives "0 item", 1 gives "1 item", 3 gives "3 items";
        // nothing is written if any link in the chain is null.
        activity?.binding?.y?.E?.text = if (count < 2) {
            "$count item"
        } else {
            "$count items"
        }
    }

    private fun proceedToBooking() {
        val bundle = Bundle()

        // The refresh runs only when at least one deal is selected.
        if (viewModel.getDetail().getDeals().size > 0) {
            viewModel.refresh()
        }

        val model = viewModel.getModel()
        bundle.putSerializable("selected_data", model?.selectedData)

        var direct_booking = false
        // Direct booking needs both the detail flag and an explicit false on the restaurant; a
        // null restaurant or null flag leaves it false.
        if (viewModel.getDetail().isDirectBooking() && restaurant?.force_direct_booking == false) {
            direct_booking = true

        }

        if (direct_booking) {
            bundle.putBoolean("create-booking", true)
        }

        try {
            viewModel.getModel()?.selectedData?.restaurantDetail = this.restaurant
            if (viewModel.getModel()?.selectedData?.primeDialogModel == null) {
                // The checkout fragment is attached only when force_direct_booking is non-null;
                // that value goes along as an argument.
                restaurant?.force_direct_booking?.let {
                    (getActivity() as BaseActivity).attachFragment(
                        bundle,
                        GenericActivity.AttachFragment.CHECKOUT_FRAGMENT,
                        it, 262
                    )
                }

            } else {
                showPrimeDialog(viewModel.getModel()?.selectedData?.primeDialogModel, bundle)
            }
            // Tracking fires only for a slot with zero confirmed inventory and a positive waitlist
            // inventory.
            if (viewModel.getDetail().getSlot() != null && viewModel.getDetail().getSlot()?.confirmed_inventory == 0 && viewModel.getDetail().getSlot()?.waitlist_inventory!!.toInt() > 0) {
                    trackWaitlistSelected()
            }
        } catch (ex: Exception) {
            // Any exception from the steps above is printed and not rethrown, so the caller
            // returns normally.
            ex.printStackTrace()
        }


    }

    private fun bindDealAtIndex(
        index: Int,
        list: ArrayList<*>,
        measuredHeight: Int,
        contentHeight: Int,
        adapter: RestaurantPaymentDealAdapter
    ) {
        // With a list of 3, index 2 takes the final-layout branch and index 0 passes 1 to
        // addDealView.
        if (index == list.size - 1) {
            // This is the last deal, show special layout
            mBinding.K.visibility = View.VISIBLE
            // Above 40 the height is fixed: measuredHeight 200 with a pax limit of 10 gives 230;
            // otherwise only a minimum height of 150 is set.
            if (contentHeight > 40) {
                mBinding.K.layoutParams.height = measuredHeight + getPaxLimit() * 3
            } else {
                mBinding.K.minimumHeight = 150
            }
            mBinding.M.removeAllViews()
            mBinding.M.visibility = View.GONE
            mBinding.h0.visibility = View.GONE
            activity?.binding?.E?.visibility = View.GONE

            mBinding.W.visibility = View.VISIBLE

            // Runs after W is made visible and before its text is set to the offers string.
            updateViewVisibility(true, false, false)

            mBinding.W.text = requireContext().getString(R.string.offers)

        } else {
            // Bind the next deal
            addDealView(adapter, measuredHeight, list, index + 1)
        }
    }
    private fun populateDealsList(view: RecyclerView, list: ArrayList<*>) {

        if (context == null) {
            return
        }

        // Rendering is skipped only when the activity is both destroyed and finishing.
        if ((context as Activity).isDestroyed && (context as Activity).isFinishing)
            return

        // Throws if the RecyclerView's adapter is missing or of another type.
        var adapter: RestaurantPaymentDealAdapter = view.adapter as RestaurantPaymentDealAdapter

        // INVISIBLE keeps both containers in layout, unlike GONE, while their content is prepared.
        mBinding.M.visibility = View.INVISIBLE
        mBinding.K.visibility = View.INVISIBLE

        // Starts at 0; the else branch passes that 0 as the measured height, while the other
        // branch hands the ref on for the measured pass.
        val ref = Ref.IntRef()
        if (adapter.itemCount > list.size) {

            mBinding.M.removeAllViews()

            val inflater = LayoutInflater.from(requireContext())
            // Inflated straight into M so it is measured inside that container.
            val itemBinding = DealsItemBinding.inflate(inflater, mBinding.M, true)
            val viewHolder = adapter.DealViewHolder(itemBinding)
            viewHolder.bind()

            // Posting defers the callback until after the pending layout pass, when the item has a
            // size.
            itemBinding.root.post {
                onMeasuredDealsLayout(this, ref, itemBinding, adapter, list)
            }
        } else {
            addDealView(adapter, ref.element, list, 0)
        }
    }


    companion object {
        /**
         * Takes the fragment explicitly so it can read its private binding, ViewModel and
         * activity.
         */
        private fun updatePayBillButton(fragment: DealsFragment, showPayBill: Boolean, buttonText: String) {

            // A payeazy deal gives plain text, otherwise a k0 that is not visible gives the orange
            // label, otherwise plain text again.
            val text = if (fragment.viewModel.getModel()?.selectedData?.selectedDealNew?.is_payeazy_deal() == true)
                "<small>At The Restaurant ?</small><br/>Pay Bill"
                else if ((fragment.mBinding.k0).visibility != View.VISIBLE){
                    "<small>At The Restaurant ?</small><br/><font color=\"#fa6400\">Pay Bill</font>"
            }else{
                    "<small>At The Restaurant ?</small><br/>Pay Bill"
                }

            val text_disable =
                "<small>At The Restaurant ?</small> <font color=\"#fa6400\">Pay Bill</font>"

            val textFormatted = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

            val text_disable_formatted = HtmlCompat.fromHtml(text_disable, HtmlCompat.FROM_HTML_MODE_LEGACY)


            // When this is null all styling below is skipped, but the null-safe writes after it
            // still run.
            val binding = fragment.activity?.binding?.y


            if (binding != null) {
                val mainBinding = fragment.mBinding
                var restaurantAcceptsEazypay = fragment.viewModel.getModel()?.restaurant?.accepts_eazypay ?: false


                // Same test order as the text: k0 not visible and no payeazy deal gets a
                // black-bordered button, else an eazypay restaurant gets white on filled orange,
                // else the bordered style.
                if ((mainBinding.k0).visibility != View.VISIBLE && fragment.viewModel.getModel()?.selectedData?.selectedDealNew?.is_payeazy_deal() != true) {
                    binding.J.setTextColor(Color.BLACK)
                    binding.J.background = ResourcesCompat.getDrawable(
                        fragment.resources,
                        R.drawable.orange_border_round_10dp_btn_bg, null
                    )
                } else if ((restaurantAcceptsEazypay)) {

                    binding.J.setTextColor(Color.WHITE)
                    binding.J.background = ResourcesCompat.getDrawable(
                        fragment.resources,
                        R.drawable.orange_round_corner_10dp_btn_bg, null
                    )
                } else {
                    binding.J.setTextColor(Color.BLACK)
                    binding.J.background = ResourcesCompat.getDrawable(
                        fragment.resources,
                        R.drawable.orange_border_round_10dp_btn_bg, null
                    )
                }


                binding.N.requestLayout()
            }



            fragment.activity?.binding?.y?.J?.text = textFormatted
            fragment.activity?.binding?.y?.J?.isSelected = true
            fragment.activity?.binding?.y?.J?.visibility = if (showPayBill) View.VISIBLE else View.GONE

            fragment.activity?.binding?.y?.K?.text = text_disable_formatted

            // K shows only when pay bill is hidden, the restaurant accepts eazypay, the deal is
            // not payeazy and k0 is GONE; an INVISIBLE k0 hides it.
            fragment.viewModel.getModel()?.restaurant?.apply {
                fragment.activity?.binding?.y?.K?.visibility =
                    if (!showPayBill && this.accepts_eazypay && fragment.viewModel.getModel()?.selectedData?.selectedDealNew?.is_payeazy_deal() != true && fragment.mBinding.k0.visibility == View.GONE
                    ) View.VISIBLE else View.GONE
            }


            // B hides for a payeazy deal, or when k0 is visible and the restaurant's
            // reservation_status is true.
            fragment.activity?.binding?.y?.B?.visibility =
                if (fragment.viewModel.getModel()?.selectedData?.selectedDealNew?.is_payeazy_deal() == true ||
                    ((fragment.mBinding.k0).visibility == View.VISIBLE &&
                            fragment.restaurant?.reservation_status == true)
                )
                    View.GONE else View.VISIBLE

            fragment.activity?.binding?.y?.C?.text =
                HtmlCompat.fromHtml(buttonText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            fragment.activity?.binding?.y?.N?.requestLayout()


            fragment.activity?.binding?.y?.C?.apply {
                // A case-insensitive match with the label clears all icons; otherwise a prime user
                // gets the badge, a false reservation_status gets none, and everything else,
                // including a null restaurant, gets the table icon.
                if (buttonText.equals(fragment.viewModel.getDetail().getLabel(), true)) {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else if (fragment.viewModel.getDetail().getPrimeUser() != null) {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.prime_user_badge, 0)
                } else if(fragment.restaurant?.reservation_status == false) {

                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                }else{
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.rest_detail_table_icon,
                        0
                    )
                }
            }
        }

        private fun enableView(view: View) {
            view.isEnabled = true
        }
    }

}
