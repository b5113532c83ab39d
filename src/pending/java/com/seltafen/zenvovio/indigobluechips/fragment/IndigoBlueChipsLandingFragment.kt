/*
 * Shows a choice between an Indigo BlueChips card and a ZenvoVio points card, or a partner-only
 * view, and sends the user's choice to the view model. The fragment is the single observer for
 * every LiveData it subscribes to, so onChanged tells the landing response from the success
 * response by type. initViews starts the landing load, and onChanged fills the header and cards
 * from it and then wires the tab, touch and Continue listeners. Typing in the Indigo field
 * re-validates the number and updates indigoMember and Continue's selected state. Continue then
 * posts a points request whose answer comes back through onChanged again.
 */
package com.seltafen.zenvovio.indigobluechips.fragment

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.CommonListAdapter
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.indigobluechips.model.ZenvoVioItems
import com.seltafen.zenvovio.indigobluechips.model.IndigoHeader
import com.seltafen.zenvovio.indigobluechips.model.IndigoItems
import com.seltafen.zenvovio.indigobluechips.model.IndigoSuccessData
import com.seltafen.zenvovio.indigobluechips.model.MembershipNo
import com.seltafen.zenvovio.indigobluechips.response.IndigoBlueChipsResponse
import com.seltafen.zenvovio.indigobluechips.response.IndigoBlueChipsSuccessResponse
import com.seltafen.zenvovio.indigobluechips.viewmodel.IndigoBlueChipsViewModel
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.ToastMaker
import com.seltafen.zenvovio.view.TypefacedEditText
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.IndigoBlueChipsLandingBinding

/**
 * Implementing Observer<Any> lets one onChanged handle both IndigoBlueChipsResponse and
 * IndigoBlueChipsSuccessResponse; results of any other type are ignored.
 */
class IndigoBlueChipsLandingFragment:BaseFragment(), Observer<Any> {
    private lateinit var binding: IndigoBlueChipsLandingBinding
    /**
     * Read from the "fromprofile" argument in initViews and passed on in the success bundle; it
     * also picks the header layout and what Continue does when no valid Indigo number is chosen.
     */
    private var fromProfile: Boolean = false
    /**
     * Set only by the Continue handler just before a points request, so onChanged can tell whether
     * an Indigo or a ZenvoVio success arrived; while null, a success response launches nothing.
     */
    private var selectedTitle: String? = null
    /**
     * Result of the check-digit test on the current Indigo text, kept in step by the text watcher.
     */
    private var indigoMember: Boolean = false
    /**
     * Built on first use, so the view model exists only once a fetch runs; ViewModelProvider(this)
     * scopes it to this fragment.
     */
    private val viewModel: IndigoBlueChipsViewModel by lazy {
        createViewModel()
    }
    /**
     * Both description lists write these coordinates, so each ACTION_UP is measured against the
     * most recent ACTION_DOWN on either list.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Starts true to match selectIndigoTab, which the non-partner bind calls; the tab click
     * handlers keep it current for Continue.
     */
    private var isIndigoTabSelected:Boolean = true

    companion object {
        /**
         * A null bundle leaves arguments unset, and initViews then fails in requireArguments, so
         * callers must pass a bundle.
         */
        fun newInstance(bundle: Bundle?): IndigoBlueChipsLandingFragment {
            val fragment = IndigoBlueChipsLandingFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }


    override fun initObservers() {

    }

    /**
     * Retrying repeats the landing load, not the last points request.
     */
    override fun onRetry() {
        fetchIndigoData()
    }

    override fun showProgress(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setListeners() {
        addMembershipWatcher(binding.indigoSection.editText)
    }

    override fun initToolbar() {

    }


    /**
     * The toolbar is hidden before the layout is inflated; this fragment uses its own back button
     * instead.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        getBaseActivity().hideToolbar()
        binding = IndigoBlueChipsLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getScrollableView(): View {
        return binding.parent
    }

    override fun initViews() {
        // Missing key defaults to false, which gives the non-profile header with a white back
        // arrow.
        fromProfile = requireArguments().getBoolean("fromprofile", false)
        binding.indigoSection.cardLayout.background = context?.let {
            ContextCompat.getDrawable(
                it, R.drawable.indigo_blue_chips_bg)
        }
        binding.zenvoVioSection.cardLayout.background = context?.let {
            ContextCompat.getDrawable(
                it, R.drawable.eazypoints_gain_bg)
        }
        // The Indigo ticket uses the same blue as its selected tick, so the highlight matches the
        // card.
        binding.indigoSection.ticketView.setBlurColor(ContextCompat.getColor(binding.root.context,
            R.color.blue_shade_001b94))
        binding.zenvoVioSection.ticketView.setBlurColor(ContextCompat.getColor(binding.root.context,
            R.color.color_ff4815))

        fetchIndigoData()
        binding.backButton.setOnClickListener { goBack() }
    }

    /**
     * Success responses answer a Continue press; landing responses build the screen. Errors hide
     * the progress bar in both branches, but only the landing error hides Continue and Close
     * before showError.
     */
    override fun onChanged(t: Any) {
        if (t is IndigoBlueChipsSuccessResponse) {
            if (t.isSuccess()) {
                val indigoSuccessData: IndigoSuccessData? = t.getData()

                val bundle = Bundle()
                bundle.putBoolean("fromprofile", fromProfile)
                bundle.putSerializable("data", indigoSuccessData)

                // Compares against the same string resources the Continue handler stored, so the
                // branch follows the tab that was submitted.
                if (selectedTitle == getString(R.string.indigo)) {
                    launchFragment(
                        bundle,
                        GenericActivity.AttachFragment.INDIGO_BLUE_CHIPS_SUCCESS_FRAGMENT
                    )
                    // The success screen replaces this one, so the host activity is closed after
                    // it is launched.
                    activity?.finish()
                } else if (selectedTitle == getString(R.string.zenvovio_points)) {
                    fetchIndigoData()
                }

            } else {
                showProgress(false)
                ToastMaker.showToastWithDuration(activity, t.getMessage(), Toast.LENGTH_LONG)
            }
        } else if (t is IndigoBlueChipsResponse) {
            // A success flag with null data goes to the error branch, so the screen stays hidden
            // unless there is data to bind.
            if (t.isSuccess() && t.getData() != null) {
                showProgress(false)

                binding.parent.visibility = View.VISIBLE

                val isPartner = t.getData()?.isPartner
                val indigoData = t.getData()?.indigo

                // A null isPartner counts as not a partner.
                if (isPartner == true) {
                    bindPartnerHeader(indigoData?.indigoHeader)
                    indigoData?.membershipNo?.let { bindMembershipNo(it) }

                    //Not need to highlight
                    binding.indigoSection.ticketView.visibility = View.GONE
                    binding.zenvoVioSection.ticketView.visibility = View.GONE

                    // When both item sets are present, the Indigo items win and the ZenvoVio
                    // section stays hidden.
                    if (indigoData?.mainSection?.indigoItems != null) {
                        binding.zenvoVioSection.root.visibility = View.GONE
                        binding.indigoSection.tickIcon.visibility = View.GONE
                        binding.indigoSection.cardLayout.isSelected = false
                        bindIndigoItems(indigoData.mainSection.indigoItems)
                    } else if (indigoData?.mainSection?.zenvovioItems != null) {
                        binding.indigoSection.root.visibility = View.GONE
                        binding.zenvoVioSection.tickIcon.visibility = View.GONE
                        binding.zenvoVioSection.cardLayout.isSelected = false
                        bindZenvoVioItems(indigoData.mainSection.zenvovioItems)
                    }


                    // Note and title come from mainSection for both partner and non-partner
                    // layouts; a null mainSection leaves them empty.
                    binding.note.setHTMLText(indigoData?.mainSection?.note)
                    binding.sectionTitle.text = indigoData?.mainSection?.title

                    // Partners get a read-only view: no selection, Continue or Close.
                    binding.continueButton.visibility = View.GONE
                    binding.closeButton.visibility = View.GONE

                } else {
                    // bindIndigoHeader may turn the partner layout back on when fromProfile is
                    // true.
                    binding.partnerLayout.visibility = View.GONE
                    indigoData?.let {
                        bindIndigoHeader(it.indigoHeader)
                        bindIndigoItems(indigoData.mainSection?.indigoItems)
                        bindZenvoVioItems(indigoData.mainSection?.zenvovioItems)

                        binding.note.setHTMLText(indigoData.mainSection?.note)
                        binding.sectionTitle.text = indigoData.mainSection?.title

                        // Listeners are attached only on the non-partner path, after both cards
                        // are bound, so the selection calls below find populated sections.
                        setClickListeners()
                        selectIndigoTab()
                    }
                }

            } else {
                // A failed landing load leaves no action buttons; showError gets the server's code
                // and message.
                showProgress(false)
                binding.continueButton.visibility = View.GONE
                binding.closeButton.visibility = View.GONE
                showError(t.getErrorCode(), t.getErrorMessage())
            }
        }
    }

    /**
     * The ZenvoVio card is cleared before Indigo is selected, and Continue stays off until a valid
     * number is typed.
     */
    private fun selectIndigoTab() {
        setEazyPointsSelected(false)
        setIndigoSelected(true)
        binding.continueButton.isSelected = false
    }

    /**
     * The section is made visible even when items is null; then only the title, logo and list stay
     * unbound.
     */
    private fun bindZenvoVioItems(items: ZenvoVioItems?) {
        binding.zenvoVioSection.root.visibility = View.VISIBLE

        val content = binding.zenvoVioSection
        val context = context
        if (items != null) {
            content.title.text = items.title

            loadImage(binding.zenvoVioSection.image, items.logo)
            // 5dp of spacing between bullet rows, converted to pixels for the current density.
            var spacing = Dimension.dipToPx(5F, context)
            content.descriptionList.addItemDecoration(SpacingItemDecoration(spacing, 1, true, true, 0, 0))
            content.descriptionList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            val adapter = CommonListAdapter(
                context,
                items.description,
                CommonListAdapter.ViewType.WITH_BULLET
            )
            adapter.setTextSize(11f)
            adapter.setTextColor(R.color.gray_shade_555555)
            content.descriptionList.adapter = adapter
        }
    }

    /**
     * Drives the ZenvoVio card's selected look: card state, ticket highlight, tick drawable and
     * its tint.
     */
    private fun setEazyPointsSelected(isSelection: Boolean) {
        binding.zenvoVioSection.cardLayout.isSelected = isSelection
        // INVISIBLE keeps the ticket's space, so the card does not change size when selection
        // toggles.
        binding.zenvoVioSection.ticketView.visibility = if (isSelection) View.VISIBLE else View.INVISIBLE
        binding.zenvoVioSection.tickIcon.setImageDrawable(
            context?.let {
                ContextCompat.getDrawable(
                        it, if (isSelection) R.drawable.eatout_prime_icon_tick else
                    R.drawable.white_circle_bg
                )
            }
        )
        binding.zenvoVioSection.tickIcon.setColorFilter(
            ContextCompat.getColor(
                binding.root.context,
                    if (isSelection) R.color.red_shade_28 else R.color.gray_shade_00001b94
            )
        )
    }

    /**
     * From the profile the partner layout shows with a black arrow; otherwise the header shows
     * with a white arrow. The top membership layout is hidden either way, because only
     * bindMembershipNo turns it on.
     */
    private fun bindIndigoHeader(header: IndigoHeader?) {
        if (fromProfile) {
            binding.headerLayout.visibility = View.GONE
            binding.membershipLayout.visibility = View.GONE
            binding.partnerLayout.visibility = View.VISIBLE
            binding.closeButton.visibility = View.GONE
            binding.backButton.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
        } else {
            binding.headerLayout.visibility = View.VISIBLE
            binding.membershipLayout.visibility = View.GONE
            binding.partnerLayout.visibility = View.GONE
            binding.backButton.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        }

        // Header and partner text and icons are bound even when their layout is hidden, so
        // switching layouts needs no rebind.
        header?.let {
            binding.headerTitle.text = it.title
            binding.headerSubtitle.text = it.subTitle

            binding.partnerTitle.text = it.partnerTitle
            binding.partnerText.text = it.partnerText
            loadImage(binding.partnerImage, it.partnerIcon)

            loadImage(binding.indigoImage, it.indigoIcon)
            loadImage(binding.zenvoVioImage, it.zenvovioIcon)
        }
    }


    /**
     * Mirrors bindZenvoVioItems, and also shows the card's membership block only when
     * blueChipMembershipNo is present.
     */
    private fun bindIndigoItems(items: IndigoItems?) {
        binding.indigoSection.root.visibility = View.VISIBLE

        val context = context
        val content = binding.indigoSection

        if (items != null) {
            content.title.text = items.title

            loadImage(binding.indigoSection.image, items.logo)
            val spacing = Dimension.dipToPx(5F, context)
            content.descriptionList.addItemDecoration(SpacingItemDecoration(spacing, 1, true, true, 0, 0))
            content.descriptionList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            val adapter = CommonListAdapter(
                context,
                items.description,
                CommonListAdapter.ViewType.WITH_BULLET
            )
            adapter.setTextSize(11f)
            adapter.setTextColor(R.color.gray_shade_555555)
            content.descriptionList.adapter = adapter

            if (items.blueChipMembershipNo != null) {
                items.blueChipMembershipNo.let {
                    content.membershipTitle.text = it.tile
                    content.membershipText.text = it.text
                    content.membershipLayout.visibility = View.VISIBLE
                }
            } else {
                content.membershipLayout.visibility = View.GONE
            }
        }
    }


    /**
     * Besides the card look, this restores the input state: hint, clear button and error text
     * follow the current text and indigoMember, with the same rules the text watcher applies.
     */
    private fun setIndigoSelected(isSelection: Boolean) {
        binding.indigoSection.cardLayout.isSelected = isSelection
        binding.indigoSection.ticketView.visibility = if (isSelection) View.VISIBLE else View.INVISIBLE
        binding.indigoSection.tickIcon.setImageDrawable(
            context?.let {
                ContextCompat.getDrawable(
                        it, if (isSelection) R.drawable.eatout_prime_icon_tick else
                    R.drawable.white_circle_bg
                )
            }
        )
        binding.indigoSection.tickIcon.setColorFilter(
            ContextCompat.getColor(
                binding.root.context,
                    if (isSelection) R.color.blue_shade_001b94 else R.color.gray_shade_00001b94
            )
        )

        // The membership entry block is shown only while the Indigo card is selected.
        binding.indigoSection.membershipLayout.visibility = if (isSelection) View.VISIBLE else View.GONE

        val text: CharSequence? = binding.indigoSection.editText.text
        if (!text.isNullOrEmpty() && isSelection) {
            binding.indigoSection.clearButton.visibility = View.VISIBLE
            binding.indigoSection.membershipText.visibility = View.GONE
            // Errors appear only at exactly 9 characters; a shorter entry is treated as still
            // being typed, so it shows no error.
            if (!indigoMember && text.length == 9) {
                binding.indigoSection.editText.isSelected = false
                binding.indigoSection.errorText.visibility = View.VISIBLE
            } else {
                binding.indigoSection.editText.isSelected = true
                binding.indigoSection.errorText.visibility = View.GONE
            }
        } else {
            // Without text, or when deselected, the field is reset to its normal selected look and
            // the error is hidden.
            binding.indigoSection.editText.isSelected = true
            binding.indigoSection.clearButton.visibility = View.GONE
            if (isSelection) {
                binding.indigoSection.membershipText.visibility = View.VISIBLE
                binding.indigoSection.errorText.visibility = View.GONE
            } else {
                binding.indigoSection.membershipText.visibility = View.GONE
                binding.indigoSection.errorText.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the top membership layout used on the partner path.
     */
    private fun bindMembershipNo(membershipNo: MembershipNo) {
        binding.membershipLayout.visibility = View.VISIBLE
        binding.membershipTitle.text = membershipNo.title
        // Spaces out every character, e.g. "12345" shows as "1 2 3 4 5"; a null number leaves the
        // text null.
        binding.membershipNumber.text =
                membershipNo.membershipNo?.toCharArray()?.joinToString(" ")
    }

    /**
     * The title comes from the header, but the text and logo come from header.items, not the
     * partner fields used in bindIndigoHeader.
     */
    private fun bindPartnerHeader(data: IndigoHeader?) {
        binding.headerLayout.visibility = View.GONE
        binding.partnerLayout.visibility = View.VISIBLE

        if (data != null) {
            binding.partnerTitle.text = data.title
            binding.partnerText.text = data.items?.indigo
            loadImage(binding.partnerImage, data.items?.logo)
        }
    }


    /**
     * Both description lists forward taps to their card's selectionLayout, so tapping a bullet
     * list selects that card.
     */
    private fun setClickListeners() {

        binding.indigoSection.descriptionList.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event.x
                    touchDownY = event.y
                }

                MotionEvent.ACTION_UP -> {
                    val touchUpX = event.x;
                    val touchUpY = event.y

                    val touchDistanceX = Math.abs(touchDownX - touchUpX)
                    val touchDistanceY = Math.abs(touchDownY - touchUpY)

                    // A press that moves under 10 pixels on both axes counts as a tap, e.g. from
                    // (100,50) to (106,55); a larger move is left as a scroll.
                    if (touchDistanceX < 10 && touchDistanceY < 10) {
                        binding.indigoSection.selectionLayout.performClick()
                    }
                }
            }
            // Returning false leaves the event to the RecyclerView, so scrolling still works.
            false
        }

        binding.zenvoVioSection.descriptionList.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event.x
                    touchDownY = event.y
                }

                MotionEvent.ACTION_UP -> {
                    val touchUpX = event.x;
                    val touchUpY = event.y

                    val touchDistanceX = Math.abs(touchDownX - touchUpX)
                    val touchDistanceY = Math.abs(touchDownY - touchUpY)

                    if (touchDistanceX < 10 && touchDistanceY < 10) {
                        binding.zenvoVioSection.selectionLayout.performClick()
                    }
                }
            }
            false
        }

        binding.indigoSection.selectionLayout.setOnClickListener {
            setIndigoSelected(true)
            setEazyPointsSelected(false)
            // The Indigo tab enables Continue only when the typed number is already valid.
            // isIndigoTabSelected records the tab, and Continue also checks indigoMember, so an
            // invalid number never reaches fetchPointsData.
            binding.continueButton.isSelected = indigoMember
            isIndigoTabSelected = true
        }

        binding.zenvoVioSection.selectionLayout.setOnClickListener {
            setEazyPointsSelected(true)
            setIndigoSelected(false)
            // ZenvoVio needs no input, so Continue is enabled right away.
            binding.continueButton.isSelected = true
            isIndigoTabSelected = false
        }

        // Clearing the text triggers the watcher, which resets indigoMember and disables Continue.
        binding.indigoSection.clearButton.setOnClickListener { binding.indigoSection.editText.setText(null) }

        // Continue's selected state is its enabled flag; the branches then pick an Indigo request,
        // a ZenvoVio request from the profile, or leaving the screen.
        binding.continueButton.setOnClickListener {

            if (!binding.continueButton.isSelected) {
                return@setOnClickListener
            }

            if (isIndigoTabSelected && indigoMember) {
                val membershipNo: String = binding.indigoSection.editText.text.toString()
                selectedTitle = getString(R.string.indigo)
                // Sends the typed digits as entered; the text watcher has already checked them.
                fetchPointsData(membershipNo, selectedTitle!!)
            } else if (fromProfile) {
                // If EazyPoints fetch success data
                selectedTitle = getString(R.string.zenvovio_points)
                // ZenvoVio requests pass an empty membership number.
                fetchPointsData("", selectedTitle!!)
            } else {
                // Close
                activity?.onBackPressed()
            }
        }

        binding.closeButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }


    /**
     * Called from setListeners so validation runs on each edit, whichever tab is active.
     */
    private fun addMembershipWatcher(editText: TypefacedEditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Any text swaps the hint for the clear button; empty text swaps them back.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val textLength = s.toString().length
                if (textLength > 0) {
                    binding.indigoSection.membershipText.visibility = View.GONE
                    binding.indigoSection.clearButton.visibility = View.VISIBLE
                } else {
                    binding.indigoSection.membershipText.visibility = View.VISIBLE
                    binding.indigoSection.clearButton.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after each edit, so indigoMember always matches the latest text.
                indigoMember = isValidMembershipNo(s.toString())

                // As in setIndigoSelected, the red error state needs a full 9-character entry that
                // fails the check.
                if (!indigoMember && s != null && s.length == 9) {
                    binding.indigoSection.errorText.visibility = View.VISIBLE
                    binding.indigoSection.editText.isSelected = false
                    binding.indigoSection.clearButton.setColorFilter(
                        ContextCompat.getColor(
                            binding.root.context,
                                R.color.red_shade_ff0000
                        )
                    )
                } else {
                    binding.indigoSection.errorText.visibility = View.GONE
                    binding.indigoSection.editText.isSelected = true
                    binding.indigoSection.clearButton.setColorFilter(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.blue_shade_001b94
                        )
                    )
                }

                // Any edit updates Continue from indigoMember alone, even while the ZenvoVio card
                // is selected.
                binding.continueButton.isSelected = indigoMember
            }
        })
    }

    private fun createViewModel(): IndigoBlueChipsViewModel {
        return ViewModelProvider(this).get(IndigoBlueChipsViewModel::class.java)
    }

    /**
     * Shows progress, then subscribes this fragment to the landing result for the lifetime of the
     * view.
     */
    private fun fetchIndigoData() {
        showProgress(true)

        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed.
        viewModel.observeResult().observe(viewLifecycleOwner, this)
    }

    /**
     * Each call gets a new LiveData from fetchSuccess and adds this fragment as its observer; the
     * answer arrives in onChanged.
     */
    private fun fetchPointsData(indigoMembershipNo: String, type: String) {
        showProgress(true)
        viewModel.fetchSuccess(indigoMembershipNo, type).observe(viewLifecycleOwner, this)
    }


    /**
     * Does nothing when the fragment has no context; a null URL is handed to Glide as it is.
     */
    private fun loadImage(imageView: ImageView, digoIconUrl: String?) {
        context?.let {
            Glide.with(it).load(digoIconUrl)
                .l(R.drawable.placeholder)
                .i().into(imageView)
        }
    }


    // The last digit is a check digit: it must equal the remaining digits modulo 7
    private fun isValidMembershipNo(bookingRefNo: String): Boolean {
        // Anything other than 9 characters fails before parsing.
        val length: Int = bookingRefNo.length
        if (length != 9) return false
        // Text that does not parse as a number fails. Example: for 123456782 the leading part is
        // 12345678, 12345678 % 7 = 2, and the last digit is 2, so it passes; 123456786 fails.
        val carry = bookingRefNo.toLongOrNull()
        return if (carry != null) (carry % 10).compareTo((carry / 10 % 7)) == 0 else false
    }

    /**
     * Leaves through the activity's back handling, as Close and Continue's fallback do.
     */
    private fun goBack() {
        activity?.onBackPressed()
    }
}
