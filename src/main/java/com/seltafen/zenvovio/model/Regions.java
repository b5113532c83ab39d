/*
 * Plain region record; toString returns regionName alone, so lists and adapters built on toString
 * show only the name.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;

public class Regions implements Serializable {

    public String regionId;
    public String regionName;
    public String regionCode;
    public String cityId;
    public String popular;
    public String status;


    public String toString() {

        return regionName;
    }

}
