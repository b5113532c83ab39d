/*
 * Calls PaymentChecksumTask's Volley callbacks directly, with no network, and catches what the
 * task posts on BusProvider.bus with a HashListener. Each test registers the listener, calls
 * onResponse or onErrorResponse, and checks the single RequestResult that arrives. The listener is
 * unregistered in finally, so a failed assertion does not leave it on the shared bus for later
 * tests.
 */
package com.seltafen.zenvovio.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.PaymentOptionsModel;
import com.seltafen.zenvovio.model.RequestResult;
import com.seltafen.zenvovio.util.BusProvider;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The checksum answer for the web-page gateways (mobikwik, amexpg) reaches their handlers on the
 * bus as it came, tagged with the request that asked; a refused request reaches them as a failure
 * carrying the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentChecksumTaskTest {

    public static class HashListener {
        final List<RequestResult> results = new ArrayList<>();

        @Subscribe
        public void onHashResponse(RequestResult result) {
            results.add(result);
        }
    }

    /**
     * Only the gateway type and the request id vary between tests; the task's tag is expected to
     * equal that gateway type.
     */
    private static PaymentChecksumTask task(String gateway, long requestId) {
        PaymentOptionsModel method = new PaymentOptionsModel();
        method.setType(gateway);
        return new PaymentChecksumTask(RuntimeEnvironment.getApplication(), method, requestId,
                "Asha Verma", "9810000017", "asha.verma@mail.example", "TXN-1", null);
    }

    @Test
    public void mobikwikPageIsHandedOnAsItCameWithTheRequestThatAsked() {
        HashListener listener = new HashListener();
        BusProvider.bus.register(listener);
        try {
            String page = "<form action=\"https://pay.example/submit\"><input name=\"checksum\" value=\"ab12\"></form>";
            // The assertions run right after onResponse, so they rely on the bus post reaching the
            // listener before the call returns.
            task("mobikwik", 42L).onResponse(page);

            assertEquals(1, listener.results.size());
            RequestResult result = listener.results.get(0);
            assertTrue(result.isSuccess());
            assertEquals(page, result.getResponseBody());
            assertEquals("mobikwik", result.getTag());
            assertEquals(42L, result.getRequestId());
        } finally {
            BusProvider.bus.unregister(listener);
        }
    }

    @Test
    public void refusedAmexRequestArrivesAsAFailureWithTheServersMessage() {
        HashListener listener = new HashListener();
        BusProvider.bus.register(listener);
        try {
            byte[] body = "{\"message\":\"This card is not accepted here\"}".getBytes(StandardCharsets.UTF_8);
            // The VolleyError wraps a 422 response with a UTF-8 JSON body. The expected error
            // message is that body's message field, so the task must decode the body rather than
            // report only the status.
            task("amexpg", 7L).onErrorResponse(new VolleyError(
                    new NetworkResponse(422, body, false, 0, Collections.emptyList())));

            assertEquals(1, listener.results.size());
            RequestResult result = listener.results.get(0);
            assertFalse(result.isSuccess());
            assertEquals("This card is not accepted here", result.getErrorMessage());
            assertEquals(7L, result.getRequestId());
        } finally {
            BusProvider.bus.unregister(listener);
        }
    }
}
