/*
 * Serializable record of one explore section, with layout, type, key, code, texts, an icon, a list
 * of sub-items and a subscription.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Explore implements Serializable {

    public String layout;
    public String type;
    public String key;
    public String code;
    public String title;
    public String icon;
    public String text;
    public ArrayList<ExploreSubItems> list;
    public Subscription subscription;
    public String subTitle;
}
