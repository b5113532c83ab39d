/*
 * Opens the event booking status screen from a link or from the checkout (an intent with
 * transaction details), against a backend serving resource folders or files written per case.
 * Tests read the booking state from the fragment's view model, the texts its Compose views show,
 * and the requests the backend recorded. windows(), texts(), press() and tap() share one recursive
 * visit: it lays out each Compose root, then walks the semantics tree to collect texts or click
 * the nearest clickable ancestor of a node matching a label. Taps search the newest window first,
 * and texts collects after a few rounds of layout and main-looper idling.
 */
package com.seltafen.zenvovio.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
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
import com.seltafen.zenvovio.events.bookingstatus.EventBookingStatusFragment;
import com.seltafen.zenvovio.events.bookingstatus.model.EventBookingStatusData;
import com.seltafen.zenvovio.events.bookingstatus.viewmodel.BookingStatusViewModel;
import com.seltafen.zenvovio.response.PaymentStatusResponse;
import com.seltafen.zenvovio.util.BusProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/** An event booking's status, opened by its link or from the checkout, as loaded from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EventBookingStatusTest {

    /**
     * Holds the backend's answer files for the per-status test, which rewrites them between cases.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    /**
     * Finds the status fragment among the activity's fragments; fails with the run's description
     * when it is absent.
     */
    private EventBookingStatusFragment status() {
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EventBookingStatusFragment) return (EventBookingStatusFragment) fragment;
        }
        throw new AssertionError(run.describe());
    }

    /**
     * from_summary marks the status as reached from the checkout; transaction_details carries the
     * booking id.
     */
    private static Intent statusOf(String transaction) {
        Bundle bundle = new Bundle();
        bundle.putString("transaction_details", transaction);
        bundle.putBoolean("from_summary", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.EVENT_BOOKING_STATUS_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", bundle);
        return intent;
    }

    @Test
    public void bookingLinkShowsTheBookingsStatus() throws Exception {
        run = AppRun.withBackend().loggedIn()
                .open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.table-app.example/user/event-bookings/66001")));

        boolean asked = false;
        for (BackendStandIn.Request request : run.backend.requests()) {
            // ORs over every recorded request: any GET of that booking is enough.
            asked |= "GET".equals(request.method) && request.path.equals("/users/v2/event-bookings/66001");
        }
        assertTrue(run.describe(), asked);
        BookingStatusViewModel model = new ViewModelProvider(status()).get(BookingStatusViewModel.class);
        DetailEvent state = model.getBookingState().getValue();
        assertTrue(run.describe() + state, state instanceof DetailEvent.SuccessState);
        // This backend's booking reports "failed", and the screen still reaches its success state:
        // the load worked.
        assertEquals("failed", ((EventBookingStatusData) ((DetailEvent.SuccessState) state).getData()).getTransactionStatus());
        assertEquals("66001", model.getBookingId());
    }

    /** A complete booking reached from the checkout leaves for the home's events page; any other status only closes. */
    @Test
    public void completeBookingFromTheCheckoutFinishesOnTheEventsPage() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/event-booking-complete")).loggedIn().open(statusOf("EV66002"));

        // Called directly rather than through a tap.
        status().finishBookingFlow();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The regex drops everything up to the last dot, so ".main.MainActivity" becomes
        // "MainActivity".
        assertEquals(run.describe(), "MainActivity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // Page 1 is the events page; 0 is only the default when the extra is missing.
        assertEquals(1, next.getIntExtra("PAGE_NUMBER", 0));
        assertTrue(run.activity().isFinishing());
    }

    /** A payment status that reaches the booking while its view is gone (detached) is let go. */
    @Test
    public void paymentStatusWhileTheViewIsGoneIsLetGo() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/event-booking-complete")).loggedIn().open(statusOf("EV66002"));
        EventBookingStatusFragment status = status();
        // commitNow detaches at once, so the view is gone before the event is posted.
        status.getParentFragmentManager().beginTransaction().detach(status).commitNow();

        // An empty status response on the app's bus; the test passes as long as the settle neither
        // crashes nor re-creates the view.
        BusProvider.bus.post(new PaymentStatusResponse(new JSONObject(), null, 0L));
        run.settle();
        assertTrue(run.describe(), status.getActivity() != null && status.getView() == null);
    }

    /** The tickets' codes beyond the first four open in a sheet, the QR thumbnail opens the QR, the menu's Help the help sheet. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void ticketCodesQrAndHelpOpenFromTheirTaps() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/event-booking-complete")).loggedIn().open(statusOf("EV66002"));
        assertTrue(run.describe(), run.backend.requests().stream().anyMatch(r -> r.path.equals("/users/v2/event-bookings/EV66002")));
        List<String> shown = texts(windows());
        // Only the first four codes are shown inline, so EV-5 is absent until the sheet opens.
        assertTrue(shown.toString(), shown.contains("Booking Confirmed") && shown.contains("Entry for one x 6") && !shown.contains("EV-5"));

        // Opens the sheet listing every ticket code.
        tap("+ 2 More");
        shown = texts(windows());
        assertTrue(shown.toString(), shown.contains("Jazz by the Lake") && shown.contains("EV-5") && shown.contains("EV-6"));

        // Counts the windows, so the tap below must add exactly one: the QR window, the newest in
        // the list.
        int open = windows().size();
        tap("Tap");
        assertEquals(open + 1, windows().size());
        assertTrue(texts(windows().subList(open, open + 1)).contains("Entry for one x 6"));

        // The menu's popup asks for a frame on each frame while open: the app's clock moves on in steps meanwhile.
        ShadowChoreographer.setPaused(true);
        press("ThreeDot Button");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        press("Help");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShadowChoreographer.setPaused(false);
        run.settle();
        // The Help item opens a bottom sheet; its dialog shows the call and chat options.
        assertTrue(run.describe(), run.fragments().contains("HelpBottomSheet"));
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("Call") && run.dialogTexts().contains("Chat"));
    }

    /** complete, failed (in any case) and processing have their words, any other status none; a failed one shows what is to pay instead of its tickets. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void eachStatusShowsItsWordsAndAFailedOneWhatIsToPay() throws Exception {
        // The answer file sits under the same path as the booking request, inside the temp root
        // the backend serves.
        Path answer = Files.createDirectories(temp.getRoot().toPath().resolve("users/v2/event-bookings")).resolve("{id}.json");
        run = AppRun.withBackend(temp.getRoot().toPath()).loggedIn();
        // Each case pairs a status with the words it should show; null means none of the three.
        String[][] cases = {{"complete", "Booking Confirmed"}, {"FAILED", "Booking Failed"}, {"processing", "Booking Pending"}, {"refunded", null}};
        for (String[] status : cases) {
            // Rewritten before each open, so each new activity loads that case's answer through
            // the same run.
            Files.writeString(answer, "{\"data\": {\"id\": \"66003\", \"transaction_status\": \"" + status[0]
                    + "\", \"events_cart\": [{\"title\": \"Entry for one\", \"coupon_count\": 1}]}}");
            run.open(statusOf("66003"));
            List<String> shown = texts(List.of(run.activity().getWindow().getDecorView()));
            for (String words : new String[] {"Booking Confirmed", "Booking Failed", "Booking Pending"}) {
                // Each phrase must appear exactly when it is the case's words; for "refunded" all
                // three must be absent.
                assertEquals(status[0] + ": " + shown, words.equals(status[1]), shown.contains(words));
            }
            // Only the FAILED case shows "To be Paid" in place of "Your Tickets".
            assertEquals(status[0] + ": " + shown, status[0].equals("FAILED"), shown.contains("To be Paid") && !shown.contains("Your Tickets"));
        }
    }

    /** Opened without a booking id, the status says so and asks for nothing. */
    @Test
    public void statusWithoutABookingIdSaysSoAndAsksForNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.EVENT_BOOKING_STATUS_FRAGMENT.getFragmentName());
        // An empty bundle carries no transaction_details, so there is no booking id.
        intent.putExtra("bundle", new Bundle());
        run = AppRun.withBackend().loggedIn().open(intent);

        assertEquals("Invalid Id", ShadowToast.getTextOfLatestToast());
        // No request may touch the booking endpoints.
        for (BackendStandIn.Request request : run.backend.requests()) {
            assertTrue(request.toString(), !request.path.startsWith("/users/v2/event-bookings"));
        }
    }

    /** The windows shown (the activity's, dialogs, sheets, menus), oldest first. */
    private static List<View> windows() {
        // Reads the window manager's list of root views by reflection and copies it, so windows
        // opened later don't change the returned list.
        return new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
    }

    /** The texts the windows' Compose views show, once laid out as drawn frames would (the test host draws none). */
    private static List<String> texts(List<View> windows) {
        // Three rounds of layout with no label and no list, each followed by idling the main
        // looper, so work posted during one layout shows up in the next.
        for (int i = 0; i < 3; i++) {
            for (View window : windows) visit(window, null, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> texts = new ArrayList<>();
        // A final pass collects the texts in window order, depth first.
        for (View window : windows) visit(window, null, texts);
        return texts;
    }

    /** Taps the newest window's node showing the text or description, as a finger would, then lets the app work. */
    private void tap(String label) {
        press(label);
        run.settle();
    }

    private void press(String label) {
        List<View> windows = windows();
        texts(windows);
        boolean tapped = false;
        // From the newest window back, stopping at the first window where the label is tapped.
        for (int i = windows.size() - 1; i >= 0 && !tapped; i--) tapped = visit(windows.get(i), label, null);
        // The failure lists every shown text and the run's state.
        if (!tapped) throw new AssertionError("nothing shows \"" + label + "\"\n" + texts(windows) + "\n" + run.describe());
    }

    private static boolean visit(View view, String label, List<String> texts) {
        if (view instanceof RootForTest) {
            ((RootForTest) view).measureAndLayoutForTest();
            return visit(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), label, texts);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (visit(((ViewGroup) view).getChildAt(i), label, texts)) return true;
            }
        }
        return false;
    }

    private static boolean visit(SemanticsNode node, String label, List<String> texts) {
        SemanticsConfiguration config = node.getConfig();
        // A content description matches when one of its entries equals the label; a null label
        // never matches.
        boolean shows = label != null && config.contains(SemanticsProperties.INSTANCE.getContentDescription())
                && config.get(SemanticsProperties.INSTANCE.getContentDescription()).contains(label);
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) {
                // Text must equal the label exactly; with a null label this is always false, and
                // texts are only collected.
                shows |= text.getText().equals(label);
                if (texts != null) texts.add(text.getText());
            }
        }
        // Climbs from a matching node to the nearest clickable one, itself included, and returns
        // that action's result.
        for (SemanticsNode parent = node; shows && parent != null; parent = parent.getParent()) {
            if (parent.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                return parent.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            }
        }
        // Children are searched when the node does not match or has no clickable ancestor; the
        // first successful tap ends the walk.
        for (SemanticsNode child : node.getChildren()) {
            if (visit(child, label, texts)) return true;
        }
        return false;
    }
}
