package com.seltafen.zenvovio.model;

import android.content.Context;

import java.io.Serializable;
import java.util.Locale;

/**
 * One dialling country, read from a line of assets/countries.dat: "code;ISO;Name", e.g.
 * "91;IN;India". The flag is the drawable named flag_ plus the lower-case ISO code, 0 when the
 * app has none.
 */
public class Country implements Serializable {

    private final int countryCode;
    private final String countryCodeStr;
    private final String name;
    private final int resId;
    private String title;

    public Country(Context context, String line, int position) {
        String[] parts = line.split(";");
        this.countryCode = Integer.parseInt(parts[0].trim());
        this.countryCodeStr = "+" + countryCode;
        String iso = parts.length > 1 ? parts[1].trim() : "";
        this.name = parts.length > 2 ? parts[2].trim() : iso;
        this.resId = context.getResources().getIdentifier("flag_" + iso.toLowerCase(Locale.US), "drawable",
                context.getPackageName());
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getCountryCodeStr() {
        return countryCodeStr;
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
