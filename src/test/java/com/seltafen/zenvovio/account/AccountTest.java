/*
 * Drives the account screens under Robolectric. Each test builds an AppRun on BackendStandIn,
 * opens GenericActivity on one AttachFragment through screen(), clicks views in the shown fragment
 * and settles after each action. It then checks the recorded requests, started activities, the
 * SharedPref login flag or the latest toast. The helpers request(), shown() and the delete-sheet
 * walkers all read the single run field, so a test must assign run before calling any of them.
 * Tests that pass withBackend a folder choose which replies the server gives: the resources
 * folders for refusals and linkless chat replies, or the TemporaryFolder that favourites() fills
 * with paged lists.
 */
package com.seltafen.zenvovio.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.restaurantListing.fragment.FavouriteRestListFragment;
import com.seltafen.zenvovio.restaurantListing.viewModel.RestListingVM;
import com.seltafen.zenvovio.util.SharedPref;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import backend.BackendStandIn;

/**
 * Account screens as the app opens them (GenericActivity with the screen's AttachFragment value),
 * against the backend stand-in: the profile's logout from all devices and chat support, favourites, edit profile
 * with email verification, and deleting the account from the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Reply folders for withBackend, one per failure case: a refused deletion, a refused logout
     * from all devices, a refused chat link, and a chat reply without a link.
     */
    private static final Path REFUSED = Paths.get("src/test/resources/account/refused");
    private static final Path LOGOUT_REFUSED = Paths.get("src/test/resources/account/logout-refused");
    private static final Path CHAT_REFUSED = Paths.get("src/test/resources/account/chat-refused");
    private static final Path CHAT_NO_LINK = Paths.get("src/test/resources/account/chat-no-link");
    /**
     * Assigned by each test; stays null if a test throws before assigning it, which is why stop()
     * checks for null before stopping.
     */
    private AppRun run;

    /**
     * Per-test folder that favourites() writes JSON pages into; JUnit deletes it after each test,
     * so pages never carry over between tests.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    /**
     * Builds the intent every test opens GenericActivity with: the fragment extra is the screen's
     * getFragmentName() and the bundle extra is an empty Bundle, so screens start without
     * arguments.
     */
    private static Intent screen(GenericActivity.AttachFragment fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", fragment.getFragmentName());
        intent.putExtra("bundle", new Bundle());
        return intent;
    }

    /**
     * Scans the recorded requests in order and returns the first whose method and path both match
     * exactly, or null; tests compare the result with null to prove a call was or was not made.
     */
    private BackendStandIn.Request request(String method, String path) {
        for (BackendStandIn.Request request : run.backend.requests()) {
            if (method.equals(request.method) && request.path.equals(path)) return request;
        }
        return null;
    }

    /**
     * Returns the first fragment of the given type (subclasses count) that is still added in the
     * current activity's support fragment manager, or null. Only that manager's own list is
     * searched, so child fragments such as the help sheet must be read through their parent's
     * getChildFragmentManager().
     */
    private Fragment shown(Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) return fragment;
        }
        return null;
    }

    /** A browser with a custom tabs service, as a phone has one (Robolectric's device has no browser). */
    private static void installCustomTabsBrowser() {
        ShadowPackageManager packages = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.browser.example";
        browser.activityInfo.name = "org.browser.example.BrowserActivity";
        // Makes a browsable http VIEW intent resolve to the example browser activity, so a web
        // link has an app to open in.
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null))
                .addCategory(Intent.CATEGORY_BROWSABLE), browser);
        ResolveInfo tabs = new ResolveInfo();
        tabs.serviceInfo = new ServiceInfo();
        tabs.serviceInfo.packageName = "org.browser.example";
        tabs.serviceInfo.name = "org.browser.example.CustomTabsService";
        // Registers the same package as a custom tabs service; the chat tests install both before
        // opening the run, so the chat link has a handler when it is opened.
        packages.addResolveInfoForIntent(new Intent("android.support.customtabs.action.CustomTabsService")
                .setPackage("org.browser.example"), tabs);
    }

    /** Walks the sheet flow: the delete row, the first reason, then the confirm button. */
    private void deleteWithFirstReason() {
        // chooseFirstReason returns the confirmation sheet; clicking its delete button and
        // settling lets the disable request and its reply complete before the caller asserts.
        chooseFirstReason().requireView().findViewById(R.id.delete_button).performClick();
        run.settle();
    }

    /** The delete row, then the first reason: the confirmation sheet it shows. */
    private Fragment chooseFirstReason() {
        // The settings fragment must already be shown; otherwise shown() returns null and the next
        // line throws.
        Fragment settings = shown(com.seltafen.zenvovio.modules.deleteAccount.SettingsFragment.class);
        settings.requireView().findViewById(R.id.delete_account).performClick();
        run.settle();
        Fragment options = shown(com.seltafen.zenvovio.modules.deleteAccount.dialogs.DeleteAccountOptionsBottomSheet.class);
        RecyclerView reasons = options.requireView().findViewById(R.id.rv_delete_options);
        // A RecyclerView creates its rows only during layout, so it is measured 1080 pixels wide
        // and at most 1920 tall, then laid out at that size; only after that does getChildAt(0)
        // return the first reason's row instead of null.
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        reasons.layout(0, 0, 1080, reasons.getMeasuredHeight());
        reasons.getChildAt(0).performClick();
        run.settle();
        // Null if clicking the reason did not open the confirmation sheet.
        return shown(com.seltafen.zenvovio.modules.deleteAccount.dialogs.DeleteAccountConfirmationBottomSheet.class);
    }

    /** The phone turns: the system recreates the activity and its fragments from the saved state. */
    private void recreate() {
        // Reads AppRun's private controller field by reflection and recreates the activity through
        // it, as a configuration change would; settling lets the restored fragments and any sheets
        // finish their restore.
        ReflectionHelpers.<ActivityController<?>>getField(run, "controller").recreate();
        run.settle();
    }

    /** The favourites screen from the profile menu loads the user's saved restaurants; a row opens its restaurant. */
    @Test
    public void favouritesLoadTheUsersSavedRestaurantsAndARowOpensIt() throws Exception {
        // Uses the default replies; the favourites GET is matched on the exact path built from
        // AppRun.USER_ID.
        run = AppRun.withBackend().loggedIn().open(screen(GenericActivity.AttachFragment.MY_FAVOURITES_FRAGMENT));

        assertTrue(run.describe(), request("GET", "/4.1/customers/" + AppRun.USER_ID + "/favourites") != null);
        assertTrue(run.describe(), run.fragments().contains("FavouriteRestListFragment"));

        // Tapping the row whose text is Olive Bistro must fetch that restaurant's detail by its
        // code.
        run.tap("Olive Bistro");
        assertTrue(run.describe(), request("GET", "/5.2/restaurants/olive-bistro-connaught-place") != null);
    }

    /** A page of favourites, rows first..last, with its next link. */
    private void favourites(String name, int first, int last, String next) throws Exception {
        // Joins rows first through last with commas, skipping the comma before the first row; each
        // row gets the code saved-i and the name Saved i. For example, first 11 and last 12 give
        // two rows, saved-11 and saved-12.
        StringBuilder rows = new StringBuilder();
        for (int i = first; i <= last; i++) {
            rows.append(i > first ? "," : "").append("{\"code\": \"saved-").append(i).append("\", \"name\": \"Saved ").append(i)
                    .append("\", \"code_type\": \"restaurant\", \"location\": \"Connaught Place, Delhi\", \"cuisines\": \"Italian\", \"cost_for_two\": \"1800\", \"currency\": \"R\", \"image\": [], \"timings\": [],"
                    + " \"deal\": {\"title\": \"20% off\", \"price\": \"\", \"actual_price\": \"\"}, \"restaurant_tags\": [], \"is_favorite\": true, \"bookable\": true, \"action\": \"delhi/saved\"}");
        }
        // The file goes under the temp root at 4.1/customers/{id}/<name>.json, keeping {id}
        // literally instead of the user id; createDirectories builds the nested folders first.
        Path file = data.getRoot().toPath().resolve("4.1/customers/{id}/" + name + ".json");
        Files.createDirectories(file.getParent());
        // meta.current_page is 1 when the page starts at row 1 and 2 otherwise; links.next is the
        // JSON literal null when next is null, else the quoted URL.
        Files.writeString(file, "{\"data\": [" + rows + "], \"meta\": {\"current_page\": " + (first == 1 ? 1 : 2)
                + "}, \"links\": {\"next\": " + (next == null ? "null" : "\"" + next + "\"") + "}}");
    }

    /** Favourites of two pages: scrolled down, the next page (the first page's next link) is asked for and added. */
    @Test
    public void favouritesScrolledDownAddTheNextPage() throws Exception {
        // The run is created on the temp root first, both pages are written next, and only then is
        // the screen opened, so the files exist when the list loads.
        run = AppRun.withBackend(data.getRoot().toPath()).loggedIn();
        String next = "/4.1/customers/" + AppRun.USER_ID + "/favourites-2";
        // The first page's next link is absolute: the server base read from the
        // BackendStandIn.PROPERTY system property, followed by the second page's path, so paging
        // requests favourites-2.
        favourites("favourites", 1, 10, System.getProperty(BackendStandIn.PROPERTY) + next);
        favourites("favourites-2", 11, 12, null);
        run.open(screen(GenericActivity.AttachFragment.MY_FAVOURITES_FRAGMENT));
        // Scrolls one row at a time, up to row 9, and stops as soon as the second page's GET has
        // been recorded.
        for (int row = 1; row < 10 && request("GET", next) == null; row++) run.scrollTo(row);

        assertTrue(run.describe(), request("GET", next) != null);
        // The view model is taken from the favourites fragment, so it is the instance that screen
        // fills. Ten rows from page one plus two from page two give 12, and index 11 must be
        // saved-12, which shows the second page was appended after the first and in order.
        RestListingVM listing = new ViewModelProvider(shown(FavouriteRestListFragment.class)).get(RestListingVM.class);
        assertEquals(12, listing.getRestaurantListFlowValue().getValue().size());
        assertEquals("saved-12", ((com.seltafen.zenvovio.model.RestaurantList) listing.getRestaurantListFlowValue().getValue().get(11)).getRestaurantCode());
    }

    /** Deleting with a reason sends it to the server; a confirmed deletion logs out to the account screen. */
    @Test
    public void deletingTheAccountSendsTheReasonAndLogsOut() throws Exception {
        // Default replies accept the deletion.
        run = AppRun.withBackend().loggedIn().open(screen(GenericActivity.AttachFragment.PROFILE_SETTINGS_FRAGMENT));

        deleteWithFirstReason();

        BackendStandIn.Request disable = request("POST", "/4.1/customer-account/disable");
        // The first reason's text travels in the query of the disable POST; the assertion checks
        // for part of it.
        assertTrue(run.describe(), disable != null && disable.query.contains("TableSpot anymore"));
        // A confirmed deletion must start AccountActivity and clear the login flag.
        assertTrue(run.describe(), run.started().contains("AccountActivity"));
        assertFalse(SharedPref.isLoggedIn());
    }

    /** The delete sheets, recreated by the system while open, close (their listener was the old screen's); deleting again works. */
    @Test
    public void deleteSheetsRecreatedWhileOpenCloseAndDeletingAgainWorks() throws Exception {
        // Opens only the options sheet, then recreates; the sheet must not come back in the
        // recreated activity.
        run = AppRun.withBackend().loggedIn().open(screen(GenericActivity.AttachFragment.PROFILE_SETTINGS_FRAGMENT));
        shown(com.seltafen.zenvovio.modules.deleteAccount.SettingsFragment.class).requireView().findViewById(R.id.delete_account).performClick();
        run.settle();
        recreate();
        assertNull(shown(com.seltafen.zenvovio.modules.deleteAccount.dialogs.DeleteAccountOptionsBottomSheet.class));
        // Walks again, this time up to the confirmation sheet, and recreates once more; that sheet
        // must not come back either.
        chooseFirstReason();
        recreate();
        assertNull(shown(com.seltafen.zenvovio.modules.deleteAccount.dialogs.DeleteAccountConfirmationBottomSheet.class));

        // After both recreations the full flow, starting from the new settings fragment, must
        // still reach the disable POST.
        deleteWithFirstReason();
        assertTrue(run.describe(), request("POST", "/4.1/customer-account/disable") != null);
    }

    /** A deletion the server refuses keeps the user logged in and shows the server's reason. */
    @Test
    public void refusedDeletionKeepsTheUserAndShowsTheMessage() throws Exception {
        // Under REFUSED the disable call is still made, but the user stays logged in,
        // AccountActivity is never started, and the toast carries the server's text exactly.
        run = AppRun.withBackend(REFUSED).loggedIn().open(screen(GenericActivity.AttachFragment.PROFILE_SETTINGS_FRAGMENT));

        deleteWithFirstReason();

        assertTrue(run.describe(), request("POST", "/4.1/customer-account/disable") != null);
        assertFalse(run.describe(), run.started().contains("AccountActivity"));
        assertTrue(SharedPref.isLoggedIn());
        assertEquals("Please settle your upcoming bookings before deleting the account", ShadowToast.getTextOfLatestToast());
    }

    /** Verify on an email without a domain shows the error under the field and asks for no OTP. */
    @Test
    public void invalidEmailIsRefusedBeforeAnyOtp() throws Exception {
        run = AppRun.withBackend().loggedIn().open(screen(GenericActivity.AttachFragment.EDIT_PROFILE_FRAGMENT));
        View root = shown(com.seltafen.zenvovio.fragment.NewEditProfileFragment.class).requireView();

        ((EditText) root.findViewById(R.id.email_add)).setText("asha.verma@mail");
        // The address has no dot after the @. The screen must reject it without a server call: the
        // invalid_email view becomes visible with the invalid_email_id string, and no sendemailotp
        // POST is recorded.
        root.findViewById(R.id.verify_email).performClick();
        run.settle();

        TextView error = root.findViewById(R.id.invalid_email);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.invalid_email_id), error.getText().toString());
        assertTrue(run.describe(), request("POST", "/3.0/customers/" + AppRun.USER_ID + "/sendemailotp") == null);
    }

    /** Verify on a new, well-formed email sends it for an OTP. */
    @Test
    public void newEmailIsSentForAnOtp() throws Exception {
        run = AppRun.withBackend().loggedIn().open(screen(GenericActivity.AttachFragment.EDIT_PROFILE_FRAGMENT));
        View root = shown(com.seltafen.zenvovio.fragment.NewEditProfileFragment.class).requireView();

        ((EditText) root.findViewById(R.id.email_add)).setText("asha.v@mail.example");
        root.findViewById(R.id.verify_email).performClick();
        run.settle();

        BackendStandIn.Request otp = request("POST", "/3.0/customers/" + AppRun.USER_ID + "/sendemailotp");
        // The body is form-encoded, so the @ of the typed address appears as %40.
        assertTrue(run.describe(), otp != null && otp.body.contains("asha.v%40mail.example"));
    }

    /** A changed name is sent to the server with the save button. */
    @Test
    public void changedNameIsSavedToTheServer() throws Exception {
        run = AppRun.withBackend().loggedIn().open(screen(GenericActivity.AttachFragment.EDIT_PROFILE_FRAGMENT));
        View root = shown(com.seltafen.zenvovio.fragment.NewEditProfileFragment.class).requireView();

        ((EditText) root.findViewById(R.id.name)).setText("Asha Rao");
        root.findViewById(R.id.saveChangesBtn).performClick();
        run.settle();

        BackendStandIn.Request update = request("POST", "/3.0/customers/" + AppRun.USER_ID + "/update");
        // With form encoding, the space in the new name becomes +, giving name=Asha+Rao.
        assertTrue(run.describe(), update != null && update.body.contains("name=Asha+Rao"));
    }

    /** An emptied name is refused on the field and nothing is sent. */
    @Test
    public void emptyNameIsRefusedWithoutAnUpdate() throws Exception {
        run = AppRun.withBackend().loggedIn().open(screen(GenericActivity.AttachFragment.EDIT_PROFILE_FRAGMENT));
        View root = shown(com.seltafen.zenvovio.fragment.NewEditProfileFragment.class).requireView();

        EditText name = root.findViewById(R.id.name);
        name.setText("");
        root.findViewById(R.id.saveChangesBtn).performClick();
        run.settle();

        // getError returns a CharSequence, possibly null; String.valueOf turns it into text that
        // can be compared with the enter_your_name string. No update POST may follow.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.enter_your_name), String.valueOf(name.getError()));
        assertTrue(run.describe(), request("POST", "/3.0/customers/" + AppRun.USER_ID + "/update") == null);
    }

    /** Logout on this device only: no server call, the user is logged out to the account screen. */
    @Test
    public void logoutEndsOnTheAccountScreenWithoutAskingTheServer() throws Exception {
        run = AppRun.withBackend().loggedIn().open(screen(GenericActivity.AttachFragment.PROFILE_FRAGMENT));

        // The profile's logoutBtn opens a dialog with its own logoutBtn for this device only,
        // which is why the second click goes through ShadowDialog.getLatestDialog().
        shown(com.seltafen.zenvovio.fragment.ProfileFragment.class).requireView().findViewById(R.id.logoutBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.logoutBtn).performClick();
        run.settle();

        // The absence of a device-logout POST shows that the logout stayed local.
        assertTrue(run.describe(), request("POST", "/4.0/device-logout") == null);
        assertTrue(run.describe(), run.started().contains("AccountActivity"));
        assertFalse(SharedPref.isLoggedIn());
    }

    /** Logout from all devices: the profile's logout dialog asks the server, then logs out here too. */
    @Test
    public void logoutFromAllDevicesEndsOnTheAccountScreen() throws Exception {
        run = AppRun.withBackend().loggedIn().open(screen(GenericActivity.AttachFragment.PROFILE_FRAGMENT));

        shown(com.seltafen.zenvovio.fragment.ProfileFragment.class).requireView().findViewById(R.id.logoutBtn).performClick();
        // logoutFromAllBtn takes the all-devices path, which must POST device-logout and then log
        // out here too.
        ShadowDialog.getLatestDialog().findViewById(R.id.logoutFromAllBtn).performClick();
        run.settle();

        assertTrue(run.describe(), request("POST", "/4.0/device-logout") != null);
        assertTrue(run.describe(), run.started().contains("AccountActivity"));
        assertFalse(SharedPref.isLoggedIn());
    }

    /** A failed logout from all devices keeps the user and shows the server's message. */
    @Test
    public void failedLogoutFromAllDevicesKeepsTheUser() throws Exception {
        // LOGOUT_REFUSED replies make device-logout fail: no AccountActivity, still logged in, and
        // the toast shows the server's text.
        run = AppRun.withBackend(LOGOUT_REFUSED).loggedIn().open(screen(GenericActivity.AttachFragment.PROFILE_FRAGMENT));

        shown(com.seltafen.zenvovio.fragment.ProfileFragment.class).requireView().findViewById(R.id.logoutBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.logoutFromAllBtn).performClick();
        run.settle();

        assertFalse(run.describe(), run.started().contains("AccountActivity"));
        assertTrue(SharedPref.isLoggedIn());
        assertEquals("Could not log out of your other devices, please try again", ShadowToast.getTextOfLatestToast());
    }

    /** The profile menu's privacy row opens the privacy policy screen. */
    @Test
    public void privacyRowOpensThePrivacyPolicy() throws Exception {
        run = AppRun.withBackend().loggedIn().open(screen(GenericActivity.AttachFragment.PROFILE_FRAGMENT));

        shown(com.seltafen.zenvovio.fragment.ProfileFragment.class).requireView().findViewById(R.id.privacyPolicyAndTnc).performClick();
        run.settle();

        // The privacy policy must be among the shown fragments after the click settles.
        assertTrue(run.describe(), run.fragments().contains("PrivacyPolicyFragment"));
    }

    /** Chat support from the profile's help row opens the chat link the server hands out. */
    @Test
    public void chatSupportOpensTheServersChatLink() throws Exception {
        // Installed before the run opens, so the chat link can resolve to the custom tabs browser.
        installCustomTabsBrowser();
        run = AppRun.withBackend().loggedIn().open(screen(GenericActivity.AttachFragment.PROFILE_FRAGMENT));
        Fragment profile = shown(com.seltafen.zenvovio.fragment.ProfileFragment.class);

        profile.requireView().findViewById(R.id.help).performClick();
        run.settle();
        // The help sheet is the profile fragment's first child fragment, not one of the
        // activity's, so shown() cannot find it.
        Fragment help = profile.getChildFragmentManager().getFragments().get(0);
        help.requireView().findViewById(R.id.chatButton).performClick();
        run.settle();

        // The chat link comes from token-generate; success shows as a started intent whose text
        // contains the support host.
        assertTrue(run.describe(), request("GET", "/4.0/token-generate") != null);
        assertTrue(run.describe(), run.started().stream().anyMatch(s -> s.contains("support.table-app.example")));
    }

    /** A chat link the server can't give opens nothing, and the help sheet stays for a call. */
    @Test
    public void chatLinkTheServerCannotGiveKeepsTheHelpSheet() throws Exception {
        installCustomTabsBrowser();
        run = AppRun.withBackend(CHAT_REFUSED).loggedIn().open(screen(GenericActivity.AttachFragment.PROFILE_FRAGMENT));
        Fragment profile = shown(com.seltafen.zenvovio.fragment.ProfileFragment.class);

        profile.requireView().findViewById(R.id.help).performClick();
        run.settle();
        Fragment help = profile.getChildFragmentManager().getFragments().get(0);
        // Counting token-generate calls before the click makes the check independent of any calls
        // made while the help sheet opened: the click must add exactly one.
        long asked = run.backend.requests().stream().filter(r -> r.path.equals("/4.0/token-generate")).count();
        help.requireView().findViewById(R.id.chatButton).performClick();
        run.settle();

        assertEquals(run.describe(), asked + 1, run.backend.requests().stream().filter(r -> r.path.equals("/4.0/token-generate")).count());
        assertFalse(run.describe(), run.started().stream().anyMatch(s -> s.contains("support.table-app.example")));
        // isAdded() still being true shows the help sheet was not dismissed after the refusal.
        assertTrue(run.describe(), help.isAdded());
    }

    /** A chat reply that carries no link (no data object) opens nothing, and the help sheet stays. */
    @Test
    public void chatReplyWithoutALinkKeepsTheHelpSheet() throws Exception {
        installCustomTabsBrowser();
        run = AppRun.withBackend(CHAT_NO_LINK).loggedIn().open(screen(GenericActivity.AttachFragment.PROFILE_FRAGMENT));
        Fragment profile = shown(com.seltafen.zenvovio.fragment.ProfileFragment.class);

        profile.requireView().findViewById(R.id.help).performClick();
        run.settle();
        Fragment help = profile.getChildFragmentManager().getFragments().get(0);
        help.requireView().findViewById(R.id.chatButton).performClick();
        run.settle();

        // Neither the support host is started nor is the help sheet dismissed when the reply
        // carries no link.
        assertFalse(run.describe(), run.started().stream().anyMatch(s -> s.contains("support.table-app.example")));
        assertTrue(run.describe(), help.isAdded());
    }
}
