package com.seltafen.zenvovio.celebration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.celebration.celebrationoption.CelebrationOptionFragment;
import com.seltafen.zenvovio.celebration.viewmodel.CelebrationViewModel;
import com.seltafen.zenvovio.events.DetailEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/** The festive landing deeplink opens the celebration options, loaded from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CelebrationTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    @Test
    public void festiveLandingLinkShowsTheCelebrationOptions() throws Exception {
        run = AppRun.withBackend().loggedIn()
                .open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.table-app.example/festive_landing")));

        boolean asked = false;
        for (BackendStandIn.Request request : run.backend.requests()) {
            asked |= "GET".equals(request.method) && request.path.equals("/4.0/celebration/landing");
        }
        assertTrue(run.describe(), asked);
        Fragment options = null;
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CelebrationOptionFragment) options = fragment;
        }
        assertTrue(run.describe(), options != null);
        DetailEvent state = new ViewModelProvider(options).get(CelebrationViewModel.class).getCouponsFlow().getValue();
        assertTrue(run.describe() + state, state instanceof DetailEvent.SuccessState);
        assertEquals(run.describe(), "GenericActivity", run.activity().getClass().getSimpleName());
    }
}
