/*
 * Robolectric tests that call AppJsonRequest.parseNetworkError directly with hand-built Volley
 * errors and watch the shared Otto bus through a registered listener. A 401 must come back as an
 * AuthFailureError whose message is the response body, with a single true posted on the bus. A 500
 * must come back as the same object with nothing posted.
 */
package com.seltafen.zenvovio.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.util.BusProvider;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app's JSON requests turn a rejected session (400/401) into an AuthFailureError and tell the bus. */
@RunWith(RobolectricTestRunner.class)
public class AppJsonRequestTest {

    /**
     * Otto delivers to this method by parameter type, so it records each Boolean posted on the bus
     * while it is registered.
     */
    public static class SessionListener {
        final List<Boolean> posted = new ArrayList<>();

        @Subscribe
        public void onSessionRejected(Boolean rejected) {
            posted.add(rejected);
        }
    }

    /**
     * The response is built with the given status and UTF-8 body, marked not-modified false, with
     * zero network time and no headers.
     */
    private static VolleyError reply(int status, String body) {
        return new VolleyError(new NetworkResponse(status, body.getBytes(StandardCharsets.UTF_8), false, 0,
                Collections.emptyList()));
    }

    private static AppJsonRequest request() {
        // The loopback URL and no-op listeners are never used, since the tests only call
        // parseNetworkError and never queue the request.
        return new AppJsonRequest(Request.Method.GET, "http://127.0.0.1/4.0/bookings", response -> { }, error -> { });
    }

    @Test
    public void rejectedSessionBecomesAuthFailureCarryingTheBody() {
        SessionListener listener = new SessionListener();
        BusProvider.bus.register(listener);
        try {
            VolleyError result = request().parseNetworkError(reply(401, "{\"message\":\"Session expired\"}"));

            assertTrue(result instanceof AuthFailureError);
            assertEquals("{\"message\":\"Session expired\"}", result.getMessage());
            assertEquals(Collections.singletonList(true), listener.posted);
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this listener on the
            // static bus for later tests.
            BusProvider.bus.unregister(listener);
        }
    }

    @Test
    public void otherServerErrorsPassThroughUntouched() {
        SessionListener listener = new SessionListener();
        BusProvider.bus.register(listener);
        try {
            VolleyError serverError = reply(500, "{\"message\":\"down\"}");

            // assertSame requires the very same error object, not a copy.
            assertSame(serverError, request().parseNetworkError(serverError));
            assertTrue(listener.posted.isEmpty());
        } finally {
            BusProvider.bus.unregister(listener);
        }
    }
}
