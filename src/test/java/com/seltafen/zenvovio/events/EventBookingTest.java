package com.seltafen.zenvovio.events;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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
import com.seltafen.zenvovio.events.eventDetails.viewmodel.EventTicketViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/** From an event's detail, "Select Tickets" opens its tickets with the event's dates, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EventBookingTest {

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    @Test
    public void selectTicketsOpensTheTicketsWithTheEventsDates() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("event_id", "501");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.EVENTS_DETAIL_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", bundle);
        run = AppRun.withBackend().loggedIn().open(intent);
        tap("Select Tickets");

        boolean asked = false;
        for (BackendStandIn.Request request : run.backend.requests()) {
            asked |= "GET".equals(request.method) && request.path.equals("/users/events/slot/501");
        }
        assertTrue(run.describe(), asked);
        EventTicketFragment tickets = null;
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EventTicketFragment) tickets = (EventTicketFragment) fragment;
        }
        DetailEvent dates = new ViewModelProvider(tickets).get(EventTicketViewModel.class).getDateFlow().getValue();
        assertTrue(run.describe() + dates, dates instanceof DetailEvent.SuccessState);
    }

    /** Taps what a finger would tap on the Compose screens of the top activity: the node showing the text or description. */
    private void tap(String label) {
        if (!tap(run.activity().getWindow().getDecorView(), label)) throw new AssertionError("nothing shows \"" + label + "\"\n" + run.describe());
        run.settle();
    }

    private static boolean tap(View view, String label) {
        if (view instanceof RootForTest) return tap(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode(), label);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), label)) return true;
            }
        }
        return false;
    }

    private static boolean tap(SemanticsNode node, String label) {
        SemanticsConfiguration config = node.getConfig();
        boolean shows = config.contains(SemanticsProperties.INSTANCE.getContentDescription())
                && config.get(SemanticsProperties.INSTANCE.getContentDescription()).contains(label);
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) shows |= label.equals(text.getText());
        }
        if (shows && config.contains(SemanticsActions.INSTANCE.getOnClick())) {
            config.get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (tap(child, label)) return true;
        }
        return false;
    }
}
