/*
 * Shows a privacy settings screen drawn with Compose inside a plain ConstraintLayout, hides the
 * toolbar and styles the system bars to match the dark screen. The stored consent data and consent
 * flag are read once, when the view is created, and passed to PrivacyPolicyScreen along with a
 * PrivacyPolicyActions instance. User actions on the screen come back through that instance.
 * Dismissal goes back, a confirmed type opens one of three web pages in GenericActivity, and a
 * toggle submits a CustomerUpdateTask carrying the new consent value.
 */
package com.seltafen.zenvovio.fragment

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
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.fragment.compose.PrivacyPolicyScreen
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.task.CustomerUpdateTask
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

class PrivacyPolicyFragment : BaseFragment() {

    /**
     * Built when the fragment is constructed and kept for its whole life, so every composition
     * gets the same listener; it holds this fragment to reach its activity and string resources.
     */
    private val callbacks = PrivacyPolicyActions(this)

    companion object {
        fun newInstance(bundle: Bundle?): PrivacyPolicyFragment {
            val fragment = PrivacyPolicyFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        getToolbarHelper().hideToolbar()
        // When the fragment has no context, null is returned, the fragment has no view, and
        // onViewCreated is not called.
        context?.let { context ->
            val composeView = ComposeView(context)
            this.context?.let { it1 ->
                val root = ConstraintLayout(it1)
                root.addView(
                    composeView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )

                // Both values are read before setContent and captured by the lambda, so the screen
                // shows them as they were at view creation; later changes in SharedPref appear
                // only after the view is rebuilt.
                val consentData = SharedPref.getConsentData()
                val isConsentEnabled = SharedPref.isConsentEnabled()

                composeView.setContent {
                    TextSizes.ProvideTextSizes {
                        PrivacyPolicyScreen(consentData, isConsentEnabled, callbacks)
                    }
                }
                return root
            }
        }
        return null;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getToolbarHelper().hideToolbar()

        requireActivity().window?.apply {
            AppUtility.setLightStatusBarIcons(this, view, true)
            (activity as GenericActivity?)?.mainBinding?.root?.let { rootView ->
                AppUtility.applyWindowInsets(rootView, top = false, bottom = false)
            }
            // VANILLA_ICE_CREAM is API 35. From that level the bar colors are set through
            // AppUtility. Below it, enableEdgeToEdge gives a transparent dark status bar and a
            // dark navigation bar in gray_shade_111111, falling back to black once the context is
            // gone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                view.context?.let { context ->
                    AppUtility.setSystemBarColors(
                        this,
                        ContextCompat.getColor(context, R.color.gray_shade_111111),
                        true
                    )
                }
            } else  {
                activity?.enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.dark(android.graphics.Color.TRANSPARENT),
                    navigationBarStyle = SystemBarStyle.dark(
                        this@PrivacyPolicyFragment.context?.let { ContextCompat.getColor(it, R.color.gray_shade_111111)
                        } ?: android.graphics.Color.BLACK
                    )
                )
            }
        }
    }

    class PrivacyPolicyActions(private val fragment: PrivacyPolicyFragment) : ResultListener {
        override fun onDismissed() {
            // Delegates to the activity's back handling; when the fragment is detached the safe
            // call makes this do nothing.
            fragment.activity?.onBackPressed();
        }

        override fun onConfirmed(type: String) {
            // Types are compared ignoring case, so "TNC" and "tnc" both open the terms page, and
            // any other string does nothing. Each branch puts "title" and "url" in a bundle and
            // asks the host to start GenericActivity with the web fragment, so the host must be a
            // BaseActivity.
            if (type.equals("about_zenvovio", true)) {
                val bundle = Bundle()
                bundle.putString(
                    "title", fragment.getString(R.string.title_abt_us)
                )
                bundle.putString("url", EDUrl.aboutUsUrl())
                (fragment.getActivity() as BaseActivity).startGenericActivity(
                    bundle, GenericActivity.AttachFragment.WEB_FRAGMENT
                )
            } else if (type.equals("privacy_policy", true)) {
                val bundle = Bundle()
                bundle.putString(
                    "title", fragment.getString(R.string.title_privacy)
                )
                bundle.putString("url", EDUrl.privacyPolicyUrl())
                (fragment.getActivity() as BaseActivity).startGenericActivity(
                    bundle, GenericActivity.AttachFragment.WEB_FRAGMENT
                )
            } else if (type.equals("tnc", true)) {
                val bundle = Bundle()
                bundle.putString(
                    "title", fragment.getString(R.string.title_tnc)
                )
                bundle.putString("url", EDUrl.termsUrl())
                (fragment.getActivity() as BaseActivity).startGenericActivity(
                    bundle, GenericActivity.AttachFragment.WEB_FRAGMENT
                )
            }
        }

        override fun onToggled(consentGiven: Boolean) {
            // Hands the task to the executor and returns at once; nothing here waits for its
            // outcome or reads it.
            AppExecutors.getExecutor().submit(CustomerUpdateTask(consentGiven))
        }
    }


    /**
     * The view comes from onCreateView, so the base class gets no content view and the remaining
     * hooks have nothing to set up.
     */
    override fun getContentView(): View? = null
    override fun initUi() {}
    override fun initViewModel() {}
    override fun initListeners() {}

    override fun retry() {}

    override fun initToolbar() {}


}
