/*
 * A location suggestion that redeclares the fields of NewSuggestion, so each name here hides the
 * parent field of the same name. setParentValues copies the values into the parent fields, and
 * equals compares by code.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;

public class LocationSuggestion extends NewSuggestion implements Serializable {
    public String city_name;
    public String loc_code;
    public String type;
    public String location;
    public boolean isRecent;
    public String name;
    public String loc_type;
    public String city_code;
    public String code;

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof LocationSuggestion) {
                // Both sides read this class's own code field, which must be non-null on this
                // object.
                return code.equals(((LocationSuggestion) obj).code);
            }
            if (obj instanceof NewSuggestion) {
                // For a NewSuggestion, its parent-level code is compared with this object's own
                // code.
                return code.equals(((NewSuggestion) obj).code);
            }
        }
        return false;

    }

    @Override
    public int hashCode() {

        // Consistent with equals because equal codes have equal lengths; for example, all
        // three-character codes share hash 3.
        return code.length();
    }

    // copies this class's fields into the hidden fields of NewSuggestion
    public void setParentValues() {


        // Copies the values current at the call, so later changes here do not reach the parent
        // fields; city_name and loc_code are not copied.
        super.type = type;
        super.name = name;
        super.code = code;
        super.location = location;
        super.city_code = city_code;
        super.loc_type = loc_type;
        super.isRecent = isRecent;


    }
}
