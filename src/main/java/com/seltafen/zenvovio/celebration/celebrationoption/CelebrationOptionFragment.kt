/*
 * Shows the celebration option screen as Compose content inside a ConstraintLayout and feeds it
 * data through CelebrationViewModel. Each fetch sets couponsFlow to Refreshing and observes the
 * LiveData from fetchOptions; onChanged then turns a CelebrationOptionResponse into a success or
 * error DetailEvent on couponsFlow. Actions from the screen return through a
 * CelebrationOptionListener built in onViewCreated, which closes the screen, repeats the fetch or
 * runs the chosen option's deeplink action.
 */
package com.seltafen.zenvovio.celebration.celebrationoption

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.celebration.CelebrationOptionListener
import com.seltafen.zenvovio.celebration.celebrationoption.model.OptionItem
import com.seltafen.zenvovio.celebration.celebrationoption.response.CelebrationOptionResponse
import com.seltafen.zenvovio.celebration.viewmodel.CelebrationViewModel
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

class CelebrationOptionFragment : BaseFragment(), Observer<Any?> {

    companion object {

        fun newInstance(bundle: Bundle?) =
            CelebrationOptionFragment().apply {
                bundle?.let {
                    arguments = it
                }
            }
    }


    // Delegates
    private val viewModel by lazy {
        createViewModel()
    }

    private var optionListener: CelebrationOptionListener? = null

    override fun initUi() {
    }

    override fun initListeners() {

    }

    override fun retry() {

    }

    /**
     * Any other response type is ignored; a failed response passes its status code, error type and
     * error response into the error state.
     */
    override fun onChanged(response: Any?) {
        when (response) {
            is CelebrationOptionResponse -> {
                if (response.isSuccess) {
                    viewModel.couponsFlow.value = DetailEvent.SuccessState(response.getData())
                } else {
                    viewModel.couponsFlow.value =
                        DetailEvent.DetailErrorState(
                            response.statusCode,
                            response.errorType,
                            response.errorResponse
                        )
                }
            }
        }
    }

    private fun observeViewModel() {
        // Refreshing is set before the request, so the screen shows loading on every fetch,
        // retries included.
        viewModel.couponsFlow.value = DetailEvent.Refreshing

        // Tied to viewLifecycleOwner, so the observation ends when the fragment's view is
        // destroyed.
        viewModel.fetchOptions().observe(viewLifecycleOwner, this@CelebrationOptionFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        actionBar.hide()

        val composeView = ComposeView(requireContext())

        // The Compose view fills a plain ConstraintLayout, and this root is returned instead of an
        // inflated layout.
        val root = ConstraintLayout(requireContext()).apply {
            addView(
                composeView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                        .MATCH_PARENT
                )
            )
        }

        // The lambda reads optionListener when it composes, not when setContent is called; the
        // listener itself is assigned in onViewCreated.
        composeView.setContent {
            TextSizes.Provide {
                CelebrationOptionScreen(optionListener)
            }
        }

        return root
    }

    override fun onResume() {
        super.onResume()

        // Data is requested again each time the fragment resumes, in addition to any call of
        // initViewModel.
        observeViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets are applied to the host's mainBinding root only when the activity is a
        // GenericActivity with a binding.
        activity?.window?.let {
            AppUtility.setLightStatusBarIcons(it, view, true)
            (activity as GenericActivity?)?.mainBinding?.root?.let {
                AppUtility.applyWindowInsets(it, false, true)
            }
        }
        activity?.window?.let {
            // From API level 35 the fragment sets status and navigation bar colours itself; older
            // levels use enableEdgeToEdge with a transparent dark status bar and a white light
            // navigation bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                view.context?.let { context ->
                    AppUtility.setSystemBarColors(
                        it,
                        ContextCompat.getColor(context, R.color.gray_shade_111111),
                        true
                    )
                }

                AppUtility.setNavigationBarColor(
                    (context as Activity).window,
                    Color.WHITE,
                    false
                )
            } else {
                activity?.enableEdgeToEdge(
                    SystemBarStyle.dark(
                        Color.TRANSPARENT
                    ),
                    SystemBarStyle.light(
                        context?.let { context ->
                            ContextCompat.getColor(context, R.color.white)
                        } ?: Color.WHITE,
                        Color.BLACK
                    )
                )
            }
        }

        setupOptionListener()
    }

    private fun setupOptionListener() {
        optionListener = object : CelebrationOptionListener {
            override fun onClose() {
                // Closing goes through the activity's back handling rather than removing the
                // fragment directly.
                activity?.onBackPressed()
            }

            override fun onRetry() {
                observeViewModel()
            }

            override fun onOptionSelected(option: OptionItem) {
                // Deeplinks need a BaseActivity; in any other context a selection does nothing.
                if (context is BaseActivity)
                    DeeplinkHandler(context as BaseActivity).handleAction(option.action)
            }

        }
    }

    private fun createViewModel(): CelebrationViewModel {
        // Scoped to this fragment, so the view model and its couponsFlow outlive configuration
        // changes but are not shared with the activity.
        return ViewModelProvider(this).get(CelebrationViewModel::class.java)
    }

    override fun initViewModel() {
        observeViewModel()
    }

    override fun initToolbar() {

    }

    /**
     * The screen's view is built in onCreateView, so none is supplied here.
     */
    override fun getContentView(): View? = null

}
