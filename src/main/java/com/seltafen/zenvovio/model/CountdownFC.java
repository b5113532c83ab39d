/*
 * Serializable record with public fields for a restaurant reference, a countdown time, a message
 * and an unlock code.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;

public class CountdownFC implements Serializable {

    public String resId;
    public String resUrl;
    public String resName;
    public String locality;
    public int countdownTime;
    public String message;
    public String fcId;
    public String unlockCode;

}
