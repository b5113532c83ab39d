package com.seltafen.zenvovio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renlato.R;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.util.DialogUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendStandIn;

/** Reviewing a visit as the thank-you link opens it (DeeplinkActivity), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    private void openThankYouLink() {
        run.open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.table-app.example/thank-you/reengage?restaurant_id=9001&booking_id=7001&rating=4")));
    }

    private List<BackendStandIn.Request> submits() {
        return run.backend.requests().stream().filter(r -> r.path.equals("/4.0/reviews/submit")).collect(Collectors.toList());
    }

    /**
     * The link's restaurant and booking ask for the "thankyou" questions; a star on the first page and Next send that
     * page's answer, Submit on the last page sends the final answers and opens the success screen.
     */
    @Test
    public void thankYouLinkAsksTheQuestionsAndSubmitsTheAnswers() throws Exception {
        run = AppRun.withBackend().loggedIn();
        openThankYouLink();

        BackendStandIn.Request asked = run.backend.requests().stream()
                .filter(r -> r.path.equals("/4.1/reviews/questions")).findFirst().orElseThrow(() -> new AssertionError(run.describe()));
        assertTrue(asked.body, asked.body.contains("\"restaurant_id\":\"9001\"") && asked.body.contains("\"set\":\"thankyou\""));
        assertTrue(run.describe(), run.fragments().contains("ReviewPagerFragment"));
        assertTrue(run.describe(), run.texts().contains("How was your meal?"));

        run.activity().findViewById(R.id.star_four).performClick();
        run.tap("Next");
        assertEquals(run.describe(), 1, submits().size());
        String first = submits().get(0).body;
        assertTrue(first, first.contains("\"question_id\":1") && first.contains("\"answer_ids\":[4]")
                && first.contains("\"last_question\":false") && first.contains("\"submission_id\":5101"));

        run.tap("Submit");
        assertEquals(run.describe(), 2, submits().size());
        assertTrue(submits().get(1).body, submits().get(1).body.contains("\"last_question\":true"));
        assertTrue(run.describe(), run.fragments().contains("ReviewSuccessFragment"));
        assertTrue(run.describe(), run.texts().contains("Thanks for your review"));
    }

    /** Back from the last page (as a screen reader scrolls back) shows Next again and hides Submit, the final step. */
    @Test
    public void backFromTheLastPageShowsNextAgain() throws Exception {
        run = AppRun.withBackend().loggedIn();
        openThankYouLink();
        run.activity().findViewById(R.id.star_four).performClick();
        run.tap("Next");
        // The slide to the last page ends in a drawn frame, which the test host does not draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View pager = run.activity().findViewById(R.id.viewPager);
        pager.computeScroll();

        pager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null);
        run.settle();
        assertEquals(0, ((ViewPager) pager).getCurrentItem());
        assertTrue(run.describe(), run.texts().contains("Next") && !run.texts().contains("Submit"));
    }

    /** Next without a star on the mandatory first question sends nothing and stays on that question. */
    @Test
    public void nextWithoutTheMandatoryRatingSendsNothing() throws Exception {
        run = AppRun.withBackend().loggedIn();
        openThankYouLink();

        run.tap("Next");

        assertTrue(run.describe(), submits().isEmpty());
        assertTrue(run.describe(), run.texts().contains("How was your meal?") && !run.texts().contains("Submit"));
    }

    /** A photo taken on the upload page is sent to the review's gallery when the review is submitted. */
    @Test
    public void aPhotoTakenOnTheUploadPageGoesToTheReviewsGallery() throws Exception {
        // A device with a camera app, the camera permission and a validated network, which the upload waits for.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        run = AppRun.withBackend(Paths.get("src/test/resources/review-photos")).loggedIn();
        openThankYouLink();
        run.activity().findViewById(R.id.star_four).performClick();
        run.tap("Next");

        RecyclerView photos = run.activity().findViewById(R.id.imageList);
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rest_image).performClick();
        Intent capture = shadowOf(run.activity()).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(DialogUtils.getPhotoPath())) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(run.activity()).receiveResult(capture, Activity.RESULT_OK, new Intent());
        run.tap("Submit");
        for (int i = 0; i < 20 && run.backend.requests().stream().noneMatch(r -> r.path.equals("/4.1/reviews/5101/gallery")); i++) run.settle();

        BackendStandIn.Request upload = run.backend.requests().stream().filter(r -> r.method.equals("POST")
                && r.path.equals("/4.1/reviews/5101/gallery")).findFirst().orElseThrow(() -> new AssertionError(run.describe()));
        assertTrue(upload.body, upload.body.contains("name=\"count\"") && upload.body.contains("filename=\"photo.jpg\""));
        assertTrue(run.describe(), run.fragments().contains("ReviewSuccessFragment"));
    }

    /** A second tap on a picked answer of a several-answer question unpicks it, a third picks it again: it is sent once. */
    @Test
    public void aSecondTapUnpicksAnAnswer() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/review-choices")).loggedIn();
        openThankYouLink();

        run.tap("Great food").tap("Great food").tap("Great food").tap("Next");

        assertEquals(run.describe(), 1, submits().size());
        assertTrue(submits().get(0).body, submits().get(0).body.contains("\"answer_ids\":[11]"));
    }

    /** A quick double tap on a suggested name moves it to the chosen names once, and the page stays open. */
    @Test
    public void aDoubleTapOnASuggestedNameAddsItOnce() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/review-names")).loggedIn();
        openThankYouLink();

        RecyclerView suggestions = run.activity().findViewById(R.id.suggestionList);
        View name = suggestions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nameText);
        name.performClick();
        name.performClick();
        run.settle();

        RecyclerView chosen = run.activity().findViewById(R.id.serverList);
        assertEquals(run.describe(), 1, chosen.getAdapter().getItemCount());
        assertEquals(run.describe(), 1, suggestions.getAdapter().getItemCount());
    }

    /** A card that showed a picked answer, reused for the other answer, shows that one unpicked: a tap picks it too. */
    @Test
    public void aReusedAnswerCardShowsItsOwnAnswer() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/review-choices")).loggedIn();
        openThankYouLink();
        run.tap("Great food");

        ArrayList<View> shown = new ArrayList<>();
        run.activity().getWindow().getDecorView().findViewsWithText(shown, "Great food", View.FIND_VIEWS_WITH_TEXT);
        RecyclerView answers = (RecyclerView) shown.get(0).getParent().getParent();
        RecyclerView.Adapter adapter = answers.getAdapter();
        adapter.onBindViewHolder(answers.findContainingViewHolder(shown.get(0)), 1);
        run.tap("Friendly staff").tap("Next");

        assertTrue(submits().get(0).body, submits().get(0).body.contains("\"answer_ids\":[11,12]"));
    }
}
