/*
 * Shows a searchable contact list with an alphabet index bar, tracks which contacts the user
 * picks, and on confirm either returns them to the host activity or sends them as invites through
 * the view model. onViewCreated picks the mode: the presence of a "type" argument turns on invite
 * mode. The adapter reports picks through onSelectionChanged as mobile numbers, and the confirm
 * click maps those numbers back to Contact objects. The keyboard layout listener and the search
 * watcher share keyboardVisible and searchActive to decide when the index bar shows, and the
 * search toolbar is borrowed from the host activity.
 */
package com.seltafen.zenvovio.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.ContactAdapter
import com.seltafen.zenvovio.database.entity.Contact
import com.seltafen.zenvovio.response.MessageResponse
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.TypefacedSpan
import com.seltafen.zenvovio.viewmodel.ShareContactsViewModel
import com.renlato.R
import com.renlato.databinding.EditSearchToolbarBinding
import com.renlato.databinding.FragmentShareBookingBinding

class ShareBookingFragment : BaseFragment(), ContactAdapter.SelectionListener,
    Observer<Any?> {
    /**
     * Scoped to this fragment and created lazily, so the view model is only built when an invite
     * is first sent.
     */
    private val contactsViewModel by lazy {
        ViewModelProviders.of(this).get(
            ShareContactsViewModel::class.java
        )
    }
    private lateinit var toolbarBinding: EditSearchToolbarBinding
    private var contactsAdapter: ContactAdapter? = null
    private var isInviteMode = false
    private var isPrimeUser = false
    private var progressDialog: Dialog? = null
    private lateinit var keyboardLayoutListener:ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Starts as null so the first layout pass always counts as a change and sets the index bar
     * once.
     */
    private var keyboardVisible:Boolean?=null
    /**
     * True while the search box holds text. It stops the keyboard listener from bringing the index
     * bar back in the middle of a search.
     */
    private var searchActive=false

    companion object factory {
        /**
         * A null bundle leaves arguments unset, which onViewCreated treats as plain select mode.
         */
        fun newInstance(bundle: Bundle?): ShareBookingFragment {
            val fragment = ShareBookingFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    private lateinit var binding: FragmentShareBookingBinding
    private var allContacts = ArrayList<Contact>()
    private var selectedContacts = ArrayList<Contact>()
    /**
     * Replaced by the list the adapter passes to onSelectionChanged, not copied, so later changes
     * the caller makes to that list are seen at confirm.
     */
    private var selectedMobiles = ArrayList<String>()
    private var recentContacts = ArrayList<Contact>()
    private var contactItems: List<Any> = ArrayList()
    private var isReadyToSearch = true
    /**
     * Html.fromHtml turns the break tag into a line break right after the 11 characters of "Please
     * wait", so the span from index 11 sets only the second line in the light font. The span is
     * skipped when no context is attached, because requireContext would throw.
     */
    private fun showLoadingState() {
        val text = SpannableString(
            Html.fromHtml(
                "Please wait" + "<br>" + "Retrieving your contacts."
            )
        )
        if (context != null)
        {
            text.setSpan(
                TypefacedSpan(
                    ResourcesCompat.getFont(
                        requireContext(),
                        R.font.roboto_light
                    )
                ), 11, text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.includedEmpty.titleText.text = text
        binding.includedEmpty.container.visibility = View.VISIBLE
        binding.contentFrame.visibility = View.GONE
    }

    override fun initUi() {
        binding.alphabetList.setIndexTextSize(12)
        binding.alphabetList.setIndexBarColor("#ffffff")
        binding.alphabetList.setIndexBarCornerRadius(5)
        binding.alphabetList.setIndexBarTransparentValue(0f)
        binding.alphabetList.setIndexbarMargin(40f)
        binding.alphabetList.setIndexbarWidth(40f)
        binding.alphabetList.setPreviewPadding(0)
        binding.alphabetList.setIndexBarTextColor("#4f4f4f")
        binding.alphabetList.setPreviewTextSize(60)
        binding.alphabetList.setPreviewColor("#33334c")
        binding.alphabetList.setPreviewTextColor("#FFFFFF")
        binding.alphabetList.setPreviewTransparentValue(0.6f)

        // Measures the keyboard as the gap between the root view's height and the bottom of the
        // visible frame. For example, with a 2000 px root, a frame bottom of 1200 gives 800 > 300
        // and counts as visible, while a bottom of 1900 gives 100 and counts as hidden.
        keyboardLayoutListener= ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            binding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.root.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom

            val isVisible = keypadHeight > screenHeight * 0.15

            // Acts only when the state flips, so layout passes that don't change it leave the
            // index bar alone.
            if(isVisible!=keyboardVisible)
            {
                keyboardVisible=isVisible
                // The bar returns only when the keyboard is hidden, the fragment is still added
                // and no search text is present; any other case hides it.
                if(!isVisible && isAdded && !searchActive)
                {
                    binding.alphabetList.setIndexBarVisibility(true)
                }
                else
                {
                    binding.alphabetList.setIndexBarVisibility(false)
                }
            }

        }

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }


    override fun initListeners() {
        // Not Required
    }

    override fun retry() {
        // Not Required
    }

    override fun initViewModel() {
        // The bottom divider is the confirm control. Its selected state is set by
        // onSelectionChanged, so an empty pick shows the error instead.
        binding.bottomDivider.setOnClickListener {
            if (binding.bottomDivider.isSelected && selectedMobiles.size > 0) {
                selectedContacts.clear()
                // Every contact whose mobile is among the picks is added, so two contacts that
                // share a number both end up in the result.
                for (contact in allContacts) {
                    if (selectedMobiles.contains(contact.mobile)) {
                        selectedContacts.add(contact)
                    }
                }
                if (isInviteMode) {
                    //Invite Contacts
                    val planType = if (isPrimeUser) {
                        "prime"
                    } else {
                        "ed"
                    }
                    // The response comes back through onChanged, which also dismisses the progress
                    // dialog opened next.
                    contactsViewModel.inviteContacts(planType, selectedContacts).observe(this, this)
                    progressDialog = DialogUtils.showProgressDialog(activity, "Please wait...")
                } else {
                    val returnIntent = Intent()
                    val bundle = Bundle()
                    // Select mode hands the picked contacts back under the "Selected Contacts" key
                    // and closes the host with RESULT_OK.
                    bundle.putSerializable("Selected Contacts", selectedContacts)
                    returnIntent.putExtras(bundle)
                    activity?.setResult(Activity.RESULT_OK, returnIntent)
                    activity?.finish()
                }
            } else {
                MessageUtils.showError(
                    binding.root,
                    "Please select at least one contact",
                    "Error"
                )
            }
        }
        binding.subtitleText.setOnClickListener {
            isReadyToSearch = true
        }
        toolbarBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty query ends the search and brings the index bar back. The filter still
                // runs with the empty string, which the adapter's filter receives as "".
                binding.alphabetList.setSearchIsPerformed(true)
                if (s!!.isNotEmpty()) {
                    searchActive=true
                    binding.alphabetList.setIndexBarVisibility(false)
                } else {
                    searchActive=false
                    binding.alphabetList.setIndexBarVisibility(true)
                }
                contactsAdapter?.filter?.filter(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    override fun initToolbar() {
        // Runs the loading placeholder until content replaces it, with the tab container as the
        // empty-state parent.
        setEmptyParent(binding.includedTabs.container)
        setEmptyVisible(false)
        showLoadingState()
    }

    override fun getContentView(): View {
        return binding.parent
    }

    /**
     * Builds the count label, for example a list of 1 gives "1 Contact selected" and a list of 3
     * gives "3 Contacts selected". An empty list hides the label and turns confirm off.
     */
    override fun onSelectionChanged(list: ArrayList<String>) {
        if (list.isNotEmpty()) {
            binding.titleText.visibility = View.VISIBLE
            if (list.size == 1) {
                binding.titleText.text = "${list.size} Contact selected"
            } else {
                binding.titleText.text = "${list.size} Contacts selected"
            }
            binding.bottomDivider.isSelected = true
        } else {
            binding.titleText.visibility = View.GONE
            binding.bottomDivider.isSelected = false
        }
        selectedMobiles = list
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        //Not Required
    }

    override fun onChanged(result: Any?) {
        // Results of any other type are ignored.
        if (result is MessageResponse) {
            progressDialog?.dismiss()
            // Success needs a non-empty message. A success result with an empty message
            // falls through to the error branch.
            if (result.isSuccess && !StringUtils.isEmpty(result.message)) {
                val successMessage = result.message
                if (successMessage != null) {
                    MessageUtils.showToast(context, successMessage)
                }
                // Invite mode closes with RESULT_OK and no data, unlike select mode, which
                // attaches the contacts.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            } else {
                // A failure with no message falls back to a fixed text. Otherwise the server's
                // message is shown as is.
                if (StringUtils.isEmpty(result.message)) {
                    MessageUtils.showError(
                        binding.root,
                        "An error occurred in sharing your booking",
                        "Oops!"
                    )
                } else {
                    MessageUtils.showError(binding.root, result.message, "Oops!")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShareBookingBinding.inflate(inflater)
        // The host must be a GenericActivity, since the cast throws for any other activity. Its
        // search toolbar is shared here, and its content group is hidden while this list shows.
        toolbarBinding = (activity as GenericActivity).contactsBinding
        toolbarBinding.contentGroup.visibility = View.GONE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            // Only the presence of the "type" key matters, not its value. Without "Is Prime" the
            // invite plan falls back to "ed".
            if (arguments == null || !requireArguments().containsKey("type")) {
                setScreenName("Select Contacts")
                binding.shareText.text = "Select"
                binding.emptyText.text =
                    "Please grant contacts permission to share the booking with your selected contacts."
            } else {
                isInviteMode = true
                isPrimeUser = requireArguments().getBoolean("Is Prime", false)
                setScreenName("Refer Friends")
                binding.shareText.text = "Share Link"
                binding.emptyText.text =
                    "Please grant contacts permission to refer ZenvoVio to your selected contacts."
            }
            // The permission layout is hidden in both modes.
            binding.permissionLayout.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // The view is already detached here, so the listener is removed from the window's
        // observer it was merged into.
        if (::keyboardLayoutListener.isInitialized) {
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
        }
        super.onDestroyView()
    }
}
