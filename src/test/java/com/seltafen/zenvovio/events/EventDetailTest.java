/*
 * Opens GenericActivity on the event detail fragment for event 501 against BackendStandIn, then
 * checks three things in order: a GET for /events/v2/501 was recorded, the fragment's
 * EventDetailViewModel holds a SuccessState with the expected name, and the laid-out screen draws
 * into a bitmap without throwing.
 */
package com.seltafen.zenvovio.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.events.eventDetails.EventDetailFragment;
import com.seltafen.zenvovio.events.eventDetails.model.EventDetail;
import com.seltafen.zenvovio.events.eventDetails.viewmodel.EventDetailViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendStandIn;

/** An event from the events home opens its detail (GenericActivity with EVENTS_DETAIL_FRAGMENT), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailTest {

    /**
     * Stays null if open throws, so stop() only shuts down a backend that was actually started.
     */
    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailLoadsTheEventOfTheTappedCard() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("event_id", "501");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.EVENTS_DETAIL_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", bundle);
        run = AppRun.withBackend().loggedIn().open(intent);

        boolean asked = false;
        for (BackendStandIn.Request request : run.backend.requests()) {
            // Matches the path exactly, so a request with any suffix after 501 would not count.
            asked |= "GET".equals(request.method) && request.path.equals("/events/v2/501");
        }
        assertTrue(run.describe(), asked);
        // Keeps the last EventDetailFragment found; if there is none, detail stays null and the
        // view model lookup below fails.
        Fragment detail = null;
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EventDetailFragment) detail = fragment;
        }
        // Reads the current value without waiting, so the load must already have finished while
        // open settled.
        DetailEvent state = new ViewModelProvider(detail).get(EventDetailViewModel.class).getDetailState().getValue();
        assertTrue(run.describe() + state, state instanceof DetailEvent.SuccessState);
        assertEquals("Jazz Night at the Terrace", ((EventDetail) ((DetailEvent.SuccessState) state).getData()).getEventName());

        // The loaded detail, its when-and-where card and insider tip among it, is drawn as a frame would draw it.
        View screen = run.activity().getWindow().getDecorView();
        // Measuring and laying out first gives the decor view a non-zero size; Bitmap.createBitmap
        // rejects a zero width or height.
        AppRun.layOut(screen);
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
