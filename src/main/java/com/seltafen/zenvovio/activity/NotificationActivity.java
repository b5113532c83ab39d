/*
 * Opens from a notification tap, dismisses that notification and forwards its extras to
 * MainActivity, then closes itself. While SharedPref reports a blocking API call, it only shows a
 * toast and finishes. Otherwise it cancels the notification by id, records an "opened" tracking
 * event with the message text, and starts MainActivity with the same extras.
 */
package com.seltafen.zenvovio.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.MessageUtils;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.TrackingUtils;
import com.renlato.R;

import java.util.HashMap;

public class NotificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        handleNotificationIntent();
    }

    /**
     * GoogleAnalytics start and stop reporting runs in addition to the session calls BaseActivity
     * makes on the application.
     */
    @Override
    protected void onStart() {
        super.onStart();
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }


    private void handleNotificationIntent() {

        AppLog.logInfo(this.getClass().getSimpleName(), "Handle Intent Function Called");

        // A missing "notification_id" extra gives 0, so notification 0 is the one cancelled.
        int notificationID = getIntent().getIntExtra("notification_id", 0);
        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
        // This return comes before cancel, so the notification stays in the tray when the flag is
        // set.
        if (SharedPref.isBlockingApiCall()) {
            MessageUtils.showToastWithDuration(this, getString(R.string.notification_on_blocking_api_call), Toast.LENGTH_SHORT);
            finish();
            return;
        }
        // Removes the tapped notification from the tray before routing on.
        notificationManager.cancel(notificationID);

        if (getIntent() == null) {
            MessageUtils.showToastWithDuration(this, getString(R.string.default_error_msg), Toast.LENGTH_SHORT);
            finish();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The message is read from the nested "bundle" extra, the same key BaseActivity's launch
        // helpers use.
        String message = getIntent().getBundleExtra("bundle").getString("Message");
        map.put("Message", message);
        // The tracked map holds a single "Message" entry with the message text.
        new TrackingUtils.Builder().setContext(this).track(getString(R.string.event_notification_opened), map);
        Intent intent = new Intent(this, MainActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses a MainActivity already in the task and finishes the
        // activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every extra of the notification intent, including "bundle", is copied so MainActivity
        // receives the same data.
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
