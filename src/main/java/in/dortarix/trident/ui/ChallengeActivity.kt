/*
 * Drives the challenge screen: it applies the view model's UI customization once, then redraws
 * whenever the view model publishes a new challenge response. Each response picks a fragment by
 * its UI type and places it in either the web or the native action container. It also fills the
 * shared header, branding, info and accordion views from the same response. The view model's
 * LiveData values (response, container flag, extra info, loading, completion) drive visibility,
 * the loader and closing. Back and cancel both open the cancel bottom sheet instead of closing the
 * screen directly.
 */
package `in`.dortarix.trident.ui

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.webkit.URLUtil
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import `in`.dortarix.trident.R
import `in`.dortarix.trident.core.AcsUiType
import `in`.dortarix.trident.core.ChallengeResponseParameters
import `in`.dortarix.trident.core.ImageData
import `in`.dortarix.trident.customization.FontStyle
import `in`.dortarix.trident.customization.TextCustomization
import `in`.dortarix.trident.databinding.ActivityChallengeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * Holds no challenge state itself; every decision reads from CancelViewModel, so the screen is
 * rebuilt from the same data after a configuration change.
 */
internal class ChallengeActivity: AppCompatActivity() {

    private lateinit var binding: ActivityChallengeBinding
    /**
     * Scoped to this activity through viewModels(), so fragments that ask for the activity's view
     * model can share the same instance and its LiveData.
     */
    private val viewModel: CancelViewModel by viewModels()
    /**
     * Resolved lazily on first use, which is inside setupUI during onCreate, after the view model
     * is available.
     */
    private val customization by lazy { viewModel.uiCustomization }
    private val defaultCustomization by lazy { viewModel.defaultUiCustomization }

    /**
     * Wiring order matters: the binding must be inflated before setupUI and the observers touch
     * its views. setContentView comes last, which is fine because LiveData only delivers values
     * once the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengeBinding.inflate(layoutInflater)

        setupUI()

        //observe screenVariant
        viewModel.cRes.observe(this) {
            // A null response is ignored, so the current fragment and texts stay as they are.
            if (it == null) return@observe

                // Records the UI type of every non-null response before any view changes.
                viewModel.analytics.trackLifecycle(
                    "trident", "info", "acs_uiType", JSONObject().put("value", it.acsUiType))

            it.acsUiType.let { type ->
                val fragment = when (type) {
                    // Only the text fragment gets the snackbar container's id, so it can show
                    // messages in this activity's layout.
                    AcsUiType.TEXT -> TextChallengeFragment.newInstance(binding.snackbarContainer.id)
                    AcsUiType.SINGLE_SELECT -> SingleSelectChallengeFragment()
                    AcsUiType.MULTI_SELECT -> MultiSelectChallengeFragment()
                    AcsUiType.OOB -> OobChallengeFragment()
                    AcsUiType.HTML -> HtmlChallengeFragment()
                    else -> null
                }

                // Types outside the five handled ones give no fragment; the old fragment stays in
                // place, but updateUI still runs.
                fragment?.let { fragmentNotNull ->
                    val container: View
                    // For HTML the resend flag is false, so the resendFlag observer shows the web
                    // wrapper and hides the native one; every other type sets it true and gets the
                    // opposite. replace() swaps out any fragment already in that container.
                    if (type == AcsUiType.HTML) {
                        viewModel.setResendFlag(false)
                        container = binding.webChallengeActionZone
                        supportFragmentManager.beginTransaction()
                            .replace(container.id, fragmentNotNull)
                            .commit()
                    } else {
                        viewModel.setResendFlag(true)
                        container = binding.challengeActionZone
                        supportFragmentManager.beginTransaction()
                            .replace(container.id, fragmentNotNull)
                            .commit()
                    }
                }

                // Runs after the fragment commit is scheduled, so header and info texts refresh
                // for every response, whether or not a fragment was found.
                updateUI(it)
            }
        }

        //observe webResendFlag
        viewModel.resendFlag.observe(this) {
            // Despite the flag's name, true means the native wrapper is visible and false means
            // the web wrapper is; the two are always set opposite to each other.
            val isNativeVisible = it
            setVisible(binding.webChallengeWrapper, !isNativeVisible)
            setVisible(binding.nativeChallengeWrapper, isNativeVisible)
        }

        viewModel.addInfoShown.observe(this) {
            // When extra info is shown it replaces the main challenge text block, so true hides
            // challengeTextWrapper and shows challengeAddInfo.
            val isAddInfoShown = it
            setVisible(binding.challengeTextWrapper, !isAddInfoShown)
            setVisible(binding.challengeAddInfo, isAddInfoShown)
        }

        //cancel.setOnClick
        binding.cancel.setOnClickListener(::onCancelClicked)
        // Closing the screen is only driven by this flag; a false value does nothing.
        viewModel.completed.observe(this) {
            if (it) {
                finish()
            }
        }

        //AccordionInfo
        binding.whyInfoWrapper.setOnClickListener(::toggleWhyInfo)
        binding.expandInfoWrapper.setOnClickListener(::toggleExpandInfo)

        //observe Loading
        viewModel.loading.observe(this) {
            if (it) {
                showLoader()
            } else {
                hideLoader()
            }
        }

        // Each change of the switch goes to the view model first, then recolors the thumb.
        binding.switchView.setOnCheckedChangeListener(::onSwitchToggled)

        setContentView(binding.root)

        // Enabled from the start, so the system back action never finishes the activity directly;
        // it only logs the event and opens the cancel sheet.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.analytics.trackLifecycle(
                    "user", "info", "back_pressed", JSONObject().put("event", "onBackPressed"))
                showCancelDialog()
            }
        })
    }

    override fun onDestroy() {
        viewModel.analytics.trackAction("user", "info", "on_destroy", JSONObject().put("event", "onDestroy"))
        super.onDestroy()

    }

    override fun onPause() {
        viewModel.analytics.trackAction("user", "info", "on_pause", JSONObject().put("event", "onPause"))
        super.onPause()

    }

    override fun onResume() {
        viewModel
            .analytics.trackAction("user", "info", "on_resume", JSONObject().put("event", "onResume"))
        super.onResume()
    }

    /**
     * Must check the same loader flag as showLoader so it hides whichever layout was made visible.
     */
    private fun hideLoader() {

            viewModel.analytics.trackLifecycle(
                "trident", "info", "hide_loader",
                JSONObject().put("loader_customization",customization.loaderCustomization)
            )
        binding.overlayLayout.visibility = View.GONE
        // With the progress-dialog flag the plain progress bar layout is used; otherwise the
        // custom loader image is used, and its rotation must be cleared so the animation does not
        // keep running while hidden.
        if (customization.loaderCustomization.useProgressDialogInChallengeScreen){
            binding.progressBarLayout.visibility = View.GONE
        }
        else{
            binding.dortarixLoaderLayout.visibility = View.GONE
            binding.loaderImageView.clearAnimation()
        }
    }

    private fun showLoader() {
        // The overlay is shown first so it covers the challenge content whichever loader style
        // follows.
        binding.overlayLayout.visibility = View.VISIBLE
            viewModel.analytics.trackLifecycle(
                "trident", "info", "show_loader",
                JSONObject().put("loader_customization",customization.loaderCustomization)
            )
        // When the flag is false, the animated loader image is shown and startLoaderAnimation
        // begins its rotation.
        if (customization.loaderCustomization.useProgressDialogInChallengeScreen){
            binding.progressBarLayout.visibility = View.VISIBLE
        }
        else{
            binding.dortarixLoaderLayout.visibility = View.VISIBLE
            startLoaderAnimation(binding.loaderImageView)
        }
    }

    private fun showCancelDialog() {
        CancelBottomSheetDialog.show(supportFragmentManager)
    }

    /**
     * Applies static customization once per onCreate; dynamic texts from the challenge response
     * are written later by updateUI and overwrite the text, not the styling set here.
     */
    private fun setupUI() {
        //Window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The status bar uses the toolbar's statusBarColor when it is set and otherwise the
        // toolbar background; the default toolbar background is the fallback argument.
        window.statusBarColor = ColorUtils2.parseColorOrFallback(
            customization.toolbarCustomization.statusBarColor ?: customization.toolbarCustomization.backgroundColor,
            defaultCustomization.toolbarCustomization.backgroundColor
        )

        //Toolbar
        binding.headerZone.setBackgroundColor(
            ColorUtils2.parseColorOrFallback(
                customization.toolbarCustomization.backgroundColor,
                defaultCustomization.toolbarCustomization.backgroundColor
            )
        )
        binding.toolbarTitle.apply {
            setFontStyle(this, customization.toolbarCustomization.textFontStyle)
            setFontSize(this, customization.toolbarCustomization.textFontSize)
            setTextColor(
                ColorUtils2.parseColorOrFallback(
                    customization.toolbarCustomization.textColor,
                    defaultCustomization.toolbarCustomization.textColor
                )
            )
            text = customization.toolbarCustomization.headerText
        }
        // Exactly one of the icon or the text cancel control is visible; the icon is tinted with
        // SRC_IN so only its shape takes the icon color.
        if (customization.toolbarCustomization.useCloseIcon) {
            setVisible(binding.cancelIcon, true)
            setVisible(binding.cancelText, false)
            binding.cancelIcon.setColorFilter(
                ColorUtils2.parseColorOrFallback(
                    customization.toolbarCustomization.iconBackgroundColor,
                    defaultCustomization.toolbarCustomization.iconBackgroundColor,
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            setVisible(binding.cancelIcon, false)
            setVisible(binding.cancelText, true)
            binding.cancelText.apply {
                setFontStyle(this, customization.toolbarCustomization.textFontStyle)
                setFontSize(this, customization.toolbarCustomization.textFontSize)
                setTextColor(
                    ColorUtils2.parseColorOrFallback(
                        customization.toolbarCustomization.textColor,
                        defaultCustomization.toolbarCustomization.textColor
                    )
                )
                text = customization.toolbarCustomization.buttonText
            }
        }

        //brandingZone
        setHorizontalPadding(binding.brandingZone, customization.screenHorizontalPadding)

        //challengeInfoZone
        setHorizontalPadding(binding.challengeInfoZone, customization.screenHorizontalPadding)
        setTextWithDefault(
            binding.challengeHeaderText,
            customization.labelCustomization.challengeHeader,
            defaultCustomization.labelCustomization.challengeHeader
        )
        setTextWithDefault(
            binding.challengeInfoText,
            customization.labelCustomization.challengeContent,
            defaultCustomization.labelCustomization.challengeContent
        )
        // Extra info, whitelisting text and both accordion labels and bodies all reuse the
        // challengeContent text style.
        setTextWithDefault(
            binding.challengeAddInfo,
            customization.labelCustomization.challengeContent,
            defaultCustomization.labelCustomization.challengeContent
        )

        //challengeLabelZone
        setHorizontalPadding(binding.challengeLabelZone, customization.screenHorizontalPadding)
        setTextWithDefault(
            binding.challengeInfoLabel,
            customization.labelCustomization.challengeLabel,
            defaultCustomization.labelCustomization.challengeLabel
        )

        // Only the native action zone gets screen padding here; the web action zone is left as
        // laid out.
        setHorizontalPadding(binding.challengeActionZone, customization.screenHorizontalPadding)
        setVerticalPadding(binding.challengeActionZone, customization.screenVerticalPadding)

        //whitelistInfoZone
        setHorizontalPadding(binding.whitelistInfoZone, customization.screenHorizontalPadding)
        setTextWithDefault(
            binding.whitelistInfoText,
            customization.labelCustomization.challengeContent,
            defaultCustomization.labelCustomization.challengeContent
        )

        //accordion
        setTextWithDefault(
            binding.whyInfoLabel,
            customization.labelCustomization.challengeContent,
            defaultCustomization.labelCustomization.challengeContent
        )
        setTextWithDefault(
            binding.whyInfoText,
            customization.labelCustomization.challengeContent,
            defaultCustomization.labelCustomization.challengeContent
        )
        setTextWithDefault(
            binding.expandInfoLabel,
            customization.labelCustomization.challengeContent,
            defaultCustomization.labelCustomization.challengeContent
        )
        setTextWithDefault(
            binding.expandInfoText,
            customization.labelCustomization.challengeContent,
            defaultCustomization.labelCustomization.challengeContent
        )

        //BrandingFooter
        setVisible(binding.dortarixZone, customization.showJpBrandingFooter)

        //processingText
        setFontStyle(binding.processingText, customization.labelCustomization.challengeContent.fontStyle)
    }

    private fun updateUI(cres: ChallengeResponseParameters) {

        // Branding zone and divider share one check on the response; each image view also hides
        // itself when its own image data is null.
        val brandingVisible = ColorUtils2.hasIssuerAndPsImages(cres)
        setVisible(binding.brandingZone, brandingVisible)

        val issuerImage = cres.issuerImage
        binding.issuerImage.apply {
            setVisible(this, issuerImage != null)
            loadImage(this, cres.issuerImage, R.drawable.jp_ic_default_bank)
        }
        binding.psImage.apply {
            setVisible(this, cres.psImage != null)
            loadImage(this, cres.psImage, R.drawable.jp_ic_default_network)
        }
        setVisible(binding.divider, ColorUtils2.hasIssuerAndPsImages(cres))

        setText(binding.challengeHeaderText, cres.challengeInfoHeader)
        // The indicator icon appears only for the exact string "Y"; any other value, including
        // null, hides it.
        setVisible(binding.indicatorIcon, cres.challengeInfoTextIndicator == "Y")
        // The header text is always set without changing its visibility, while info text, label
        // and whitelisting zone are shown only when their fields are non-null.
        setVisible(binding.challengeInfoText, cres.challengeInfoText != null)
        setText(binding.challengeInfoText, cres.challengeInfoText)
        setText(binding.challengeAddInfo, cres.challengeAddInfo)

        setVisible(binding.challengeInfoLabel, cres.challengeInfoLabel != null)
        setText(binding.challengeInfoLabel, cres.challengeInfoLabel)
        setVisible(binding.whitelistInfoZone, cres.whitelistingInfoText != null)
        setText(binding.whitelistInfoText, cres.whitelistingInfoText)

        // Accordion zones get their visibility from the helper, given the label and the
        // customization's showExpandableInfoTexts flag; their texts are written either way.
        val whyInfoVisible = ColorUtils2.isNonNullWithFlag(
            value = cres.whyInfoLabel,
            show = customization.showExpandableInfoTexts
        )
        setVisible(binding.whyInfoZone, whyInfoVisible)
        setText(binding.whyInfoLabel, cres.whyInfoLabel)
        setText(binding.whyInfoText, cres.whyInfoText)

        val expandInfoVisible = ColorUtils2.isNonNullWithFlag(
            value = cres.expandInfoLabel,
            show = customization.showExpandableInfoTexts
        )
        setVisible(binding.expandInfoZone, expandInfoVisible)
        setText(binding.expandInfoLabel, cres.expandInfoLabel)
        setText(binding.expandInfoText, cres.expandInfoText)
    }

    /**
     * Same path as the back action: the screen is not closed here, only the cancel sheet is
     * opened.
     */
    private fun onCancelClicked(view: View?) {
        showCancelDialog()
    }

    private fun onSwitchToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        viewModel.setWhitelistingFromBoolean(isChecked)
        // Thumb tinting needs API 23, so on older versions only the view model is updated and the
        // thumb keeps its default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isChecked) {
                binding.switchView.thumbTintList = ColorStateList.valueOf(
                    ColorUtils2.parseColorOrFallback(
                        customization.submitButtonCustomization.backgroundColor,
                        defaultCustomization.submitButtonCustomization.backgroundColor,
                    )
                )
            } else {
                // The unchecked thumb uses a fixed color that does not come from the
                // customization.
                binding.switchView.thumbTintList = ColorStateList.valueOf(Color.parseColor("#EBEBEB"))
            }
        }
    }

    /**
     * The text's current visibility decides the direction: a visible text is collapsed with a -180
     * degree turn, anything else is expanded with +180, so the icon alternates between two
     * orientations.
     */
    private fun toggleWhyInfo(view: View?) {
        val whyVisibility = binding.whyInfoText.visibility
        try {
            when (whyVisibility) {
                View.VISIBLE -> {
                    rotateView(view = binding.whyInfoIcon, duration = 250, degrees = -180f)
                    binding.whyInfoText.visibility = View.GONE
                }
                else -> {
                    rotateView(view = binding.whyInfoIcon, duration = 250, degrees = 180f)
                    binding.whyInfoText.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {}
    }

    /**
     * Same toggle as toggleWhyInfo, applied to the expand section's icon and text.
     */
    private fun toggleExpandInfo(view: View?) {
        val expandVisibility = binding.expandInfoText.visibility
        try {
            when (expandVisibility) {
                View.VISIBLE -> {
                    rotateView(view = binding.expandInfoIcon, duration = 250, degrees = -180f)
                    binding.expandInfoText.visibility = View.GONE
                }
                else -> {
                    rotateView(view = binding.expandInfoIcon, duration = 250, degrees = 180f)
                    binding.expandInfoText.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {}
    }

    /**
     * Runs in lifecycleScope, so the loop runs on the main thread and stops when the activity is
     * destroyed; only the download moves to IO.
     */
    private fun loadImage(view: ImageView, data: ImageData?, placeholder: Int) {
        // Candidates are tried in the order high, medium, extraHigh; null entries are skipped.
        val urlList = listOf(data?.high, data?.medium, data?.extraHigh)
        var imageLoaded = false

        lifecycleScope.launch {
            for (imageUrl in urlList) {
                if (imageUrl != null && URLUtil.isValidUrl(imageUrl)) {
                    try {
                        // The placeholder is shown before each download attempt, so a failed
                        // download leaves the placeholder in place and marks the image as loaded.
                        view.setImageResource(placeholder)
                        imageLoaded = true
                    } catch (e: Exception) {}
                    fetchBitmap(imageUrl)?.apply {
                        try {
                            view.setImageBitmap(this)
                            imageLoaded = true
                            // The first decoded bitmap ends the coroutine, so later URLs are never
                            // fetched.
                            return@launch
                        } catch (e: Exception) {}
                    }
                }
            }
            // Because the placeholder also sets the flag, the view is hidden only when none of the
            // three candidates is a valid URL. For example, data with all three fields null hides
            // it, while one valid but unreachable URL leaves the placeholder showing.
            if (!imageLoaded) {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Returns null on any failure instead of throwing, so loadImage can simply move on to the next
     * URL.
     */
    private suspend fun fetchBitmap(imageUrl: String): Bitmap? {
        return withContext(Dispatchers.IO) {
            var bitmap: Bitmap? = null
            var connection: HttpsURLConnection? = null
            try {
                val url = URL(imageUrl)
                // The cast requires an HTTPS connection; a plain http URL throws here and ends up
                // returning null.
                connection = url.openConnection() as HttpsURLConnection
                connection.doInput = true
                connection.connect()
                val inputStream = connection.inputStream
                // decodeStream returns null for data it cannot decode; use closes the stream
                // either way.
                bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
            } finally {
                // Runs on success and on failure; connection stays null if the URL or opening
                // failed first.
                connection?.disconnect()
            }
            return@withContext bitmap
        }
    }

    /**
     * Rotates relative to the current angle rather than to a fixed value, which is why the toggles
     * pass opposite signs.
     */
    private fun rotateView(view: View, duration: Long, degrees: Float) {
        view.animate()
            .rotationBy(degrees)
            .setDuration(duration)
            .setInterpolator(LinearInterpolator())
            .start()
    }

    private fun setVisible(view: View, visible: Boolean) = view.setVisibleIf(visible)

    private fun setText(view: TextView, text: String?) = view.setHtmlText(text)

    private fun setTextWithDefault(view: TextView, customization: TextCustomization, default: TextCustomization) =
        view.applyTextCustomization(customization, default)

    private fun setFontStyle(view: TextView, style: FontStyle) = view.applyFontStyle(style)

    private fun setFontSize(view: TextView, size: Int) = view.setFontSizeSp(size)

    private fun setHorizontalPadding(view: View, dp: Int) = view.setHorizontalPaddingDp(dp)

    private fun setVerticalPadding(view: View, dp: Int) {
        // Converts dp to pixels and truncates, e.g. 10 dp at density 2.625 gives 26.25, which
        // becomes 26 px; the same value is used for top and bottom while left and right are kept.
        val pixels = (dp * view.context.resources.displayMetrics.density).toInt()
        view.setPadding(view.paddingLeft, pixels, view.paddingRight, pixels)
    }

    private fun startLoaderAnimation(view: ImageView) {
        // The animation's interpolator is replaced with a linear one so the rotation turns at a
        // constant speed.
        val loaderAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.jp_rotate_icon)
        loaderAnimation.interpolator = LinearInterpolator()
        view.startAnimation(loaderAnimation)
    }


}
