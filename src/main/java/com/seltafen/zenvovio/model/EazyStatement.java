/*
 * Describes one statement entry; every field, amount and date included, is kept as plain text and
 * never parsed.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;

public final class EazyStatement implements Serializable {

    public static final int $stable = 8;
    public String amount;

    public String bookingId;


    public String date;


    public String remark;


    public String type;
}
