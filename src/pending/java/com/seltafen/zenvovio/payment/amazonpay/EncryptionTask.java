/*
 * Sends a POST to one of two backend endpoints, chosen by Operation, and passes the result to a
 * Handler.Callback as a Message bundle. executeRequest runs on the calling thread. It writes a
 * form-encoded map or a raw string body, reads the response only on status 200, and turns the JSON
 * into bundle entries. For VALIDATE that is a single "response" string; for GET_CHARGE_STATUS it
 * is payload, key and iv taken from a query string. On failure the callback gets an empty message,
 * except when the URL is malformed, where it gets nothing.
 */
package com.seltafen.zenvovio.payment.amazonpay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.seltafen.zenvovio.network.EDUrl;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptionTask {

    /**
     * Operation and body are kept in fields set by each executeRequest call.
     */
    private Operation operation = null;
    private HashMap requestParams = null;
    private String requestBody = null;

    public EncryptionTask() {}

    /* Modes of operations */
    static enum Operation{
        GET_CHARGE_STATUS, VALIDATE
    };

    /**
     * Expects params[0] to be a Handler.Callback, params[1] an Operation, and params[2] a HashMap
     * or a String for the body. The return value is always null.
     */
    public Void executeRequest(Object... params) {
        final Handler.Callback callback = (Handler.Callback) params[0];
        operation = (Operation) params[1];
        // A third argument of any other type sets neither body field.
        if(params[2] instanceof HashMap)
            requestParams = (HashMap) params[2];
        else if (params[2] instanceof String)
            requestBody = (String) params[2];

        try {
            String url = null;
            // Each branch parses its URL right away, so a malformed URL throws here and reaches
            // the MalformedURLException handler.
            if (operation == Operation.GET_CHARGE_STATUS) {
                url = new EDUrl().getChargeStatusUrl("amazonpay") ;
                URL mUrl = new URL(url);
                Log.d("EncryptionTask", "Url ="+mUrl.toString());
            }
                else if (operation == Operation.VALIDATE) {
                    url = new EDUrl().getValidateUrl("amazonpay");
                    URL mUrl = new URL(url);
                    Log.d("EncryptionTask", "Url ="+mUrl.toString());
                }

            // A null or unmatched operation leaves url null, so no request is sent and the
            // callback is never called.
            if (url != null) {
                URL mUrl = new URL(url);
                Log.d("EncryptionTask", "Url ="+mUrl.toString());
                // Firebase Performance instruments the connection; the result is cast back so HTTP
                // methods can be used.
                HttpURLConnection httpURLConnection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(mUrl.openConnection());
                try {

                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);

                // The body is written and its stream closed before connect(). Getting the output
                // stream already opens the connection, so connect() has nothing left to do.
                OutputStream os = httpURLConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                // A parameter map takes precedence over a raw body string.
                String query = requestParams != null ? buildQuery(requestParams) : requestBody;
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                httpURLConnection.connect();

                // Only 200 counts as success; every other status gets the empty message.
                int statusCode = httpURLConnection.getResponseCode();
                if (statusCode == 200) {
                    String response = readResponse(httpURLConnection.getInputStream());
                    // The regex escapes "?" so only the literal charge-status URL and its question
                    // mark are removed, once, before the JSON parse.
                    response = response.replaceFirst("https://amazonpay.amazon.in/api/chargeStatus\\?", "");
                    // Only the length is logged, not the response content.
                    Log.wtf("EncryptionTask", "response length:"+response.length());
                    Message message = new Message();
                    Bundle messageBundle = new Bundle();
                    try {
                        // If parsing fails, the stack trace is printed and the callback still gets
                        // the message with an empty bundle.
                        JSONObject responseObject = new JSONObject(response);
                        if (operation == Operation.VALIDATE) {
                            // optString gives an empty string when "data" is missing.
                            messageBundle.putString("response", responseObject.optString("data"));
                        } else if (operation == Operation.GET_CHARGE_STATUS) {
                            /* payment_params carries payload, key and iv as query parameters */
                            String urlParams = responseObject.optString("payment_params");
                            // If the parse returns null, no keys are added and the bundle stays
                            // empty.
                            Map extractedParams = AmazonPayUtils.parseQueryString(urlParams);
                            if (extractedParams != null) {
                                messageBundle.putString("payload", (String) extractedParams.get("payload"));
                                messageBundle.putString("key", (String) extractedParams.get("key"));
                                messageBundle.putString("iv", (String) extractedParams.get("iv"));
                            }
                        }
                    } catch (JSONException jse) {
                        jse.printStackTrace();
                    }
                    message.setData(messageBundle);
                    callback.handleMessage(message);
                } else {
                    // A non-200 response reaches the callback as a message with an empty bundle.
                    Log.e("EncryptionTask", String.format("Unable to sign payload. Received following status code: %d", statusCode));
                    callback.handleMessage(new Message());
                }
                } finally {
                    // The connection is released on every path through the request, including
                    // exceptions.
                    httpURLConnection.disconnect();
                }
            }
        } catch (MalformedURLException malformedURLException) {
            Log.e("EncryptionTask", "malformed url error", malformedURLException);

        } catch (IOException ioException) {
            Log.e("EncryptionTask", "io error", ioException);
            callback.handleMessage(new Message());
        }

        return null;
    }

    /**
     * Joins URL-encoded key=value pairs with "&" in the map's iteration order; for example {a: "x
     * y"} becomes "a=x+y". An empty map gives an empty string. A pair that fails to encode may
     * leave a partial entry behind.
     */
    private String buildQuery(HashMap<String, String> params) {
        Set<String> keys = params.keySet();
        boolean first = true;
        StringBuilder stringBuffer = new StringBuilder();
        for (String key : keys) {
            if (first) {
                first = false;
            } else {
                stringBuffer.append("&");
            }
            try {
                stringBuffer.append(URLEncoder.encode(key, "UTF-8"));
                stringBuffer.append("=");
                stringBuffer.append(URLEncoder.encode(params.get(key), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Lines are joined with no separator, so "a\nb" becomes "ab". The result is trimmed and every
     * "<br/>" is removed. A read error returns whatever was read up to that point.
     */
    private String readResponse(InputStream inputStream) {
        StringBuilder responseBuffer = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                responseBuffer.append(line);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
        return responseBuffer.toString().trim().replaceAll("<br/>", "");
    }
}
