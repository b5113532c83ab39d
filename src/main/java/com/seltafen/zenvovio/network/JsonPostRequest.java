/*
 * Sends a JSON object's text as the request body in UTF-8. All three constructors end in the
 * five-argument one, which hands FormEncodedRequest no params and keeps the JSON itself; getBody
 * and the headers then use that JSON in place of a form body.
 */
package com.seltafen.zenvovio.network;

import com.android.volley.Response;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends a JSON object as the body, by POST unless a method is given, with the common headers
 * and a JSON content type.
 */
public class JsonPostRequest extends FormEncodedRequest {

    private final JSONObject jsonBody;

    public JsonPostRequest(String url, JSONObject jsonBody, Response.Listener listener, Response.ErrorListener errorListener) {
        this(url, jsonBody, listener, errorListener, Method.POST);
    }

    /**
     * A null map gives a null object, so nothing is sent as the body.
     */
    public JsonPostRequest(String url, Map params, Response.Listener listener, Response.ErrorListener errorListener) {
        this(url, params == null ? null : new JSONObject(params), listener, errorListener, Method.POST);
    }

    public JsonPostRequest(String url, JSONObject jsonBody, Response.Listener listener, Response.ErrorListener errorListener, int method) {
        super(method, url, null, listener, errorListener);
        this.jsonBody = jsonBody;
    }

    @Override
    public byte[] getBody() {
        // A null object gives a null body rather than the text "null".
        return jsonBody == null ? null : jsonBody.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map getHeaders() {
        // The content type goes on top of FormEncodedRequest's common headers and replaces any
        // Content-Type already there.
        Map headers = super.getHeaders();
        headers.put("Content-Type", getBodyContentType());
        return headers;
    }
}
