package com.seltafen.zenvovio.payment;

import static com.seltafen.zenvovio.payment.ThreeDSHost.OTP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.List;

/**
 * The 3-D Secure SDK's OTP sheet, with the payment page's host asking for OTP auto-read: the sheet
 * waits for the SMS, SMS consent fails on this device (the SMS handler's stand-in), and the user
 * enters the OTP in the sheet by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class OtpSheetTest {

    private ThreeDSHost host;

    @After
    public void stop() {
        if (host != null) host.stop();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    @Test
    public void otpNotReadIsEnteredInTheSheetAndCompletesTheChallenge() throws Exception {
        // A phone user's windows are in touch mode: no field takes focus until it is tapped.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        host = new ThreeDSHost(60_000);
        host.initialize("{\"autoReadOtp\":true}");
        host.doChallenge(host.authenticate(), "challenge");

        // The sheet waits for the SMS until the auto-read time runs out, then offers manual entry.
        host.until("the OTP sheet", () -> host.run.dialogTexts().contains("Could not fetch the OTP"));
        assertTrue(host.run.fragments().contains("AutoReadOtpFragment"));
        EditText field = sheet().findViewById(in.dortarix.trident.R.id.otp_field);
        field.requestFocus();
        host.until("manual entry", () -> host.run.dialogTexts().contains("Enter OTP manually"));
        field.setText(OTP);
        host.run.tapInDialog("Submit and pay");
        host.until("the challenge result", () -> host.callbacks.containsKey("challenge"));

        JSONObject result = new JSONObject(host.callbacks.get("challenge"));
        assertEquals("completed", result.getString("event"));
        assertTrue(result.getBoolean("isAuthNCompleted"));
        assertTrue(host.acs.requests().get(host.acs.requests().size() - 1).contains("\"challengeDataEntry\":\"" + OTP + "\""));
    }

    private static Dialog sheet() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        return dialogs.get(dialogs.size() - 1);
    }
}
