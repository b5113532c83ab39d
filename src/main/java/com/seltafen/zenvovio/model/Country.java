package com.seltafen.zenvovio.model;

import android.content.Context;

import java.io.Serializable;
import java.util.Locale;

/**
 * One line of assets/countries.dat, "dialing code;ISO code;name" (for example "91;IN;India"); the
 * line's position is passed in but not kept. The flag is the drawable "flag_" + lower-case ISO code; resId is 0 when
 * there is none. title is the section header CountryCodeTask sets on the first country of a group.
 */
public class Country implements Serializable {

    private final int countryCode;
    private final String name;
    private final int resId;
    private String title;

    public Country(Context context, String line, int index) {
        String[] parts = line.split(";");
        this.countryCode = Integer.parseInt(parts[0].trim());
        this.name = parts.length > 2 ? parts[2].trim() : "";
        String iso = parts.length > 1 ? parts[1].trim().toLowerCase(Locale.US) : "";
        this.resId = context.getResources().getIdentifier("flag_" + iso, "drawable", context.getPackageName());
    }

    public int getCountryCode() {
        return countryCode;
    }

    /**
     * The dialing prefix as typed before a number, for example "+91".
     */
    public String getCountryCodeStr() {
        return "+" + countryCode;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
