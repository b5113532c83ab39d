/*
 * Shows the subscription plans passed in its arguments as a list, lets the user pick one and, when
 * the title text is tapped, hands the chosen plan back and usually opens checkout. onViewCreated
 * expands the sheet and calls setupViews, which reads "planItems" and builds the adapter with a
 * starting index from findPlanIndex. The adapter's listener stores the picked plan in a local that
 * the title click handler captures, and sends a selection event. The click handler publishes the
 * plan as a fragment result, dismisses the sheet, and then, unless "clear_top" is present, starts
 * checkout and sends two more tracking events.
 */
package com.seltafen.zenvovio.prime.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.model.PrimePlanModel
import com.seltafen.zenvovio.model.PrimeSelectedData
import com.seltafen.zenvovio.prime.adapter.PrimePlanAdapter
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.PrimePlanBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PrimePlansBottomSheet : BottomSheetDialogFragment() {

    companion object Factory {

        /**
         * A null bundle leaves arguments null, so setupViews finds no plans and wires nothing.
         */
        fun newInstance(bundleData: Bundle?): PrimePlansBottomSheet {
            val fragment = PrimePlansBottomSheet()
            bundleData?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }

    private lateinit var mBinding: PrimePlanBottomSheetBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding is lateinit and assigned only here, so setupViews and trackPlanSelected rely on
        // onCreateView having run first.
        mBinding = PrimePlanBottomSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.let { dialog ->
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Runs after the sheet is forced to the expanded state.
        setupViews()
    }

    /**
     * With a null plan the event is still sent, with no properties. Discount example: old_price
     * "499" and payable_amount 299 give Membership Price 499 and Discount 200; old_price is parsed
     * with toInt, so it is expected to hold whole-number text.
     */
    private fun trackGetPrimeNowClick(primePlanModel: PrimePlanModel?) {
        val eventProperties = hashMapOf<String,Any?>()
        primePlanModel?.let {
            eventProperties["Plan ID"] = it.plan_id ?: 0
            eventProperties["Plan Name"] = it.title ?: ""
            eventProperties["Membership Duration"] = it.plan_days
            eventProperties["Discounted Price"] = it.payable_amount
            eventProperties["City"] = SharedPref.getCityCode()
            // The Source property depends only on the "is_prime_user" argument; an absent key
            // counts as false.
            if (arguments?.getBoolean("is_prime_user") == true) {
                eventProperties["Source"] = "Prime Page"
            } else {
                eventProperties["Source"] = getString(R.string.prime_landing_page)
            }
            if (!StringUtils.isNullOrEmpty(it.old_price)) {
                eventProperties["Membership Price"] = it.old_price?.toInt() ?: 0
                eventProperties["Discount"] = (it.old_price?.toInt() ?: 0) - it.payable_amount
            }
        }
        TrackingUtils.Builder().setContext(context)
            .trackBasic(eventProperties, getString(R.string.event_get_prime_now_clicked))

    }


    private fun setupViews() {
        // If "planItems" is missing or not an ArrayList, plans is null and the list, title and
        // close icon are all left unwired.
        val plans = arguments?.getSerializable("planItems") as? ArrayList<PrimePlanModel>
        val margin = DimensionUtils.dpToPx(20f, context)
        val spacingItemDecoration = SpacingItemDecoration(margin, 1, false, false)
        val itemAnimator = mBinding.planList.itemAnimator as SimpleItemAnimator
        // Turning off change animations stops rows from cross-fading when the adapter rebinds them
        // after a selection change.
        itemAnimator.supportsChangeAnimations = false
        mBinding.planList.layoutManager = LinearLayoutManager(context)
        mBinding.planList.addItemDecoration(spacingItemDecoration)
        if (plans != null) {
            val adapter = PrimePlanAdapter(plans, findPlanIndex(plans, arguments?.getString("plan_title")))
            mBinding.planList.adapter = adapter
            // Stays null until the adapter calls the listener; while it is null, tapping the title
            // text does nothing.
            var selectedPlan: PrimePlanModel? = null
            adapter.setListener { primePlanModel ->
                selectedPlan = primePlanModel
                trackPlanSelected(primePlanModel)

            }
            mBinding.iconImage.setOnClickListener { dismiss() }
            // The button label always comes from the first plan, whichever plan is selected.
            mBinding.titleText.text = plans[0].button_text ?: ""
            mBinding.titleText.setOnClickListener {
                selectedPlan?.let {

                    val bundle = Bundle()
                    bundle.putSerializable("prime_plan", it)
                    bundle.putBoolean("is_coupon_allowed", arguments?.getBoolean("is_coupon_allowed") ?: false)

                    // The result is posted under the key "data" on the activity's fragment manager
                    // before the sheet is dismissed.
                    activity?.supportFragmentManager?.setFragmentResult("data", bundle)
                    dismiss()
                    arguments?.let { args ->
                        if (!args.containsKey("clear_top")) {
                            openCheckout(plans, it)
                            trackPrimeCta(it)
                            trackGetPrimeNowClick(it)
                        }
                    }

                }

            }
        }
    }

    // Index of the plan with the given title, otherwise of the first pre-selected plan.
    private fun findPlanIndex(plans: List<PrimePlanModel?>?, selectedPlan: String?): Int {
        // Example: titles [A (pre-selected), B, C]. Asked for "C", it returns 2. Asked for "D", it
        // returns 0. With no pre-selected plan and no match, it returns -1. A null selectedPlan
        // matches the first plan whose title is also null.
        var defaultIndex = -1
        plans?.let {
            plans.forEachIndexed { pos, it ->
                if (it?.title == selectedPlan) {
                    // forEachIndexed is inline, so this return leaves findPlanIndex at once and
                    // skips the rest of the list.
                    return pos
                }
                if (defaultIndex == -1 && it?.is_selected() == true) {
                    defaultIndex = pos
                }
            }
        }
        return defaultIndex
    }

    /**
     * Sends the full plan list along with the chosen plan and coupon flag, so checkout receives
     * every option that was shown.
     */
    private fun openCheckout(itemList: ArrayList<PrimePlanModel>, selectedPlan: PrimePlanModel) {
        val primeSelectedData = PrimeSelectedData()
        primeSelectedData.primePlanModel = selectedPlan
        primeSelectedData.isCouponAllowed = arguments?.getBoolean("is_coupon_allowed") == true
        val bundle=Bundle()
        bundle.putSerializable("selected_prime_data",primeSelectedData )
        bundle.putSerializable("planItems",itemList )
        bundle.putString("prime_source", "Prime Subscription")
        (activity as BaseActivity).startGenericActivityForResult(
            bundle,
            GenericActivity.AttachFragment.CHECKOUT_FRAGMENT,
            true,
            257
        )

    }

    /**
     * Takes its context from mBinding.root, so it needs the view to have been inflated. A missing
     * payable_amount counts as 0 in Discount but is sent as null under Discounted Price.
     */
    private fun trackPlanSelected(primePlanModel: PrimePlanModel?) {
        val hashMap = LinkedHashMap<String, Any?>()
        hashMap["Plan ID"] = primePlanModel?.plan_id?.toInt()?:0
        hashMap["Plan Name"] = primePlanModel?.title ?: ""
        hashMap["Plan Duration"] = primePlanModel?.plan_days
        if(!StringUtils.isNullOrEmpty(primePlanModel?.old_price)){
            hashMap["Plan Price"] = primePlanModel?.old_price?.toInt()?:0
            hashMap["Discount"] = (primePlanModel?.old_price?.toInt()?:0) - (primePlanModel?.payable_amount ?: 0)
        }

        hashMap["Discounted Price"] = primePlanModel?.payable_amount
        if (!StringUtils.isNullOrEmpty(primePlanModel?.partner))
            hashMap[""] = primePlanModel?.partner
        TrackingUtils.Builder()
            .setContext(mBinding.root.context)
            .trackBasic(hashMap, mBinding.root.context.getString(R.string.event_prime_plan_clicked))
    }

    /**
     * The "is_prime_user" argument picks the event name and its properties. Prime users get the
     * CTA title, with old and new prices as floats, and the strikethrough price only when
     * old_price is non-null. Other users get new_price unconverted. With a null plan the event is
     * still sent, with no properties.
     */
    private fun trackPrimeCta(plan: PrimePlanModel?) {
        val eventProperties= LinkedHashMap<String,Any?>()
        if (arguments?.getBoolean("is_prime_user") == true) {

            plan?.let { plan ->
                eventProperties["CTA_title"] = plan.button_text ?: ""
                eventProperties["selected_plan_id"] = plan.plan_id?.toInt() ?: 0
                eventProperties["selected_plan_name"] = plan.title ?: ""
                eventProperties["selected_plan_duration"] = plan.plan_days

                plan.old_price?.let { old_price ->
                    eventProperties["strikethrough_price"] = old_price.toFloat()
                }
                eventProperties["actual_price"] = plan.new_price.toFloat()
            }
            TrackingUtils.Builder().setContext(context).enrichAndTrack(
                eventProperties,
                this.getString(R.string.event_prime_landing_cta_clicked),true
            )

        } else {
            plan?.let { plan ->
                eventProperties["selected_plan_id"] = plan.plan_id?.toInt() ?: 0
                eventProperties["selected_plan_name"] = plan.title ?: ""
                eventProperties["selected_plan_price"] = plan.new_price
                eventProperties["selected_plan_duration"] = plan.plan_days
            }
            TrackingUtils.Builder().setContext(context).enrichAndTrack(
                eventProperties,
                getString(R.string.event_prime_subscription_select_plan_cta_clicked),true
            )
        }
    }
}
