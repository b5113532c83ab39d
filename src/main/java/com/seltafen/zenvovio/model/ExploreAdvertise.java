/*
 * Serializable record of one advertisement: id, title, type, type id, image and url.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;

public class ExploreAdvertise implements Serializable {

    public String id;
    public String title;
    public String type;
    public String typeId;
    public String image;
    public String url;
}
