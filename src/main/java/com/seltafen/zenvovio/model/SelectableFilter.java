/*
 * Extends FilterModel with a selection flag and the RestaurantSearch key type the filter belongs
 * to. It builds such filters from a URL's query string by passing the parsed parameter pairs to
 * Utils.parseFilters. Equality compares key types and codes, and can also match a FilterModelList
 * or a RestaurantSearch directly.
 */
package com.seltafen.zenvovio.model;

import android.net.UrlQuerySanitizer;

import com.seltafen.zenvovio.util.RestaurantSearch;
import com.seltafen.zenvovio.util.Utils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectableFilter extends FilterModel implements Serializable {

    @SerializedName("isSelected")
    private boolean isSelected = false;

    @SerializedName("mOriginalLayoutType")
    private RestaurantSearch mOriginalLayoutType;

    /**
     * Sets only the key type and the inherited code; every other inherited field keeps what the
     * superclass default constructor gives it.
     */
    public SelectableFilter(RestaurantSearch filterModelList, String code) {
        this.setKeyType(filterModelList);
        this.code = code;
    }

    public SelectableFilter(RestaurantSearch filterModelList, boolean has) {
        this.setKeyType(filterModelList);
        this.isHas = has;
    }

    /**
     * Copies id, name, code, count, text and icon through the superclass constructor but leaves
     * the key type null, so the RestaurantSearch branch of equals returns false for such a filter.
     */
    public SelectableFilter(FilterModel filterModel, boolean isSelected) {
        super(filterModel.id, filterModel.name, filterModel.code, filterModel.count, filterModel.text, filterModel.icon);
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    // Builds the filters from the query parameters of the given URL.
    public static ArrayList<SelectableFilter> getFilter(String url) {
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);
        // The pair list holds every parameter in the order it appears, including repeated names.
        List<UrlQuerySanitizer.ParameterValuePair> list = sanitizer.getParameterList();
        return Utils.parseFilters(list);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof SelectableFilter) {
            SelectableFilter filter = (SelectableFilter) obj;
            // Two filters match only when this code is non-null and equals the other's, and both
            // key types have equal keys; two filters with null codes are never equal here.
            if (code != null && this.code.equals(filter.code) && this.getKeyType().getKey() != null && filter.getKeyType() != null && this.getKeyType().getKey().equals(filter.getKeyType().getKey())) {
                return true;
            }
        } else if (obj != null && obj instanceof FilterModelList) {
            FilterModelList fml = (FilterModelList) obj;
            return fml.getLayoutType().equals(this.getKeyType());
        } else if (obj != null && obj instanceof RestaurantSearch) {
            return getKeyType() != null && ((RestaurantSearch) obj).getKey().equals(getKeyType().getKey());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public RestaurantSearch getKeyType() {
        return mOriginalLayoutType;
    }

    public void setKeyType(RestaurantSearch keyType) {
        this.mOriginalLayoutType = keyType;
    }
}
