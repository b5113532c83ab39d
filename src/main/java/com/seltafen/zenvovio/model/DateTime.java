/*
 * Carries a date and a time already split into separate text parts; no field is parsed or checked
 * here.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;

public final class DateTime implements Serializable {
    public static final int $stable = 8;

    public String date;
    public String day;
    public String meridiem;
    public String month;
    public String time;
    public String year;
}
