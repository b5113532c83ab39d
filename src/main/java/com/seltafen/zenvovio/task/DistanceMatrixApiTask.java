package com.seltafen.zenvovio.task;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.GetDirectionModel;
import com.seltafen.zenvovio.network.ApiRequest;
import com.seltafen.zenvovio.network.EDUrl;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.util.AppLog;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley listener that parses the response's "data" object into a GetDirectionModel.
 */
public final class DistanceMatrixApiTask implements Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * Created lazily on first access. The success and error paths share the same instance.
     */
    private final kotlin.Lazy resultLiveData = kotlin.LazyKt.lazy(() -> createLiveData());

    private final MutableLiveData getResultLiveData() {
        return (MutableLiveData) this.resultLiveData.getValue();
    }

    private static final MutableLiveData createLiveData() {
        return new MutableLiveData();
    }

    /**
     * Road distance and delivery cost from a saved address to a restaurant: the address (its JSON)
     * goes to the customer's addresses with the restaurant's id and "lat,lng", the same form that
     * saving an address for a restaurant sends; the answer's "data" carries the distance fields.
     */
    public MutableLiveData<GetDirectionModel> fetchDistanceMatrix(String addressJson, String restaurantId, String restaurantLatLong) {
        Map<String, String> params = new HashMap<>();
        params.put("address", addressJson);
        params.put("restaurant_id", restaurantId);
        params.put("restaurant_latlong", restaurantLatLong);
        Network.getRequestQueue().add(new ApiRequest(Request.Method.PUT, EDUrl.forSaveAddress(), params, this, this));
        return getResultLiveData();
    }

    public void onResponse(JSONObject jsonResponse) {
        AppLog.logDebug(DistanceMatrixApiTask.class.getSimpleName(), String.valueOf(jsonResponse));
        // A null response, or one without a "data" object, passes null to setValue just as a network
        // error does.
        if ((jsonResponse != null ? jsonResponse.optJSONObject("data") : null) != null) {
            GetDirectionModel directionModel=new Gson().fromJson(jsonResponse.optJSONObject("data").toString(),GetDirectionModel.class);
            getResultLiveData().setValue(directionModel);
        } else {
            getResultLiveData().setValue(null);
        }
    }

    public void onErrorResponse(VolleyError error) {
        getResultLiveData().setValue(null);
    }
}
