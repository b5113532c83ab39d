package com.seltafen.zenvovio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.renlato.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/**
 * A restaurant's reviews and photos as the restaurant screen opens them: GenericActivity with
 * REVIEW_LIST_FRAGMENT and the restaurant id, or GALLERY_VIEW_FRAGMENT with the restaurant's code
 * and the tapped picture's id, against the backend stand-in's reviews and user-posted-images (a
 * gallery and a menu section).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotosAndReviewsTest {

    private static final String RESTAURANT = "olive-bistro-connaught-place";

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    private static Intent screen(GenericActivity.AttachFragment fragment, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", fragment.getFragmentName());
        intent.putExtra("bundle", bundle);
        return intent;
    }

    private static Intent reviews() {
        Bundle bundle = new Bundle();
        bundle.putString("Restaurant ID", RESTAURANT);
        return screen(GenericActivity.AttachFragment.REVIEW_LIST_FRAGMENT, bundle);
    }

    private static Intent gallery(String pictureId) {
        Bundle bundle = new Bundle();
        bundle.putString("code", RESTAURANT);
        bundle.putString("id", pictureId);
        return screen(GenericActivity.AttachFragment.GALLERY_VIEW_FRAGMENT, bundle);
    }

    private List<String> requests() {
        List<String> requests = new ArrayList<>();
        for (BackendStandIn.Request request : run.backend.requests()) {
            requests.add(request.method + " " + request.path + (request.query == null ? "" : "?" + request.query));
        }
        return requests;
    }

    /** The first text view showing text, then its nearest ancestor that takes taps. */
    private static View tappable(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (target != null && !target.hasOnClickListeners()) {
                target = target.getParent() instanceof View ? (View) target.getParent() : null;
            }
            return target;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void reviewsListShowsTheRestaurantsReviews() throws Exception {
        run = AppRun.withBackend().loggedIn().open(reviews()).settle();

        assertTrue(run.fragments().toString(), run.fragments().contains("ReviewListingFragment"));
        assertTrue(run.texts().toString(), run.texts().contains("Lovely terrace and quick service."));
        assertTrue(run.texts().toString(), run.texts().contains("The pizza came cold."));
    }

    /** Opened without a restaurant id, the list shows the user's own reviews, the summary hidden. */
    @Test
    public void ownReviewsListShowsTheUsersReviews() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/my-reviews")).loggedIn()
                .open(screen(GenericActivity.AttachFragment.REVIEW_LIST_FRAGMENT, new Bundle())).settle();

        assertTrue(run.texts().toString(), run.texts().contains("Great dal makhani."));
        assertTrue(run.texts().toString(), run.texts().contains("Best filter coffee in town."));
    }

    /** A review count written with a thousands separator ("1,234 reviews") still shows the reviews. */
    @Test
    public void reviewCountWithAThousandsSeparatorStillShowsTheReviews() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/reviews-thousands")).loggedIn().open(reviews()).settle();

        assertTrue(run.texts().toString(), run.texts().contains("Lovely terrace and quick service."));
    }

    /** A review whose review field is empty shows its review_text. */
    @Test
    public void aReviewWithOnlyItsReviewTextShowsIt() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/reviews-textonly")).loggedIn().open(reviews()).settle();

        assertTrue(run.texts().toString(), run.texts().contains("The pizza came cold."));
    }

    /** A filter chip reloads the list narrowed to the selected tag. */
    @Test
    public void reviewFilterAsksForThatTag() throws Exception {
        run = AppRun.withBackend().loggedIn().open(reviews()).settle();

        tappable(run.activity().getWindow().getDecorView(), "Ambience").performClick();
        run.settle();

        assertTrue(requests().toString(), requests().contains("GET /4.1/reviews/restaurant/" + RESTAURANT + "?medium=android&tag[]=Ambience"));
    }

    @Test
    public void galleryShowsTheRestaurantsSectionsAsTabs() throws Exception {
        run = AppRun.withBackend().loggedIn().open(gallery("31")).settle();

        assertTrue(run.fragments().toString(), run.fragments().contains("GalleryViewFragment"));
        assertTrue(requests().toString(), requests().contains("GET /4.1/restaurants/" + RESTAURANT + "/user-posted-images?medium=android"));
        assertTrue(run.texts().toString(), run.texts().contains("Gallery") && run.texts().contains("Menu"));
    }

    /** The picture tapped on the restaurant screen (the second one here) is the one shown first. */
    @Test
    public void thePictureTappedOpensFirst() throws Exception {
        run = AppRun.withBackend().loggedIn().open(gallery("32")).settle();

        ViewPager pager = run.activity().findViewById(R.id.galleryViewPager);
        assertEquals(1, pager.getCurrentItem());
    }
}
