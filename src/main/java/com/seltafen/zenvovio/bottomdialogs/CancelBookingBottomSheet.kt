/*
 * Shows a bottom sheet that confirms a booking cancellation. newInstance stores the argument
 * bundle, an optional list of similar restaurants and the listener to run on confirm. When the
 * view is created, the sheet is sized to 93% of the display height, the optional "booking_detail"
 * and "saving" HTML strings from the arguments are shown, and a horizontal list of similar
 * restaurants is filled. Tapping a restaurant logs a tracking event, opens that restaurant's
 * detail screen and closes the sheet. The confirm view dismisses the sheet and then calls the
 * stored listener, while the other two tap targets only dismiss it.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.ExploreAdapter
import com.seltafen.zenvovio.model.ExploreSubItems
import com.seltafen.zenvovio.adapter.ExploreItemsAdapter
import com.seltafen.zenvovio.fragment.ExploreFragment
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import com.renlato.databinding.CancelBookingSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CancelBookingBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is inflated.
     */
    private lateinit var mBinding: CancelBookingSheetBinding

    /**
     * Set only by newInstance and held in a field, not in the arguments bundle, so a fragment
     * recreated by the system has it null and confirming then calls nothing.
     */
    private var onCancelClickListener: View.OnClickListener? = null
    /**
     * Set only by newInstance and, like the listener, kept outside the arguments bundle.
     */
    private var similarRestaurants: ArrayList<ExploreSubItems>? = null

    companion object {

        /**
         * Copies the bundle and both objects onto a new instance without checking them, so callers
         * need to supply the "booking_detail" and "saving" keys if those rows should appear.
         */
        fun newInstance(
            arguments: Bundle?,
            similarRestaurant: ArrayList<ExploreSubItems>?,
            onClickListener: View.OnClickListener
        ): CancelBookingBottomSheet {
            val bottomSheet = CancelBookingBottomSheet()

            bottomSheet.arguments = arguments
            bottomSheet.similarRestaurants = similarRestaurant
            bottomSheet.onCancelClickListener = onClickListener

            return bottomSheet
        }
    }



    /**
     * A null or empty list hides the list, the footer text and the bottom view, then returns. A
     * non-empty list makes only the list visible and leaves the footer and bottom view as the
     * layout sets them.
     */
    private fun showSimilarRestaurants(similarRestaurants: ArrayList<ExploreSubItems>?) {
        if (similarRestaurants == null || similarRestaurants.size == 0) {
            mBinding.itemList.visibility = View.GONE
            mBinding.footerText.visibility = View.GONE
            mBinding.bottomView.visibility = View.GONE
            return
        } else {
            mBinding.itemList.visibility = View.VISIBLE
        }

        with(mBinding.itemList) {

            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // If the fragment is no longer attached, this returns after setting the layout
            // manager, so the list gets no adapter.
            if (this@CancelBookingBottomSheet.context == null) return
            // Uses the listing layout type and the similar-restaurant title string; the trailing
            // flag is passed as true.
            val adapter = ExploreItemsAdapter(
                requireContext(),
                similarRestaurants,
                ExploreFragment.LayoutType.LISTING.value,
                getString(R.string.similar_restaurant_text),
                true
            )
            mBinding.itemList.adapter = adapter
            // The adapter's exposure callback serves as the tap handler here, and its isExposed
            // and info arguments are ignored.
            adapter.clickListener = object : ExploreAdapter.ExposureListener {
                override fun onExposed(
                    view: View,
                    data: LinkedHashMap<*, *>?,
                    info: LinkedHashMap<*, *>?,
                    isExposed: Boolean
                ) {

                    trackRestaurantClick(data, this@CancelBookingBottomSheet.activity)
                    val title = Bundle()
                    // The detail screen receives the restaurant code under "id" and its title
                    // under "title", both read from the tapped item's data map.
                    title.putString("id", data!![ExploreAdapter.ClickParams.CODE] as String?)
                    title.putString("title", data[ExploreAdapter.ClickParams.TITLE] as String?)
                    (this@CancelBookingBottomSheet.context as BaseActivity).startGenericActivity(
                        title,
                        GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT
                    )
                    // Dismisses only after the detail activity has been started through the
                    // hosting BaseActivity.
                    this@CancelBookingBottomSheet.dismiss()

                }
            }
        }
    }

    /**
     * Sends nothing when the activity is null or finishing. Otherwise it sends the "restaurant
     * clicked" event with the area, city and source always set. The restaurant fields are added
     * only when data is non-null.
     */
    fun trackRestaurantClick(
        data: LinkedHashMap<*, *>?,
        activity: Activity?
    ) {

        if (activity != null && !activity.isFinishing) {

            val map = java.util.LinkedHashMap<String, Any?>()

            if (data != null) {
                // Keys absent from data are still written, with null values, because the map
                // lookup returns null.
                map["Restaurant ID"] =
                    data[ExploreAdapter.ClickParams.CODE]
                map["Restaurant Name"] =
                    data[ExploreAdapter.ClickParams.TITLE]
                map["Deal Name"] = data[ExploreAdapter.ClickParams.DEAL_NAME]
                map["Collection Name"] =
                    data[ExploreAdapter.ClickParams.COLLECTION_TITLE]

                // Bookable and subtype are added only when data contains those keys, so the event
                // omits them rather than sending nulls.
                if (data.containsKey(ExploreAdapter.ClickParams.BOOKABLE)) {
                    map["Bookable"] = data[ExploreAdapter.ClickParams.BOOKABLE]
                }

                if (data.containsKey(ExploreAdapter.ClickParams.RESTAURANT_SUBTYPE)) {
                    map["Restaurant Subtype"] =
                        data[ExploreAdapter.ClickParams.RESTAURANT_SUBTYPE]
                }
            }

            map["Area"] = SharedPref.getLocationName()
            map["City"] = SharedPref.getCityName()
            map["Source"] = activity.getString(R.string.source_restaurant_details)

            TrackingUtils.Builder().setContext(activity)
                .trackWithUserInfo(
                    activity.getString(R.string.event_restaurant_clicked),
                    map,
                    true
                )

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)
        mBinding = CancelBookingSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments, nothing is bound and no click listeners are attached, so the sheet
        // shows its bare layout.
        arguments ?: return
        super.onViewCreated(view, savedInstanceState)
        // For example, a 2000-pixel-tall display gives (0.93 × 2000).toInt() = 1860 pixels of peek
        // height.
        val sheetHeight = (0.93 * AppUtils.getDisplayMetrics().heightPixels).toInt()
        (dialog as BottomSheetDialog).behavior.peekHeight = sheetHeight

        mBinding.messageText.setOnClickListener { onCloseClick() }

        showSimilarRestaurants(similarRestaurants)

        // Each optional row is shown only when its argument has text, and the text is parsed as
        // HTML; otherwise the row is hidden.
        if (StringUtils.hasText(arguments?.getString("booking_detail"))) {
            mBinding.buttonText.text =
                Html.fromHtml(requireArguments().getString("booking_detail"))
            mBinding.buttonText.visibility = View.VISIBLE
        } else {
            mBinding.buttonText.visibility = View.GONE
        }

        if (StringUtils.hasText(arguments?.getString("saving"))) {
            mBinding.actionText.text = Html.fromHtml(requireArguments().getString("saving"))
            mBinding.actionText.visibility = View.VISIBLE
        } else {
            mBinding.actionText.visibility = View.GONE
        }

        mBinding.subtitleText.setOnClickListener {
            onDismissClick()
        }

        mBinding.titleText.setOnClickListener {
            onConfirmClick()
        }
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onDismissClick() {
        dismiss()
    }

    /**
     * Dismisses first and then notifies the caller, passing the confirm view as the clicked view.
     */
    private fun onConfirmClick() {
        dismiss()
        onCancelClickListener?.onClick(mBinding.titleText)
    }

}
