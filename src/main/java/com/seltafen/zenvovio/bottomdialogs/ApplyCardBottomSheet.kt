/*
 * Shows a card application form in a bottom sheet and reports the entered values to a
 * CardUserListener. Two fields are prefilled from SharedPref, two are typed by the user, an income
 * band is picked from a horizontal list, and an agreement box must be ticked. validateForm is the
 * single gate: it runs on every text edit, checkbox toggle and income pick, sets inline errors,
 * and marks titleText2 as selected only when every rule passes. Submitting validates again, sends
 * all values with cardType to the listener, then dismisses the sheet and calls onRetry. Instances
 * should come from newInstance so that the lateinit cardType is set before submit reads it.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.adapter.CardIncomeAdapter
import com.seltafen.zenvovio.indusindcard.listener.CardUserListener
import com.seltafen.zenvovio.model.CardUserItem
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.ApplyCardBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.regex.Pattern

class ApplyCardBottomSheet : BottomSheetDialogFragment(), CardIncomeAdapter.OnIncomeSelectedListener {
    private lateinit var binding: ApplyCardBottomSheetBinding

    /**
     * Set only by onIncomeSelected from the adapter. It stays null until a band is picked, which
     * keeps the form invalid.
     */
    private var selectedIncome: String? = null
    private var listener: CardUserListener? = null
    private lateinit var cardType: String
    private lateinit var cardTitle: String
    private val incomeOptions: ArrayList<CardUserItem.Income>  = ArrayList()
    /**
     * Matches five letters, four digits and one letter, in either case. For example, ABCDE1234F
     * matches and ABCDE12345 does not.
     */
    private val panRegex = "(([A-Za-z]{5})([0-9]{4})([a-zA-Z]))"
    private val panPattern: Pattern = Pattern.compile(panRegex)

    companion object Factory {
        private const val SPACING_DP = 8
        fun newInstance(
            bundle: Bundle?,
            cardType: String,
            cardTitle: String
        ): ApplyCardBottomSheet {
            val bottomSheet = ApplyCardBottomSheet()
            // With a null bundle no arguments are set, so onTncClicked finds no tnc entry and
            // opens nothing.
            if (bundle != null) {
                bottomSheet.arguments = bundle
            }
            // These are plain fields, not arguments. cardTitle is read guarded in onViewCreated,
            // and cardType is read unguarded on submit.
            bottomSheet.cardType = cardType
            bottomSheet.cardTitle = cardTitle
            return bottomSheet
        }
    }

    /**
     * Runs every check instead of stopping at the first failure, so each bad text field shows its
     * error at once. The income and checkbox rules show no error and only affect the result.
     */
    private fun validateForm(): Boolean {
        var isValid = true
        if (StringUtils.isEmpty(binding.emailInput.text.toString())) {
            binding.emailInput.error = getString(R.string.enter_pin_code)
            isValid = false
        } else if (binding.emailInput.text.toString().startsWith("0") || (binding.emailInput.text?.length ?: 0) < 6) {
            binding.emailInput.error = getString(R.string.enter_valid_pin_code)
            isValid = false
        }
        if (StringUtils.isEmpty(binding.phoneInput.text.toString())) {
            binding.phoneInput.error = getString(R.string.enter_pan_number)
            isValid = false
        } else if (!matchesPan(panPattern, binding.phoneInput.text.toString())) {
            binding.phoneInput.error = getString(R.string.invalid_pan_number)
            isValid = false
        }

        if (StringUtils.isEmpty(selectedIncome)) {
            isValid = false
        }

        if (!binding.agreeCheckBox.isChecked) isValid = false

        // The submit view's selected state mirrors validity, so it updates as the user types.
        binding.titleText2.isSelected = isValid


        return isValid
    }

    private fun onCloseClicked(it: View) {
        dismiss()
    }

    private fun onSubmitClicked(view: View, it: View) {
        // Found in the root view passed from onViewCreated, using the group's checked id.
        val radioButton =
            view.findViewById<RadioButton>(binding.radioGroup.checkedRadioButtonId)
        // An invalid form returns here and leaves the sheet open with its errors shown.
        if (!validateForm()) return
        // Only a non-null income reaches the listener, though validateForm already requires one.
        selectedIncome?.let { income ->
            listener?.onFormSubmitted(
                binding.nameInput.text.toString(),
                binding.amountInput.text.toString(),
                binding.emailInput.text.toString(),
                binding.phoneInput.text.toString(),
                income,
                radioButton.text.toString(),
                cardType
            )
        }
        dismiss()
        // Called after dismiss and only for a valid form.
        listener?.onRetry()
    }

    private fun onTncClicked(url: String, tnc: String?) {
        // Only a link whose href equals tnc, ignoring case, opens the terms sheet. It also needs a
        // tnc entry in the arguments, which is forwarded as data with type 2.
        if (url.equals(tnc, ignoreCase = true)) {
            val args = arguments
            if (args != null && args.containsKey("tnc")) {
                val arguments = Bundle()
                arguments.putInt("type", 2)
                arguments.putSerializable(
                    "data",
                    this.arguments?.getSerializable("tnc")
                )
                val intent: DialogFragment = CardLandingBottomSheet.newInstance(arguments)
                // Assumes the host context is a FragmentActivity so its fragment manager can show
                // the sheet.
                intent.show((context as FragmentActivity).supportFragmentManager, null)
            }
        }
    }

    private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        validateForm()
    }

    private fun matchesPan(pattern: Pattern, panCardNo: String): Boolean {
        val matcher = pattern.matcher(panCardNo)

        // matches() requires the whole text to match the pattern.
        return matcher.matches()
    }

    fun setListener(mListener: CardUserListener) {
        this.listener = mListener
    }

    /**
     * Called by CardIncomeAdapter and validates again, so the submit state reflects the new pick
     * at once.
     */
    override fun onIncomeSelected(optionName: String?) {
        selectedIncome = optionName
        validateForm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ApplyCardBottomSheetBinding.inflate(inflater, container, false)
        // Uses 93% of the display height as both the peek height and the root height, so the sheet
        // opens nearly full screen. For example, 2000 px gives 1860 px.
        val screenHeight = (AppUtils.getDisplayMetrics().heightPixels * 0.93).toInt()

        (this.dialog as BottomSheetDialog).behavior.peekHeight = screenHeight
        val layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight)
        binding.rootLayout.layoutParams = layoutParams

        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.hintText.text = resources.getString(R.string.net_income)
        // The title is only set when newInstance supplied cardTitle.
        if (this::cardTitle.isInitialized) {
            binding.titleText.text = "Apply for ${cardTitle} Card"
        }

        // The three income bands shown as options. Their labels are what onIncomeSelected
        // receives.
        incomeOptions.add(CardUserItem.Income("20K to 40K"))
        incomeOptions.add(CardUserItem.Income("40K to 1 lac"))
        incomeOptions.add(CardUserItem.Income("above 1 lac"))

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // The item gap of 2 dp and the edge gap of SPACING_DP are converted to pixels for the
        // decoration.
        val spacingInPixels = DimensionUtils.dpToPx(2f, context)
        val edgeSpacingPX = DimensionUtils.dpToPx(SPACING_DP.toFloat(), context)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.recyclerView.layoutManager = layoutManager
        val itemDecoration = SpacingItemDecoration(
            spacingInPixels,
            0,
            true,
            true,
            edgeSpacingPX,
            edgeSpacingPX
        )
        binding.recyclerView.addItemDecoration(itemDecoration)
        val adapter = CardIncomeAdapter(context, incomeOptions)
        adapter.setListener(this)
        binding.recyclerView.adapter = adapter

        binding.titleText.setOnClickListener { onCloseClicked(it) }
        // Prefilled with the stored user name and phone, each turned into a String.
        binding.nameInput.text = Editable.Factory.getInstance().newEditable(SharedPref.getUserNameOrGuest().toString())
        binding.amountInput.text = Editable.Factory.getInstance().newEditable(SharedPref.getPhone().toString())
        binding.titleText2.setOnClickListener { onSubmitClicked(view, it) }
        // The link's href is the literal tnc, which onTncClicked compares with the clicked href
        // passed as it.
        binding.descText.setHTMLText(
            "I agree to the <a href='" + "tnc" + "'>Terms &amp; Conditions</a>"
        ) { onTncClicked("tnc", it) }
        binding.agreeCheckBox.setOnCheckedChangeListener { view, isChecked ->
            onCheckedChanged(view,isChecked)
         }
        // One watcher is shared by both typed fields and validates after every change.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateForm()
            }
        }

        binding.emailInput.addTextChangedListener(textWatcher)
        binding.phoneInput.addTextChangedListener(textWatcher)
    }

}
