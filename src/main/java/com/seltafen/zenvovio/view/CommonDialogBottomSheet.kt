/*
 * Builds one of many bottom-sheet layouts, chosen by the integer "type" argument, fills it from
 * the arguments bundle and reports the user's choice through whichever listener the caller
 * registered. onCreateView reads "type" and hands off to one bind function per type. Each bind
 * function inflates its own view binding, sets texts, lists and images, and wires buttons that
 * dismiss the sheet before calling a listener. Links go through openAction, which picks the web
 * screen or the deeplink handler. The nested classes keep the sheet and its binding for callbacks
 * that fire after binding: the voucher dialog's dismissal, a card-image load, a clickable "more"
 * span and a pager scroll listener.
 */
package com.seltafen.zenvovio.view

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.fragment.VoucherClaimedDialogFragment
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renlato.databinding.ExploreInfoBottomSheetBinding
import com.renlato.databinding.ExploreTrendsInfoBottomSheetBinding
import java.util.Locale
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.BottomSheetAdapter
import com.seltafen.zenvovio.adapter.BulletListAdapter
import com.seltafen.zenvovio.adapter.HeaderInfoAdapter
import com.seltafen.zenvovio.adapter.StringListAdapter2
import com.seltafen.zenvovio.database.entity.Contact
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.CheckoutPointsData
import com.seltafen.zenvovio.model.EazyPointRedemptionModel
import com.seltafen.zenvovio.model.GiftCard
import com.seltafen.zenvovio.model.HeaderInfoModel
import com.seltafen.zenvovio.model.MenuListingData
import com.seltafen.zenvovio.model.SlotBannerModel
import com.renlato.R
import com.renlato.databinding.DestinationBottomSheetBinding
import com.renlato.databinding.EazyPointOfferDetailsBottomSheetBinding
import com.renlato.databinding.EazyPointSheetBinding
import com.renlato.databinding.ExplorePayeazyBottomSheetBinding
import com.renlato.databinding.NoEventsBottomSheetBinding
import com.renlato.databinding.OnlyBannerBottomSheetBinding
import com.renlato.databinding.PointsSummarySheetBinding
import com.renlato.databinding.PrimeRenewalBottomSheetBinding
import com.renlato.databinding.RedemptionOptionSheetBinding
import com.renlato.databinding.ReviewSkipDialogBinding
import com.renlato.databinding.SelectedContactsSheetBinding
import com.renlato.databinding.UserWelcomeSheetBinding
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.Slider
import kotlin.jvm.internal.Ref

/**
 * One bottom sheet for many small prompts. The "type" argument picks the layout and what the sheet
 * does; the callers pass the data under the keys read below and get the user's answer back through
 * the listener they set.
 */
class CommonDialogBottomSheet : BottomSheetDialogFragment() {

    /**
     * Fired by DismissListener after the voucher claim dialog opened from a type 16 sheet closes;
     * by then this sheet has been dismissed.
     */
    interface ActionListener {
        fun onAction()
    }

    /**
     * Stored by setDismissListener and fired only by the "Skip" button of type 3, after the sheet
     * is dismissed.
     */
    interface ConfirmListener {
        fun onConfirm()
    }

    /**
     * In types 7 to 9, onTimeSelected fires on every row tap and can fire several times.
     * onSheetConfirmed fires once on "Confirm" and carries no time, so the caller must keep the
     * last one it got.
     */
    interface TimeSelectionListener {
        fun onTimeSelected(time: String)
        fun onSheetConfirmed()
    }

    /**
     * Receives the chosen point count when "Apply" is tapped in type 26.
     */
    interface OptionSelectedListener {
        fun onOptionSelected(option: Int)
    }

    /**
     * Adds no methods, so an implementation can be passed straight to setOptionSelectedListener.
     */
    interface CheckoutPointsListener : OptionSelectedListener

    /**
     * In type 26 it receives the same count as the option listener and is called right after it.
     */
    interface IndexListener {
        fun onIndexSelected(selectedIndex: Int)
    }

    /**
     * Gets back the very list read from "Selected Contacts", so its elements need not be Contact
     * objects.
     */
    interface ListListener {
        fun onContactsSelected(contactList: ArrayList<*>)
    }

    /**
     * Receives the data's cancel_booking_sheet, not the data of the sheet being shown.
     */
    interface CancelListener {
        fun onCancelBookingSheet(bottomSheetData: BottomSheetData)
    }

    /**
     * onIncrement comes from the repeat button, onEdit from the "choose again" link of type 5.
     */
    interface AddonRepeatListener {
        fun onIncrement()
        fun onEdit()
    }

    /**
     * The type 6 sheet always passes false here, together with the list after one unit was
     * removed.
     */
    interface AddonQuantityListener {
        fun onQuantityChanged(increased: Boolean, modelList: ArrayList<MenuListingData.MenuItems>)
    }

    /**
     * The callbacks live only in this instance, not in the arguments, so a fragment restored by
     * the system starts with all of them null. A null callback means the button only closes the
     * sheet.
     */
    private var actionCallback: ActionListener? = null
    private var confirmCallback: ConfirmListener? = null
    private var timeCallback: TimeSelectionListener? = null
    private var optionCallback: OptionSelectedListener? = null
    private var indexCallback: IndexListener? = null
    private var listCallback: ListListener? = null
    private var cancelCallback: CancelListener? = null
    private var addonRepeatCallback: AddonRepeatListener? = null
    private var addonQuantityCallback: AddonQuantityListener? = null

    fun setActionListener(listener: ActionListener?) {
        actionCallback = listener
    }

    /**
     * Lets the nested DismissListener reach the action listener after it closes the sheet.
     */
    fun getActionListener(): ActionListener? = actionCallback

    /**
     * Despite its name, this sets the confirm callback used by type 3's Skip button, not a
     * dismissal hook.
     */
    fun setDismissListener(listener: ConfirmListener?) {
        confirmCallback = listener
    }

    /**
     * Unlike the button listeners, this runs on every dismissal: button taps, back press and swipe
     * alike.
     */
    private var dismissCallback: (() -> Unit)? = null

    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    /**
     * super runs first so the dialog is torn down before the caller's hook runs.
     */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    fun setTimeSelectionListener(listener: TimeSelectionListener?) {
        timeCallback = listener
    }

    fun setOptionSelectedListener(listener: OptionSelectedListener?) {
        optionCallback = listener
    }

    /**
     * Sets the index listener that type 26 calls on Apply.
     */
    fun setTypeListener(listener: IndexListener?) {
        indexCallback = listener
    }

    fun setListListener(listener: ListListener?) {
        listCallback = listener
    }

    /**
     * The only setter that returns the sheet, so it can be chained.
     */
    fun setBottomSheetListener(listener: CancelListener?): CommonDialogBottomSheet {
        cancelCallback = listener
        return this
    }

    fun setAddonRepeatListener(listener: AddonRepeatListener?) {
        addonRepeatCallback = listener
    }

    fun setAddonQuantityListener(listener: AddonQuantityListener?) {
        addonQuantityCallback = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireArguments fails when the sheet was created with no bundle. A bundle without
        // "type" reads as 0 and falls through to bindInfo.
        val args = requireArguments()
        return when (val type = args.getInt("type")) {
            3 -> bindSkipQuestion(inflater, container)
            4, 18, 19 -> bindTerms(inflater, container, args, type)
            5 -> bindAddonRepeat(inflater, container, args)
            6 -> bindAddonQuantity(inflater, container, args)
            7, 8, 9 -> bindTimeList(inflater, container, args, type)
            11, 12 -> bindTrends(inflater, container, args, type)
            16 -> bindPointsOffer(inflater, container, args)
            17 -> bindHeaderInfo(inflater, container, args)
            20 -> bindContacts(inflater, container, args)
            24 -> bindDestination(inflater, container, args)
            26 -> bindCheckoutPoints(inflater, container, args)
            27 -> bindWelcome(inflater, container, args)
            28 -> bindPayEazyOffer(inflater, container, args)
            29, 31 -> bindPrime(inflater, container, args)
            30 -> bindBanner(inflater, container, args)
            45 -> bindNoEvents(inflater, container)
            // Type 15 builds a plain message with no button type, so openAction decides between
            // web and deeplink from the link alone.
            15 -> bindMessage(inflater, container, args.getString("title"), args.getString("subtitle"),
                args.getString("buttonText"), null, args.getString("buttonAction"))
            else -> bindInfo(inflater, container, args, type)
        }
    }

    /**
     * Opens a sheet's link: "webview" (or a bare http link with no type) in the web screen, anything
     * else through the deeplink handler. An empty link does nothing.
     */
    private fun openAction(type: String?, action: String?) {
        // Also stops when the fragment is no longer attached to an activity.
        if (action.isNullOrEmpty()) return
        val host = activity ?: return
        // For example, a null type with an "https" link opens the web screen, while a type of
        // "app" with the same link goes to the deeplink handler.
        if ("webview".equals(type, true) || (type.isNullOrEmpty() && action.startsWith("http"))) {
            val bundle = Bundle()
            bundle.putString("url", action)
            (host as? BaseActivity)?.startGenericActivity(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
        } else {
            // The deeplink is handled with an empty extras bundle.
            DeeplinkHandler(host).handleDeeplink(Uri.parse(action), Bundle())
        }
    }

    /**
     * A null text becomes an empty Spanned, so fields can be passed straight through, and showText
     * then hides the view.
     */
    private fun html(text: String?): Spanned =
        HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

    private fun showText(view: TypefacedTextView, text: CharSequence?) {
        // The text is still assigned when hidden, so a hidden view is also cleared.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.text = text
    }

    /** Type 3: asks before skipping a review question; "Skip" confirms. */
    private fun bindSkipQuestion(inflater: LayoutInflater, container: ViewGroup?): View {
        // Type 3 uses only fixed string resources and reads nothing from the arguments.
        val binding = ReviewSkipDialogBinding.inflate(inflater, container, false)
        binding.firstText.text = getString(R.string.sheet_skip_title)
        binding.secondText.text = getString(R.string.sheet_skip_message)
        binding.thirdText.text = getString(R.string.sheet_skip)
        binding.fourthText.text = getString(R.string.sheet_cancel)
        // The sheet is dismissed before the caller is told, as in the other bind functions.
        binding.thirdText.setOnClickListener {
            dismiss()
            confirmCallback?.onConfirm()
        }
        binding.fourthText.setOnClickListener { dismiss() }
        return binding.root
    }

    /** Types 4, 18 and 19: a titled list of terms (4 puts the how-to steps first). */
    private fun bindTerms(inflater: LayoutInflater, container: ViewGroup?, args: Bundle, type: Int): View {
        val binding = EazyPointSheetBinding.inflate(inflater)
        val lines = ArrayList<String>()
        // Missing keys add nothing, so the sheet shows an empty list rather than failing. Type 18
        // reads its terms from a serialized Meta object instead of a string list.
        when (type) {
            4 -> {
                args.getStringArrayList("howto")?.let { lines.addAll(it) }
                args.getStringArrayList("tnc")?.let { lines.addAll(it) }
            }
            18 -> (args.getSerializable("eazy_point_tnc") as EazyPointRedemptionModel.Meta?)?.tnc?.let { lines.addAll(it) }
            else -> args.getStringArrayList("tnc")?.let { lines.addAll(it) }
        }
        // Falls back to the standard terms title when no "title" is given.
        binding.titleText.text = args.getString("title") ?: getString(R.string.title_tnc)
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = BulletListAdapter(requireContext(), lines)
        return binding.root
    }

    /** The item's title with its chosen add-ons, e.g. "Pizza (Cheese, Olives)". */
    private fun addonLabel(item: MenuListingData.MenuItems): String {
        // Each add-on's name is itself a list, so all of them are flattened into one. A null title
        // becomes empty text, and an item without add-ons gets no parentheses.
        val addons = item.selectedAddons?.flatMap { it.name ?: ArrayList() }.orEmpty()
        return (item.title ?: "") + if (addons.isEmpty()) "" else " (" + addons.joinToString(", ") + ")"
    }

    /** Type 5: an item with add-ons is added again; repeat the last choice or pick anew. */
    private fun bindAddonRepeat(inflater: LayoutInflater, container: ViewGroup?, args: Bundle): View {
        val binding = ExploreInfoBottomSheetBinding.inflate(inflater)
        @Suppress("UNCHECKED_CAST")
        val items = args.getSerializable("selected_menu_item_data") as ArrayList<MenuListingData.MenuItems>?
        binding.titleText.text = getString(R.string.sheet_repeat_title)
        // Only the most recently added entry is described. A missing or empty list hides the
        // message.
        showText(binding.messageText, items?.lastOrNull()?.let { addonLabel(it) })
        binding.infoIcon.visibility = View.GONE
        binding.actionText.text = getString(R.string.sheet_repeat)
        binding.footerLinkText.text = getString(R.string.sheet_choose_again)
        binding.footerText.visibility = View.GONE
        // Repeat and choose-again both close the sheet first and then tell the add-on repeat
        // listener.
        binding.actionText.setOnClickListener {
            dismiss()
            addonRepeatCallback?.onIncrement()
        }
        binding.footerLinkText.setOnClickListener {
            dismiss()
            addonRepeatCallback?.onEdit()
        }
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }

    /**
     * Type 6: lowering an item with add-ons; the user taps the choice to take one off. A choice at
     * zero leaves the list, and the caller gets the list back.
     */
    private fun bindAddonQuantity(inflater: LayoutInflater, container: ViewGroup?, args: Bundle): View {
        val binding = RedemptionOptionSheetBinding.inflate(inflater)
        @Suppress("UNCHECKED_CAST")
        val items = args.getSerializable("selected_menu_item_data") as ArrayList<MenuListingData.MenuItems>? ?: ArrayList()
        binding.titleText.text = getString(R.string.sheet_remove_title)
        // labels stays index-aligned with items, e.g. "Pizza (Cheese) x 2" for a quantity of 2.
        val labels = ArrayList(items.map { addonLabel(it) + " x " + it.selectedQuantity })
        val adapter = StringListAdapter2(labels)
        adapter.listener = object : StringListAdapter2.OnItemClickListener {
            override fun onItemClick(item: String) {
                // indexOf returns the first equal label, so two entries with the same add-ons and
                // quantity resolve to the first one.
                val index = labels.indexOf(item)
                if (index < 0) return
                val chosen = items[index]
                // For example, a quantity of 2 drops to 1 and the entry stays, while 1 drops to 0
                // and the entry is removed.
                chosen.selectedQuantity = chosen.selectedQuantity - 1
                if (chosen.selectedQuantity <= 0) items.removeAt(index)
                dismiss()
                // items is the list deserialized from the arguments, changed in place and handed
                // back whole.
                addonQuantityCallback?.onQuantityChanged(false, items)
            }
        }
        binding.optionsList.layoutManager = LinearLayoutManager(requireContext())
        binding.optionsList.adapter = adapter
        return binding.root
    }

    /** Types 7, 8 and 9: pick a pickup (7, 9) or delivery (8) time; "Confirm" hands it on. */
    private fun bindTimeList(inflater: LayoutInflater, container: ViewGroup?, args: Bundle, type: Int): View {
        val binding = UserWelcomeSheetBinding.inflate(inflater)
        val times = args.getStringArrayList("time-list") ?: ArrayList()
        binding.titleText.text = getString(if (type == 8) R.string.sheet_delivery_time else R.string.sheet_pickup_time)
        binding.icon.visibility = View.GONE
        // The first time is shown as the default, but the listener hears of it only if the user
        // taps it.
        showText(binding.messageText, times.firstOrNull())
        val adapter = StringListAdapter2(ArrayList(times))
        adapter.listener = object : StringListAdapter2.OnItemClickListener {
            override fun onItemClick(item: String) {
                // A tap updates the shown time and reports it at once; "Confirm" only closes the
                // sheet.
                binding.messageText.text = item
                timeCallback?.onTimeSelected(item)
            }
        }
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.actionText.text = getString(R.string.sheet_confirm)
        binding.actionText.setOnClickListener {
            dismiss()
            timeCallback?.onSheetConfirmed()
        }
        return binding.root
    }

    /** Types 11 and 12: the trend cards, one at a time; the title follows the card in view. */
    private fun bindTrends(inflater: LayoutInflater, container: ViewGroup?, args: Bundle, type: Int): View {
        val binding = ExploreTrendsInfoBottomSheetBinding.inflate(inflater)
        // "bottom_sheet_data" must hold a BottomSheetData; the non-null cast fails otherwise.
        val data = args.getSerializable("bottom_sheet_data") as BottomSheetData
        // A sheet without cards shows itself as its one card.
        val cards = if (data.items.isNullOrEmpty()) arrayListOf(data) else data.items!!
        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val helper = PagerSnapHelper()
        binding.trendsList.layoutManager = manager
        binding.trendsList.adapter = BottomSheetAdapter(cards, type)
        helper.attachToRecyclerView(binding.trendsList)
        // The scroll listener indexes data.items, so it is added only when real cards exist, not
        // for the one-card fallback.
        if (!data.items.isNullOrEmpty())
            binding.trendsList.addOnScrollListener(PagerScrollListener(manager, helper, this, data, binding))
        // Shows the first card's title before any scrolling happens.
        bindBottomSheetItem(cards[0], binding)
        // The close label comes from the data's button text, or the default close string.
        binding.closeText.text = data.button_text ?: getString(R.string.close)
        binding.closeText.setOnClickListener { dismiss() }
        return binding.root
    }

    /**
     * Public so PagerScrollListener can call it; only the title changes from card to card.
     */
    fun bindBottomSheetItem(item: BottomSheetData, binding: ExploreTrendsInfoBottomSheetBinding) {
        binding.titleText.text = html(item.title)
    }

    /**
     * Type 16: a points offer. An unlocked one ("eazy_data_unlock") is claimed with its button; the
     * claim dialog, once closed, closes this sheet and tells the action listener.
     */
    private fun bindPointsOffer(inflater: LayoutInflater, container: ViewGroup?, args: Bundle): View {
        val binding = EazyPointOfferDetailsBottomSheetBinding.inflate(inflater)
        // When both offers are present, each field is taken from the unlocked one first. For
        // example, an unlocked name of null with a locked name of "Dinner" shows "Dinner".
        val unlocked = args.getSerializable("eazy_data_unlock") as EazyPointRedemptionModel.Unlocked?
        val locked = args.getSerializable("eazy_data_lock") as EazyPointRedemptionModel.Locked?
        val name = unlocked?.name ?: locked?.name
        val description = unlocked?.description ?: locked?.description
        val price = unlocked?.point_price ?: locked?.point_price
        val tnc = unlocked?.tnc ?: locked?.tnc ?: ArrayList()
        val conditions = unlocked?.conditions ?: locked?.conditions ?: ArrayList()
        binding.titleText.text = name
        showText(binding.subtitleText, html(description))
        // The price is shown as the formatted number followed by the points label; a null price
        // hides the view.
        showText(binding.priceText, price?.let { StringUtils.formatNumber(it) + " " + getString(R.string.sheet_points) })
        binding.discountText.visibility = View.GONE
        binding.offersList.layoutManager = LinearLayoutManager(requireContext())
        // Conditions without a label are dropped from the list.
        binding.offersList.adapter = BulletListAdapter(requireContext(), conditions.mapNotNull { it.label })
        binding.termsList.layoutManager = LinearLayoutManager(requireContext())
        binding.termsList.adapter = BulletListAdapter(requireContext(), tnc)
        binding.closeIcon.setOnClickListener { dismiss() }
        if (unlocked != null) {
            unlocked.buttonLabel?.let { binding.applyButton.text = it }
            binding.applyButton.setOnClickListener {
                val bundle = Bundle()
                // A null id is stored as a null string.
                bundle.putString("voucher_id", unlocked.id?.toString())
                val dialog = VoucherClaimedDialogFragment.newInstance(bundle)
                // The listener keeps this sheet, so closing the claim dialog closes the sheet and
                // then fires the action listener.
                dialog.dismissListener = DismissListener(this)
                dialog.show(parentFragmentManager, null)
            }
        } else {
            // A locked offer cannot be claimed yet; its button only names what unlocks it.
            showText(binding.footerText, locked?.buttonLabel)
            binding.applyButton.visibility = View.GONE
        }
        return binding.root
    }

    /** Type 17: what the points header means, one row per info entry. */
    private fun bindHeaderInfo(inflater: LayoutInflater, container: ViewGroup?, args: Bundle): View {
        val binding = RedemptionOptionSheetBinding.inflate(inflater)
        // "header_info" must be present; the non-null cast fails otherwise.
        val info = args.getSerializable("header_info") as HeaderInfoModel
        binding.titleText.text = info.title
        binding.optionsList.layoutManager = LinearLayoutManager(requireContext())
        // Missing info gives an empty list.
        binding.optionsList.adapter = HeaderInfoAdapter(info.info ?: ArrayList())
        return binding.root
    }

    /** Type 20: the contacts picked to share with and the message; "Send" hands the list back. */
    private fun bindContacts(inflater: LayoutInflater, container: ViewGroup?, args: Bundle): View {
        val binding = SelectedContactsSheetBinding.inflate(inflater)
        val contacts = args.getSerializable("Selected Contacts") as ArrayList<*>? ?: ArrayList<Any>()
        binding.title.text = getString(R.string.sheet_share_with)
        // A Contact shows its name, else its mobile; if both are null, or the element is not a
        // Contact, its toString() is shown.
        val names = ArrayList(contacts.map { (it as? Contact)?.let { contact -> contact.name ?: contact.mobile } ?: it.toString() })
        binding.contactsList.layoutManager = LinearLayoutManager(requireContext())
        binding.contactsList.adapter = StringListAdapter2(names)
        showText(binding.label1, args.getString("Message"))
        binding.label2.text = getString(R.string.sheet_send)
        binding.label2.setOnClickListener {
            dismiss()
            // The listener gets the original list, not the display names.
            listCallback?.onContactsSelected(contacts)
        }
        return binding.root
    }

    /** Type 24: what a destination (a listing category) holds. */
    private fun bindDestination(inflater: LayoutInflater, container: ViewGroup?, args: Bundle): View {
        val binding = DestinationBottomSheetBinding.inflate(inflater)
        binding.titleText.text = args.getString("destination_title")
        // The content is rendered as HTML; the title is plain text.
        binding.subtitleText.text = html(args.getString("destination_content"))
        return binding.root
    }

    /**
     * Type 26: how many reward points to redeem, on a slider from 0 to the applicable points. The
     * choice is stored in the points data and handed to the listeners on "Apply".
     */
    private fun bindCheckoutPoints(inflater: LayoutInflater, container: ViewGroup?, args: Bundle): View {
        val binding = PointsSummarySheetBinding.inflate(inflater)
        val points = args.getSerializable("bottom_sheet_data") as CheckoutPointsData
        val currency = args.getString("currency") ?: ""
        val maxValue = points.total_applicable_points.toFloat()
        val selectedIndex = Ref.IntRef()
        // Picks the starting choice. With 500 applicable points, a saved 200 stays 200, while a
        // saved 0 or 700 becomes 500.
        selectedIndex.element = if (points.selectedPoints in 1..points.total_applicable_points) points.selectedPoints
            else points.total_applicable_points
        // The binding's names do not follow the layout's ids: tertiaryText is its title, titleText its apply button
        binding.tertiaryText.text = getString(R.string.sheet_points_title)
        binding.minValueText.text = "0"
        binding.maxValueText.text = points.total_applicable_points.toString()
        binding.pointsSlider.valueFrom = 0f
        // A slider needs valueTo above valueFrom. With zero points the range becomes 0 to 1 and
        // the slider is disabled instead.
        binding.pointsSlider.valueTo = if (maxValue > 0f) maxValue else 1f
        // A step of 1 keeps every slider value a whole point count.
        binding.pointsSlider.stepSize = 1f
        binding.pointsSlider.isEnabled = maxValue > 0f
        // The value is set before the change listener is added, so this does not fire it; the
        // updateCheckoutPoints call below draws the first texts instead.
        binding.pointsSlider.value = selectedIndex.element.toFloat()
        val listener = CheckoutSliderListener(binding, points, currency, selectedIndex, maxValue)
        // selectedIndex is a shared IntRef, so the apply click below reads its value at tap time,
        // not the value at bind time.
        binding.pointsSlider.addOnChangeListener { slider, value, fromUser -> listener.applyChange(slider, value, fromUser) }
        updateCheckoutPoints(binding, points, currency, selectedIndex, maxValue, binding.pointsSlider,
            selectedIndex.element.toFloat(), false)
        binding.closeIcon.setOnClickListener { dismiss() }
        binding.cancelText.setOnClickListener { dismiss() }
        val apply = View.OnClickListener {
            // The choice is written into the deserialized points object, and both callbacks then
            // receive the same count.
            points.setSelectedPoints(selectedIndex.element)
            dismiss()
            optionCallback?.onOptionSelected(selectedIndex.element)
            indexCallback?.onIndexSelected(selectedIndex.element)
        }
        binding.titleText.setOnClickListener(apply)
        // Only the dark theme is recolored; otherwise the layout's own colors stay.
        if (args.getBoolean("isDarkTheme")) {
            binding.rootLayout.setBackgroundColor(Color.BLACK)
            for (text in listOf(binding.tertiaryText, binding.pointsText, binding.valueText, binding.minValueText, binding.maxValueText))
                text.setTextColor(Color.WHITE)
        }
        return binding.root
    }

    /** Type 27: the card welcome sheet. */
    private fun bindWelcome(inflater: LayoutInflater, container: ViewGroup?, args: Bundle): View {
        val binding = UserWelcomeSheetBinding.inflate(inflater)
        val data = args.getSerializable("bottom_sheet_data") as BottomSheetData
        binding.titleText.text = html(data.title)
        showText(binding.messageText, html(data.sub_title))
        loadIcon(data.icon, binding.icon)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // Item titles are used when items is non-null, else tnc. An empty but non-null items list
        // gives an empty list and ignores tnc.
        binding.list.adapter = BulletListAdapter(requireContext(), data.items?.mapNotNull { it.title } ?: data.tnc ?: ArrayList())
        // With no button text the button is hidden, so the sheet can only be closed by swiping or
        // back.
        showText(binding.actionText, data.button_text)
        binding.actionText.setOnClickListener {
            dismiss()
            openAction(data.action_type, data.action)
        }
        return binding.root
    }

    /**
     * Type 28: a bill-payment offer (the first of "payeazy-offer-data"). From the home feed
     * ("offer_payeazy") its button opens the bill payment; on a restaurant it pays there.
     */
    private fun bindPayEazyOffer(inflater: LayoutInflater, container: ViewGroup?, args: Bundle): View {
        val binding = ExplorePayeazyBottomSheetBinding.inflate(inflater)
        @Suppress("UNCHECKED_CAST")
        val offers = args.getSerializable("payeazy-offer-data") as ArrayList<GiftCard>? ?: ArrayList()
        // Only the first offer in the list is shown.
        val offer = offers.firstOrNull()
        binding.titleText.text = offer?.title
        showText(binding.headingText, offer?.category)
        showText(binding.subheadingText, html(offer?.description))
        showText(binding.offerText, html(offer?.text))
        showText(binding.couponText, offer?.code)
        // The currency goes directly before the formatted amount, with no space; a missing
        // currency leaves just the number.
        showText(binding.amountText, offer?.amount?.let { (offer.currency ?: "") + StringUtils.formatNumber(it) })
        binding.payText.visibility = View.GONE
        binding.infoText.visibility = View.GONE
        binding.ctaText.text = args.getString("buttonText") ?: getString(R.string.sheet_pay_now)
        binding.closeIcon.setOnClickListener { dismiss() }
        binding.ctaText.setOnClickListener {
            dismiss()
            val bundle = Bundle()
            // The restaurant is passed on under a different key; without it the bundle goes out
            // empty.
            args.getString("restaurant")?.let { bundle.putString("Restaurant ID", it) }
            (activity as? BaseActivity)?.startGenericActivity(bundle,
                if (args.getBoolean("offer_payeazy")) GenericActivity.AttachFragment.PAYEAZY_LANDING_FRAGMENT
                else GenericActivity.AttachFragment.PAYEAZY_FRAGMENT)
        }
        return binding.root
    }

    /** Types 29 (prime upgrade) and 31 (prime purchase). */
    private fun bindPrime(inflater: LayoutInflater, container: ViewGroup?, args: Bundle): View {
        val binding = PrimeRenewalBottomSheetBinding.inflate(inflater)
        val data = args.getSerializable("bottom_sheet_data") as BottomSheetData
        binding.titleText.text = html(data.title)
        showText(binding.subtitleText, html(data.sub_title))
        // heading_text is preferred and special_text used only when it is null.
        showText(binding.messageText, html(data.heading_text ?: data.special_text))
        showText(binding.priceText, data.offer_text)
        binding.oldPriceText.visibility = View.GONE
        showText(binding.footerText, html(data.note))
        loadIcon(data.icon, binding.iconImage)
        // The action button is hidden without text; when shown, it closes the sheet and then
        // follows the link.
        showText(binding.actionText, data.button_text)
        binding.actionText.setOnClickListener {
            dismiss()
            openAction(data.action_type, data.action)
        }
        return binding.root
    }

    /** Type 30: one banner image with a title; a tap follows its link. */
    private fun bindBanner(inflater: LayoutInflater, container: ViewGroup?, args: Bundle): View {
        val binding = OnlyBannerBottomSheetBinding.inflate(inflater)
        val data = args.getSerializable("bottom_sheet_data") as SlotBannerModel.BottomSheet
        // The title is plain text here, not HTML.
        showText(binding.messageTv, data.title)
        // No image leaves the banner view as the layout defines it.
        if (!data.image.isNullOrEmpty()) Glide.with(this).load(data.image).into(binding.bannerImage)
        binding.iconImage.setOnClickListener { dismiss() }
        binding.bannerImage.setOnClickListener {
            // A banner without an action ignores taps, and the sheet stays open.
            if (!data.action.isNullOrEmpty()) {
                dismiss()
                openAction(data.action_type, data.action)
            }
        }
        return binding.root
    }

    /** Type 45: the city has no events. */
    private fun bindNoEvents(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = NoEventsBottomSheetBinding.inflate(inflater)
        binding.titleText.text = getString(R.string.sheet_no_events_title)
        binding.messageText.text = getString(R.string.sheet_no_events_message)
        // The icon is the only way to close the sheet from inside its layout.
        binding.icon.setOnClickListener { dismiss() }
        return binding.root
    }

    private fun loadIcon(url: String?, view: android.widget.ImageView) {
        // A non-empty url does not set the view back to visible, so the view keeps its layout
        // visibility.
        if (url.isNullOrEmpty()) view.visibility = View.GONE
        else Glide.with(this).load(url).into(view)
    }

    /**
     * Both callers pass a null buttonType, so openAction chooses the web screen only for bare http
     * links.
     */
    private fun bindMessage(inflater: LayoutInflater, container: ViewGroup?, title: String?, message: String?,
                            button: String?, buttonType: String?, action: String?): View {
        val binding = ExploreInfoBottomSheetBinding.inflate(inflater)
        binding.titleText.text = html(title)
        showText(binding.messageText, html(message))
        binding.infoIcon.visibility = View.GONE
        showText(binding.actionText, button)
        // Footer and secondary link are hidden because a plain message has neither.
        binding.footerText.visibility = View.GONE
        binding.footerLinkText.visibility = View.GONE
        binding.closeButton.setOnClickListener { dismiss() }
        binding.actionText.setOnClickListener {
            dismiss()
            openAction(buttonType, action)
        }
        return binding.root
    }

    /**
     * The home feed and referral sheets (10, 21, 22, 23, 25 ...): title, text, image and a button
     * following the sheet's action. A sheet with a cancel-booking sheet gets a second button that
     * hands it to the cancel listener; "more_text" links to the same data in detail (type 23).
     */
    private fun bindInfo(inflater: LayoutInflater, container: ViewGroup?, args: Bundle, type: Int): View {
        // Without sheet data the arguments' own title, subtitle and button strings are used, as
        // for type 15.
        val data = args.getSerializable("bottom_sheet_data") as BottomSheetData?
            ?: return bindMessage(inflater, container, args.getString("title"), args.getString("subtitle"),
                args.getString("buttonText"), null, args.getString("buttonAction"))
        val binding = ExploreInfoBottomSheetBinding.inflate(inflater)
        binding.titleText.text = html(data.title)
        // Type 23 joins details and terms as HTML. Details of {title "Valid", sub_title "on
        // weekdays"} plus terms ["No refunds"] give "<b>Valid</b> on weekdays<br>No refunds"; with
        // neither, sub_title is used.
        val message = if (type == 23) {
            val lines = ArrayList<String>()
            data.details?.forEach { lines.add("<b>" + (it.title ?: "") + "</b> " + (it.sub_title ?: "")) }
            data.tnc?.let { lines.addAll(it) }
            if (lines.isEmpty()) data.sub_title else lines.joinToString("<br>")
        } else data.sub_title
        showText(binding.messageText, html(message))
        // The large icon is preferred over the small one.
        val icon = data.large_icon ?: data.icon
        if (icon.isNullOrEmpty()) binding.infoIcon.visibility = View.GONE
        else if (data.type?.contains("pay_eazy_new") == true)
            Glide.with(this).asBitmap().load(icon).into(BottomSheetImageTarget(binding, data))
        else Glide.with(this).load(icon).into(binding.infoIcon)
        showText(binding.actionText, data.button_text)
        binding.actionText.setOnClickListener {
            dismiss()
            // action_url is used only when action is null.
            openAction(data.action_type, data.action ?: data.action_url)
        }
        // The detail link is skipped on type 23 itself, which is the detail sheet. The note and
        // link share one text, with a space between them only when the note is non-empty.
        if (type != 23 && !data.more_text.isNullOrEmpty()) {
            val more = SpannableStringBuilder(html(data.note))
            if (more.isNotEmpty()) more.append(" ")
            val start = more.length
            more.append(data.more_text)
            more.setSpan(BottomSheetDataSpan(data, this), start, more.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.footerText.text = more
            // Without LinkMovementMethod the ClickableSpan would receive no taps.
            binding.footerText.movementMethod = LinkMovementMethod.getInstance()
        } else showText(binding.footerText, html(data.note))
        val cancelSheet = data.cancel_booking_sheet
        // The second button needs both a cancel sheet and a label for it.
        if (cancelSheet != null && !data.negative_button_text.isNullOrEmpty()) {
            binding.footerLinkText.text = data.negative_button_text
            binding.footerLinkText.setOnClickListener {
                dismiss()
                cancelCallback?.onCancelBookingSheet(cancelSheet)
            }
        } else binding.footerLinkText.visibility = View.GONE
        // Only the exact string "0" hides the close button; null or any other value shows it.
        binding.closeButton.visibility = if ("0" == data.cross_button) View.GONE else View.VISIBLE
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        /**
         * A null bundle leaves the arguments unset, and requireArguments in onCreateView then
         * fails.
         */
        fun newInstance(bundle: Bundle?): CommonDialogBottomSheet {
            val sheet = CommonDialogBottomSheet()
            sheet.arguments = bundle
            return sheet
        }

        /**
         * Same as newInstance.
         */
        fun getInstance(bundle: Bundle?): CommonDialogBottomSheet = newInstance(bundle)

        /**
         * Moves the points choice to the slider's value (whole points, at most maxValue) and shows
         * the points and what they are worth: the partner multiplier wins when positive, else the
         * EazyPoints one, else they are worth nothing.
         */
        fun updateCheckoutPoints(binding: PointsSummarySheetBinding, points: CheckoutPointsData, title: String,
                                 selectedIndex: Ref.IntRef, maxValue: Float, slider: Slider, value: Float,
                                 fromUser: Boolean) {
            // minOf caps the value at maxValue and toInt drops any fraction. For example, a value
            // of 350.0 with a maximum of 500 gives 350. With a multiplier of 0.25 the value text
            // becomes the title prefix plus formatNumber(87.5). Despite its name, title is the
            // currency passed by bindCheckoutPoints.
            selectedIndex.element = minOf(value, maxValue).toInt()
            val multiplier = when {
                // The first multiplier is checked first and wins whenever both are positive.
                points.indusind_points_multiplier > 0f -> points.indusind_points_multiplier
                points.eazypoint_multiplier > 0f -> points.eazypoint_multiplier
                else -> 0f
            }
            binding.pointsText.text = selectedIndex.element.toString()
            binding.valueText.text = title + StringUtils.formatNumber(selectedIndex.element * multiplier)
        }
    }

    /**
     * Holds the sheet so that closing the voucher dialog can also close the sheet and notify its
     * action listener, in that order.
     */
    class DismissListener(val sheet: CommonDialogBottomSheet) : VoucherClaimedDialogFragment.DismissListener{
        override fun onDismiss() {
            sheet.dismiss()
            sheet.getActionListener()?.onAction()
        }
    }
    /**
     * Used only for "pay_eazy_new" icons; it keeps the binding and data so it can place the name
     * once the bitmap arrives.
     */
    class BottomSheetImageTarget(val binding: ExploreInfoBottomSheetBinding, val data: BottomSheetData) : CustomTarget<Bitmap>(){
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            binding.infoIcon.setImageBitmap(resource)

            // Overlay the user's name on the card image, positioned relative to the image width
            if (data.type?.contains("pay_eazy_new") == true && StringUtils.isNotEmpty(SharedPref.getUserName())) {
                val displayMetrics = AppUtils.getDisplayMetrics();
                val width: Double = displayMetrics.widthPixels * 0.67
                binding.messageText.visibility = View.VISIBLE;
                binding.messageText.setPadding((width * 0.11).toInt(), 0, (width * 0.3).toInt(), (width * 0.08).toInt());
                binding.messageText.text = SharedPref.getUserName()?.uppercase(Locale.getDefault());
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }

    }
    /**
     * Opens a new type 23 sheet with the same data on this sheet's child fragment manager, so the
     * detail view runs bindInfo's joined-details branch.
     */
    class BottomSheetDataSpan( val data: BottomSheetData, val sheet: CommonDialogBottomSheet) : ClickableSpan() {
        override fun onClick(textView: View) {
            val argument = Bundle()
            argument.putSerializable("bottom_sheet_data", data)
            argument.putInt("type", 23)
            newInstance(argument).show(sheet.childFragmentManager, null)
        }
        /**
         * Draws the link underlined and white, whatever the text's own color.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.setColor(Color.WHITE)
        }
    }
    class PagerScrollListener(val manager: LinearLayoutManager, val helper: PagerSnapHelper, val sheet: CommonDialogBottomSheet, val data: BottomSheetData, val binding: ExploreTrendsInfoBottomSheetBinding) :
        RecyclerView.OnScrollListener() {
        /**
         * Acts only once scrolling stops, after the snap helper has centered a card. That card's
         * position indexes data.items, which matches the adapter's list because this listener is
         * attached only when items exist.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val snapView = helper.findSnapView(manager)
                val position = manager.getPosition(snapView!!)
                val item = data.items!![position]
                sheet.bindBottomSheetItem(item, binding)
            }

        }
    }
}
