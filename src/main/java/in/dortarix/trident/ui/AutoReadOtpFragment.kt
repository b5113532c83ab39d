/*
 * Shows a bottom sheet that steps the user through an OTP check. It observes the OTP view model's
 * state and, for each state, swaps the header, sub text, spinner, OTP field, resend controls and
 * submit button, then passes the entered code to the other view model for submission. Both view
 * models are scoped to the host activity, so the input lock, active flag and OTP text set here are
 * shared beyond this sheet. The `views` list holds the views the current state shows, and
 * `autoSubmitState` holds the previously handled state, so each branch can pick a transition based
 * on where it came from. The text watcher and focus handler send user input back to the view
 * model, and its new states return through the same observer.
 */
package `in`.dortarix.trident.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.dortarix.trident.R
import `in`.dortarix.trident.core.AcsUiType
import `in`.dortarix.trident.databinding.FragmentAutoReadOtpBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.CoroutineScope

/**
 * Customisation is read in pairs: a primary value from uiCustomization and a fallback from
 * defaultUiCustomization. Both go to the apply helpers, which choose between them.
 */
class AutoReadOtpFragment : BottomSheetDialogFragment() {

    /**
     * `activityViewModels` returns the instances held by the host activity, so OTP text, resend
     * timing and state outlive a dismiss and re-show of this sheet.
     */
    private val authViewModel: CancelViewModel by activityViewModels()
    private val otpViewModel: OtpViewModel by activityViewModels()

    private lateinit var binding: FragmentAutoReadOtpBinding
    /**
     * Null means no state has been handled since the view was created or the sheet was last
     * dismissed. The POPULATING, FETCH_FAIL and ENTER_OTP_MANUAL branches treat null as a first
     * display and build the layout directly, without a transition.
     */
    private var autoSubmitState: AutoSubmitState? = null

    /**
     * These are lazy so that authViewModel is first read on use. Activity-scoped view models need
     * the fragment to be attached to an activity.
     */
    private val primaryOtpCustomization by lazy {
        authViewModel.uiCustomization.otpSheetCustomization
    }
    private val fallbackOtpCustomization by lazy {
        authViewModel.defaultUiCustomization.otpSheetCustomization
    }
    private val primaryTextBoxCustomization by lazy {
        authViewModel.uiCustomization.textBoxCustomization
    }
    private val fallbackTextBoxCustomization by lazy {
        authViewModel.defaultUiCustomization.textBoxCustomization
    }

    /**
     * The window animation style is set on the freshly created dialog, before it is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.TridentBottomSheetDialogAnimation)

        return dialog
    }

    /**
     * Tracks the views belonging to the current state. startAllViewsAnimation and the SUBMITTING
     * branch fade exactly this set, so every branch that shows or hides views must keep it in
     * step.
     */
    private val views = arrayListOf<View>()

    private lateinit var underlineStroke: LinearLayout

    private val screenName = "AutoReadOtpFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This is the base dim. onSlide rescales it while the sheet is dragged.
        dialog?.window?.setDimAmount(primaryOtpCustomization.dimAmount)
        binding = FragmentAutoReadOtpBinding.inflate(inflater, container, false)
        // Must be assigned before applyTextCustomizations, which sizes and shows this stroke.
        underlineStroke = binding.underlineStroke
        // Apply customisations to the sheet's views
        applyTextCustomizations()

        // Manage keyboard visibility
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android R, the window insets listener in onViewCreated animates the sheet's
            // bottom padding around the keyboard, so both windows are told not to adjust. Older
            // versions rely on the resize mode instead.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        } else {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // Input is unlocked each time the view is created. The SUBMITTING and processing steps
        // lock and unlock it as animations start.
        otpViewModel.setInputLocked(false)

        binding.otpField.applyTextCustomization(primaryOtpCustomization.otpHint, fallbackOtpCustomization.otpHint)
        addOtpTextWatcher()

        // Acts only when the view model allows a resend. It locks input, disables further resends,
        // removes the sheet synchronously, then resumes the challenge. Any exception from
        // dismissNow is ignored, so resumeChallenge is still reached.
        binding.resendText.setOnClickListener {
            if (otpViewModel.canResend()) {
                otpViewModel.setInputLocked(true)
                otpViewModel.setResendEnabled(false)

                try {
                    // Close this bottom sheet
                    dismissNow()
                } catch (e: Exception) { }

                authViewModel.resumeChallenge()
            }
        }

        // State Headers
        headerSubmitting = getString(R.string.jp_submitting_otp)
        // Together with headerSubmitting above, these lateinit strings are filled once per view
        // creation. The state observer and animation listeners read them, so they must be set
        // before those observers are registered.
        headerSubmitOTP = getString(R.string.jp_submit_otp)
        headerEnterOTP = getString(R.string.jp_enter_otp_manually)
        headerCouldNotFetch = getString(R.string.jp_could_not_fetch)
        processingHeader = getString(R.string.jp_processing_your_payment)

        subTextOtpSent = getString(R.string.jp_opt_sent)
        subTextTryResend = getString(R.string.jp_subtext_try_resend)
        resendOTPText = getString(R.string.jp_resend_otp)
        tapToEnterOtp = getString(R.string.jp_tap_to_enter_manually)

        // With a resend label, the resend row shows and the sub text suggests resending. Without
        // one, the row goes INVISIBLE (it keeps its layout space), resend is disabled and the sub
        // text says to try later. The text reaches subText now only if it is already visible;
        // otherwise the state branches pick it up from subTextTryResend.
        authViewModel.cRes.observe(viewLifecycleOwner) {
            if (it?.resendInformationLabel != null) {
                binding.resendLayout.visibility = View.VISIBLE


                subTextTryResend = getString(R.string.jp_subtext_try_resend)
            } else {
                binding.resendLayout.visibility = View.INVISIBLE
                otpViewModel.setResendEnabled(false)
                subTextTryResend = getString(R.string.jp_subtext_try_later)
            }

            if (binding.subText.isVisible) {
                binding.subText.text = subTextTryResend
            }
        }

        // Marked inactive while the sheet is up. onDismiss sets it back to active.
        otpViewModel.setActive(false)

        binding.stopAutoSubmit.setOnClickListener {
            onStopAutoSubmitClicked()
        }

        binding.submitAndPay.setOnClickListener {
            onSubmitClicked()
        }

        // On R and later the field can be tapped, and focusing it switches to manual entry through
        // onOtpFocusChanged. Older versions make it unfocusable and disabled, so its text comes
        // only from the view model's OTP text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.otpField.hint = tapToEnterOtp
            binding.otpField.setOnFocusChangeListener { v, hasFocus ->
                onOtpFocusChanged(v, hasFocus)
            }
        } else {
            with(binding.otpField) {
                isFocusable = false
                isEnabled = false
                hint = ""
            }
        }

        // Each emission is logged with the upcoming state before being handled. Each branch ends
        // by storing the state in autoSubmitState, which the next emission compares against.
        otpViewModel.state.observe(viewLifecycleOwner) { state ->

            authViewModel.analytics.trackAction("user", "info", "otp_state", JSONObject().apply {
                put("upcoming_state", state)
            })

            when (state) {
                // Header, sub text, resend text and timer become the tracked set. The spinner
                // starts and the current timer text is copied in. If a resend is already allowed,
                // showResendOption swaps the timer for the resend link and drops the timer from
                // the set.
                AutoSubmitState.FETCHING -> {
                    views.clear()
                    arrayOf(binding.headerText, binding.subText, binding.resendText, binding.resendTimer).forEach {
                        it.visibility = View.VISIBLE
                        views.add(it)
                    }
                    binding.microLoader.visibility = View.VISIBLE
                    try {
                        binding.microLoader.startAnimation(loadRotateAnimation())
                    } catch (e: Exception) { }
                    binding.resendTimer.text = otpViewModel.resendTimerText.getValue()
                    if (otpViewModel.canResend()) {
                        showResendOption(true)
                    }

                    autoSubmitState = state
                }
                AutoSubmitState.POPULATING -> {
                    // There are three cases, decided by the previous state. A repeated POPULATING,
                    // or one after STOP_AUTO_SUBMIT, only refreshes the text with the cursor at
                    // the end; after STOP_AUTO_SUBMIT it also asks for that state again. From any
                    // other known state, the tracked views fade out and the submitting layout is
                    // built when the fade ends. With no previous state, the submitting layout is
                    // shown at once.
                    if (autoSubmitState == AutoSubmitState.POPULATING
                        || autoSubmitState == AutoSubmitState.STOP_AUTO_SUBMIT
                    ) {
                        binding.otpField.setText(otpViewModel.otpText.value)
                        binding.otpField.setSelection(binding.otpField.length())
                        if (autoSubmitState == AutoSubmitState.STOP_AUTO_SUBMIT) {
                            otpViewModel.setState(AutoSubmitState.STOP_AUTO_SUBMIT)
                        }
                    } else if (autoSubmitState != null) {
                        // Input unlocks when the fade starts. showSubmittingState replaces the
                        // tracked set only when the fade ends, so the old views are what fade.
                        val fadeOutAnimation = createFadeOutAnimation(
                            { otpViewModel.setInputLocked(false) }, // Unlock input for after population
                            { showSubmittingState() }
                        )
                        startAllViewsAnimation(fadeOutAnimation)
                    } else {
                        // First display: the submitting layout is built at once, with no fade,
                        // because there is nothing on screen to fade from.
                        arrayOf(binding.headerText, binding.microLoader, binding.otpField, binding.stopAutoSubmit).forEach {
                            it.visibility = View.VISIBLE
                        }
                        views.clear()
                        views.addAll(arrayOf(binding.headerText, binding.microLoader, binding.otpField, binding.stopAutoSubmit))
                        binding.headerText.text = headerSubmitting
                        binding.otpField.setText(otpViewModel.otpText.value)

                        try {
                            binding.microLoader.startAnimation(loadRotateAnimation())
                        } catch (e: Exception) { }
                    }
                    autoSubmitState = state
                }

                AutoSubmitState.FETCH_FAIL -> {
                    // The layout changes only on entering this state; a repeated FETCH_FAIL just
                    // records it. Coming from a known state, the spinner leaves the tracked set.
                    // With no previous state, header, sub text and resend text become the whole
                    // set.
                    if (autoSubmitState != AutoSubmitState.FETCH_FAIL) {
                        binding.headerText.text = headerCouldNotFetch
                        binding.subText.text = subTextTryResend
                        binding.microLoader.visibility = View.GONE
                        if (otpViewModel.canResend()) {
                            showResendOption(true)
                        }

                        if (autoSubmitState != null) {
                            binding.microLoader.clearAnimation()
                            views.remove(binding.microLoader)
                        } else {
                            views.clear()
                            arrayOf(binding.headerText, binding.subText, binding.resendText).forEach {
                                it.visibility = View.VISIBLE
                                views.add(it)
                            }
                        }
                    }

                    autoSubmitState = state
                }

                AutoSubmitState.STOP_AUTO_SUBMIT -> {
                    // From POPULATING, the stop link and spinner leave the tracked set. From any
                    // other state, header and field are appended to it.
                    if (autoSubmitState == AutoSubmitState.POPULATING) {
                        views.remove(binding.stopAutoSubmit)
                        views.remove(binding.microLoader)
                    } else {
                        for (view in arrayOf(binding.headerText, binding.otpField))
                            views.add(view)
                    }

                    binding.headerText.text = headerSubmitOTP
                    binding.otpField.setText(otpViewModel.otpText.value)
                    binding.microLoader.visibility = View.GONE
                    binding.microLoader.clearAnimation()

                    // Sub text is hidden only when coming from FETCHING or FETCH_FAIL. From
                    // POPULATING it keeps whatever visibility it had.
                    if (autoSubmitState == AutoSubmitState.FETCHING || autoSubmitState == AutoSubmitState.FETCH_FAIL) {
                        binding.subText.visibility = View.INVISIBLE
                        views.remove(binding.subText)
                    }

                    binding.headerText.visibility = View.VISIBLE
                    binding.otpField.visibility = View.VISIBLE

                    // Both resend views are tracked. When a resend is allowed,
                    // showResendOption(true) removes the timer from the set again.
                    for (view in arrayOf(binding.resendText, binding.resendTimer))
                        views.add(view)

                    if (otpViewModel.canResend()) {
                        showResendOption(true)
                    } else {
                        binding.resendTimer.visibility = View.VISIBLE
                    }

                    binding.submitAndPay.visibility = View.VISIBLE
                    binding.stopAutoSubmit.visibility = View.GONE
                    views.add(binding.submitAndPay)

                    autoSubmitState = state
                }

                AutoSubmitState.ENTER_OTP_MANUAL -> {
                    // Each previous state gets its own cleanup. Then header, sub text, field and
                    // submit button become the visible tracked set, and resend text and timer are
                    // appended.
                    binding.headerText.text = headerEnterOTP
                    binding.stopAutoSubmit.visibility = View.GONE

                    when (autoSubmitState) {
                        AutoSubmitState.FETCHING -> {
                            binding.microLoader.clearAnimation()
                            binding.microLoader.visibility = View.GONE
                        }
                        AutoSubmitState.POPULATING -> {
                            binding.stopAutoSubmit.visibility = View.GONE
                            binding.subText.text = subTextOtpSent
                            binding.microLoader.clearAnimation()
                            binding.microLoader.visibility = View.GONE
                            // The later assignment wins, so the spinner ends INVISIBLE and keeps
                            // its space in the layout.
                            binding.microLoader.visibility = View.INVISIBLE
                        }
                        AutoSubmitState.FETCH_FAIL, AutoSubmitState.STOP_AUTO_SUBMIT, null -> {
                            binding.subText.text = subTextOtpSent
                        }

                        // Nothing to undo when coming from these states.
                        AutoSubmitState.SUBMITTING, AutoSubmitState.ENTER_OTP_MANUAL -> {
                        }
                    }



                    binding.otpField.setText(otpViewModel.otpText.value)

                    views.clear()
                    for (view in arrayOf(
                        binding.headerText,
                        binding.subText,
                        binding.otpField,
                        binding.submitAndPay
                    ))
                        // `also` adds the view to the tracked list first; then VISIBLE is
                        // assigned.
                        view.visibility = View.VISIBLE.also { views.add(view) }

                    for (view in arrayOf(binding.resendText, binding.resendTimer))
                        views.add(view)

                    if (otpViewModel.canResend()) {
                        showResendOption(true)
                    } else {
                        binding.resendTimer.visibility = View.VISIBLE
                        binding.resendTimer.text = otpViewModel.resendTimerText.getValue()
                    }

                    autoSubmitState = state
                }
                AutoSubmitState.SUBMITTING -> {
                    // Every tracked view except the header fades out, the underline stroke
                    // included. The faded views are collected so showProcessingState can bring
                    // them back. The tracked set is then cut to the header, whose own fade unlocks
                    // input at its start and switches to the processing layout at its end.
                    binding.stopAutoSubmit.visibility = View.GONE

                    val animation = createFadeOutAnimation()
                    // This local list shadows the field, so the field is reached as `this.views`
                    // in this branch.
                    val views = ArrayList<View>()

                    // Also add the static stroke to list of views to be removed
                    this.views.add(binding.underlineStroke)

                    for (view in this.views) {
                        if (view != binding.headerText /*keep header*/) {
                            views.add(view)
                            view.startAnimation(animation)
                        }
                    }

                    // Cleared only after the loop, so the loop finishes iterating the full list
                    // first.
                    this.views.clear()
                    this.views.add(binding.headerText)

                    val headerFadeOut = createFadeOutAnimation(
                        { otpViewModel.setInputLocked(false) }, // Unlock input
                        { showProcessingState(views) }

                    )
                    startAllViewsAnimation(headerFadeOut)

                    autoSubmitState = state

                    // The challenge is submitted straight away, not after the animations. An empty
                    // string is sent when there is no OTP text.
                    authViewModel.submitChallenge(otpViewModel.otpText.value ?: "", AcsUiType.TEXT, null, false)
                }

                else -> {
                }
            }
        }

        // Timer text is pushed only while the fragment is visible. The state branches copy the
        // current value when they show the timer.
        otpViewModel.resendTimerText.observe(viewLifecycleOwner) {
            if (isVisible) {
                binding.resendTimer.text = it
            }
        }

        // Only a true value has an effect, because showResendOption(false) does nothing.
        otpViewModel.resendVisible.observe(viewLifecycleOwner) {
            // Don't show/hide views when showing POPULATING state
            if (autoSubmitState != AutoSubmitState.POPULATING) {
                showResendOption(it ?: false)
            }
        }

        return binding.root
    }

    /**
     * Clearing the previous state and tracked set makes the next display take the first-display
     * paths. The OTP model is marked active again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        autoSubmitState = null
        views.clear()
        otpViewModel.setActive(true)

        authViewModel.analytics.trackAction("user", "info", "on_dismiss", JSONObject().apply {
            put("screen_name", screenName)
        })

        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment's root sits inside the sheet container, which carries the
        // BottomSheetBehavior. Setting it to expanded opens the sheet fully instead of at peek
        // height.
        val bottomSheet = view.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)

        // Set initial state
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.let {
                // The default inset handling runs first, then the padding animation. Errors from
                // the animation are ignored, and the insets are returned unchanged for further
                // dispatch.
                it.decorView.setOnApplyWindowInsetsListener { v, insets ->
                    v.onApplyWindowInsets(insets)
                    try {
                        animateBottomPadding()
                    } catch (e: Exception) { }
                    insets
                }
            }
        }

        authViewModel.analytics.trackAction("user", "info", "on_view_created", JSONObject().apply {
            put("screen_name", screenName)
        })

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Scale the dim with the slide offset
                dialog?.window?.setDimAmount((1 + slideOffset) * primaryOtpCustomization.dimAmount)
            }
        })
    }

    /**
     * Watches the OTP field: toggles the submit button, logs the first edit and forwards the text to the view model.
     */
    private fun addOtpTextWatcher() {
        // Captured by the watcher, so the text_changed event is sent at most once per watcher,
        // which is once per view creation.
        var isFirstEdit = true

        binding.otpField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // `after > 0` means characters are about to be inserted, so the button is enabled
                // before the new text lands.
                if (after > 0) {
                    binding.submitAndPay.isClickable = true
                    binding.submitAndPay.applyButtonCustomization(primaryOtpCustomization.submitButton, fallbackOtpCustomization.submitButton)
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // When the field becomes empty, the button stops taking clicks and is drawn with a
                // fixed colour in place of the customised one.
                if (s.isEmpty()) {
                    binding.submitAndPay.isClickable = false
                    binding.submitAndPay.applyButtonCustomization(
                        primaryOtpCustomization.submitButton.copy(color = "#8A8A8A"),
                        fallbackOtpCustomization.submitButton
                    )
                }

                // Requiring focus means setText calls made while the field lacks focus are not
                // logged as user edits.
                if (isFirstEdit && binding.otpField.hasFocus()) {
                    isFirstEdit = false
                    authViewModel.analytics.trackAction("user", "info", "text_changed", JSONObject().apply {
                        put("field_name", "OTP_FIELD")
                        put("screen_name", screenName)
                    })
                }

                // The launches are dispatched on Main, so the restyle runs after this callback
                // returns. An empty field gets hint styling; any text gets spaced OTP styling.
                if (s.isEmpty()) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        ShowOtpHintAction()(this)
                    }
                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                        ShowOtpTextAction()(this)
                    }
                }

                // Every change is forwarded, including setText calls from the state branches.
                otpViewModel.setOtp(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Styles the sheet's text views, the submit button, the cursor tint and the underline stroke
     * from the primary and fallback customisation pairs.
     */
    private fun applyTextCustomizations() {
        // Apply text customisations

        // headerText and subText - Sub text
        binding.headerText.applyTextCustomization(primaryOtpCustomization.headerText, fallbackOtpCustomization.headerText)
        binding.subText.applyTextCustomization(primaryOtpCustomization.subText, fallbackOtpCustomization.subText)

        // Note - Using Subtext for resend
        binding.resendText.applyTextCustomization(primaryOtpCustomization.subText, fallbackOtpCustomization.subText)

        // resend Timer Text
        binding.resendTimer.applyTextCustomization(primaryOtpCustomization.resendTimerText, fallbackOtpCustomization.resendTimerText)

        // Stop AutoSubmit text
        binding.stopAutoSubmit.applyTextCustomization(primaryOtpCustomization.stopSubmitText, fallbackOtpCustomization.stopSubmitText)

        // processingText - Subtext
        binding.processingText.applyTextCustomization(primaryOtpCustomization.subText, fallbackOtpCustomization.subText)

        // submit and pay button
        binding.submitAndPay.applyButtonCustomization(primaryOtpCustomization.submitButton, fallbackOtpCustomization.submitButton)

        // textCursorDrawable exists only from Android Q, so older versions keep the default cursor
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.otpField.textCursorDrawable?.setTint(
                ColorUtils2.parseColorOrFallback(primaryTextBoxCustomization.focusedColor, fallbackTextBoxCustomization.focusedColor)
            )
        }

        // underline stroke
        underlineStroke.setVisibleIf(true)
        // borderWidth is treated as dp. For example, 2 dp at density 2.75 gives 5.5, which toInt
        // truncates to 5 px.
        underlineStroke.layoutParams.height = (primaryTextBoxCustomization.borderWidth * underlineStroke.context.resources.displayMetrics.density).toInt()
    }

    private fun animateBottomPadding() {
        // Animates the visible sheet's bottom padding so the sheet sits above the keyboard. The
        // padding drops to 0 when the keyboard is hidden.
        val visibleSheet = binding.root.findViewById<View>(R.id.visibleSheet)

        ViewCompat.getRootWindowInsets(visibleSheet)?.apply {
            val keyboardPadding = if(this.isVisible(WindowInsetsCompat.Type.ime())) {
                val imeInsets = this.getInsets(WindowInsetsCompat.Type.ime())
                val systemBarInsets = this.getInsets(WindowInsetsCompat.Type.systemBars())

                // System bar insets are part of the IME inset,
                // hence subtract them off the final bottom padding
                (imeInsets.bottom - systemBarInsets.bottom)
            } else {
                0
            }

            // Starting from the current padding lets a new inset change continue smoothly from
            // wherever a running animation is.
            ValueAnimator.ofInt(visibleSheet.paddingBottom, keyboardPadding).apply {
                duration = 200 // ms
                interpolator = DecelerateInterpolator()

                addUpdateListener { animator ->
                    try {
                        visibleSheet.setPadding(0, 0, 0, animator.animatedValue as Int)
                    } catch (e: Exception) { }
                }
                start()
            }
        }
    }

    /**
     * Loads a fresh rotation for each caller, with a linear interpolator for constant speed.
     * requireContext throws when the fragment is detached, which is why callers wrap this in try.
     */
    private fun loadRotateAnimation(): Animation {
        return AnimationUtils.loadAnimation(requireContext(),
            R.anim.jp_rotate_icon
        ).apply {
            interpolator = LinearInterpolator()
        }
    }

    /**
     * Only showing is handled; a false value changes nothing. The resend text gets the
     * active-resend styling on a later main-thread dispatch. The timer is hidden and dropped from
     * the tracked set so later fades skip it.
     */
    private fun showResendOption(visible: Boolean) {
        if (visible) {
            binding.resendText.visibility = View.VISIBLE
            binding.resendText.text = resendOTPText
            lifecycleScope.launch(Dispatchers.Main) {
                // Apply the active resend text customisation
                with(authViewModel.uiCustomization.otpSheetCustomization) {
                    val defaultOtpSheetCustomization = authViewModel.defaultUiCustomization.otpSheetCustomization
                    binding.resendText.applyFontStyle(resendActiveText.fontStyle)
                    binding.resendText.setFontSizeSp(resendActiveText.fontSize)
                    binding.resendText.setTextColor(ColorUtils2.parseColorOrFallback(resendActiveText.color, defaultOtpSheetCustomization.resendActiveText.color))
                }
            }
            binding.resendTimer.visibility = View.GONE
            views.remove(binding.resendTimer)
        }
    }

    /**
     * Every tracked view runs the same Animation object, so they share its timing and listener.
     */
    private fun startAllViewsAnimation(animation: AlphaAnimation) {
        for (view in views) {
            view.startAnimation(animation)
        }
    }

    /**
     * durationMs is the duration in ms of moving each view back to translationY 0.
     * showProcessingState passes 0, so that move is immediate.
     */
    private fun animateViews(views: Array<View>, durationMs: Long = 300) {
        // A single fade-in instance is shared by all the views. Each view's translationY is
        // animated back to 0 alongside it, and the fade's end listener also updates subText
        // according to autoSubmitState.
        val animation = createFadeInAnimation()

        for (view in views) {
            ObjectAnimator.ofFloat(
                view, "translationY", 0f
            ).apply {
                duration = durationMs
                start()
            }

            view.startAnimation(animation)
        }
    }

    /**
     * Slides each tracked view 100 px up over 300 ms, without changing alpha.
     */
    private fun animateViewsOut() {
        for (view in views) {
            ObjectAnimator.ofFloat(
                view, "translationY", -100f
            ).apply {
                duration = 300
                start()
            }
        }
    }

    /**
     * Fades from full to zero alpha over 300 ms. doBefore runs when the fade starts and doAfter
     * when it ends. No fill-after is set, so each view draws at its normal alpha again afterwards.
     */
    private fun createFadeOutAnimation(
        doBefore: () -> Unit = { },
        doAfter: () -> Unit = { }
    ) = AlphaAnimation(1.0f, 0f).apply {
        duration = 300
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                doBefore()
            }

            override fun onAnimationEnd(animation: Animation) {
                doAfter()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
    }

    /**
     * Assigned in onCreateView. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var headerCouldNotFetch: String
    private lateinit var headerEnterOTP: String
    private lateinit var resendOTPText: String
    private lateinit var headerSubmitOTP: String
    private lateinit var headerSubmitting: String
    private lateinit var processingHeader: String
    private lateinit var subTextTryResend: String
    private lateinit var subTextOtpSent: String
    private lateinit var tapToEnterOtp: String

    private fun createFadeInAnimation(
        doBefore: () -> Unit = { },
        doAfter: () -> Unit = { }
    ) = AlphaAnimation(0f, 1f).apply {
        duration = 300


        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                doBefore()
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.apply {
                    // After a fade-in, manual entry shows the OTP-sent sub text. Populating shows
                    // it only when the spinner is not visible.
                    when (autoSubmitState) {
                        AutoSubmitState.ENTER_OTP_MANUAL -> {
                            binding.subText.text = subTextOtpSent
                        }
                        AutoSubmitState.POPULATING -> {
                            binding.subText.text =  subTextOtpSent
                            binding.subText.isVisible = !microLoader.isVisible
                        }
                        else -> {
                        }
                    }
                }

                doAfter()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
    }

    private fun onStopAutoSubmitClicked() {
        // Make edittext focusable
        // Show keyboard
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From R on, stopping auto submit switches to manual entry, focuses the field and
            // forces the keyboard open. The isAdded check keeps requireContext from throwing.
            // Older versions switch to STOP_AUTO_SUBMIT instead, which shows the submit button
            // with the field disabled.
            otpViewModel.setState(AutoSubmitState.ENTER_OTP_MANUAL)

            binding.otpField.requestFocus()

            try {
                if (isAdded) {
                    val imm =
                        ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)

                    imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                }
            } catch (e: Exception) {

            }

        } else
            otpViewModel.setState(AutoSubmitState.STOP_AUTO_SUBMIT)

        authViewModel.analytics.trackAction("user", "info", "button_clicked", JSONObject().apply {
            put("button_name", "STOP_AUTO_SUBMIT")
            put("screen_name", screenName)
        })

        // Move the cursor to the end of the existing OTP
        otpViewModel.otpText.value?.let {
            // The cursor position comes from the view model's OTP length, so it lands at the end
            // when the field holds the same text.
            binding.otpField.setSelection(it.length)
        }
    }

    /**
     * Only requests SUBMITTING. The state observer runs the fades and calls submitChallenge.
     */
    private fun onSubmitClicked() {
        // User initiated submission
        otpViewModel.setState(AutoSubmitState.SUBMITTING)
        authViewModel.analytics.trackAction("user", "info", "button_clicked", JSONObject().apply {
            put("button_name", "SUBMIT_AND_PAY")
            put("screen_name", screenName)
        })
    }

    /**
     * The underline takes the focused colour or the border colour, each with its fallback. Gaining
     * focus with an empty field disables the button. Focus switches to manual entry only once:
     * while already in ENTER_OTP_MANUAL, no event or state change is sent.
     */
    private fun onOtpFocusChanged(v: View, hasFocus: Boolean) {
        val primaryOtpFieldColor =
            if (hasFocus) primaryTextBoxCustomization.focusedColor
            else primaryTextBoxCustomization.borderColor

        val fallbackOtpFieldColor =
            if (hasFocus) fallbackTextBoxCustomization.focusedColor
            else fallbackTextBoxCustomization.borderColor

        underlineStroke.setBackgroundColor(ColorUtils2.parseColorOrFallback(primaryOtpFieldColor, fallbackOtpFieldColor))

        if (hasFocus) {
            if (binding.otpField.text.isEmpty()) {
                binding.submitAndPay.isClickable = false
                binding.submitAndPay.applyButtonCustomization(
                    primaryOtpCustomization.submitButton.copy(color = "#8A8A8A"),
                    fallbackOtpCustomization.submitButton
                )
            }

            binding.otpField.hint = "Enter OTP"
            if (autoSubmitState != AutoSubmitState.ENTER_OTP_MANUAL) {
                authViewModel.analytics.trackAction("user", "info", "text_focused", JSONObject().apply {
                    put("field_name", "EDIT_TEXT")
                    put("screen_name", screenName)
                })
                otpViewModel.setState(AutoSubmitState.ENTER_OTP_MANUAL)
            }
        }
    }

    /**
     * Run when a fade-out ends. The tracked set is replaced with header, spinner, field and stop
     * link, all made visible, and the populated OTP is shown.
     */
    private fun showSubmittingState() {
        // Show the submitting header with the loader and the populated OTP
        views.clear()

        for (view in arrayOf(
            binding.headerText,
            binding.microLoader,
            binding.otpField,
            binding.stopAutoSubmit
        ))
            view.visibility = View.VISIBLE.also { views.add(view) }

        binding.headerText.text = headerSubmitting
        binding.otpField.setText(otpViewModel.otpText.value)

        try {
            binding.microLoader.startAnimation(loadRotateAnimation())
        } catch (e: Exception) {

        }
    }

    private fun showProcessingState(
        viewsToAnimate: List<View>
    ) {
        // Change the header to the processing text.
        binding.headerText.text = processingHeader
        // Locks input again; the header fade-out in the SUBMITTING branch unlocked it when it
        // started.
        otpViewModel.setInputLocked(true)

        // Do not hide underline stroke for aesthetics
        views.remove(binding.underlineStroke)

        // The underline stroke was removed from the tracked set just above, so it is not faded out
        // again. The header slides up 20 px into place as it takes the processing text.
        val finalAnimation = ObjectAnimator.ofFloat(binding.headerText, "translationY", 20f, 0f).apply {
            interpolator = DecelerateInterpolator()
        }
        finalAnimation.start()


        // Fade in the underline stroke
        ObjectAnimator.ofFloat(binding.underlineStroke, "alpha",0f, 1f).apply {
            interpolator = LinearInterpolator()
        }.start()


        // Move the views back into place and fade them in
        animateViews(viewsToAnimate.toTypedArray(), 0)

        // Sets SUBMITTING again so the fade-in's end listener and later emissions compare against
        // it.
        autoSubmitState = AutoSubmitState.SUBMITTING
    }

    /**
     * Each of these four objects is a Function0 whose invoke calls an empty method.
     */
    public object NoOpActionFirst: Function0<Unit> {
      public override fun invoke(): Unit {
        noOp()
      }

      public fun noOp() {
      }
    }



    public object NoOpActionSecond: Function0<Unit> {
      public override fun invoke(): Unit {
        noOp()
      }

      public fun noOp() {
      }
    }



    public object NoOpActionThird: Function0<Unit> {
      public override fun invoke(): Unit {
        noOp()
      }

      public fun noOp() {
      }
    }



    public object NoOpActionFourth: Function0<Unit> {
      public override fun invoke(): Unit {
        noOp()
      }

      public fun noOp() {
      }
    }



    /**
     * Forwards animation start and end to the two functions and ignores repeats.
     */
    public class CallbackAnimationListener(
      public val onStart: Function0<Unit>,
      public val onEnd: Function0<Unit>
    ): Animation.AnimationListener{

      public override fun onAnimationEnd(animation: Animation): Unit {
        onEnd.invoke()
      }

      public override fun onAnimationStart(animation: Animation?): Unit {
        onStart.invoke()
      }

      public override fun onAnimationRepeat(animation: Animation?): Unit {
      }
    }



    /**
     * After the end callback, and only while in POPULATING, it moves sub text, resend text and
     * timer 100 px down by adding to their y.
     */
    public inner class PopulatingAnimationListener(
      public val onStart: Function0<Unit>,
      public val onEnd: Function0<Unit>
    ): Animation.AnimationListener{

      public override fun onAnimationEnd(animation: Animation): Unit {
        onEnd.invoke()
        if (autoSubmitState === AutoSubmitState.POPULATING) {
          binding.subText.y =
              binding.subText.getY() + 100f
          binding.resendText.y =
              binding.resendText.getY() + 100f
          binding.resendTimer.y =
              binding.resendTimer.getY() + 100f
        }
      }

      public override fun onAnimationStart(animation: Animation?): Unit {
        onStart.invoke()
      }

      public override fun onAnimationRepeat(animation: Animation?): Unit {
      }
    }



    /**
     * Invoking this slides the tracked views up through animateViewsOut.
     */
    private inner class OtpResetAction: Function0<Unit>{

      override fun invoke(): Unit {
        resetState()
      }

      private fun resetState() {
        animateViewsOut()
      }
    }



    private inner class ShowSubmittingStateAction: Function0<Unit>{

      override fun invoke(): Unit {
        showSubmittingState()
      }

      /**
       * Unlike the outer showSubmittingState, this sets each visibility explicitly: sub text
       * INVISIBLE, resend views GONE, and field, stop link and spinner visible.
       */
      private fun showSubmittingState() {
        binding.subText.visibility = View.INVISIBLE
        binding.otpField.visibility = View.VISIBLE
        binding.resendText.visibility = View.GONE
        binding.stopAutoSubmit.visibility = View.VISIBLE
        binding.resendTimer.visibility = View.GONE
        binding.microLoader.visibility = View.VISIBLE
        try {
          binding.microLoader.startAnimation(loadRotateAnimation())
        } catch (_: Exception) {
        }
        // The offsets apply only once an auto-submit state exists. They are set before animateViews,
        // so the views start from the shifted positions.
        if (autoSubmitState != null) {
          binding.headerText.y += 200f
          binding.stopAutoSubmit.y += 100f
        }
        // Uses the default animation duration
        animateViews(arrayOf(binding.headerText, binding.stopAutoSubmit))
        // The tracked set is replaced after the animations start, so it ends as header, spinner,
        // field and stop link.
        views.clear()
        binding.headerText.text = headerSubmitting
        binding.otpField.setText(otpViewModel.otpText.value)
        for (viewToAdd: View in listOf(binding.headerText, binding.microLoader, binding.otpField, binding.stopAutoSubmit)) {
          views.add(viewToAdd)
        }
      }
    }



    private inner class ShowProcessingStateAction(
      private val listOfViewsToAnimateOut: List<View>
    ): Function0<Unit>{

      override fun invoke(): Unit {
        showProcessingState()
      }

      /**
       * Hides both the tracked views and the given list, then shows the processing layout with its
       * own spinner. The layout is shifted 100 px down when a state exists, and animateViews
       * brings it back over 100 ms while it fades in.
       */
      private fun showProcessingState() {
        for (each: View in views) {
          each.visibility = View.INVISIBLE
        }
        for (each: View in listOfViewsToAnimateOut) {
          each.visibility = View.INVISIBLE
        }
        binding.processingText.text = processingHeader
        binding.processingLayout.visibility = View.VISIBLE
        if (autoSubmitState != null) {
          binding.processingLayout.y += 100f
        }
        val loaderImage: ImageView = binding.processingLayout.findViewById(R.id.loader_image_view)
        try {
          loaderImage.startAnimation(loadRotateAnimation())
        } catch (_: Exception) {
        }
        animateViews(arrayOf(binding.processingLayout), 100L)
      }
    }



    private inner class ShowOtpHintAction {

      // Clears the letter spacing and styles the OTP field as a hint
      suspend operator fun invoke(scope: CoroutineScope) {
        // Zero spacing keeps the hint text compact.
        binding.otpField.letterSpacing = 0.0f
        binding.otpField.applyTextCustomization(primaryOtpCustomization.otpHint, fallbackOtpCustomization.otpHint)
      }
    }



    private inner class ShowOtpTextAction {

      // Spaces out the digits and styles the OTP field as entered text
      suspend operator fun invoke(scope: CoroutineScope) {
        // letterSpacing is in ems, so 0.4 adds 40% of the text size between characters.
        binding.otpField.letterSpacing = 0.4f
        binding.otpField.applyTextCustomization(primaryOtpCustomization.otpText, fallbackOtpCustomization.otpText)
      }
    }



    /**
     * Equality and hash come from the wrapped function. A wrapper built again around the same
     * function equals the first, so a map or set keyed by observer finds it.
     */
    public class FunctionObserver(
      private val function: Function1<Any?, Unit>
    ): Observer<Any?>, FunctionAdapter{

      public override fun onChanged(value: Any?) {
        function.invoke(value)
      }

      public override fun getFunctionDelegate(): Function<*> {
        return function
      }

      public override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return this.getFunctionDelegate() == other.getFunctionDelegate()
      }

      public override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
      }
    }



    /**
     * Despite the name, this returns the host activity's ViewModelStore, not the fragment's own.
     * requireActivity throws when the fragment is detached.
     */
    public class FragmentViewModelStoreProvider(
      private val fragment: Fragment
    ): Function0<ViewModelStore>{

      public override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
      }
    }



    public class FragmentCreationExtensionsProvider(
      private val extrasProducer: Function0<CreationExtras>?,
      private val fragment: Fragment
    ): Function0<CreationExtras>{

      /**
       * Uses the producer's extras when both the producer and its result are non-null. Otherwise
       * it falls back to the activity's default creation extras.
       */
      public override fun invoke(): CreationExtras {
        var extras: CreationExtras? = extrasProducer?.invoke()
        if (extras == null) {
          extras = fragment.requireActivity().defaultViewModelCreationExtras
        }
        return extras
      }
    }



    public class FragmentViewModelFactoryProvider(
      private val fragment: Fragment
    ): Function0<ViewModelProvider.Factory>{

      /**
       * Returns the host activity's default factory.
       */
      public override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
      }
    }



    public class ActivityViewModelStoreProvider(
      private val fragment: Fragment
    ): Function0<ViewModelStore>{

      /**
       * The same lookup as FragmentViewModelStoreProvider: the activity's store.
       */
      public override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
      }
    }



    public class ActivityCreationExtrasProvider(
      private val extrasProducer: Function0<CreationExtras>?,
      private val fragment: Fragment
    ): Function0<CreationExtras>{

      /**
       * The same fallback as FragmentCreationExtensionsProvider: the producer's extras first, then
       * the activity defaults.
       */
      public override fun invoke(): CreationExtras {
        var extras: CreationExtras? = extrasProducer?.invoke()
        if (extras == null) {
          extras = fragment.requireActivity().defaultViewModelCreationExtras
        }
        return extras
      }
    }



    public class ActivityViewModelFactoryProvider(
      private val fragment: Fragment
    ): Function0<ViewModelProvider.Factory>{

      /**
       * Returns the host activity's default factory, like FragmentViewModelFactoryProvider.
       */
      public override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
      }
    }
}
