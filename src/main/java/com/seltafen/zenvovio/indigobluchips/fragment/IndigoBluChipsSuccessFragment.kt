/*
 * Shows a success screen built from an IndigoSuccessData object passed in the fragment arguments.
 * onCreateView inflates the binding and hides the action bar. initViewModel then reads the
 * arguments and fills the header, up to three step rows, a prime step and one button. The
 * "fromprofile" flag decides whether that button finishes the activity through a Done action or
 * follows the data's deep link. Every image goes through loadImage, which uses Glide with a shared
 * placeholder.
 */
package com.seltafen.zenvovio.indigobluchips.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.indigobluchips.model.IndigoHeaderData
import com.seltafen.zenvovio.indigobluchips.model.IndigoSuccessData
import com.seltafen.zenvovio.indigobluchips.model.StepItem
import com.seltafen.zenvovio.indigobluchips.model.Steps
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.IndigoBlueChipsSuccessBinding

class IndigoBluChipsSuccessFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView, so initViewModel and the bind helpers must run after it, or
     * the lateinit access throws.
     */
    private lateinit var binding: IndigoBlueChipsSuccessBinding

    /**
     * Stays null when the "data" argument is missing or is not an IndigoSuccessData; every bind
     * call then gets null and fills nothing.
     */
    private var successData: IndigoSuccessData? = null

    override fun initViewModel() {

        // Defaults to true, so a fragment created with no arguments, or without the key, behaves
        // as the profile variant; the false default in getBoolean is never reached because the key
        // was checked first.
        var fromProfile = true

        if (arguments != null) {
            if ((requireArguments().containsKey("fromprofile")))
                fromProfile = requireArguments().getBoolean("fromprofile", false)
        }

        if (arguments?.containsKey("data") != null) {
            arguments?.getSerializable("data").apply {
                // The safe cast turns a value of the wrong type into null instead of throwing.
                successData = this as? IndigoSuccessData
            }
        }

        bindHeader(successData?.indigoHeader, fromProfile)
        bindSteps(successData?.steps)
        bindPrimeStep(successData?.steps?.prime)

        binding.titleText.isSelected = true

        if (fromProfile) {
            binding.titleText.text = getString(R.string.done)
            binding.titleText.setOnClickListener { onDoneClicked(it) }
        } else {
            // The URL is read once here and captured by the click listener, so later changes to
            // successData do not affect the click.
            val actionUrl = successData?.action?.actionUrl
            binding.titleText.text = successData?.action?.actionText
            binding.titleText.setOnClickListener { onActionClicked(actionUrl, it) }
        }
    }

    private fun bindHeader(data: IndigoHeaderData?, fromProfile: Boolean) {
        binding.textView7.text = data?.subTitle
        binding.bottomText.text = data?.title

        // A null header also counts as empty, so with no data the tick image path is taken.
        if (data?.lottie.isNullOrEmpty()) {
            binding.successAnimation.visibility = View.GONE
            binding.tickImage.visibility = View.VISIBLE
            loadImage(binding.tickImage, data?.tickImage)
        } else {
            // The listener is registered before the URL load starts, so a failed load is routed to
            // logLottieError.
            binding.successAnimation.setFailureListener {
                logLottieError(it)
            }

            binding.successAnimation.setAnimationFromUrl(data?.lottie)
            // INVISIBLE rather than GONE keeps the tick image's layout space while the animation
            // plays.
            binding.tickImage.visibility = View.INVISIBLE
            binding.successAnimation.visibility = View.VISIBLE
            binding.successAnimation.playAnimation()
        }

        // The profile variant hides both the bottom title and the top icon; otherwise the icon is
        // loaded from eazdinerIcon.
        if (fromProfile) {
            binding.bottomText.visibility = View.GONE
            binding.topImage.visibility = View.GONE
        } else {
            binding.bottomText.visibility = View.VISIBLE
            binding.topImage.visibility = View.VISIBLE
            loadImage(binding.topImage, data?.eazdinerIcon)
        }
    }

    private fun logLottieError(error: Throwable?) {
        AppLog.logDebug(this::class.java.simpleName,"Lottie Error: ${error?.message}")
    }

    private fun bindSteps(steps: Steps?) {
        steps?.apply {
            // A null Steps leaves the footer and all three rows untouched.
            binding.footerText.text = this.title

            // When items holds fewer than three entries, the views for the missing entries
            // stay unfilled.
            this.items?.getOrNull(0)?.apply {
                binding.textView1.text = title
                binding.textView4.text = subTitle
                loadImage(binding.image1, icon)
            }

            this.items?.getOrNull(1)?.apply {
                binding.textView2.text = title
                binding.textView5.text = subTitle
                loadImage(binding.image2, icon)
            }

            this.items?.getOrNull(2)?.apply {
                binding.textView3.text = title
                binding.textView6.text = subTitle
                loadImage(binding.image3, icon)
            }
        }
    }

    private fun bindPrimeStep(step: StepItem?) {

        // A null prime step leaves the main image and subtitle as the layout defines them.
        step?.apply {
            loadImage(binding.image, icon)
            binding.subtitleText.text = title

        }
    }

    private fun loadImage(view: ImageView, imageUrl: String?) {
        // A null context, as after the fragment is detached, skips the load entirely.
        context?.let {
            Glide.with(it)
                .load(imageUrl)
                .placeholder(R.drawable.placeholder)
                .dontAnimate()
                .into(view)
        }
    }

    private fun onActionClicked(deeplink: String?, view: View) {
        openDeepLink(deeplink)
    }

    private fun onDoneClicked(view: View) {
        // The generic fragment is requested first and the hosting activity is finished afterwards,
        // so this success screen does not stay behind it.
        openGenericFragment(null, GenericActivity.AttachFragment.INDIGO_BLU_CHIP_USER_FRAGMENT)
        activity?.finish()
    }

    private fun openDeepLink(deeplink: String?) {
        // The deep link is followed only when the host is a BaseActivity and StringUtils.isValid
        // accepts the string; otherwise the click does nothing. An empty Bundle is passed as
        // extras.
        if (activity is BaseActivity && StringUtils.isValid(deeplink)) {
            DeeplinkHandler((activity as BaseActivity)).handleDeeplink(
                Uri.parse(deeplink),
                Bundle()
            )
        }
    }

    override fun initListeners() {}

    override fun initUi() {}

    override fun getContentView(): View? = null

    override fun retry() {

    }

    override fun initToolbar() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets dark status-bar icons on a white status bar each time the view is created; this is
        // skipped when there is no activity or context.
        activity?.window?.apply {
            val windowInsetsControllerCompat = WindowCompat.getInsetsController(this, view)

            // Set the light status bar appearance
            windowInsetsControllerCompat.isAppearanceLightStatusBars = true

            // Set the status bar color
            this@IndigoBluChipsSuccessFragment.context?.let {
                statusBarColor = ContextCompat.getColor(it, R.color.white)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        actionBar.hide()
        binding = IndigoBlueChipsSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object companion {

        /**
         * A null args leaves arguments null, which gives the profile variant with no data.
         */
        fun newInstance(args: Bundle?): IndigoBluChipsSuccessFragment {
            val fragment = IndigoBluChipsSuccessFragment()
            args?.let {
                fragment.arguments = args
            }
            return fragment
        }
    }
}
