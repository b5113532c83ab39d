/*
 * Declares an empty class with no fields or methods.
 */
package com.seltafen.zenvovio.model;

public class SubRatingBean {
}
