/*
 * Serializable pair of a caption text and an image url.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;

public class ImageInfo implements Serializable {

    public String text;
    public String url;

}
