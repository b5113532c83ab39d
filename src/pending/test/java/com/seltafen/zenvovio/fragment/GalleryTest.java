package com.seltafen.zenvovio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.renlato.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/**
 * A restaurant's photos as the restaurant screen opens them: GenericActivity with
 * GALLERY_VIEW_FRAGMENT, the restaurant's code and the tapped picture's id, against the backend
 * stand-in's user-posted-images (a gallery and a menu section).
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    private static Intent gallery(String pictureId) {
        Bundle bundle = new Bundle();
        bundle.putString("code", "olive-bistro-connaught-place");
        bundle.putString("id", pictureId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.GALLERY_VIEW_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", bundle);
        return intent;
    }

    private List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (BackendStandIn.Request request : run.backend.requests()) paths.add(request.method + " " + request.path);
        return paths;
    }

    @Test
    public void galleryShowsTheRestaurantsSectionsAsTabs() throws Exception {
        run = AppRun.withBackend().loggedIn().open(gallery("31")).settle();

        assertTrue(run.fragments().toString(), run.fragments().contains("GalleryViewFragment"));
        assertTrue(paths().toString(), paths().contains("GET /4.1/restaurants/olive-bistro-connaught-place/user-posted-images"));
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
