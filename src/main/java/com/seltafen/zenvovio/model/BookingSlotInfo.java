/*
 * Plain serializable record of one bookable slot, with public fields set directly: its time and
 * date, inventory counts, maximum party size, groups of deals and a selection flag.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BookingSlotInfo implements Serializable {
    public boolean inventory;
    public String slot;
    public int total;
    public String slots_remaining = null;
    public int remaining;
    public int max_pax;
    public PrimeDialogModel primeDialogModel;
    public String date;
    public ArrayList<ArrayList<DealInfo>> dealBunchList;
    public boolean isSelected;
}
