/*
 * Types a four-digit code one character at a time into whichever box OtpView reports as focused,
 * collecting each FieldStatus it reports. The test relies on focus moving on after each digit and
 * on getOtp joining the boxes' text.
 */
package com.seltafen.zenvovio.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import com.seltafen.zenvovio.listeners.ValidFieldListener.FieldStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The code field reports a complete code once, and goes back to incomplete when a digit is removed. */
@RunWith(RobolectricTestRunner.class)
public class OtpViewTest {

    @Test
    public void completeCodeIsReportedAndReadBack() {
        OtpView otpView = new OtpView(RuntimeEnvironment.getApplication());
        List<FieldStatus> statuses = new ArrayList<>();
        otpView.setFieldStatusListener(statuses::add);

        // Each digit goes to getCurrentFocusedEditText, so the view must move focus after a digit
        // or all four would land in one box.
        for (char digit : "4821".toCharArray()) {
            otpView.getCurrentFocusedEditText().setText(String.valueOf(digit));
        }

        assertEquals("4821", otpView.getOtp());
        assertEquals(FieldStatus.VALIDATED, statuses.get(statuses.size() - 1));

        ((EditText) otpView.getChildAt(2)).setText("");
        // Clearing the third box (index 2) leaves 4, 8 and 1, read back as "481", and the latest
        // status drops to INCOMPLETE.
        assertEquals("481", otpView.getOtp());
        assertEquals(FieldStatus.INCOMPLETE, statuses.get(statuses.size() - 1));
    }
}
