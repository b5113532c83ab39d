/*
 * Holds one points-history entry: points, remark and type as public strings, and an id reached
 * through its getter and setter.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;

public final class PointHistory implements Serializable {

    public static final int $stable = 8;

    public String points;
    public String remark;
    public String type;
    private String id;

    public final String getId() {
        return id;
    }

    public final void setId(String value) {
        this.id = value;
    }
}
