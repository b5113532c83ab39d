/*
 * Shows and edits the signed-in user's profile: name, email, phone, date of birth, anniversary and
 * avatar. Start values come from SharedPref, and text watchers mark the footer save button as
 * selected once anything changes. Saving runs CustomerUpdateTask on a background executor, and the
 * result comes back as an Otto bus event matched by transactionTime. Email verification sends an
 * OTP through LiveData observed by this fragment, opens a bottom sheet, and reads its outcome back
 * through a fragment result. Picked or captured photos arrive in onActivityResult, are decoded in
 * onResume, and are kept in profileBitmap until the save.
 */
package com.seltafen.zenvovio.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.bottomdialogs.EmailVerificationBottomSheet
import com.seltafen.zenvovio.model.Country
import com.seltafen.zenvovio.response.FreeCakeResponse
import com.seltafen.zenvovio.response.LogResponse
import com.seltafen.zenvovio.task.CountryCodeTask
import com.seltafen.zenvovio.task.CustomerUpdateTask
import com.seltafen.zenvovio.task.SendEmailOtpTask
import com.seltafen.zenvovio.task.UserDetailInternalTask
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.ProfileImageManager
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import com.renlato.R
import com.renlato.databinding.EditProfileBinding
import com.squareup.otto.Subscribe
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NewEditProfileFragment : BaseFragment(),
    SharedPreferences.OnSharedPreferenceChangeListener,
    Observer<Any?> {

    /**
     * Arguments are set only for a non-null bundle, so a null input leaves the fragment with no
     * arguments at all.
     */
    companion object FACTORY {
        fun newInstance(bundle: Bundle?) = NewEditProfileFragment().apply {
            if (bundle != null) arguments = bundle
        }
    }

    /**
     * Assigned in onCreateView, and every watcher, listener and bus handler reads it, so none of
     * them may run before the view is inflated.
     */
    private lateinit var binding: EditProfileBinding
    /**
     * Set in onActivityResult and read and cleared in onResume, so each result is decoded once.
     */
    private var pickedImageUri: Uri? = null
    private var selectedCountry: Country? = null
    /**
     * Full stored number, including the country code prefix that getLocalMobileNumber strips off.
     */
    private var phoneNumber: String? = null
    private var capturedImagePath: String? = null
    /**
     * Non-null only after a new picture was decoded; this alone makes saveProfile submit when no
     * text changed, and it is sent with CustomerUpdateTask.
     */
    private var profileBitmap: Bitmap? = null
    /**
     * Shown by saveProfile and dismissed when the matching update response arrives.
     */
    private var progressDialog: Dialog? = null
    /**
     * Compared against requestCode in onActivityResult to tell a gallery pick from a camera
     * capture.
     */
    private var galleryRequestCode = 1
    private var cameraRequestCode = 2

    /**
     * Email that counts as already verified; set in initUi and reset whenever the verification
     * sheet reports back.
     */
    private var originalEmail = ""

    // Email watcher - shows verified only while the email equals the original, already verified one
    private val emailWatcher = object : TextWatcher {
        // footerTv.isSelected works as an unsaved-changes flag; the footer click handler saves
        // only while it is set. Any edit also hides the error text in phoneTv.
        override fun afterTextChanged(editable: Editable) {
            binding.footerTv.isSelected = true
            binding.phoneTv.visibility = View.GONE

            val currentEmail = editable.toString().trim()
            updateVerifiedState(originalEmail == currentEmail && SharedPref.isEmailVerified())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Watches emailEt, which initUi fills from getUserNameOrGuest, so the field holds the name and
     * an empty value shows the enter-your-name error on it.
     */
    private val nameWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            binding.footerTv.isSelected = true
            if (StringUtils.isEmpty(editable.toString()))
                binding.emailEt.error = getString(R.string.enter_your_name)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Splits the full number on the country code and keeps the part after it. Example:
     * "+911234567890" with code "+91" splits into ["", "1234567890"], giving "1234567890". With no
     * selected country the result is "".
     */
    private fun getLocalMobileNumber() = selectedCountry?.run {
        phoneNumber?.split(countryCodeStr ?: "")?.get(1)
            ?: SharedPref.getPhoneOrEmpty().split(countryCodeStr ?: "").get(1)
    } ?: ""

    private fun validateEmail(): Boolean {
        val emailStr = binding.firstNameEt.text.toString().trim()
        val emailPattern = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$"
        return when {
            emailStr.isEmpty() -> {
                binding.firstNameEt.requestFocus()
                binding.phoneTv.text = getString(R.string.err_enter_email_address)
                binding.phoneTv.visibility = View.VISIBLE
                false
            }
            !emailPattern.toRegex().matches(emailStr) -> {
                binding.firstNameEt.requestFocus()
                binding.phoneTv.text = getString(R.string.invalid_email_id)
                binding.phoneTv.visibility = View.VISIBLE
                false
            }
            else -> {
                true
            }
        }
    }

    private fun openChangePassword(bundle: Bundle) {
        addFragment(NewChangePasswordFragment.newInstance(bundle), R.id.fragment_container, true, true)
    }

    /**
     * Returns early while a sheet with the same tag is visible, so repeated success callbacks do
     * not stack sheets.
     */
    private fun showEmailVerificationSheet() {
        childFragmentManager.findFragmentByTag("email_verification")?.let {
            if (it.isVisible) return
        }
        val bundle = Bundle()
        // The sheet receives the email as currently typed, not originalEmail.
        bundle.putString("user_email", binding.firstNameEt.text.toString())
        EmailVerificationBottomSheet.newInstance(bundle).show(childFragmentManager, "email_verification")
    }

    /**
     * Passing true makes contentLayout visible and false hides it.
     */
    private fun setProgressVisible(visible: Boolean) {
        binding.contentLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The verified state disables thirdTv and shows a green tick. The unverified state re-enables
     * it in blue. Colours and enabled state change only while a context is attached.
     */
    private fun updateVerifiedState(verified: Boolean) {
        if (verified) {
            context?.let {
                binding.thirdTv.isEnabled = false
                binding.thirdTv.text = getString(R.string.verified)
                binding.thirdTv.setTextColor(ContextCompat.getColor(it, R.color.green_shade_13a180))
                binding.thirdTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_green_tick, 0, 0, 0)
            }
        } else {
            binding.thirdTv.text = getString(R.string.verify)
            binding.thirdTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            context?.let {
                binding.thirdTv.isEnabled = true
                binding.thirdTv.setTextColor(ContextCompat.getColor(it, R.color.blue_shade_7))
            }
        }
    }

    /**
     * Resolves the country from the stored number, fills the flag, code and local number, and
     * stores the country on the hosting activity, which is cast to BaseActivity.
     */
    private fun populateCountry() {
        selectedCountry = AppUtility.findCountryByNumber(context, phoneNumber)
        selectedCountry?.let {
            binding.toolbarInclude.countryFlag.setImageResource(it.resId)
            binding.toolbarInclude.countryCode.text = it.countryCodeStr
            // The literal string "null" as the stored phone shows an empty field instead of being
            // split.
            binding.toolbarInclude.mobileNum.text = if (phoneNumber == "null") {
                ""
            } else {
                getLocalMobileNumber()
            }
            (activity as BaseActivity).country = it
        }
    }

    /**
     * Checks name, then mobile, then email, stopping at the first error. If every trimmed field
     * still equals the stored session values and no new photo was picked, it only navigates back.
     * Otherwise it shows a progress dialog and submits the update.
     */
    private fun saveProfile() {
        when {
            StringUtils.isEmpty(binding.emailEt.text.toString()) ->
                binding.emailEt.error = getString(R.string.enter_your_name)
            StringUtils.isEmpty(binding.toolbarInclude.mobileNum.text.toString()) ->
                binding.toolbarInclude.mobileNum.error = getString(R.string.enter_a_number)
            else -> if (validateEmail()) {
                val emailStr = binding.firstNameEt.text.toString().trim()
                val isDataEqualsInSession =
                    StringUtils.getTrimmedText(binding.emailEt) == SharedPref.getUserNameOrGuest() &&
                            StringUtils.getTrimmedText(binding.toolbarInclude.mobileNum) == getLocalMobileNumber() &&
                            StringUtils.getTrimmedText(binding.firstNameEt) == SharedPref.getUserEmail() &&
                            profileBitmap == null

                if (isDataEqualsInSession) {
                    requireActivity().onBackPressed()
                    return
                }

                progressDialog = DialogUtils.showProgressDialog(activity, getString(R.string.processing))
                // transactionTime travels with the task so onEditProfileResponse can ignore bus
                // responses that belong to other requests.
                AppExecutors.getExecutor().submit(
                    CustomerUpdateTask(
                        transactionTime,
                        binding.toolbarInclude.mobileNum.text.toString(),
                        binding.emailEt.text.toString(),
                        emailStr,
                        profileBitmap
                    )
                )
            }
        }
    }

    /**
     * Fills the views from SharedPref and records originalEmail after the stored email has been
     * placed in the field.
     */
    override fun initUi() {
        phoneNumber = SharedPref.getPhoneOrEmpty()

        with(binding) {
            // The avatar is a square at 36% of screen width, for example 0.36 × 1080 px = 388.8,
            // truncated to 388 px.
            val width = (0.36 * AppUtils.getDisplayMetrics().widthPixels).toInt()
            avatarIv.layoutParams.width = width
            avatarIv.layoutParams.height = width

            ProfileImageManager.bindImageView(binding.avatarIv)
            ProfileImageManager.updateButtonLabel(binding.hintTv)

            emailEt.setText(SharedPref.getUserNameOrGuest())
            firstNameEt.setText(SharedPref.getUserEmail())

            originalEmail = binding.firstNameEt.text.toString().trim()

            val isVerified = SharedPref.isEmailVerified()
            if (isVerified){
                updateVerifiedState(isVerified)
            } else {
                updateVerifiedState(isVerified)
            }

            var dobDateDetails: Date? = null
            // Stored dates are parsed as yyyy-MM-dd in Locale.US; an unparsable value hides the
            // date row instead of failing.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            if (!StringUtils.isEmpty(SharedPref.getDob())) {
                try {
                    dobDateDetails = sdf.parse(SharedPref.getDob())
                    binding.firstNameTv.visibility = View.VISIBLE
                    binding.lastNameTv.visibility = View.VISIBLE
                    // The ordinal suffix from the day of month is quoted inside the pattern, so
                    // SimpleDateFormat copies it literally. For example, "1990-03-02" with a
                    // suffix of "nd" becomes "2nd Mar, 1990".
                    binding.firstNameTv.text =
                        SimpleDateFormat("d'" + DateTextFormatter.getOrdinalSuffix(dobDateDetails?.date ?: 0) + "' MMM, yyyy", Locale.US).format(dobDateDetails)
                } catch (e: ParseException) {
                    binding.firstNameTv.visibility = View.GONE
                    binding.lastNameTv.visibility = View.GONE
                }

            } else {
                binding.firstNameTv.visibility = View.GONE
                binding.lastNameTv.visibility = View.GONE
            }

            if (!StringUtils.isEmpty(SharedPref.getAnniversary())) {
                try {
                    // The anniversary reuses the same Date variable, and its pattern leaves out
                    // the year.
                    dobDateDetails = sdf.parse(SharedPref.getAnniversary())
                    binding.titleTv.visibility = View.VISIBLE
                    binding.subtitleTv.visibility = View.VISIBLE
                    binding.titleTv.text =
                        SimpleDateFormat("d'" + DateTextFormatter.getOrdinalSuffix(dobDateDetails?.date ?: 0) + "' MMM", Locale.US).format(dobDateDetails)
                } catch (e: ParseException) {
                    binding.titleTv.visibility = View.GONE
                    binding.subtitleTv.visibility = View.GONE
                }
            } else {
                binding.titleTv.visibility = View.GONE
                binding.subtitleTv.visibility = View.GONE
            }

            // Listen for email verification result
            activity?.supportFragmentManager?.setFragmentResultListener("data", this@NewEditProfileFragment) { _, bundle ->
                val message = bundle.getBoolean("is_verified")
                originalEmail = binding.firstNameEt.text.toString().trim()
                binding.footerTv.isSelected = false;
                SharedPref.setEmailVerified(message)
                updateVerifiedState(message)
            }

        }
    }

    override fun retry() {}

    override fun initToolbar() {}

    /**
     * Hides the action bar and, when the hosting BaseActivity already holds a country, fills the
     * phone row from it without waiting for populateCountry.
     */
    override fun initListeners() {
        val parent = activity
        if (parent is BaseActivity) {
            if (activity is AppCompatActivity) {
                (requireActivity() as AppCompatActivity).supportActionBar?.hide()
            }
            (activity as BaseActivity).country?.let { country ->
                binding.toolbarInclude.countryFlag.visibility = View.VISIBLE
                binding.toolbarInclude.countryFlag.setImageResource(country.resId)
                binding.toolbarInclude.countryCode.text = country.countryCodeStr
                binding.toolbarInclude.mobileNum.text = if (phoneNumber == "null") "" else getLocalMobileNumber()
            }
        }
    }

    /**
     * Attaches both text watchers and sizes several views as fixed fractions of screen width.
     */
    override fun initViewModel() {
        binding.firstNameEt.addTextChangedListener(emailWatcher)
        binding.emailEt.addTextChangedListener(nameWatcher)

        // Selected only for non-prime users.
        binding.progressDivider.isSelected = !SharedPref.isPrime()
        binding.progressDivider.layoutParams.height = (0.44 * AppUtils.getDisplayMetrics().widthPixels).toInt()
        binding.thirdDividerView.layoutParams.height = (0.20 * AppUtils.getDisplayMetrics().widthPixels).toInt()
        binding.hintTv.layoutParams.width = (0.30 * AppUtils.getDisplayMetrics().widthPixels).toInt()

        binding.labelTv.setOnClickListener {
            trackEvent("Account", "Cancel", "Profile")
            requireActivity().onBackPressed()
        }
        // Clicks do nothing until an edit, a photo action or a phone row tap has marked the form
        // as changed.
        binding.footerTv.setOnClickListener {
            if (binding.footerTv.isSelected) {
                trackEvent("EditProfile", "Save", "Profile")
                saveProfile()
            }
        }

        binding.avatarIv.setOnClickListener {
            binding.footerTv.isSelected = true
            trackEvent("Account", "Edit", "ProfileImage")
            hideKeyboard()
            DialogUtils.showUploadPhotoDialog(this)
        }
        // Opens NewChangePasswordFragment in mobile mode with the selected country. The form is
        // marked changed before it opens.
        binding.toolbarInclude.root.setOnClickListener {
            binding.footerTv.isSelected = true
            Bundle().apply {
                putBoolean("isMobile", true)
                putSerializable("country", selectedCountry)
                openChangePassword(this)
            }
        }
        binding.firstDividerView.setOnClickListener {
            openGenericFragment(null, GenericActivity.AttachFragment.PROFILE_SETTINGS_FRAGMENT)
        }
        // An already verified email that still shows Verified is ignored. Otherwise a valid email
        // starts the OTP request, and its LiveData is observed with this fragment as observer, so
        // the result lands in onChanged.
        binding.thirdTv.setOnClickListener {
            if (SharedPref.isEmailVerified() && binding.thirdTv.text == getString(R.string.verified)) {
                // Already verified
            } else if (validateEmail()) {
                setProgressVisible(true)
                val data = SendEmailOtpTask().sendOtp(binding.firstNameEt.text.toString().trim())
                data?.observe(viewLifecycleOwner, this)
            }
        }
    }

    override fun getContentView(): View? = null

    // --- ACTIVITY/RESULT HANDLING AND OTTO SUBSCRIBERS ---

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without loaded country data, CountryCodeTask runs and populateCountry waits for the
        // onCountriesPopulated bus event; with the data already loaded, it runs at once.
        // initListeners is then called from here.
        if ((requireContext().applicationContext as ZenvoVio).countryDetails == null)
            AppExecutors.getExecutor().submit(context?.let { CountryCodeTask(it) })
        else
            populateCountry()

        initListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == galleryRequestCode) {
            // Only the first clip item is used. If the result carries no clip data,
            // the single item in the data field is used.
            if (resultCode == Activity.RESULT_OK && data != null)
                // When the result carries clip data, only its first item is taken; otherwise the
                // single URI in data is used.
                pickedImageUri = data.clipData?.getItemAt(0)?.uri ?: data.data
        } else if (requestCode == cameraRequestCode) {
            capturedImagePath = when (resultCode) {
                // The path comes from DialogUtils only on RESULT_OK; any other result clears it,
                // so onResume decodes nothing.
                Activity.RESULT_OK -> DialogUtils.getPhotoPath()
                else -> null
            }
        }
    }

    /**
     * Ignores anything that is not a LogResponse. On success it refreshes the user details before
     * showing the verification sheet.
     */
    override fun onChanged(o: Any?) {
        if (o is LogResponse) {
            setProgressVisible(false)
            if (o.isSuccess) {
                UserDetailInternalTask().call()
                showEmailVerificationSheet()
            } else {
                MessageUtils.showError(binding.root, o.errorMessage, "Error")
            }
        }
    }

    /**
     * The event payload is unused; populateCountry reads the country data through AppUtility
     * itself.
     */
    @Subscribe
    fun onCountriesPopulated(countryDetails: CountryCodeTask.CountryDetails?) {
        populateCountry()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (activity is GenericActivity) {
            (activity as GenericActivity?)!!.clearToolbarScrollFlags()
        }
        // Bus and preference registrations here are paired with the unregister calls in
        // onDestroyView, so a re-created view registers exactly once.
        BusProvider.bus.register(this)
        SharedPref.registerListener("PHONE", this)
        binding = EditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.bus.unregister(this)
        SharedPref.unregisterListener("PHONE", this)
    }

    @Subscribe
    fun onEditProfileResponse(response: FreeCakeResponse) {
        // Responses from other requests share the bus and are dropped by comparing request times.
        if (transactionTime != response.requestTime) return
        if (progressDialog != null) progressDialog!!.dismiss()
        if (response.isSuccess) {
            if (response.consentEnabled) {
                profileBitmap = null
            }
            // The verified flag is persisted from the label shown at save time, so an edited,
            // unverified email clears it.
            if (binding.thirdTv.text == getString(R.string.verified)) {
                SharedPref.setEmailVerified(true) // Persist verified status
            } else {
                SharedPref.setEmailVerified(false)
            }
            requireActivity().onBackPressed()
        } else {
            MessageUtils.showToastWithDuration(activity, response.errorMessage, Toast.LENGTH_SHORT)
        }
    }

    override fun onResume() {
        super.onResume()
        // A gallery URI takes precedence over a camera path. Both are cleared in finally, so a
        // failed decode is not retried on the next resume.
        if (pickedImageUri != null) {
            try {
                profileBitmap =
                    activity?.let { ProfileImageManager.decodeUri(it, pickedImageUri!!) }
                profileBitmap?.let { binding.avatarIv.setImageBitmap(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                pickedImageUri = null
                capturedImagePath = null
            }
        } else if (capturedImagePath != null) {
            try {
                profileBitmap = ProfileImageManager.decodeSampledBitmap(capturedImagePath!!)
                profileBitmap?.let { binding.avatarIv.setImageBitmap(it) }

                // The camera file is deleted once decoded, since only the bitmap is kept for
                // upload.
                val imageFile = File(capturedImagePath!!)
                if (imageFile.exists()) imageFile.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                pickedImageUri = null
                capturedImagePath = null
            }
        }
    }

    /**
     * Only the PHONE key is handled; any other key is ignored. The number is re-read and re-split
     * whenever the stored phone changes.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "PHONE" -> {
                phoneNumber = SharedPref.getPhoneOrEmpty()
                binding.toolbarInclude.mobileNum.text = getLocalMobileNumber()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies light status bar icons and a grey navigation bar while an activity is attached.
        if (activity != null) {
            val window = activity?.window!!
            AppUtility.setLightStatusBarIcons(window, view, true)
            binding.root.context?.let {
                AppUtility.setNavigationBarColor(window, ContextCompat.getColor(it,
                    R.color.gray_shade_22), false)
            }
        }
    }
}
