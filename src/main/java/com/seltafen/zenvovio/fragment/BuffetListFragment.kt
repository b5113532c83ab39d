/*
 * Lists the buffets offered for a date, with an optional horizontal strip of dates above the list.
 * initUi reads the currency and builds both recyclers. initViewModel then either observes the date
 * list from the activity-scoped view model and fetches today's buffets (when "has_dynamic_buffet"
 * is set), or shows the "buffets" list passed in the arguments. Every fetch goes through
 * loadBuffetsForDate, which observes the returned LiveData with the fragment itself as the
 * observer. Each response therefore lands in onChanged and handleResponse. Picking a date repeats
 * the fetch for that date.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.adapter.BuffetAdapter
import com.seltafen.zenvovio.adapter.DateAdapter
import com.seltafen.zenvovio.model.Buffet
import com.seltafen.zenvovio.model.DateModel
import com.seltafen.zenvovio.response.BuffetResponse
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.view.itemdecoraters.DrawableDividerDecoration
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.BuffetListBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BuffetListFragment : BaseFragment(), Observer<BuffetResponse>, DateAdapter.DateSelectionListener {
    private lateinit var binding: BuffetListBinding

    /**
     * Read from the "Currency" argument and handed to the buffet adapter, so it must be set before
     * setupBuffetRecycler runs; it stays blank when absent.
     */
    private var currency = ""

    private var buffetAdapter: BuffetAdapter? = null

    private var dateAdapter: DateAdapter? = null

    /**
     * Lazy, so the lookup waits for first use; scoping it to the activity gives every fragment of
     * that activity the same instance.
     */
    private val model by lazy {
        getViewModel()
    }

    override fun initUi() {
        if (arguments != null) {
            currency = requireArguments().getString("Currency","")
        }
        setupDateRecycler()
        setupBuffetRecycler()

    }

    override fun initListeners() {

    }

    /**
     * Retrying always reloads today's buffets, not the date last picked in the strip.
     */
    override fun retry() {
        setLoadingVisible(true)
        // Locale.US keeps the yyyy-MM-dd digits ASCII whatever the device locale is.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val currentDate = sdf.format(Calendar.getInstance().time)
        loadBuffetsForDate(currentDate)

    }

    override fun onDateSelected(data: DateModel) {
        loadBuffetsForDate(data.date)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BuffetListBinding.inflate(inflater)
        return binding.root
    }

    override fun initViewModel() {
        val arguments = arguments
        if (arguments != null && arguments.getBoolean("has_dynamic_buffet", false)) {
            binding.topList.visibility = View.VISIBLE
            // On each new date list, the list is marked in place and handed to the date adapter.
            model.paramModel.getDateList().observe(viewLifecycleOwner, object : Observer<java.util.ArrayList<DateModel>> {
                override fun onChanged(t: ArrayList<DateModel>) {
                updateDateSelection(this@BuffetListFragment,t)
                }
            })
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val currentDate = sdf.format(Calendar.getInstance().time)
            loadBuffetsForDate(currentDate)
        } else {
            binding.topList.visibility = View.GONE
            // The passed buffets are applied only if initUi has already created the adapter;
            // without arguments nothing is shown.
            if (buffetAdapter != null) (getArguments()?.getSerializable("buffets") as ArrayList<Buffet>?)?.let { buffetAdapter!!.setBuffets(it) }
        }

    }

    // Only the first date starts out selected
    private fun updateDateSelection(fragment: BuffetListFragment,it: ArrayList<DateModel>) {
        // For three dates the flags become true, false, false, overwriting whatever selection the
        // models carried.
        for (i in it.indices) {
            val dateModel = it[i]
            dateModel.isSelected = i == 0
        }
        if (fragment.dateAdapter != null) fragment.dateAdapter!!.setDates(it)

    }

    override fun initToolbar() {

    }

    private fun getViewModel(): NewRestaurantDetailViewModel {
        return ViewModelProvider(requireActivity()).get(NewRestaurantDetailViewModel::class.java)

    }

    private fun loadBuffetsForDate(date: String) {
        binding.bottomList.visibility = View.GONE
        // The list is hidden and the spinner shown until handleResponse runs; the fragment
        // observes whatever LiveData the api call returns, and a null result is skipped, leaving
        // the spinner visible.
        binding.topProgress.visibility = View.VISIBLE
        (model.api.fetchDateAvailability(date) as MutableLiveData<BuffetResponse>?)?.observe(viewLifecycleOwner, this)
    }

    override fun onChanged(value: BuffetResponse) {
        handleResponse(value)

    }

    private fun handleResponse(response: BuffetResponse) {
        // Both the base loading state and the date spinner are cleared before the outcome is
        // checked, so every response ends loading.
        setLoadingVisible(false)
        binding.topProgress.visibility = View.GONE
        showContent()
        if (response.isSuccess) {
            binding.bottomList.visibility = View.VISIBLE
            val buffets = response.buffets
            // A null or empty list shows the default error and hides the list, since the
            // adapter keeps whatever buffets it showed before.
            if (buffets != null && buffets.size > 0) {
                if (buffetAdapter != null) buffetAdapter!!.setBuffets(buffets)
            } else {
                binding.bottomList.visibility = View.GONE
                MessageUtils.showError(binding.container, "Error", getString(R.string.default_error_msg))
            }
        } else {
            // Failures pass the response's error type and error body on to showApiError.
            showApiError(response.errorType, response.errorResponse)
        }
    }

    private fun setupBuffetRecycler() {
        val decoration = DrawableDividerDecoration(binding.root.context, R.drawable.recycler_divider_shape_1dp, false, false)
        binding.bottomList.addItemDecoration(decoration)
        binding.bottomList.layoutManager = LinearLayoutManager(context)
        // The adapter starts with no buffets, and rows appear once setBuffets is called.
        buffetAdapter = BuffetAdapter(null, currency)
        binding.bottomList.adapter = buffetAdapter
    }

    private fun setupDateRecycler() {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.topList.layoutManager = layoutManager
        // A non-zero decoration count means this list was set up before, so it is scrolled back to
        // the first date.
        if (binding.topList.itemDecorationCount > 0) {
            binding.topList.scrollToPosition(0)
        }
        // 20 is used for the vertical margins (last two arguments) and 10 for the horizontal one,
        // both scaled for screen density.
        val vMargin = AppUtils.scaleForDensity(20, requireContext())
        val hMargin = AppUtils.scaleForDensity(10, requireContext())
        val decoration = SpacingItemDecoration(
            hMargin, 0,
            true,
            true,
            vMargin,
            vMargin
        )
        binding.topList.addItemDecoration(decoration)
        dateAdapter = DateAdapter(null, this)
        binding.topList.adapter = dateAdapter
    }

    /**
     * This is the same container the empty-list error is shown in.
     */
    override fun getContentView(): View {
        return binding.container
    }

    companion object {
        /**
         * A null bundle leaves arguments unset: the currency stays blank and the date strip is
         * hidden with an empty list.
         */
        fun newInstance(bundle: Bundle?): BuffetListFragment {
            val fragment = BuffetListFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
