/*
 * Wraps a list of filter entries, and the list starts empty rather than null.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class FilterData implements Serializable {
    public static final int $stable = 8;
    public ArrayList<FilterModelList> filterTypeList = new ArrayList<>();
}
