/*
 * Empty abstract base type with no members of its own.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter;

public abstract class DetailAdapterHolder {
}
