/*
 * Hosts an event's date and slot picker as a Compose screen and turns the user's picks into a
 * checkout launch. When the view is created, it reads the event from the arguments, sets the title
 * on the view model, starts loading dates and builds the callbacks object. This fragment observes
 * the date and slot LiveData itself, and onChanged republishes each response as a success or error
 * event on the view model's date or slot flow. Picking a date stores it and loads that date's
 * slots. Picking a slot packs the positive ticket counts into checkout data and opens the checkout
 * fragment.
 */
package com.seltafen.zenvovio.events.eventDetails

import android.graphics.Color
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.events.EventDateCallbacks
import com.seltafen.zenvovio.events.checkout.model.EventCheckoutData
import com.seltafen.zenvovio.events.eventDetails.composeScreen.EventTicketScreen
import com.seltafen.zenvovio.events.eventDetails.model.EventDate
import com.seltafen.zenvovio.events.eventDetails.model.EventDetail
import com.seltafen.zenvovio.events.eventDetails.model.SlotData
import com.seltafen.zenvovio.events.eventDetails.model.Ticket
import com.seltafen.zenvovio.events.eventDetails.response.EventDateResponse
import com.seltafen.zenvovio.events.eventDetails.response.EventSlotResponse
import com.seltafen.zenvovio.events.eventDetails.viewmodel.API_TYPE
import com.seltafen.zenvovio.events.eventDetails.viewmodel.EventTicketViewModel
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

class EventTicketFragment : BaseFragment(), Observer<Any> {

    private var eventDetail: EventDetail? = null
    /**
     * The last date the user picked, kept so a slot retry can reload slots for it; until a date is
     * picked, a retry passes a null id.
     */
    private var selectedDate: EventDate? = null

    private val viewModel: EventTicketViewModel by lazy {
        ViewModelProvider(this).get(EventTicketViewModel::class.java)
    }

    /**
     * Stays null until setupCallbacks runs in onViewCreated.
     */
    private var callbacks: EventDateCallbacks? = null

    override fun initToolbar() {}

    override fun getContentView(): View? = null

    override fun initUi() {}

    override fun initViewModel() {
    }

    override fun initListeners() {
    }

    override fun retry() {}

    /**
     * Only date and slot responses are handled; any other value is ignored. tryEmit does not
     * suspend, and its result is discarded.
     */
    override fun onChanged(value: Any) {
        if (value is EventDateResponse) {
            if (value.isSuccess)
                viewModel.getDateFlow().tryEmit(DetailEvent.SuccessState(value.getEventDateData()))
            else
                viewModel.getDateFlow()
                    .tryEmit(
                        DetailEvent.DetailErrorState(
                            value.statusCode, value.errorType,
                            value.errorResponse
                        )
                    )
        } else if (value is EventSlotResponse) {
            if (value.isSuccess)
                viewModel.getSlotFlow().tryEmit(DetailEvent.SuccessState(value.getEventSlotData()))
            else
                viewModel.getSlotFlow()
                    .tryEmit(
                        DetailEvent.DetailErrorState(
                            value.statusCode, value.errorType,
                            value.errorResponse
                        )
                    )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        actionBar?.hide()
        // The ComposeView fills a ConstraintLayout, which is returned as the fragment's root view.
        val composeView: ComposeView = ComposeView(requireContext(), null)
        val layout: ConstraintLayout = ConstraintLayout(requireContext())
        layout.addView(composeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The lambda reads the callbacks field when it runs, not when setContent is called.
        composeView.setContent {
            TextSizes.CompositionLocalProviderSize {
                EventTicketScreen(eventTicketCallbacks = callbacks)
            }
        }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().window?.let {
            AppUtility.setLightStatusBarIcons(it, view, false)

            (activity as GenericActivity?)?.mainBinding?.root?.let { root ->
                AppUtility.applyWindowInsets(root, false, false)

            }

            // On API 35 and above the bars are coloured through AppUtility. Older versions use
            // enableEdgeToEdge with dark styles: a transparent status bar and a grey navigation
            // scrim, which falls back to black if there is no context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                view.context?.let { ctx ->
                    AppUtility.setSystemBarColors(
                        it,
                        ContextCompat.getColor(ctx, R.color.gray_shade_111111),
                        lightIcons = true
                    )
                }
            } else {
                activity?.let { activity ->
                    activity.enableEdgeToEdge(
                        statusBarStyle = SystemBarStyle.dark(
                            scrim = Color.TRANSPARENT
                        ),
                        navigationBarStyle = SystemBarStyle.dark(
                            scrim = context?.let {
                                ContextCompat.getColor(
                                    it,
                                    R.color.gray_shade_111111
                                )
                            } ?: Color.BLACK
                        )
                    )
                }
            }
        }

        // The safe cast yields null when the argument is missing or of another type. The title
        // then becomes empty and the date load gets a null id.
        eventDetail = arguments?.getSerializable("event_data") as? EventDetail

        viewModel.setEventTitle(eventDetail?.eventName ?: "")

        fetchDates(eventDetail?.eventId)

        setupCallbacks()
    }

    /**
     * Each call emits Refreshing first and then observes whatever loadDates returns, tied to the
     * view's lifecycle, so responses stop arriving once the view is destroyed.
     */
    private fun fetchDates(eventId: String?) {
        viewModel.getDateFlow().tryEmit(DetailEvent.Refreshing)
        viewModel.loadDates(eventId).observe(viewLifecycleOwner, this)
    }

    /**
     * Same pattern as fetchDates, but on the slot flow with a date id.
     */
    private fun fetchSlots(eventDateId: String?) {
        viewModel.getSlotFlow().tryEmit(DetailEvent.Refreshing)
        viewModel.loadSlots(eventDateId).observe(viewLifecycleOwner, this)
    }

    private fun setupCallbacks() {
        callbacks = object : EventDateCallbacks {
            // Stores the date before loading so that a later SLOT_API retry targets this same
            // date.
            override fun onDateSelect(eventDate: EventDate) {
                selectedDate = eventDate
                fetchSlots(eventDate.id)
            }

            override fun onSlotSelect(
                slot: Pair<*, *>?,
                tickets: Map<*, *>?
            ) {
                // The casts only check the raw types: a null slot or null tickets throws here,
                // while wrong element types only fail later, where they are used.
                @Suppress("UNCHECKED_CAST")
                val slotData = slot as Pair<EventDate, SlotData>
                @Suppress("UNCHECKED_CAST")
                val selectedTickets = tickets as Map<Ticket, Int>
                // For example, counts {A=2, B=0} become {A=2}, so only tickets with a count above
                // zero reach checkout.
                val filteredTickets =
                    selectedTickets.filterValues { it > 0 } // Filter tickets where count > 0

                // The filtered map is copied into a HashMap before it goes into the checkout data.
                val eventCheckoutData =
                    EventCheckoutData(eventDetail, HashMap(filteredTickets), slotData)
                // The checkout data is passed under the same "event_data" key this fragment reads.
                // If the context is not a BaseActivity, nothing is launched.
                val bundle = Bundle().apply {
                    putSerializable("event_data", eventCheckoutData)
                }
                (context as? BaseActivity)?.startGenericActivity(
                    bundle,
                    GenericActivity.AttachFragment.EVENTS_CHECKOUT_FRAGMENT
                )
            }

            // Simply sends a back press to the activity.
            override fun onLoad() {
                activity?.onBackPressed()
            }

            // Retries whichever load failed: dates for the current event, or slots for the last
            // picked date.
            override fun onApiCall(apiType: API_TYPE) {
                if (apiType == API_TYPE.DATE_API) {
                    fetchDates(eventDetail?.eventId)
                } else if (apiType == API_TYPE.SLOT_API) {
                    fetchSlots(selectedDate?.id)
                }
            }
        }
    }

    companion object Factory {

        /**
         * A null bundle leaves the arguments unset, so eventDetail ends up null in onViewCreated.
         */
        fun newInstance(bundle: Bundle?): EventTicketFragment {
            val fragment: EventTicketFragment = EventTicketFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
