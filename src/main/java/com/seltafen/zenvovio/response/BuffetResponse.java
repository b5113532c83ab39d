/*
 * Turns a buffet-list reply into a list of Buffet objects. The JSON constructor lets the base
 * class keep the reply, and parseBuffets then reads the "data" array back through getRawJson().
 * The error constructor parses nothing, so getBuffets() returns null.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.Buffet;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public final class BuffetResponse extends BaseResponse {
    private ArrayList<Buffet> buffets;

    private final void parseBuffets() {
        this.buffets = (ArrayList) new Gson().fromJson(getRawJson().optJSONArray("data").toString(), new BuffetListToken().getType());
    }

    public final ArrayList<Buffet> getBuffets() {
        return this.buffets;
    }

    public BuffetResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseBuffets();
    }

    public BuffetResponse(VolleyError volleyError) {
        super(volleyError);
    }
}
