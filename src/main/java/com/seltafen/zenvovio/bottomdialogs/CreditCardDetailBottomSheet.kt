/*
 * Runs a two-page bottom sheet form: page one takes a PAN and a date of birth, page two takes a
 * PIN code, salary, name, profession and consent. onCreateView sizes the sheet to 93% of the
 * screen height, onViewCreated expands it and calls setupForm, which prefills fields from
 * SharedPref and attaches one shared TextWatcher to every input. That watcher re-runs the
 * validators of whichever page container is visible and sets nextButton.isSelected from the
 * result. The validators both return a Boolean and show or hide their error labels, so calling
 * them also changes the UI. The Next button animates page one out and page two in, then wires the
 * profession picker and the back button; a fully valid page two dismisses the sheet.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.CreditCardDetailBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

/**
 * Which page container is visible acts as the form's page state; every validator and click handler
 * branches on it.
 */
class CreditCardDetailBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and read by every other method, so nothing here may run before the view
     * is inflated.
     */
    private lateinit var binding: CreditCardDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be applied here, before the dialog is built, for the theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.CalculateDiscountBottomSheetDialogTheme)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreditCardDetailBinding.inflate(inflater, container, false)
        // For a 2000 px tall display this gives 1860 px. The peek height uses the same value, so
        // even the collapsed state shows the whole sheet.
        val screenHeight = (DeviceUtils.getDisplayMetrics().heightPixels * 0.93).toInt()
        (dialog as BottomSheetDialog).behavior.peekHeight = screenHeight
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            screenHeight
        )
        // The content container gets the same fixed height so the layout fills the sheet exactly.
        binding.sheetContainer.layoutParams = layoutParams
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        setupForm()
    }

    /**
     * Four uppercase letters, a literal P, four digits and one uppercase letter: ten characters in
     * all, e.g. ABCDP1234E, matching the LengthFilter(10) on the PAN field.
     */
    private val panPatternText: String = "[A-Z]{4}P[0-9]{4}[A-Z]"
    private val panPattern = Pattern.compile(panPatternText)

    private fun setupForm() {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The pin and salary checks are stored in vals before being combined, so both error
            // labels refresh even when the first check fails. Name, profession and consent may be
            // skipped by short-circuiting, but they touch no views. The argument s is ignored, so
            // passing null is allowed.
            override fun afterTextChanged(s: Editable?) {
                with(binding) {
                    // validate personal info section if we are in page one
                    if (pageOne.pageOneContainer.isVisible) {
                        val
                                isPanValid = validatePan()
                        val
                                isDobValid = validateDob()
                        nextButton.isSelected = isPanValid && isDobValid
                    } else if (pageTwo.pageTwoContainer.isVisible) {
                        val isPinValid = validatePinCode()
                        val isSalaryValid = validateSalary()
                        nextButton.isSelected =
                            isPinValid && isSalaryValid && validateName() && hasProfession() && isConsentChecked()
                    }
                }
            }
        }

        with(binding) {
            pageOne.summaryText.text = SharedPref.getPhoneNumber()
            // Done before the listeners below are attached, so prefilling the checkbox and the
            // date fires neither watcher.
            pageTwo.consentCheckBox.isChecked = true
            // Converts the stored yyyy-MM-dd value to the dd/MM/yyyy form that validateDob
            // expects, e.g. 1990-05-14 becomes 14/05/1990.
            pageOne.dobEdit.setText(
                StringUtils.formatDate(
                    SharedPref.getDob(),
                    "yyyy-MM-dd",
                    "dd/MM/yyyy"
                )
            )
            pageTwo.nameText.text =
                StringUtils.normalizeName(SharedPref.getUserName()).uppercase(Locale.getDefault())
            pageOne.panEdit.addTextChangedListener(textWatcher)
            pageOne.dobEdit.addTextChangedListener(textWatcher)
            pageTwo.pinEdit.addTextChangedListener(textWatcher)
            pageTwo.salaryEdit.addTextChangedListener(textWatcher)
            pageTwo.nameText.addTextChangedListener(textWatcher)
            // The checkbox has no text, so it reuses the watcher by calling afterTextChanged with
            // null.
            pageTwo.consentCheckBox.setOnCheckedChangeListener { _, _ -> textWatcher.afterTextChanged(null) }
            pageTwo.professionText.addTextChangedListener(textWatcher)

            // Forces the soft keyboard to show whenever the PAN field gains focus, including the
            // requestFocus call just below.
            pageOne.panEdit.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }

            pageOne.panEdit.requestFocus()

            // AllCaps uppercases typed letters so lowercase entries can still match the [A-Z]
            // classes of the pattern.
            pageOne.panEdit.filters =
                arrayOf<InputFilter>(
                    InputFilter.AllCaps(),
                    InputFilter.LengthFilter(10)
                )
            pageTwo.nameText.filters = arrayOf<InputFilter>(InputFilter.AllCaps())

            // Inserts slashes while the date is typed: "12" becomes "12/" with the cursor at 3,
            // and "12/05" becomes "12/05/" with the cursor at 6. The re-entrant call made by
            // setText sees length 3 or 6, so it does not loop.
            pageOne.dobEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val input = s.toString()
                    if (input.length == 2 && !input.contains("/")) {
                        pageOne.dobEdit.setText("$input/")
                        pageOne.dobEdit.setSelection(3)
                    } else if (input.length == 5 && input.indexOf('/') == 2) {
                        pageOne.dobEdit.setText("$input/")
                        pageOne.dobEdit.setSelection(6)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })


            nextButton.setOnClickListener {
                if (pageOne.pageOneContainer.isVisible) {
                    // validatePan runs only if validateDob passes, so a stale PAN error can remain
                    // visible while the date is wrong.
                    if (validateDob() && validatePan()) {
                        // Page one slides left by the root's width, then page two slides in from
                        // the right. playSequentially runs the two one after the other, so the
                        // switch takes 300 + 300 = 600 ms.
                        val slideOutLeftAnimator = ObjectAnimator.ofFloat(
                            binding.pageOne.pageOneContainer, "translationX", 0f,
                            -binding.root.width.toFloat()
                        ).apply {
                            duration = 300
                        }

                        val slideInRightAnimator = ObjectAnimator.ofFloat(
                            binding.pageTwo.pageTwoContainer, "translationX",
                            binding.root.width.toFloat(), 0f
                        ).apply {
                            duration = 300
                        }

                        binding.pageTwo.pageTwoContainer.visibility = View.VISIBLE
                        val animatorSet = AnimatorSet()
                        animatorSet.playSequentially(slideOutLeftAnimator, slideInRightAnimator)
                        animatorSet.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            // Hiding page one only after the animation ends is what routes later
                            // watcher and button calls to the page two branch.
                            override fun onAnimationEnd(animation: Animator) {
                                binding.pageOne.pageOneContainer.visibility = View.GONE
                                showProfessionPicker()
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        animatorSet.start()
                        // Cleared because page two starts with nothing validated; the shared
                        // watcher turns it back on.
                        nextButton.isSelected = false
                    }
                } else if (pageTwo.pageTwoContainer.isVisible) {
                    // All five page two conditions must hold before the sheet is dismissed.
                    if (validatePinCode() && validateSalary() && validateName() && hasProfession() && isConsentChecked()) {
                        dismiss()
                    }
                }
            }
        }
    }


    /**
     * Checks in order: blank, then the shape dd/MM/yyyy, then a real calendar date, then an age of
     * at least 21. Each failure shows a message in dobError and returns false. A blank field shows
     * the age message.
     */
    private fun validateDob(): Boolean {
        var isValid = false
        val dateOfBirth = binding.pageOne.dobEdit.text.toString()
        // Anchored with ^ and $, so the find() in matchesPattern behaves as a whole-string match.
        val date_patternText = "^\\d{2}/\\d{2}/\\d{4}$" // Assuming date format is dd/MM/yyyy
        val date_pattern = Pattern.compile(date_patternText)

        when {
            StringUtils.isBlank(dateOfBirth) -> {
                binding.pageOne.dobError.setVisibility(View.VISIBLE)
                binding.pageOne.dobError.setText(getString(R.string.age_below_21_error))
            }

            !matchesPattern(date_pattern, dateOfBirth) -> {
                binding.pageOne.dobError.setVisibility(View.VISIBLE)
                binding.pageOne.dobError.setText(getString(R.string.invalid_date_format))
            }

            else -> {
                try {
                    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    // Non-lenient parsing makes impossible dates such as 31/02/2000 throw
                    // ParseException instead of rolling over to March.
                    dateFormat.isLenient = false
                    val dob = dateFormat.parse(dateOfBirth)
                    val today = Calendar.getInstance()
                    val currentYear = today.get(Calendar.YEAR)
                    val currentMonth = today.get(Calendar.MONTH)
                    val currentDay = today.get(Calendar.DAY_OF_MONTH)

                    val selectedDate = Calendar.getInstance()
                    selectedDate.time = dob!!
                    val selectedYear = selectedDate.get(Calendar.YEAR)
                    val selectedMonth = selectedDate.get(Calendar.MONTH)
                    val selectedDay = selectedDate.get(Calendar.DAY_OF_MONTH)

                    // Whole years are counted from the year difference, minus one if this year's
                    // birthday has not come yet. Born on 15 June exactly 21 years ago and checked
                    // on 14 June, age is 21 - 1 = 20, which is rejected.
                    var age =
                        currentYear - selectedYear
                    if (currentMonth < selectedMonth || (currentMonth == selectedMonth && currentDay < selectedDay)) {
                        age--
                    }

                    if (age < 21) {
                        binding.pageOne.dobError.setVisibility(View.VISIBLE)
                        binding.pageOne.dobError.setText(getString(R.string.age_below_21_error))
                    } else {
                        binding.pageOne.dobError.setVisibility(View.GONE)
                        binding.pageOne.dobError.text = ""
                        isValid = true
                    }
                } catch (e: ParseException) {
                    binding.pageOne.dobError.setVisibility(View.VISIBLE)
                    binding.pageOne.dobError.setText(getString(R.string.invalid_date_format))
                }
            }
        }

        return isValid
    }

    /**
     * Blank returns false without showing an error. Below 20000 shows salaryError, so 19999 fails
     * and 20000 passes.
     */
    private fun validateSalary(): Boolean {
        var isValid = false
        when {
            StringUtils.isBlank(binding.pageTwo.salaryEdit.text.toString()) -> {
                isValid = false
            }

            binding.pageTwo.salaryEdit.text.toString()
                .toInt() < 20000 -> {
                binding.pageTwo.salaryError.setVisibility(View.VISIBLE)
                binding.pageTwo.salaryError.setText(getString(R.string.invalid_salary_error))
            }

            else -> {
                binding.pageTwo.salaryError.setVisibility(View.GONE)
                isValid = true
            }
        }
        return isValid
    }

    /**
     * Requires at least three characters. No error label is shown for this field.
     */
    private fun validateName(): Boolean {
        var isValid = false
        when {
            StringUtils.isBlank(binding.pageTwo.nameText.text.toString()) -> {
                isValid = false
            }

            binding.pageTwo.nameText.text.toString().length < 3 -> {
                isValid = false
            }

            else -> {
                isValid = true
            }
        }
        return isValid
    }

    /**
     * panPattern has no anchors and find() matches substrings, but the ten-character length filter
     * means any match must cover the whole input.
     */
    private fun validatePan(): Boolean {
        var isValid = false
        when {
            StringUtils.isBlank(binding.pageOne.panEdit.text.toString()) -> {
                binding.pageOne.panError.setVisibility(View.VISIBLE)
                binding.pageOne.panError.setText(getString(R.string.enter_pan_number))
            }

            !matchesPattern(panPattern, binding.pageOne.panEdit.text.toString()) -> {
                binding.pageOne.panError.setVisibility(View.VISIBLE)
                binding.pageOne.panError.setText(getString(R.string.invalid_pan_number))
            }

            else -> {
                binding.pageOne.panError.setVisibility(View.GONE)
                isValid = true
            }
        }
        return isValid
    }

    /**
     * Rejects a leading zero or fewer than six characters: 012345 and 12345 fail, 560001 passes. A
     * blank field returns false without showing an error.
     */
    private fun validatePinCode(): Boolean {
        var isValid = false
        when {
            StringUtils.isBlank(binding.pageTwo.pinEdit.text.toString()) -> {
                isValid = false
            }

            binding.pageTwo.pinEdit.text.toString()
                .startsWith("0") || binding.pageTwo.pinEdit.length() < 6 -> {
                binding.pageTwo.pinError.setVisibility(View.VISIBLE)
                binding.pageTwo.pinError.setText(getString(R.string.invalid_pin_code_error))
            }

            else -> {
                binding.pageTwo.pinError.setVisibility(View.GONE)
                isValid = true
            }
        }
        return isValid
    }

    private fun hasProfession() = !StringUtils.isBlank(binding.pageTwo.professionText.text.toString())


    private fun isConsentChecked() = binding.pageTwo.consentCheckBox.isChecked

    /**
     * A successful find() always has a non-null group(0), so the result equals find(). It is true
     * when the pattern occurs anywhere in the text.
     */
    private fun matchesPattern(pattern: Pattern, text: String): Boolean {
        val matcher = pattern.matcher(text)
        return matcher.find() && matcher.group(0) != null
    }

    /**
     * Reverses the page switch: page two slides right and page one slides back in from the left,
     * taking 600 ms in total.
     */
    private fun onBackClick() {
        val slideOutRightAnimator = ObjectAnimator.ofFloat(
            binding.pageTwo.pageTwoContainer, "translationX", 0f,
            binding.root.width.toFloat()
        ).apply {
            duration = 300
        }

        val slideInLeftAnimator = ObjectAnimator.ofFloat(
            binding.pageOne.pageOneContainer, "translationX", -binding.root.width.toFloat(), 0f
        ).apply {
            duration = 300
        }

        // Page one must be visible before the animation starts so it can be seen while sliding in.
        binding.pageOne.pageOneContainer.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(slideOutRightAnimator, slideInLeftAnimator)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.pageTwo.pageTwoContainer.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
        // Re-selects Next if page one's fields are still valid. validateDob is skipped when the
        // PAN check fails.
        if (validatePan() && validateDob()) {
            binding.nextButton.isSelected = true
        }
    }

    /**
     * Runs each time page two is reached after its animation. It builds a new picker, passing the
     * current profession text under the key "type".
     */
    private fun showProfessionPicker() {
        val arg = Bundle()
        arg.putString("type", binding.pageTwo.professionText.text.toString())
        val listBottomSheet = ProfessionListBottomSheet.newInstance(arg)
        // Each tap on the profession field shows this same picker instance.
        binding.pageTwo.professionText.setOnClickListener {
            listBottomSheet.show(requireActivity().supportFragmentManager, null)
        }
        listBottomSheet.setListener(object : ProfessionListBottomSheet.ProfessionSelectionListener {
            override fun onProfessionSelected(profession: String) {
                // Setting the text fires the shared TextWatcher, which re-evaluates the Next
                // button.
                binding.pageTwo.professionText.text = profession
                listBottomSheet.dismiss()
            }
        })

        // The profession button returns to page one.
        binding.pageTwo.professionButton.setOnClickListener {
            onBackClick()
        }
    }

    companion object {
        /**
         * Leaves arguments unset when args is null, rather than assigning a null Bundle.
         */
        fun newInstance(args: Bundle?): CreditCardDetailBottomSheet {
            val fragment = CreditCardDetailBottomSheet()
            if (args != null) {
                fragment.arguments = args
            }
            return fragment
        }
    }
}
