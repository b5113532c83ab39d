/*
 * Loads festive landing data through AxisLandingViewModel and shows it inside a GenericActivity
 * host. initToolbar captures the host and its collapsing toolbar binding and wires the error and
 * empty views. initViewModel then starts observing, with this fragment as its own observer. A
 * successful response stores the festive model, fills the toolbar image and screen name, and swaps
 * in an AxisLandingItemFragment; a failure shows the error view. Tapping labelOne opens checkout
 * with request code 259, and returning from it reloads the data.
 */
package com.seltafen.zenvovio.festiveregistration.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.festiveregistration.model.AxisFestiveModel
import com.seltafen.zenvovio.festiveregistration.response.AxisFestiveResponse
import com.seltafen.zenvovio.festiveregistration.viewmodel.AxisLandingViewModel
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.AxisLandingFragmentBinding
import com.renlato.databinding.CollapsingToolbarBinding3

class FestiveRegLandingFragment : BaseFragment(), Observer<Any?> {
    /**
     * This property shadows the Fragment's activity property here, which is why initToolbar calls
     * getActivity() explicitly. It is null until initToolbar runs.
     */
    private var activity: GenericActivity?= null
    var toolbarBinding: CollapsingToolbarBinding3?= null
        private set

    /**
     * Scoped to this fragment through ViewModelProvider, so festiveModel stored on it survives
     * configuration changes.
     */
    private val viewModel by lazy {
        createViewModel(this)
    }
    private lateinit var binding: AxisLandingFragmentBinding

    override fun getContentView(): View {
        return binding.newFrag
    }

    override fun initUi() {
    }

    override fun initListeners() {

    }

    override fun retry() {
        showContent()
        setLoadingVisible(true)
        viewModel.getLandingData()
    }

    override fun setLoadingVisible(showLoading: Boolean) {
        // The host's errorContainer is shown while loading and hidden otherwise.
        activity?.mainBinding?.errorContainer?.visibility =
            if (showLoading) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a return from checkout, which openCheckout starts with request code 259, triggers a
        // reload.
        if (requestCode == 259) {
            observeViewModel()
        }
    }

    override fun onChanged(t: Any?) {
        // Values other than null or AxisFestiveResponse are ignored.
        if (t == null || t is AxisFestiveResponse) {
            var errorMsg: String? = "Oops, Error !!!"
            if (t != null) {
                val festiveResponse = t as AxisFestiveResponse
                val festiveData = festiveResponse.data
                // Success requires both the success flag and non-null data; the early return skips
                // the error path.
                if (festiveResponse.isSuccess && festiveData != null) {
                    viewModel.festiveModel = festiveResponse.festiveModel
                    showData(festiveData)
                    return
                }
            }
            // Reached on a null value or a failed response. The default message is replaced only
            // by a non-empty response message.
            val response: BaseResponse? = t as AxisFestiveResponse?
            if (StringUtils.isNotEmpty(response?.message)) {
                errorMsg = response?.message
            }
            showErrorView(0, errorMsg)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AxisLandingFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun initViewModel() {
        activity?.mainBinding?.toolbarContent?.actionRow?.visibility = View.GONE
        observeViewModel()
        activity?.mainBinding?.toolbarContent?.labelOne?.setOnClickListener {
            openCheckout(this, it)
        }
    }

    override fun initToolbar() {
        // Throws ClassCastException if the host is not a GenericActivity.
        activity = getActivity() as GenericActivity
        toolbarBinding = activity?.cardLandingBinding
        bindErrorView(binding.errorView.headerLayout)
        setEmptyParent(binding.textContainer.container)
        setEmptyVisible(false)
    }

    private fun observeViewModel() {
        setLoadingVisible(true)
        viewModel.getLandingData().observe(this, this)
    }

    private fun showData(data: AxisFestiveModel.Data) {
        toolbarBinding?.collapsingToolbar?.visibility = View.VISIBLE
        data.background_image?.let {
            // Relies on toolbarBinding already being set by initToolbar; otherwise the non-null
            // assertion throws.
            Glide.with(requireContext()).load(it).centerCrop()
                .into(toolbarBinding!!.appBarInclude.backgroundImage)
        }

        if (StringUtils.isNotEmpty(data.header_title)) setScreenName(data.header_title)

        //Setting card list fragment
        val bundle = Bundle()
        // The child gets the festiveModel just stored under "data". Each successful response
        // replaces the previous child.
        bundle.putSerializable("data", viewModel.festiveModel)
        childFragmentManager.beginTransaction()
            .replace(R.id.new_frag, AxisLandingItemFragment.newInstance(bundle)).commit()
    }

    private fun createViewModel(owner: ViewModelStoreOwner): AxisLandingViewModel =
        ViewModelProvider(owner)[AxisLandingViewModel::class.java]

    private fun openCheckout(festiveRegLandingFragment: FestiveRegLandingFragment, view: View) {
        val bundle = Bundle()
        // Sends the festiveModel from the last successful response, which is null if checkout is
        // opened before any data arrives.
        bundle.putSerializable("selected_festive_registration", festiveRegLandingFragment.viewModel.festiveModel)
        (festiveRegLandingFragment.getActivity() as BaseActivity).startGenericActivityForResult(bundle, GenericActivity.AttachFragment.CHECKOUT_FRAGMENT,
                        true,
                        259
                     )
    }

    companion object {
        fun newInstance(args: Bundle?): FestiveRegLandingFragment =
            FestiveRegLandingFragment().apply {
                arguments = args
            }
    }
}
