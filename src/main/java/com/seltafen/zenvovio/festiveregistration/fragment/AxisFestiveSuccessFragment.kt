/*
 * Shows the confirmation screen after a festive registration lead is submitted. It sets the host's
 * result to OK, reads a FestiveRegLeadModel from the "data" argument, and binds that model's
 * button and optional restaurant list. Binding depends on initToolbar reading the argument before
 * initViewModel runs; without a model, nothing is bound. The button either routes a deeplink
 * through DeeplinkHandler, or opens a web fragment and finishes the current activity.
 */
package com.seltafen.zenvovio.festiveregistration.fragment

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.festiveregistration.adapter.RestaurantAdapter
import com.seltafen.zenvovio.festiveregistration.model.AxisFestiveModel
import com.seltafen.zenvovio.festiveregistration.model.FestiveRegLeadModel
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.FragmentAxisFestiveSuccessBinding

class AxisFestiveSuccessFragment : BaseFragment(), Observer<Any?> {

    /**
     * Set only in initToolbar; stays null when there are no arguments or no "data" entry.
     */
    private var leadModel: FestiveRegLeadModel? = null
    private lateinit var binding: FragmentAxisFestiveSuccessBinding

    override fun initUi() {
        setScreenName("Axis Bank Dining Festival")
    }

    override fun initListeners() {
    }

    override fun retry() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAxisFestiveSuccessBinding.inflate(inflater)
        return binding.root
    }

    override fun initViewModel() {
        val model = leadModel ?: return
        val button = model.data?.button
        binding.titleText.isSelected = true
        // Falls back to "Start Booking" when either the button or its text is null.
        binding.titleText.text = button?.text ?: "Start Booking"
        binding.titleText.setOnClickListener { handleButtonClick(button, this, it) }
        binding.includedContent.footerTv.visibility = View.GONE
        val restaurants = leadModel?.data?.restaurants
        // A null restaurants block hides both the list and the background view behind it.
        if (restaurants != null) {
            bindRestaurants(restaurants)
        } else {
            binding.includedContent.listRecycler.visibility = View.GONE
            binding.backgroundView.visibility = View.GONE
        }
    }

    override fun initToolbar() {
        // The caller receives RESULT_OK as soon as this screen is set up, whether or not the
        // button is pressed.
        activity?.setResult(Activity.RESULT_OK)
        arguments?.let {
            leadModel =
                it.getSerializable("data") as FestiveRegLeadModel?
        }
    }

    override fun getContentView(): View {
        return binding.contentLayout
    }

    private fun bindRestaurants(restaurants: AxisFestiveModel.Restaurants) {
        val restaurantsBinding = binding.includedContent
        restaurantsBinding.rootLayout.updatePadding(left = 0, right = 0)
        val headerTv = restaurantsBinding.headerTv

        // A non-empty title is rendered as HTML at 18sp in black_shade; an empty or null title
        // hides the header.
        if (StringUtils.isNotEmpty(restaurants.title)) {
            headerTv.visibility = View.VISIBLE
            headerTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            headerTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_shade))
            headerTv.text = HtmlCompat.fromHtml(restaurants.title!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else headerTv.visibility = View.GONE

        // If the nested list is null, the adapter is null too, so the recycler shows no rows.
        val itemAdapter =
            restaurants.resturants?.let { RestaurantAdapter(it) }
        val listRecycler: RecyclerView = restaurantsBinding.listRecycler
        listRecycler.layoutManager =
            LinearLayoutManager(
                binding.root.context,
                RecyclerView.VERTICAL,
                false
            )
        listRecycler.adapter = itemAdapter
        listRecycler.isNestedScrollingEnabled = false
    }

    private fun handleButtonClick(
        button: FestiveRegLeadModel.Button?,
        festiveSuccessFragment: AxisFestiveSuccessFragment,
        view: View
    ) {
        // Type matching ignores case. A null button or type, or any other type, matches neither
        // branch, so the click does nothing.
        val action = button?.action
        if (button?.type.equals("deeplink", true)) { //deeplink
            // The deeplink is handled only when the host is a BaseActivity and an action exists;
            // it is parsed into a Uri and sent with empty extras.
            if (festiveSuccessFragment.activity is BaseActivity && action != null) {
                DeeplinkHandler(festiveSuccessFragment.activity as BaseActivity).handleDeeplink(
                    Uri.parse(action), Bundle()
                )
            }
        } else if (button?.type.equals("webview", true)) {//webview
            val bundle = Bundle()
            // A missing action becomes an empty url string. Finishing the activity afterwards
            // keeps this screen out of the back stack.
            bundle.putString("url", action ?: "")
            openGenericFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
            activity?.finish()
        }
    }

    companion object {
        fun newInstance(args: Bundle?): AxisFestiveSuccessFragment =
            AxisFestiveSuccessFragment().apply {
                arguments = args
            }
    }

    override fun onChanged(t: Any?) {

    }
}
