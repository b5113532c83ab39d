package com.seltafen.zenvovio.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.events.eventDetails.EventTicketFragment;
import com.seltafen.zenvovio.events.eventDetails.model.Ticket;
import com.seltafen.zenvovio.events.eventDetails.viewmodel.EventTicketViewModel;
import com.seltafen.zenvovio.util.SharedPref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

/**
 * From an event's detail, "Select Tickets" opens its tickets (first open date, its slots, quantities and total); against
 * the backend stand-in, on a phone-sized screen (the tickets list composes only the rows that fit).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EventBookingTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    private void openTickets(Path... data) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("event_id", "501");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.EVENTS_DETAIL_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", bundle);
        run = AppRun.withBackend(data).loggedIn().open(intent);
        tap("Select Tickets");
    }

    private EventTicketViewModel tickets() {
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EventTicketFragment) return new ViewModelProvider(fragment).get(EventTicketViewModel.class);
        }
        throw new AssertionError(run.describe());
    }

    private String request(String method, String path) {
        for (BackendStandIn.Request request : run.backend.requests()) {
            if (request.method.equals(method) && request.path.startsWith(path)) return request.body == null ? "" : request.body;
        }
        return null;
    }

    @Test
    public void firstOpenDatesSlotsLoadAndAddedTicketsMakeTheTotal() throws Exception {
        openTickets();
        assertTrue(run.describe(), request("GET", "/users/events/slot/501") != null);
        assertTrue(run.describe(), request("GET", "/users/events/slot/tickets/D1") != null);
        assertEquals("S1", tickets().getSelectedSlot().getValue().getId());

        tap("Add");
        tap("plus button");
        assertEquals(Integer.valueOf(2), tickets().getTicketCounts().getValue().values().iterator().next());
        assertTrue(texts().toString(), texts().contains("₹1,998"));
    }

    /** Add takes the ticket's minimum, more than the inventory is refused with a message, below the minimum is none. */
    @Test
    public void quantityKeepsToTheMinimumAndTheInventory() throws Exception {
        openTickets(Paths.get("src/test/resources/event-tickets"));
        assertEquals("S1", tickets().getSelectedSlot().getValue().getId()); // S0 is sold out

        tap("Add");
        Map<Ticket, Integer> counts = tickets().getTicketCounts().getValue();
        assertEquals(Integer.valueOf(2), counts.values().iterator().next());
        tap("plus button");
        tap("plus button");
        assertEquals(Integer.valueOf(3), tickets().getTicketCounts().getValue().values().iterator().next());
        assertEquals("You can only book upto 3 tickets for this event.", tickets().getMessage());
        assertTrue(texts().toString(), texts().contains("₹1,500"));
        tap("minus button");
        tap("minus button");
        assertEquals(Integer.valueOf(0), tickets().getTicketCounts().getValue().values().iterator().next());
        assertTrue(texts().toString(), texts().contains("Add"));
    }

    /** "Book Now" opens the checkout, whose pay button books the tickets and hands the booking to payment. */
    @Test
    public void checkoutBooksTheChosenTicketsAndHandsThemToPayment() throws Exception {
        openTickets(Paths.get("src/test/resources/event-payment"));
        tap("Add");
        tap("Book Now");
        assertTrue(run.describe(), run.fragments().contains("EventCheckoutFragment"));
        assertTrue(texts().toString(), texts().containsAll(List.of("Sun, Dec 20 - Sun, Dec 20", "8:00 PM")));

        if (!visit(run.activity().getWindow().getDecorView(), "Proceed to Pay", null)) throw new AssertionError(run.describe());
        // No frames while the clock runs on: the checkout's endless loader would draw each one.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        for (int second = 0; second < 30 && request("GET", "/4.0/event-booking/EV66001") == null; second++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        String booking = request("POST", "/4.0/event-booking");
        assertTrue(run.describe(), booking != null);
        for (String field : new String[] {"event_id=501", "date_id=D1", "slot_id=S1"}) {
            assertTrue(booking, booking.contains(field));
        }
        // The payment SDK stand-in was started with the booking's payload; its failed answer is reported back.
        assertTrue(run.describe(), run.backend.requests().stream().anyMatch(r -> r.path.startsWith("/4.0/event-booking/EV66001") && String.valueOf(r.query).contains("pg_status=api_failure")));
    }

    /** A booking that asks for payment with options rather than a payment page lists them for the checkout's amount. */
    @Test
    public void paymentOptionsAskForTheCheckoutsAmount() throws Exception {
        openTickets(Paths.get("src/test/resources/event-payment-options"));
        tap("Add");
        tap("Book Now");

        if (!visit(run.activity().getWindow().getDecorView(), "Proceed to Pay", null)) throw new AssertionError(run.describe());
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        for (int second = 0; second < 30 && !run.fragments().contains("PaymentOptionFragment"); second++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        run.settle();
        String title = String.valueOf(((androidx.appcompat.app.AppCompatActivity) run.activity()).getSupportActionBar().getTitle());
        assertTrue(title + "\n" + run.describe(), title.startsWith("To Pay ") && title.endsWith("999"));
    }

    /** The pencil on the checkout's contact opens the sheet to edit it, with the user's number (no flag of its country here). */
    @Test
    public void contactSheetOpensWithTheUsersNumber() throws Exception {
        openTickets(Paths.get("src/test/resources/event-payment"));
        tap("Add");
        tap("Book Now");
        tap("Edit");
        assertTrue(run.describe(), field("9810000017") != null);
    }

    /** A number with a code other than +91 or +971, edited in the contact sheet, keeps that code once when the details are updated. */
    @Test
    public void anEditedNumberWithAnotherCodeKeepsItOnce() throws Exception {
        openTickets(Paths.get("src/test/resources/event-payment"));
        SharedPref.setPhone("+447700900123");
        tap("Add");
        tap("Book Now");
        tap("Edit");

        SemanticsNode phone = field("+447700900123");
        phone.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString("+44770090012", java.util.Collections.emptyList()));
        run.settle();
        for (View window : windows()) visit(window, "Update Details", null);
        run.settle();
        assertTrue(run.describe(), field("+44770090012") != null);
    }

    /** The windows shown (the activity's, dialogs, sheets), oldest first. */
    private static List<View> windows() {
        return new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
    }

    /** The text field of a shown window that holds the text, or null. */
    private static SemanticsNode field(String text) {
        List<SemanticsNode> nodes = new ArrayList<>();
        for (View window : windows()) roots(window, nodes);
        for (int i = 0; i < nodes.size(); i++) {
            SemanticsConfiguration config = nodes.get(i).getConfig();
            if (config.contains(SemanticsProperties.INSTANCE.getEditableText())
                    && config.get(SemanticsProperties.INSTANCE.getEditableText()).getText().equals(text)) return nodes.get(i);
            nodes.addAll(nodes.get(i).getChildren());
        }
        return null;
    }

    private static void roots(View view, List<SemanticsNode> nodes) {
        if (view instanceof RootForTest) {
            ((RootForTest) view).measureAndLayoutForTest();
            nodes.add(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
        }
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) roots(((ViewGroup) view).getChildAt(i), nodes);
    }

    /** The texts the Compose screens of the top activity show. */
    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        visit(run.activity().getWindow().getDecorView(), null, texts);
        return texts;
    }

    /** Taps what a finger would tap on the Compose screens of the top activity: the node showing the text or description. */
    private void tap(String label) {
        if (!visit(run.activity().getWindow().getDecorView(), label, null)) throw new AssertionError("nothing shows \"" + label + "\"\n" + texts() + "\n" + run.describe());
        for (int i = 0; i < 3; i++) { // lays out what Compose recomposed, as a drawn frame does (the test host draws nothing)
            run.settle();
            layout(run.activity().getWindow().getDecorView());
        }
    }

    private static void layout(View view) {
        if (view instanceof RootForTest) ((RootForTest) view).measureAndLayoutForTest();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layout(((ViewGroup) view).getChildAt(i));
    }

    private static boolean visit(View view, String label, List<String> texts) {
        if (view instanceof RootForTest) return visit(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), label, texts);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (visit(((ViewGroup) view).getChildAt(i), label, texts)) return true;
            }
        }
        return false;
    }

    private static boolean visit(SemanticsNode node, String label, List<String> texts) {
        SemanticsConfiguration config = node.getConfig();
        boolean shows = config.contains(SemanticsProperties.INSTANCE.getContentDescription())
                && config.get(SemanticsProperties.INSTANCE.getContentDescription()).contains(label);
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) {
                shows |= text.getText().equals(label);
                if (texts != null) texts.add(text.getText());
            }
        }
        for (SemanticsNode parent = node; shows && parent != null; parent = parent.getParent()) {
            if (parent.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                parent.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return true;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            if (visit(child, label, texts)) return true;
        }
        return false;
    }
}
