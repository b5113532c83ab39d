/*
 * Builds the ticket booking screen from the date, slot, selected-slot and ticket-count flows of a
 * shared EventTicketViewModel. The date state picks the main content: nothing, a skeleton, an
 * error, an empty view, or a list. Inside the list, the slot state then chooses between the ticket
 * section, a slot error, an empty view and a slot skeleton. A toolbar, a CTA footer and a snack
 * bar are stacked over the content in a Box. The heights measured from the toolbar and footer are
 * fed back into the content padding and shadow offsets, so the spacing is correct only after a
 * layout pass. The snack bar is driven by the view model's message flag and is hidden again by a
 * timed effect.
 */
package com.seltafen.zenvovio.events.eventDetails.composeScreen

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seltafen.zenvovio.events.EventDateCallbacks
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.events.composables.showErrorContent
import com.seltafen.zenvovio.events.composables.EmptyTicketView
import com.seltafen.zenvovio.events.eventDetails.composeComponent.BottomShadow
import com.seltafen.zenvovio.events.eventDetails.composeComponent.EventTicketLoadingScreen
import com.seltafen.zenvovio.events.eventDetails.composeComponent.SlotLoadingScreen
import com.seltafen.zenvovio.events.eventDetails.composeComponent.TicketCtaSection
import com.seltafen.zenvovio.events.eventDetails.composeComponent.TicketToolBar
import com.seltafen.zenvovio.events.eventDetails.composeComponent.TopShadow
import com.seltafen.zenvovio.events.eventDetails.composeComponent.eventTicketsSection
import com.seltafen.zenvovio.events.eventDetails.model.EventDate
import com.seltafen.zenvovio.events.eventDetails.model.EventDateData
import com.seltafen.zenvovio.events.eventDetails.model.EventSlotData
import com.seltafen.zenvovio.events.eventDetails.viewmodel.API_TYPE
import com.seltafen.zenvovio.events.eventDetails.viewmodel.EventTicketViewModel
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R
import kotlinx.coroutines.delay

@Composable
fun EventTicketScreen(
    eventTicketCallbacks: EventDateCallbacks?
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so every
    // recomposition and EventDateItemRenderer work with the same object.
    val eventTicketViewModel: EventTicketViewModel = viewModel()
    val eventDateUiState by
        eventTicketViewModel.getDateFlow().collectAsStateWithLifecycle()
    val eventSlotUiState by
        eventTicketViewModel.getSlotFlow().collectAsStateWithLifecycle()
    val selectedSlotData by
        eventTicketViewModel.getSelectedSlot().collectAsStateWithLifecycle()
    // The chosen date lives only in this composition, not in the view model. It starts as null, so
    // no date counts as chosen until the date section reports one.
    val selectedDate = remember { mutableStateOf<EventDate?>(null) }
    val ticketCounterData by
        eventTicketViewModel.getTicketCounts().collectAsStateWithLifecycle()

    val snackBarMessage: String? = eventTicketViewModel.getMessage()
    val isShowSnackBar = eventTicketViewModel.isMessageVisible()

    var isSnackBarShown by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    // These are pixel heights reported by onGloballyPositioned. They stay 0 until the first layout
    // pass, so the first frame has no top or bottom offsets.
    var topPadding by remember { mutableIntStateOf(0) }
    var listHeight by remember { mutableIntStateOf(0) }
    var footerHeight by remember { mutableIntStateOf(0) }
    // The navigation bar inset is padded here only below VANILLA_ICE_CREAM. From that level on, no
    // bottom padding is added.
    val navigationBarPadding =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM)
            WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() else 0.dp


    val listState = rememberLazyListState()
    val isListScrolled by remember {
        derivedStateOf {
            // The first list item is the date row. An index of 0 or 1 therefore counts as not
            // scrolled, and 2 or more counts as scrolled. derivedStateOf means readers recompose
            // only when this boolean flips, not on every scroll frame.
            listState.firstVisibleItemIndex >= 2
        }
    }

    // Hides the snack bar three seconds after it is shown
    LaunchedEffect(isShowSnackBar) {
        // The effect is keyed on the flag, so changing it cancels a running delay. A fresh show
        // always waits the full 3000 ms, and an earlier hide stops the timer.
        if (isShowSnackBar) {
            delay(3000)
            eventTicketViewModel.hideMessage()
        }
    }


    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = navigationBarPadding)
            .background(colorResource(id = R.color.gray_shade_111111))
    ) {

        // The toolbar and footer are drawn later in the same Box and overlap this column. The
        // padding, built from their measured heights, keeps content out from under them.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(
                    top = with(density) { topPadding.toDp() },
                    bottom = with(density) { footerHeight.toDp() }
                )
                .background(colorResource(id = R.color.gray_shade_111111)),
            verticalArrangement = Arrangement.Top
        ) {

            // Loading deliberately draws nothing, while Refreshing shows the full skeleton.
            when (val dateUiState = eventDateUiState) {
                is DetailEvent.Loading -> {
                }

                is DetailEvent.Refreshing -> {
                    EventTicketLoadingScreen()
                }

                is DetailEvent.DetailErrorState -> {
                    ShowError(
                        dateUiState,
                        eventTicketCallbacks,
                        API_TYPE.DATE_API
                    )
                }

                is DetailEvent.SuccessState -> {
                    // Null data or a null or empty dateList all lead to the empty view through
                    // isNullOrEmpty.
                    val eventDateData: EventDateData? =
                        dateUiState.data as EventDateData?
                    if (eventDateData?.dateList.isNullOrEmpty()) {
                        ShowEmptyTicketScreen(
                            Modifier,
                            showLoader = true,
                            eventTicketCallbacks = eventTicketCallbacks
                        )
                    } else {
                        // The date row is always the first list item, and any ticket items follow
                        // it.
                        LazyColumn(
                            modifier = Modifier.wrapContentHeight(),
                            state = listState,
                            verticalArrangement = Arrangement.Top
                        ) {
                            item {
                                EventDateItemRenderer(
                                    eventDateData,
                                    eventTicketCallbacks,
                                    eventTicketViewModel,
                                    selectedDate
                                )
                            }

                            // Ticket items are added only after the slot request has succeeded.
                            // Error, loading and other slot states are handled by the when block
                            // below the list.
                            if (eventSlotUiState is DetailEvent.SuccessState) {
                                val data =
                                    (eventSlotUiState as? DetailEvent.SuccessState)?.data as EventSlotData?
                                eventTicketViewModel.setSlotData(data)

                                // This is true when the slot list is empty or when the view model
                                // finds no available slot. For example, three slots with none
                                // available gives true. The value is read below to decide whether
                                // the empty view is shown.
                                isSnackBarShown =
                                    data?.slotList?.isEmpty() == true || !eventTicketViewModel.hasAvailableSlot(data)

                                if (!data?.slotList.isNullOrEmpty()) {
                                    // With no slot selected, the ticket section gets an empty list
                                    // rather than null.
                                    val ticketList = selectedSlotData?.tickets ?: listOf()
                                    eventTicketsSection(
                                        tickets = ticketList,
                                        ticketSelection = ticketCounterData,
                                        eventTicketViewModel
                                    )
                                }
                            }
                        }

                        when (eventSlotUiState) {
                            is DetailEvent.DetailErrorState -> {
                                // The error's retry passes SLOT_API, so the caller can repeat only
                                // the slot request while the dates stay loaded.
                                ShowError(
                                    eventSlotUiState as DetailEvent.DetailErrorState,
                                    eventTicketCallbacks,
                                    API_TYPE.SLOT_API
                                )
                            }

                            is DetailEvent.SuccessState -> {
                                // The empty view appears without a loader when the selected slot
                                // has an empty ticket list or the flag above is set. A null
                                // selected slot with available slots shows nothing extra.
                                if (selectedSlotData
                                        ?.tickets
                                        ?.isEmpty() == true || isSnackBarShown
                                ) {
                                    ShowEmptyTicketScreen(
                                        Modifier,
                                        showLoader = false,
                                        eventTicketCallbacks = eventTicketCallbacks
                                    )
                                }
                            }

                            else -> {
                                // This branch covers every slot state other than error and
                                // success. With no available date it shows the empty view;
                                // otherwise it shows a padded slot skeleton while slots are
                                // pending.
                                if (!eventTicketViewModel.hasAvailableDate(eventDateData)) {
                                    ShowEmptyTicketScreen(
                                        Modifier,
                                        showLoader = false,
                                        eventTicketCallbacks = eventTicketCallbacks
                                    )

                                } else {
                                    SlotLoadingScreen(
                                        modifier = Modifier
                                            .wrapContentHeight()
                                            .padding(horizontal = dimensionResource(id = R.dimen.dp_16))
                                            .padding(top = dimensionResource(id = R.dimen.dp_36))
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // The shadow sits dp_20 above the toolbar's bottom edge, clamped at zero. For example, a
        // 56dp toolbar puts it at 36dp, and a toolbar shorter than 20dp puts it at 0.
        TopShadow(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(
                    top = max(
                        dimensionResource(id = R.dimen.zero),
                        with(density) { listHeight.toDp() } - dimensionResource(id = R.dimen.dp_20)
                    )
                )
                .height(dimensionResource(id = R.dimen.dp_40))
        )

        // The toolbar is drawn after the column so it sits on top. It gets the chosen date and
        // slot as a pair, plus the scroll flag.
        TicketToolBar(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    // The list keeps its top offset once it has been scrolled past the header
                    if (!isListScrolled) {
                        topPadding = coordinates.size.height
                    }
                    // listHeight always tracks the toolbar's current height, even after topPadding
                    // stops updating. The top shadow therefore follows the toolbar while the list
                    // offset stays fixed.
                    listHeight = coordinates.size.height
                }
                .align(Alignment.TopCenter),
            eventTicketViewModel.getEventTitle(),
            Pair(selectedDate.value, selectedSlotData),
            isListScrolled,
            eventTicketCallbacks
        )

        // The footer and its shadow appear only when a slot is selected and has at least one
        // ticket.
        if (selectedSlotData != null && !selectedSlotData?.tickets.isNullOrEmpty()) {
            // The shadow sits dp_12 below the footer's top edge, clamped at zero, just as the top
            // shadow is placed against the toolbar.
            BottomShadow(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        bottom = max(
                            dimensionResource(id = R.dimen.zero),
                            with(density) { footerHeight.toDp() } - dimensionResource(id = R.dimen.dp_12)
                        )
                    )
            )
            TicketCtaSection(
                modifier = Modifier
                    .onGloballyPositioned {
                        // The measured footer height drives the column's bottom padding, the
                        // bottom shadow and the snack bar's offset.
                        footerHeight = it.size.height
                    },
                Pair(selectedDate.value, selectedSlotData),
                tickets = ticketCounterData,
                eventDateCallbacks = eventTicketCallbacks
            )
        } else {
            // This resets the height during composition when the footer is hidden. Otherwise the
            // last measured value would keep padding the column and lifting the snack bar.
            footerHeight = 0
        }

        // The snack bar floats dp_12 above the footer, or dp_12 above the bottom when there is no
        // footer. The lambdas pass the full height, so it slides in from and out to one full
        // height below its resting place.
        AnimatedVisibility(
            visible = isShowSnackBar,

            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = with(density) { footerHeight.toDp() } + dimensionResource(id = R.dimen.dp_12)),
            enter = fadeIn() + slideInVertically { it },
            exit = fadeOut() + slideOutVertically { it },
        ) {
            TicketSnackBar(
                modifier = Modifier,
                message = snackBarMessage
            )
        }
    }
}

/**
 * A single-row warning banner: an icon, a small gap, and the message text.
 */
@Composable
fun TicketSnackBar(
    modifier: Modifier,
    message: String?
) {
    Row(
        modifier = modifier
            .background(
                color = colorResource(id = R.color.brown_shade_452b0c),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_8))
            )
            .padding(
                horizontal = dimensionResource(id = R.dimen.dp_16),
                vertical = dimensionResource(id = R.dimen.dp_7)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(id = R.drawable.warning_outline_fill),
            contentDescription = null,
            tint = colorResource(id = R.color.yellow_shade_fff0cd)
        )
        Spacer(
            modifier = Modifier.width(dimensionResource(id = R.dimen.dp_6))
        )
        // A null message shows as empty text. Long messages are cut to one line with an ellipsis.
        Text(
            text = message ?: "",
            fontSize = TextSizes.getTextSizeFromSP(R.dimen.sp_13),
            fontWeight = AppFonts.mediumFont,
            color = colorResource(id = R.color.yellow_shade_fff0cd),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Fills the available space with an error view whose retry sends apiType to the callbacks. The
 * screen uses DATE_API for date failures and SLOT_API for slot failures.
 */
@Composable
private fun ShowError(
    eventDateUiState: DetailEvent.DetailErrorState,
    eventTicketCallbacks: EventDateCallbacks?,
    apiType: API_TYPE
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.gray_shade_111111))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Swallows taps so they do not reach the content underneath
            },
        contentAlignment = Alignment.Center
    ) {
        showErrorContent(
            eventDateUiState.statusCode,
            eventDateUiState.errorType,
            eventDateUiState.errorMessage,
            Modifier
        ) {
            // With null callbacks, the retry tap does nothing.
            eventTicketCallbacks?.onApiCall(apiType)
        }
    }
}

/**
 * A centered empty-ticket view whose action calls onLoad. showLoader is passed straight through,
 * and this screen passes true only for a missing or empty date list.
 */
@Composable
private fun ShowEmptyTicketScreen(
    modifier: Modifier,
    showLoader: Boolean = false,
    eventTicketCallbacks: EventDateCallbacks?
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        EmptyTicketView(Modifier, showLoader) {
            eventTicketCallbacks?.onLoad()
        }
    }
}
