/*
 * Starts the WebEngage SDK under Robolectric before each test, registers CustomCallback as the
 * push renderer, then feeds it push payloads and checks the notifications that get posted.
 * receive() builds a payload with a fixed identifier, a title, a message, a template type and an
 * end time. posted() reads the notification back from the shadow NotificationManager. The
 * progress-bar test follows the started service by hand: it builds the service from the recorded
 * intent and idles the main looper before reading the result. The timer and banner tests read the
 * notification directly.
 */
package com.webengage.pushtemplates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.webengage.pushtemplates.services.NotificationService;
import com.webengage.sdk.android.PushChannelConfiguration;
import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.WebEngageConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Template pushes reach CustomCallback, registered as ZenvoVio registers it. */
@RunWith(RobolectricTestRunner.class)
public class CustomCallbackTest {

    /**
     * Set in engage() before each test; posted() reads the notification manager through it.
     */
    private Application app;

    @Before
    public void engage() {
        app = RuntimeEnvironment.getApplication();
        // The SDK must be engaged before the callback is registered and before any push is
        // received.
        WebEngage.engage(app, new WebEngageConfig.Builder()
                .setPushSmallIcon(android.R.drawable.ic_dialog_info)
                .setDefaultPushChannelConfiguration(new PushChannelConfiguration.Builder()
                        .setNotificationChannelName("Zenvovio Notification")
                        .setNotificationChannelImportance(NotificationManager.IMPORTANCE_MAX)
                        .build())
                .build());
        WebEngage.registerCustomPushRenderCallback(new CustomCallback());
    }

    private void receive(String templateType, long futureTime) {
        // The custom array carries template_type and future_time as strings, inside the JSON
        // string stored under message_data.
        WebEngage.get().receive(Collections.singletonMap("message_data",
                "{\"identifier\":\"offer-1\",\"title\":\"Your table\",\"message\":\"Offer ends soon\",\"custom\":["
                        + "{\"key\":\"template_type\",\"value\":\"" + templateType + "\"},"
                        + "{\"key\":\"future_time\",\"value\":\"" + futureTime + "\"}]}"));
    }

    private Notification posted() {
        // Looks the notification up under the identifier's hashCode as its id; gives null while
        // nothing is posted there.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification("offer-1".hashCode());
    }

    @Test
    public void progressBarPushShowsTheTimeElapsedTowardsItsEnd() {
        long end = System.currentTimeMillis() + 60_000;
        receive("bar", end);

        // Robolectric only records started services, so the test runs this one itself on the next
        // lines.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("com.webengage.push.PROGRESS_BAR", started.getAction());
        // Runs the service's onStartCommand, with start id 1, on the recorded intent.
        Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);
        // Runs the work the service queued on the main looper, so the notification is posted
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = posted();
        assertNotNull(notification);
        // Progress max must equal the span from whenTime to the end, in ms: if whenTime were 5 ms
        // after the clock read, max is 59,995. The span must fit in an int.
        assertEquals(end - started.getLongExtra("whenTime", 0), notification.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
    }

    @Test
    public void timerPushWhoseEndHasPassedIsLeftToThePlainNotification() {
        // The end time is one second in the past.
        receive("timer", System.currentTimeMillis() - 1_000);

        // No service started: the callback did not take this timer push.
        assertNull(shadowOf(app).getNextStartedService());
        Notification notification = posted();
        assertNotNull(notification);
        // The fallback notification runs no countdown chronometer, but it still shows the
        // payload's title.
        assertFalse(notification.extras.getBoolean(Notification.EXTRA_CHRONOMETER_COUNT_DOWN));
        assertEquals("Your table", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void bannerPushWithoutImagesIsPosted() throws Exception {
        // Only the template type matters here; future_time 0 is not used for a banner.
        receive("banner1", 0);

        // Polls every 50 ms, at most 100 times (about 5 s), in case the banner is posted off the
        // test thread.
        for (int i = 0; i < 100 && posted() == null; i++) Thread.sleep(50);
        assertNotNull(posted());
    }
}
