/*
 * Drives booking actions end to end under Robolectric: each test opens BookingDetailActivity, or
 * launches the app, through AppRun against a backend whose recorded requests are then searched.
 * detail builds the intent naming the fragment to show. find walks the fragment tree depth-first
 * to reach sheets nested in other fragments, and sent picks the first recorded request with an
 * exact method and path. Tests act on views, settle the run, then assert on a request body, the
 * visible texts, the fragments or the latest toast.
 */
package com.seltafen.zenvovio.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.renlato.R;
import com.renlato.databinding.RestaurantDetailBinding3;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.BookingDetailActivity;
import com.seltafen.zenvovio.bottomdialogs.ModifyBookingBottomSheet;
import com.seltafen.zenvovio.database.entity.Contact;
import com.seltafen.zenvovio.fragment.NewBookingDetailFragment;
import com.seltafen.zenvovio.fragment.PhoneBookFragment;
import com.seltafen.zenvovio.fragment.UploadBillsFragment;
import com.seltafen.zenvovio.home.bottomsheet.MaterializationBottomSheet;
import com.seltafen.zenvovio.restaurantdetail.fragment.DealsFragment;
import com.seltafen.zenvovio.view.CommonDialogBottomSheet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;

import backend.BackendStandIn;

/**
 * What the user does with a booking besides viewing it: share it with contacts, move it to another
 * slot, answer the "did you visit" sheet, and upload its bill.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingActionsTest {

    /**
     * Set by each test; the teardown skips stopping it when a test failed before assigning it.
     */
    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    /**
     * Every detail opened here is booking 55501, given both as the action url and as the id. The
     * fragment extra is a fragment's simple class name, so callers pass getSimpleName() of
     * NewBookingDetailFragment or UploadBillsFragment.
     */
    private static Intent detail(String fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingDetailActivity.class);
        intent.putExtra("actionUrl", "bookings/55501");
        intent.putExtra("id", "55501");
        intent.putExtra("MAIN_ACTIVITY_CALL", true);
        intent.putExtra("fragment", fragment);
        return intent;
    }

    /** The shown fragment of this type in the top activity, inside other fragments too, or null. */
    private <T extends Fragment> T find(Class<T> type) {
        // Starts from the top activity's support fragment manager, so the top activity must be a
        // FragmentActivity or the cast throws.
        return find(((FragmentActivity) run.activity()).getSupportFragmentManager(), type);
    }

    /**
     * Each fragment is tested before its children, so a match at an outer level wins over a deeper
     * one; an empty manager yields null.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Returns the first match in recorded order, or null, which the visit test uses to assert that
     * nothing was sent yet.
     */
    private BackendStandIn.Request sent(String method, String path) {
        for (BackendStandIn.Request request : run.backend.requests()) {
            if (request.method.equals(method) && request.path.equals(path)) return request;
        }
        return null;
    }

    @Test
    public void contactsPickedToShareWithGetTheBooking() throws Exception {
        run = AppRun.withBackend().loggedIn().open(detail(NewBookingDetailFragment.class.getSimpleName()));
        ArrayList<Contact> contacts = new ArrayList<>();
        contacts.add(new Contact("+919810000099", "Ravi", null, false, "0"));
        Intent picked = new Intent().putExtra("Selected Contacts", contacts);
        // The contact list arrives as an activity result with request code 1331, RESULT_OK and the
        // "Selected Contacts" extra, as a picker screen would return it.
        shadowOf(run.activity()).callOnActivityResult(1331, Activity.RESULT_OK, picked);
        run.settle();
        // The send button inside the share sheet is matched by the localised sheet_send string,
        // not by a view id.
        View send = MyBookingsTest.findText(find(CommonDialogBottomSheet.class).requireView(),
                RuntimeEnvironment.getApplication().getString(R.string.sheet_send));
        assertNotNull(run.describe(), send);
        send.performClick();
        run.settle();

        BackendStandIn.Request share = sent("POST", "/4.1/share/booking");
        assertNotNull(run.describe(), share);
        // Only the number's digits are matched, so the check holds whether the leading "+" is sent
        // as is, form-encoded or dropped.
        assertTrue(share.body, share.body.contains("booking_id=55501") && share.body.contains("9810000099"));
    }

    /** The phone's contacts app, holding two contacts. */
    public static class PhoneContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, projection, selection and sort order and always returns the same two
         * rows with _ID and DISPLAY_NAME columns.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            cursor.addRow(new Object[] {1L, "Ravi Kumar"});
            cursor.addRow(new Object[] {2L, "Meera Shah"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Inserts, deletes and updates change nothing and report no rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    @Test
    public void phoneBookListsThePhonesContacts() throws Exception {
        // Registered under the contacts authority before the activity opens, so contact queries
        // made through the content resolver reach this provider.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        // The phone book is then added over the detail's content with commitNow, which attaches it
        // synchronously before the run settles.
        run = AppRun.withBackend().loggedIn().open(detail(NewBookingDetailFragment.class.getSimpleName()));
        ((FragmentActivity) run.activity()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PhoneBookFragment.newInstance(null)).commitNow();
        run.settle();

        // Both display names served by the provider must reach the list.
        assertTrue(run.describe(), run.texts().contains("Ravi Kumar") && run.texts().contains("Meera Shah"));
    }

    @Test
    public void modifyingSendsTheNewSlotForTheBooking() throws Exception {
        // The deals resources give the modify flow a deal to choose.
        run = AppRun.withBackend(Paths.get("src/test/resources/deals"))
                .loggedIn().open(detail(NewBookingDetailFragment.class.getSimpleName()));
        // modifyBookingTV opens ModifyBookingBottomSheet, which find reaches through nested
        // fragment managers.
        run.activity().findViewById(R.id.modifyBookingTV).performClick();
        run.settle();
        ModifyBookingBottomSheet sheet = find(ModifyBookingBottomSheet.class);
        assertNotNull(run.describe(), sheet);
        // The deals list's binding is read back from its root view; clicking its priceText picks
        // the deal and sends the modify request.
        RestaurantDetailBinding3 deals = DataBindingUtil.getBinding(find(DealsFragment.class).requireView());
        deals.priceText.performClick();
        run.settle();

        BackendStandIn.Request modify = sent("POST", "/4.0/bookings/55501/modify");
        assertNotNull(run.describe(), modify);
        // The body is form-encoded, so the time's colons appear as %3A. The "&" after the date and
        // the adjoining "&deal_id=7001" pin where each value ends, so a longer value or reordered
        // fields would fail.
        assertTrue(modify.body, modify.body.contains("date=2026-12-20&") && modify.body.contains("time=20%3A00%3A00&deal_id=7001"));
        // After modifying, the detail activity is still on top.
        assertEquals("BookingDetailActivity", run.activity().getClass().getSimpleName());
    }

    @Test
    public void notVisitedCancelsTheBookingOnceAReasonIsPicked() throws Exception {
        // Launching with the visit resources brings up MaterializationBottomSheet over the start
        // screen without any tap.
        run = AppRun.withBackend(Paths.get("src/test/resources/visit")).loggedIn().launch();
        MaterializationBottomSheet sheet = find(MaterializationBottomSheet.class);
        assertNotNull(run.describe(), sheet);
        View root = sheet.requireView();
        // Choosing "not shown" and confirming without a reason must send nothing, which the null
        // from sent proves.
        root.findViewById(R.id.notShowBtn).performClick();
        root.findViewById(R.id.btn).performClick();
        run.settle();
        assertEquals(run.describe(), null, sent("PUT", "/4.3/bookings/55501"));

        // The reason row is found by its label; the second press of btn then sends the cancel.
        View reason = MyBookingsTest.findText(root, "My plans changed");
        assertNotNull(run.describe(), reason);
        reason.performClick();
        root.findViewById(R.id.btn).performClick();
        run.settle();

        BackendStandIn.Request cancel = sent("PUT", "/4.3/bookings/55501");
        assertNotNull(run.describe(), cancel);
        // The shown reason travels as the code plans_changed, together with allow_cancellation=1.
        assertTrue(cancel.body, cancel.body.contains("reason=plans_changed") && cancel.body.contains("allow_cancellation=1"));
    }

    /**
     * The app is launched first and the upload detail opened on top of it. The booking id goes in
     * as an int, while pax and restaurant id go in as strings.
     */
    private void openUpload() throws Exception {
        Intent intent = detail(UploadBillsFragment.class.getSimpleName());
        intent.putExtra("Booking ID", 55501);
        intent.putExtra("Pax", "2");
        intent.putExtra("Restaurant ID", "9001");
        run = AppRun.withBackend().loggedIn().launch().open(intent);
    }

    @Test
    public void aPickedBillIsUploadedForTheBooking() throws Exception {
        // A validated network, which the upload waits for.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The capabilities get NET_CAPABILITY_VALIDATED and are set on the active network before
        // openUpload, so the screen opens with a validated network.
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        openUpload();
        // A real 40×60 PNG in the cache directory gives the picker result a readable file.
        File bill = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bill.png");
        try (FileOutputStream out = new FileOutputStream(bill)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        run.activity().findViewById(R.id.addPhoto).performClick();
        // addPhoto starts a picker for a result; capturing its intent lets receiveResult answer
        // that same request with the bill's file URI.
        Intent pick = shadowOf(run.activity()).getNextStartedActivityForResult().intent;
        shadowOf(run.activity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bill)));
        run.activity().findViewById(R.id.continueBtn).performClick();
        // The upload completes later, so the run is settled up to 20 times, stopping as soon as
        // the bill-upload request is recorded.
        for (int i = 0; i < 20 && sent("POST", "/4.0/55501/bill-upload") == null; i++) run.settle();

        BackendStandIn.Request upload = sent("POST", "/4.0/55501/bill-upload");
        assertNotNull(run.describe(), upload);
        // The multipart body must name a pax part and carry the file as photo.jpg, although the
        // picked file is bill.png.
        assertTrue(upload.body, upload.body.contains("name=\"pax\"") && upload.body.contains("filename=\"photo.jpg\""));
        assertTrue(run.fragments().toString(), run.fragments().contains("UploadBillsSuccessFragment"));
    }

    @Test
    public void continuingWithNoBillPickedOnlyAsksForOne() throws Exception {
        // No bill is picked, so continuing must stop at a toast.
        openUpload();
        run.activity().findViewById(R.id.continueBtn).performClick();
        run.settle();

        // The toast must be the select_bill_image string, UploadBillsFragment must stay, and no
        // request path may end with bill-upload.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.select_bill_image), ShadowToast.getTextOfLatestToast());
        assertTrue(run.fragments().toString(), run.fragments().contains("UploadBillsFragment"));
        assertTrue(run.backend.requests().toString(), run.backend.requests().stream()
                .noneMatch(request -> request.path.endsWith("bill-upload")));
    }
}
