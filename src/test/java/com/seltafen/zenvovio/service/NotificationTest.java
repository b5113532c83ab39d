/*
 * Drives MyFcmListenerService directly through Robolectric and checks two paths: a received push
 * becomes exactly one system notification whose tap opens MainActivity, and a new token is saved
 * in SharedPref and posted to /4.0/pushtokens. Each test builds a logged-in AppRun before it
 * touches the service, because the shared stop() in @After calls run.stop() with no null check.
 */
package com.seltafen.zenvovio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.util.SharedPref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Pushes as Firebase hands them to MyFcmListenerService, and a tap on the notification it shows. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private AppRun run;

    @After
    public void stop() {
        run.stop();
    }

    /**
     * Robolectric.setupService creates a new service and runs its onCreate on each call, so each
     * test talks to its own fresh instance.
     */
    private static MyFcmListenerService service() {
        return Robolectric.setupService(MyFcmListenerService.class);
    }

    @Test
    public void tapOnAPushedNotificationOpensTheHomeFeed() throws Exception {
        run = AppRun.withBackend().loggedIn();
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Weekend deals");
        push.putString("gcm.n.body", "Up to 50% off at Olive Bistro");
        // The RemoteMessage wraps the raw bundle in the shape Firebase delivers, so the service
        // reads the title and body itself.
        service().onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Weekend deals", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

        // Opening the intent saved in the notification's PendingIntent replays the tap inside the
        // same AppRun, so the screen it lands on can be inspected like any other.
        run.open(shadowOf(shown.get(0).contentIntent).getSavedIntent());

        assertEquals(run.describe(), "MainActivity", run.activity().getClass().getSimpleName());
        assertTrue(run.texts().toString(), run.texts().contains("Olive Bistro"));
    }

    @Test
    public void newTokenIsStoredAndSentToTheBackend() throws Exception {
        run = AppRun.withBackend().loggedIn();
        service().onNewToken("token-from-firebase");
        // The assertions read the backend's request log, so the pending work is settled before
        // they run.
        run.settle();

        assertEquals("token-from-firebase", SharedPref.getGcmToken());
        assertTrue(run.describe(), run.backend.requests().stream().anyMatch(request ->
                request.path.equals("/4.0/pushtokens") && request.body.contains("push_token=token-from-firebase")));
    }
}
