/*
 * Holds the shared state of a restaurant detail flow. Part of it lives in MutableLiveData holders
 * that observers watch, the rest in plain fields read and written through getters and setters. The
 * constructor creates every holder and map, so their getters never return null. The holders start
 * without a value, except loadingData, which starts at false. Three holders are reachable through
 * two getters each, once raw and once through an unchecked typed cast, so writers and readers must
 * agree on the value type. Maps are handed out live and nothing synchronizes access.
 */
package com.seltafen.zenvovio.restaurantdetail.model;

import androidx.lifecycle.MutableLiveData;

import com.seltafen.zenvovio.model.BottomSheetData;
import com.seltafen.zenvovio.model.DateModel;
import com.seltafen.zenvovio.model.OtherCharges;
import com.seltafen.zenvovio.model.PaxModel;
import com.seltafen.zenvovio.model.SlotModel;
import com.seltafen.zenvovio.response.EDErrorResponse;
import com.seltafen.zenvovio.restaurantdetail.response.SlotTimingResponse;

import java.util.ArrayList;
import java.util.HashMap;

public final class ResDetailParamModel {
    private MutableLiveData<Integer> dealsData;
    /**
     * This field is fixed in the constructor and has no setter, so getApplyNowLabel always returns
     * the same text.
     */
    private final String applyNowLabel;
    private MutableLiveData<Integer> ratingsData;
    /**
     * The raw holders from here on accept values of any type. Nothing checks what is posted, so a
     * wrong type only shows up when a reader casts it.
     */
    private MutableLiveData menuData;
    private final MutableLiveData<Boolean> photosData;
    private MutableLiveData offersData;
    /**
     * This holder is shared with getSlotTimingResponse, which reads it as SlotTimingResponse. A
     * value of another type posted through getSlotsData throws ClassCastException where an
     * observer uses it as that type.
     */
    private MutableLiveData slotsData;
    private MutableLiveData cuisineData;
    private MutableLiveData galleryData;
    /**
     * This holder starts at false and is separate from loadingFlag. setLoading does not update it,
     * so observers of this holder and callers of isLoading can see different states.
     */
    private MutableLiveData loadingData;
    private MutableLiveData errorData;
    private DateModel selectedDate;
    private SlotModel selectedSlot;
    private String cityName;
    private String promoCode;
    /**
     * The map is created empty and returned as itself by getCouponMap, with no setter, so all
     * changes go through that live map.
     */
    private HashMap<Integer, NewDealInfo> couponMap;
    /**
     * These bounds are boxed. setMinGuests and setMaxGuests accept null, after which the getters
     * return null and unboxing them into an int throws NullPointerException.
     */
    private Integer minGuests;
    private Integer maxGuests;
    private String restaurantName;
    private NewDealInfo dealInfo;
    private ArrayList<OtherCharges> timeSlots;
    private String selectedTime;
    private EDErrorResponse errorResponse;
    private BottomSheetData bottomSheetData;
    private boolean notifyEnabled;
    private boolean availabilityChecked;
    private boolean paymentRequired;
    private boolean bookingEnabled;
    private boolean offersVisible;
    private boolean waitlistEnabled;
    private boolean favorite;
    /**
     * Plain flag behind setLoading and isLoading, independent of loadingData.
     */
    private boolean loadingFlag;
    private int partySize;
    private int pageNumber;
    private String referralSource;
    /**
     * getSectionImages returns this map as is, and getSectionNextLinks does the same for tagMap.
     * Both are raw maps, so their keys and values are unchecked.
     */
    private HashMap filterMap;
    private HashMap tagMap;
    // Set for a restaurant that takes no reservations; the currency is the restaurant's, shown with amounts.
    private boolean notBookable;
    private String currency;

    public ResDetailParamModel() {
        this.applyNowLabel = "Apply Now to Book";
        this.dealsData = new MutableLiveData();
        this.ratingsData = new MutableLiveData();
        this.menuData = new MutableLiveData();
        this.photosData = new MutableLiveData();
        this.offersData = new MutableLiveData();
        this.slotsData = new MutableLiveData();
        this.cuisineData = new MutableLiveData();
        this.galleryData = new MutableLiveData();
        // The initial false reaches an observer as soon as it becomes active. The holders above
        // deliver nothing until a value is set.
        this.loadingData = new MutableLiveData(false);
        this.errorData = new MutableLiveData();
        this.couponMap = new HashMap();
        // The guest bounds start at 0 rather than null, so the getters return 0 until a setter
        // changes them.
        this.maxGuests = 0;
        this.minGuests = 0;
        this.filterMap = new HashMap();
        this.tagMap = new HashMap();
    }

    public final DateModel getSelectedDate() {
        return this.selectedDate;
    }

    public final boolean isAvailabilityChecked() {
        return this.availabilityChecked;
    }

    public final SlotModel getSelectedSlot() {
        return this.selectedSlot;
    }

    /**
     * Returns the map itself, not a copy, so entries a caller adds or removes are kept here.
     */
    public final HashMap getSectionImages() {
        return this.filterMap;
    }

    /**
     * Live map, as with getSectionImages.
     */
    public final HashMap getSectionNextLinks() {
        return this.tagMap;
    }

    /**
     * The slot, date and pax holders under the names and types the date-slot-pax sheet reads:
     * slotsData carries slot responses, cuisineData the date list, galleryData the pax options.
     */
    @SuppressWarnings("unchecked")
    public final MutableLiveData<SlotTimingResponse> getSlotTimingResponse() {
        // The cast is unchecked and does nothing at run time; this is the same holder that
        // getSlotsData returns.
        return slotsData;
    }

    @SuppressWarnings("unchecked")
    public final MutableLiveData<ArrayList<DateModel>> getDateList() {
        // Same holder as getCuisineData; typed readers expect an ArrayList of DateModel.
        return cuisineData;
    }

    @SuppressWarnings("unchecked")
    public final MutableLiveData<ArrayList<PaxModel>> getPaxList() {
        // Same holder as getGalleryData; typed readers expect an ArrayList of PaxModel.
        return galleryData;
    }

    public final MutableLiveData getSlotsData() {
        return this.slotsData;
    }

    public final boolean isBookingEnabled() {
        return this.bookingEnabled;
    }

    public final boolean isPaymentRequired() {
        return this.paymentRequired;
    }

    public final boolean isOffersVisible() {
        return this.offersVisible;
    }

    public final boolean isWaitlistEnabled() {
        return this.waitlistEnabled;
    }

    public final boolean isFavorite() {
        return this.favorite;
    }

    public final void setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    /**
     * Any int is accepted, including zero or negative values, and no check against minGuests or
     * maxGuests happens here.
     */
    public final void setPartySize(int partySize) {
        this.partySize = partySize;
    }

    public final void setMinGuests(Integer minGuests) {
        this.minGuests = minGuests;
    }

    public final void setMaxGuests(Integer maxGuests) {
        this.maxGuests = maxGuests;
    }

    public final void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getTimeSlots.
     */
    public final void setTimeSlots(ArrayList<OtherCharges> timeSlots) {
        this.timeSlots = timeSlots;
    }

    public final void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }

    public final void setOffersVisible(boolean offersVisible) {
        this.offersVisible = offersVisible;
    }

    public final void setBottomSheetData(BottomSheetData bottomSheetData) {
        this.bottomSheetData = bottomSheetData;
    }

    /**
     * Writes only loadingFlag; loadingData keeps its own value.
     */
    public final void setLoading(boolean loading) {
        this.loadingFlag = loading;
    }

    public final void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public final void setReferralSource(String referralSource) {
        this.referralSource = referralSource;
    }

    public final void setErrorResponse(EDErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public final String getApplyNowLabel() {
        return this.applyNowLabel;
    }

    public final void setDealInfo(NewDealInfo dealInfo) {
        this.dealInfo = dealInfo;
    }

    public final boolean isNotifyEnabled() {
        return this.notifyEnabled;
    }

    public final void setSelectedDate(DateModel selectedDate) {
        this.selectedDate = selectedDate;
    }

    public final MutableLiveData getOffersData() {
        return this.offersData;
    }

    public final void setWaitlistEnabled(boolean waitlistEnabled) {
        this.waitlistEnabled = waitlistEnabled;
    }

    public final MutableLiveData<Integer> getDealsData() {
        return this.dealsData;
    }

    public final void setAvailabilityChecked(boolean availabilityChecked) {
        this.availabilityChecked = availabilityChecked;
    }

    /**
     * Live map, as with getSectionImages.
     */
    public final HashMap<Integer, NewDealInfo> getCouponMap() {
        return this.couponMap;
    }

    public final void setSelectedSlot(SlotModel selectedSlot) {
        this.selectedSlot = selectedSlot;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public final MutableLiveData getCuisineData() {
        return this.cuisineData;
    }

    public final void setBookingEnabled(boolean bookingEnabled) {
        this.bookingEnabled = bookingEnabled;
    }

    /**
     * Raw view of the holder that starts at false.
     */
    public final MutableLiveData getLoadingData() {
        return this.loadingData;
    }

    public final void setPaymentRequired(boolean paymentRequired) {
        this.paymentRequired = paymentRequired;
    }

    public final MutableLiveData getMenuData() {
        return this.menuData;
    }

    public final MutableLiveData<Boolean> getPhotosData() {
        return this.photosData;
    }

    public final String getPromoCode() {
        return this.promoCode;
    }

    public final int getPartySize() {
        return this.partySize;
    }

    public final Integer getMinGuests() {
        return this.minGuests;
    }

    public final Integer getMaxGuests() {
        return this.maxGuests;
    }

    public final String getRestaurantName() {
        return this.restaurantName;
    }

    public final ArrayList<OtherCharges> getTimeSlots() {
        return this.timeSlots;
    }

    public final String getSelectedTime() {
        return this.selectedTime;
    }

    public final MutableLiveData getErrorData() {
        return this.errorData;
    }

    public final MutableLiveData getGalleryData() {
        return this.galleryData;
    }

    public final BottomSheetData getBottomSheetData() {
        return this.bottomSheetData;
    }

    /**
     * Reads the plain flag set by setLoading, not loadingData.
     */
    public final boolean isLoading() {
        return this.loadingFlag;
    }

    public final int getPageNumber() {
        return this.pageNumber;
    }

    public final String getReferralSource() {
        return this.referralSource;
    }

    public final EDErrorResponse getErrorResponse() {
        return this.errorResponse;
    }

    public final MutableLiveData<Integer> getRatingsData() {
        return this.ratingsData;
    }

    public final NewDealInfo getDealInfo() {
        return this.dealInfo;
    }

    public final void setNotBookable(boolean notBookable) {
        this.notBookable = notBookable;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }
}
