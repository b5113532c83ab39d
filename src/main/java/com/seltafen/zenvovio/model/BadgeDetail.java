/*
 * Gson and Serializable model of a badge. id, name and image are public fields, while description
 * and code go through accessors. The integer is_default can be read raw or as a boolean.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;

public final class BadgeDetail implements Serializable {
    public static final int $stable = 8;
    @com.google.gson.annotations.SerializedName("id")
    public String id;
    @com.google.gson.annotations.SerializedName("name")
    public String name;
    @com.google.gson.annotations.SerializedName("image")
    public String image;
    @com.google.gson.annotations.SerializedName("description")
    private String description;
    @com.google.gson.annotations.SerializedName("code")
    private String code;
    /**
     * Kept as the raw integer from JSON; getIsDefault treats only 1 as true.
     */
    @com.google.gson.annotations.SerializedName("is_default")
    private int isDefault;

    public BadgeDetail() {}

    public final String getCode() {
        return code;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * Only exactly 1 gives true; 0, 2 and -1 all give false.
     */
    public final boolean getIsDefault() {
        return isDefault == 1;
    }

    /**
     * Returns the raw int despite its boolean-sounding name; setDefault writes the same field.
     */
    public final int isDefault() {
        return isDefault;
    }

    public final void setCode(String value) {
        code = value;
    }

    public final void setDefault(int value) {
        isDefault = value;
    }

    public final void setDescription(String value) {
        description = value;
    }

    /**
     * Leaves isDefault at 0, so getIsDefault returns false for badges built through this
     * constructor.
     */
    public BadgeDetail(String id, String name, String image, String description, String code) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.description = description;
        this.code = code;
    }
}
