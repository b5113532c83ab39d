/*
 * Checks the headers that the form and JSON request classes build, and the path a refused form
 * post takes back to its caller. The first test shows that getHeaders reads the stored session and
 * location each time it is called: one request object gains the location header once a location is
 * stored. The last test runs the OTP job against a backend that refuses the post with 422 and
 * checks that the server's message reaches the job's LiveData as a failed LogResponse.
 */
package com.seltafen.zenvovio.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.lifecycle.MutableLiveData;

import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.response.LogResponse;
import com.seltafen.zenvovio.task.SendEmailOtpTask;
import com.seltafen.zenvovio.util.SharedPref;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;

/** The request classes' common headers, and a refused (422) form post reaching the job as its message. */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {

    /**
     * Only the refused-post test starts an app run; the header tests leave this null, so stop()
     * skips it.
     */
    private AppRun run;

    @After
    public void stop() {
        // Stops the backend and app that the run started, so they do not outlast the test.
        if (run != null) run.stop();
    }

    @Test
    public void formPostCarriesSessionLocationAndFormType() {
        SharedPref.setUserCredentials(null, "17", "token-17", null);
        // The URL is never called here: the request is only built so that its headers can be read.
        FormPostRequest request = new FormPostRequest("http://127.0.0.1/4.0/bookings",
                Collections.singletonMap("pax", "2"), response -> { }, error -> { });
        // No location has been stored yet, so the header is absent rather than empty.
        assertFalse(request.getHeaders().containsKey("location"));

        SharedPref.setLocation(null, "connaught-place", "Connaught Place");
        // Same request object, read again after the location was stored: the headers are built at
        // call time, not at construction.
        Map headers = request.getHeaders();
        // The bearer value comes from the token argument to setUserCredentials, not from the user
        // id.
        assertEquals("Bearer token-17", headers.get("Authorization"));
        assertEquals("connaught-place", headers.get("location"));
        assertEquals("application/x-www-form-urlencoded; charset=UTF-8", headers.get("Content-Type"));
    }

    @Test
    public void jsonPostHeaderNamesTheJsonBody() throws Exception {
        // The body is never sent; only the content type that marks it as JSON is checked.
        JsonPostRequest request = new JsonPostRequest("http://127.0.0.1/4.0/bookings", new JSONObject("{\"pax\":2}"),
                response -> { }, error -> { });
        assertEquals("application/json; charset=utf-8", request.getHeaders().get("Content-Type"));
    }

    @Test
    public void refusedFormPostGivesTheServersMessage() throws Exception {
        // The backend answers from the otp-refused folder, and loggedIn gives the job a session to
        // send.
        run = AppRun.withBackend(Paths.get("src/test/resources/core/otp-refused")).loggedIn();
        MutableLiveData<LogResponse> reply = new SendEmailOtpTask().sendOtp("asha.v@mail.example");
        // Lets the request finish and the reply be posted to the LiveData before it is read.
        run.settle();

        // If no reply arrived, the failure message lists the requests the backend saw.
        assertNotNull(run.backend.requests().toString(), reply.getValue());
        assertFalse(reply.getValue().isSuccess());
        assertEquals("This email is already linked to another account", reply.getValue().getErrorMessage());
    }
}
