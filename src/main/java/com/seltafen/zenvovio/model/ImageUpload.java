/*
 * Serializable record of one image in an upload batch: restaurant id, position and batch count,
 * file name and size, caption, and related ids.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;

public class ImageUpload implements Serializable {
    public String resId;
    public int totalCount;
    public int imageNumber;
    public String fileName;
    public long totalBytes;
    public String caption;
    public String numOfPeople;
    public String bookingId;
    public String reviewId;
    public int reviewLimit;
}
