/*
 * Holds the active_period field of a JSON response, which Gson maps into a list of groups, each
 * group being a list of ActivePeriod entries. The list stays null when the key is absent.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ActivePeriodListModel implements Serializable {

    @SerializedName("active_period")
    @Expose
    private List<List<ActivePeriod>> activePeriod = null;

    public List<List<ActivePeriod>> getActivePeriod() {
        return activePeriod;
    }

    public void setActivePeriod(List<List<ActivePeriod>> activePeriod) {
        this.activePeriod = activePeriod;
    }
}
