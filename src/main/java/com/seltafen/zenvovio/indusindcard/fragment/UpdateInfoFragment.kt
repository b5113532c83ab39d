/*
 * Fetches card update info and shows its sections in a full-screen list under a title placed below
 * the status bar. Both initUi and retry start a load: the loading footer appears and the task's
 * LiveData is observed with this fragment as the observer. onChanged hides the footer. It then
 * either binds the title, section adapter, list spacing and back button, or hands the error type
 * and response to showApiError. Values that are not an UpdateInfoResponse are ignored apart from
 * hiding the footer.
 */
package com.seltafen.zenvovio.indusindcard.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.indusindcard.adapter.SectionAdapter
import com.seltafen.zenvovio.indusindcard.apiTasks.CardUpdateInfoTask
import com.seltafen.zenvovio.indusindcard.model.UpdateInfo
import com.seltafen.zenvovio.response.UpdateInfoResponse
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.ListScreenBinding

class UpdateInfoFragment : BaseFragment(), Observer<Any?> {

    override fun initUi() {
        loadUpdateInfo()
    }

    override fun initListeners() {}

    override fun initViewModel() {}

    override fun initToolbar() {}

    override fun retry() {
        loadUpdateInfo()
    }

    override fun setLoadingVisible(visible: Boolean) {
        mBinding.footerLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getContentView(): View {
        return mBinding.parent
    }


    /**
     * Set in onCreateView, so any member that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ListScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        actionBar.hide()
        mBinding = DataBindingUtil.inflate(inflater, R.layout.update_info_fragment, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Content is drawn behind a transparent status bar with light icons turned off, so the
        // header views are pushed down by hand below.
        activity?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)

            val insetsController = WindowCompat.getInsetsController(window, view)
            insetsController.isAppearanceLightStatusBars = false

            window.statusBarColor = Color.TRANSPARENT
        }

        // The same height becomes the top margin of both the title and the back button, so neither
        // sits under the status bar.
        val statusBarHeight = AppUtils.getStatusBarHeight(context)

        mBinding.title.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = statusBarHeight
        }

        mBinding.backBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = statusBarHeight
        }

    }

    private fun loadUpdateInfo() {
        setLoadingVisible(true)
        // Each call observes a fresh LiveData tied to the view lifecycle, so observation ends when
        // the view is destroyed.
        CardUpdateInfoTask().loadCardUpdateInfo().observe(viewLifecycleOwner, this)
    }

    private fun bindUpdateInfo(info: UpdateInfo?) {
        val spacing = DimensionUtils.dpToPx(30f, context)
        val topSpacing = DimensionUtils.dpToPx(24f, context)
        val bottomSpacing = DimensionUtils.dpToPx(70f, context)
        val itemDecor = SpacingItemDecoration(
            spacing,
            1,
            true,
            true,
            topSpacing,
            bottomSpacing
        )

        mBinding.title.text = info?.title
        mBinding.itemsList.layoutManager = LinearLayoutManager(context)
        mBinding.itemsList.addItemDecoration(itemDecor)
        // A null info leads to a null title and a null section list passed to the adapter.
        mBinding.itemsList.adapter = SectionAdapter(info?.sections)

        mBinding.backBtn.setOnClickListener {
            activity?.onBackPressed()
        }

    }

    override fun onChanged(value: Any?) {
        // The footer is hidden before the type check, so even an unrecognised value ends the
        // loading state.
        setLoadingVisible(false)
        if (value is UpdateInfoResponse) {
            if (value.isSuccess) {
                bindUpdateInfo(value.updateInfo)
            } else {
                showApiError(value.errorType, value.errorResponse)
            }
        }
    }

    companion object {
        /**
         * The bundle is passed through unchanged as the fragment's arguments, and a null bundle
         * leaves it with none.
         */
        fun newInstance(bundle: Bundle?): UpdateInfoFragment {
            val fragment = UpdateInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
