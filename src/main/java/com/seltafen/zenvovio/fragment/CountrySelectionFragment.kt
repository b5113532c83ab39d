/*
 * Lets the user pick a country from an indexed, searchable list and puts back the window setting
 * it changes while open. onCreate saves the soft-input mode, registers on the Otto bus and reads
 * the theme flag; onActivityCreated then starts loading and applies the dark styling. After a 500
 * ms delay, loadCountries either reuses the CountryDetails cached on ZenvoVio or submits
 * CountryCodeTask to the shared executor. In the second case, the bus subscriber
 * onCountriesPopulated stores the result, caches it and builds the adapter. Text typed into
 * searchEt filters or resets that adapter, and onDetach unregisters from the bus and writes the
 * saved soft-input mode back.
 */
package com.seltafen.zenvovio.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.CountryListAdapter
import com.seltafen.zenvovio.task.CountryCodeTask
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.Utils
import com.renlato.R
import com.renlato.databinding.AlphabeticSearchBinding
import com.squareup.otto.Subscribe

/**
 * Lists countries with an alphabetic index and search. Data comes from the copy cached on the
 * ZenvoVio application, or from a CountryDetails event on the bus.
 */
class CountrySelectionFragment : BaseFragment() {
    private var adapter: CountryListAdapter? = null
    lateinit var mBinding: AlphabeticSearchBinding
    /**
     * Set from countriesByCode on both load paths, the cached one and the bus one.
     */
    private var indexMap: SparseArray<*>? = null
    private var countryDetails: CountryCodeTask.CountryDetails? = null
    /**
     * The mode the activity had before onCreate switched it to adjust-nothing; onDetach writes it
     * back.
     */
    private var savedSoftInputMode = 0
    /**
     * Read once in onCreate from the isDarkTheme argument, defaulting to false, and passed to
     * applyDarkTheme, the search icon swap and each CountryListAdapter.
     */
    private var isDarkTheme=false



    override fun initUi() {

        // Light styling for the index bar and preview bubble; when the flag is set, applyDarkTheme
        // writes its own values for four of these colors.
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(activity))
        mBinding.recyclerView.setIndexTextSize(12)
        mBinding.recyclerView.setIndexBarColor("#ffffff")
        mBinding.recyclerView.setIndexBarCornerRadius(5)
        mBinding.recyclerView.setIndexBarTransparentValue(0f)
        mBinding.recyclerView.setIndexbarMargin(10f)
        mBinding.recyclerView.setIndexbarWidth(40f)
        mBinding.recyclerView.setPreviewPadding(0)
        mBinding.recyclerView.setIndexBarTextColor("#4a90e2")
        mBinding.recyclerView.setPreviewTextSize(60)
        mBinding.recyclerView.setPreviewColor("#33334c")
        mBinding.recyclerView.setPreviewTextColor("#FFFFFF")
        mBinding.recyclerView.setPreviewTransparentValue(0.6f)

        mBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Typing before the countries load has no effect, because there is no adapter to
                // filter yet.
                if (adapter == null) {
                    return
                }
                mBinding.recyclerView.setSearchIsPerformed(true)
                // Clearing the text brings the index bar back and restores the full list; any
                // other text hides the bar and runs the adapter's filter with the whole query.
                if (s.isEmpty()) {
                    mBinding.recyclerView.setIndexBarVisibility(true)
                    adapter?.resetCountries()
                } else {
                    mBinding.recyclerView.setIndexBarVisibility(false)
                    adapter?.filter?.filter(s.toString())
                }
                // In the dark theme the end icon follows the text: the close icon while there is
                // text, and the mic icon with the same tint applyDarkTheme sets once the field is
                // empty again.
                if (isDarkTheme) {
                    val (drawableId, tintColor) = when {
                        s.isNotEmpty() -> R.drawable.ic_close_4 to R.color.gray_shade_3
                        else -> R.drawable.ic_baseline_mic_24 to R.color.red_shade_fa5628
                    }
                    mBinding.searchEt.setDrawableEndTint(drawableId, tintColor)

                }
            }
        })
    }

    override fun initListeners() {
        // Only a GenericActivity host gets the screen name and a cleared HTML message;
        // onCreateView hides the layout's own close button and title for the same host.
        if (activity is GenericActivity) {
            setScreenName(getString(R.string.select_country))
            showHtmlMessage("")
        }
    }


    override fun initViewModel() {
      }

    override fun retry() {
      }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so mBinding exists when startLoading and applyDarkTheme touch
        // views.
        startLoading(requireContext())
        applyDarkTheme(isDarkTheme)
    }

    /**
     * Otto subscriber for CountryDetails, which receives events only between the register in
     * onCreate and the unregister in onDetach. It fills the same fields as the cached path in
     * loadCountries and also stores the result on ZenvoVio, so a later load can use the cached
     * path instead of CountryCodeTask.
     */
    @Subscribe
    fun onCountriesPopulated(countryDetails: CountryCodeTask.CountryDetails) {
        this.countryDetails = countryDetails
        indexMap = countryDetails.countriesByCode
        mBinding.progressBar.visibility = View.GONE

        // The inner check narrows the application to ZenvoVio so setCountryDetails can be called;
        // without a ZenvoVio application the result is only used locally.
        if (activity != null && requireActivity().application is ZenvoVio) {
            val application = requireActivity().application
            if (application is ZenvoVio) {
                application.setCountryDetails(countryDetails)
            }
        }
        adapter = CountryListAdapter(countryDetails.countries, isDarkTheme)
        mBinding.recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved before the switch so onDetach can restore exactly the host's earlier mode.
        savedSoftInputMode = requireActivity().window.attributes.softInputMode
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Registered in onCreate, before onActivityCreated starts loading, so a CountryDetails
        // event produced by that load can reach onCountriesPopulated.
        BusProvider.bus.register(this)
        isDarkTheme = arguments?.getBoolean("isDarkTheme") ?: false

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.country_selection_fragment, container, false)

        if (activity is GenericActivity) {
            mBinding.close.visibility = View.GONE
            mBinding.title.visibility = View.GONE

        }

        return mBinding.root
    }

    /**
     * Unregisters and restores the soft-input mode before super runs; the activity check skips the
     * restore when no host remains. Only the soft-input mode is restored here, not the window
     * colors applyDarkTheme changed.
     */
    override fun onDetach() {
        BusProvider.bus.unregister(this)
        if (activity != null) requireActivity().window.setSoftInputMode(savedSoftInputMode)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a GenericActivity host with a main binding and root view gets insets applied; other
        // hosts are left as they are.
        getActivity()?.let {activity->
            if (activity is GenericActivity) {
                activity.mainBinding?.let {mainBinding->
                    mainBinding.root?.let{root->
                        AppUtility.applyWindowInsets(root, true, true, false)
                    }
                }
            }
        }
    }

    /**
     * Shows the spinner and defers loadCountries by 500 ms by posting to the list view; one of the
     * two load paths hides the spinner again.
     */
    protected fun startLoading(context: Context) {
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.recyclerView.postDelayed({ loadCountries(this,context) }, 500)
    }

    override fun initToolbar() {
       mBinding.close.setOnClickListener {
           onBackClicked(this,it)
       }
      }

    override fun getContentView(): View? = null

    /**
     * Returns at once when there is no context, the fragment is not added, or its activity is
     * finishing. With the flag false it changes nothing, which leaves the light styling from
     * initUi.
     */
    private fun applyDarkTheme(isDarkTheme:Boolean) {

        if (context==null || !isAdded || getActivity()?.isFinishing == true) return
        if (isDarkTheme) {
            mBinding.contentLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray_shade_111111))
            mBinding.searchEt.setDrawableEndTint(R.drawable.ic_baseline_mic_24, R.color.red_shade_fa5628)
            mBinding.searchEt.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            mBinding.searchEt.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.gray_shade_3))
            mBinding.recyclerView.setIndexBarColor("#111111")
            mBinding.recyclerView.setIndexBarTextColor("#ffffff")
            mBinding.recyclerView.setPreviewColor("#ffffff")
            mBinding.recyclerView.setPreviewTextColor("#111111")
            mBinding.searchEt.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.gray_666666_outline_12dp))

            // Beyond its own views it recolors the activity's status and navigation bars and turns
            // off light status-bar appearance, so the status bar icons suit a dark bar.
            getActivity()?.window?.let { window ->
                window.statusBarColor =
                    ContextCompat.getColor(requireActivity(), R.color.gray_shade_111111)
                window.navigationBarColor =
                    ContextCompat.getColor(requireActivity(), R.color.gray_shade_111111)
                WindowCompat.getInsetsController(window, window.decorView)
                    .isAppearanceLightStatusBars = false

                val activity = requireActivity()
                // The toolbar is recolored, and its navigation icon tinted, only when the host is
                // a GenericActivity.
                val toolbar = if (activity is GenericActivity) activity.toolbar else null

                toolbar?.let {
                    it.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray_shade_111111))
                    it.setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    val drawable = it.navigationIcon
                    drawable?.setTint(ContextCompat.getColor(requireContext(), R.color.gray_shade_33))

                }
            }

        }
    }

    companion object factory {

        /**
         * Goes back through the host activity and does nothing once the fragment has no activity.
         */
        private fun onBackClicked(t:CountrySelectionFragment, view: View) {
            if (t.activity != null) {
                t.requireActivity().onBackPressed()
            }
        }

        private fun loadCountries(t: CountrySelectionFragment, context: Context) {
            // Runs 500 ms after being posted, so the fragment is checked again before any view or
            // field is touched.
            if (Utils.isFragmentUnusable(t)) return
            // diner is the ZenvoVio application when the host's application is one, otherwise
            // null.
            val diner =
                if (t.activity != null && t.requireActivity().application is ZenvoVio) t.requireActivity()
                    .application as ZenvoVio else null
            // With cached CountryDetails the list is built at once. Otherwise CountryCodeTask runs
            // on the shared executor, the spinner stays visible, and the list appears only when
            // onCountriesPopulated receives its result.
            if (diner != null && diner.countryDetails != null) {
                t.countryDetails = diner.countryDetails
                t.indexMap = t.countryDetails?.countriesByCode
                t.mBinding.progressBar.visibility = View.GONE
                t.adapter = CountryListAdapter(t.countryDetails?.countries, t.isDarkTheme)
                t.mBinding.recyclerView.adapter=t.adapter
            } else {
                AppExecutors.getExecutor().submit(CountryCodeTask(context))
            }
        }

        /**
         * The bundle becomes the arguments as given, so a null bundle leaves isDarkTheme false in
         * onCreate.
         */
        fun newInstance(bundle: Bundle?)= CountrySelectionFragment().apply {
            arguments = bundle
        }
    }



}
