/*
 * Fetches a restaurant's image list over the network and posts the outcome to the Otto bus as a
 * RestaurantImageResponse tagged with the caller's request id. call runs on an executor; it only
 * builds and enqueues a Volley GET, then returns. Volley later invokes onResponse or
 * onErrorResponse, and both paths post to the bus.
 */
package com.seltafen.zenvovio.task;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.network.FormEncodedRequest;
import com.seltafen.zenvovio.network.EDUrl;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.response.RestaurantImageResponse;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.BusProvider;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RestaurantImageTask implements Callable<Void>, Response.Listener<JSONObject>, Response.ErrorListener {
    private IMAGE_TYPE imageType;
    private long requestId;
    private String restaurantId;

    public RestaurantImageTask(IMAGE_TYPE imageType, long requestId, String restaurantId) {
        this.imageType = imageType;
        this.requestId = requestId;
        this.restaurantId = restaurantId;
    }

    public enum IMAGE_TYPE {
        MENU, GALLERY,REVIEW
    }

    @Override
    public Void call() {
        String url;
        // Only MENU uses the "menus" path; GALLERY and REVIEW both request "gallery".
        if (imageType == IMAGE_TYPE.MENU) {
            url = EDUrl.getRestaurantImagesUrl(restaurantId, "menus");
        } else {
            url = EDUrl.getRestaurantImagesUrl(restaurantId, "gallery");
        }
        AppLog.logDebug(RestaurantImageTask.class.getSimpleName(), url);
        FormEncodedRequest request = new FormEncodedRequest(Request.Method.GET, url, this, this);
        Network.getRequestQueue().add(request);
        return null;
    }

    public void handleResponse(JSONObject jObj) {
        AppLog.logDebug(getClass().getSimpleName(), jObj.toString());
        BusProvider.bus.post(new RestaurantImageResponse(jObj, requestId));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppLog.logError(getClass().getSimpleName(), error.getLocalizedMessage(), null);
        // Errors are posted as well, so the subscriber can hide its spinner and show the failure.
        BusProvider.bus.post(new RestaurantImageResponse(error, requestId));

    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

}
