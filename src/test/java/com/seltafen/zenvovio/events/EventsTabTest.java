package com.seltafen.zenvovio.events;

import static org.junit.Assert.assertTrue;

import com.renlato.R;
import com.seltafen.zenvovio.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/** The home feed's nav has an "event" item: its tab shows the events home, loaded for the user from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EventsTabTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    @Test
    public void eventsTabShowsTheEventsHome() throws Exception {
        run = AppRun.withBackend().loggedIn().launch();

        run.activity().findViewById(R.id.secondTab).performClick();
        run.settle();

        assertTrue(run.describe(), run.fragments().contains("EventHomeFragment"));
        boolean asked = false;
        for (BackendStandIn.Request request : run.backend.requests()) {
            asked |= "GET".equals(request.method) && request.path.equals("/users/events/home/" + AppRun.USER_ID);
        }
        assertTrue(run.describe(), asked);
    }
}
