/*
 * Abstract base with only a public no-argument constructor and no state.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter;

public abstract class DetailAdapterItem {


    public DetailAdapterItem() {
    }

}
