/*
 * Shows a paged restaurant listing whose query is the raw list selectedFilters. That list is
 * seeded from the fragment arguments, and defaultFilters keeps a copy as the baseline that the
 * reset button restores. refreshListing adds date and meal-period filters, plus a lat-long filter
 * for near-me or default-sort listings once a location is known. fetchListing then turns the list
 * into a search URL for ListingViewModel, whose LiveData answers through onChanged. Quick-filter
 * chips, the selected-filter row, the filter and sort sheets, the date picker and the meal-period
 * dialog all edit selectedFilters and filterData before reloading. Location fixes arrive in
 * onLocationFound, and Otto bus events are received between onAttach and onDetach.
 */
package com.seltafen.zenvovio.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltafen.zenvovio.ZenvoVio;
import com.seltafen.zenvovio.activity.BaseActivity;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.activity.SearchNewActivity;
import com.seltafen.zenvovio.adapter.RestaurantListAdapter2;
import com.seltafen.zenvovio.adapter.SelectedFilterAdapter;
import com.seltafen.zenvovio.adapter.SmartFilterAdapter;
import com.seltafen.zenvovio.bottomdialogs.FiltersListingBottomDialog;
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler;
import com.seltafen.zenvovio.listeners.QuikFilterListener;
import com.seltafen.zenvovio.listeners.RestaurantListener;
import com.seltafen.zenvovio.model.DestinationHeader;
import com.seltafen.zenvovio.model.FilterData;
import com.seltafen.zenvovio.model.FilterModelList;
import com.seltafen.zenvovio.model.MealPeriod;
import com.seltafen.zenvovio.model.PermissionRestaurant;
import com.seltafen.zenvovio.model.QuickFilterModel;
import com.seltafen.zenvovio.model.QuikFilter;
import com.seltafen.zenvovio.model.RestaurantList;
import com.seltafen.zenvovio.model.RestaurantListingBanners;
import com.seltafen.zenvovio.model.SelectableFilter;
import com.seltafen.zenvovio.model.SortingModel;
import com.seltafen.zenvovio.response.PointsResponse;
import com.seltafen.zenvovio.response.RestaurantListingResponse;
import com.seltafen.zenvovio.response.RestaurantResponse;
import com.seltafen.zenvovio.task.ReferralTask;
import com.seltafen.zenvovio.uber.LocationFetcher;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.AppUtils;
import com.seltafen.zenvovio.util.AppUtility;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.DialogUtils;
import com.seltafen.zenvovio.util.DimensionUtils;
import com.seltafen.zenvovio.util.LocationService;
import com.seltafen.zenvovio.util.MessageUtils;
import com.seltafen.zenvovio.util.RestaurantSearch;
import com.seltafen.zenvovio.util.SearchUrlBuilder;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.util.TrackingUtils;
import com.seltafen.zenvovio.util.Utils;
import com.seltafen.zenvovio.view.CommonDialogBottomSheet;
import com.seltafen.zenvovio.view.SortBottomSheet;
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter;
import com.seltafen.zenvovio.view.dateslotpickerspinner.SlotSelectionListener;
import com.seltafen.zenvovio.view.dateslotpickerspinner.SpinnerDatePickerDialogBuilder;
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration;
import com.seltafen.zenvovio.viewmodel.EzViewModelProvider;
import com.seltafen.zenvovio.viewmodel.ListingViewModel;
import com.bumptech.glide.Glide;
import com.renlato.R;
import com.renlato.databinding.SwipeRefreshFragmentBinding;
import com.renlato.databinding.ToolbarRestaurantBinding;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import static com.seltafen.zenvovio.util.RestaurantSearch.DATE;
import static com.seltafen.zenvovio.util.RestaurantSearch.DEAL_TYPE;
import static com.seltafen.zenvovio.util.RestaurantSearch.EATOUT;
import static com.seltafen.zenvovio.util.RestaurantSearch.LAT_LONG;
import static com.seltafen.zenvovio.util.RestaurantSearch.LOCATION;
import static com.seltafen.zenvovio.util.RestaurantSearch.MEAL_PERIOD;
import static com.seltafen.zenvovio.util.RestaurantSearch.PREPAID;
import static com.seltafen.zenvovio.util.RestaurantSearch.SORT_BY;

public class NewRestaurantFragment extends BaseFragment implements Observer<Object>, SlotSelectionListener, SwipeRefreshLayout.OnRefreshListener, LocationFetcher.LocationCallback2, FiltersListingBottomDialog.FilterApplyListener {

    /**
     * Base search URL from the "url" argument. SearchUrlBuilder combines it with selectedFilters,
     * and a value containing "near-me" puts the fragment into near-me mode in readArguments.
     */
    private String listingUrl;

    /**
     * Null until initUi creates it. handleListingResponse builds a new adapter only while this is
     * still null, and initViewModel skips all list listener wiring while it is null.
     */
    @Nullable
    private RestaurantListAdapter2 listingAdapter;
    private String locationName = null;
    @Nullable
    private String queryParam;
    /**
     * Favourite flag sent with the last bookmark request. A failed response flips it back; on
     * success the added-to-favourites message is shown only when the flag is false.
     */
    private boolean favourite;
    /**
     * Raw list of SelectableFilter objects behind every search URL. Arguments, the filter dialogs
     * and activity results replace it wholesale, while refreshListing, fetchListing and the chip
     * listeners change it in place. Filters passed to fetchListing therefore stay in it for later
     * calls.
     */
    private ArrayList selectedFilters = new ArrayList<>();
    /**
     * responseFilterData is taken from every successful response. filterData is the working copy
     * that the dialog and the chip handlers mark as selected; a response refreshes it only while
     * neither filtersFromDialog nor filtersModified is set.
     */
    private FilterData responseFilterData, filterData;
    private ListingViewModel listingViewModel;
    /**
     * Listing date. refreshListing formats it as yyyy-MM-dd for the DATE filter, so arguments or
     * initUi must set it before any refresh.
     */
    private Calendar selectedDate;
    /**
     * Current meal period. Its code becomes the MEAL_PERIOD filter and its name the toolbar label,
     * so it must be non-null before refreshListing, openSearch or a restaurant click with a
     * visible date label.
     */
    private MealPeriod mealPeriod;
    /**
     * Meal periods parsed from the JSON kept in SharedPref. initUi picks the current one by index
     * when no period came in through the arguments.
     */
    private ArrayList mealPeriods;
    /**
     * Toolbar binding owned by GenericActivity, not inflated here. The location title, date label,
     * quick-filter row and header banner all live in it, so changes show in the activity itself.
     */
    private ToolbarRestaurantBinding listingBinding;
    private TextView locationText;
    private SwipeRefreshFragmentBinding fragmentBinding;
    /**
     * Last fix delivered to onLocationFound. It is null until a fix arrives, and default-sort
     * changes clear it before asking for a new fix.
     */
    private Location userLocation;
    /**
     * Filters the screen opened with, after dedupe. The reset button restores them, and the filter
     * handlers compare them with the user's selections to set the binding's refreshing variable.
     */
    private final ArrayList defaultFilters = new ArrayList<>();
    /**
     * True when a MEAL_PERIOD filter came in through the arguments. It changes how updateDateLabel
     * treats a late dinner slot and keeps the meal-period intro dialog from showing.
     */
    private boolean mealPeriodFromArgs = false;
    private String pageTitle;
    /**
     * nearMe is set when the listing URL contains near-me. handleFirstPage sets showHeader on
     * every first page, according to whether the response has a header.
     */
    private boolean nearMe, showHeader = false;
    /**
     * dateLabel is the short date text that trackDateSelected reports. defaultSortLabel is set
     * once the default sort is picked, and onLocationFound then adds the default SORT_BY filter.
     */
    private String dateLabel, defaultSortLabel;
    /**
     * Lets updateDateLabel apply the late-dinner rollover only on its first call.
     */
    private boolean firstDateCheck = true;
    /**
     * Raw list of QuikFilter items from the last successful response; empty when the response has
     * no quick filters.
     */
    private ArrayList quickFilterItems;
    private SmartFilterAdapter smartFilterAdapter;
    private SelectedFilterAdapter selectedFilterAdapter;
    /**
     * Set when filters come from the bottom dialog. While this or filtersModified is set,
     * responses leave filterData alone and chip syncing does not mark filterData.
     */
    private boolean filtersFromDialog = false;
    /**
     * Copy of the dialog's filter list without its LAT_LONG, DATE, SORT_BY and MEAL_PERIOD
     * entries. The reset button removes its selected entries from selectedFilters.
     */
    private final ArrayList allFilters = new ArrayList<>();
    private String listingSource;
    private String listingSourceHeading;
    private String listingSourceBucketTitle;
    private boolean listingTracked; // Flag to track if listing event has been fired
    /**
     * Page URL from the arguments. It is added to filter-applied tracking and passed to the filter
     * dialog.
     */
    private String pageUrlArg;
    /**
     * Names of quick filters the user tapped, sent as quick_filter_applied in tracking. Null is
     * sent while the list is empty.
     */
    private ArrayList quickFilterNames = new ArrayList();

    /**
     * Takes out the LAT_LONG, DATE, SORT_BY and MEAL_PERIOD entries that the fragment adds itself.
     * What remains can be compared with defaultFilters as the user's own choices.
     */
    private void removeDefaultSelections(ArrayList filterList) {
        removeFilterByType(filterList, LAT_LONG);
        removeFilterByType(filterList, DATE);
        removeFilterByType(filterList, SORT_BY);
        removeFilterByType(filterList, MEAL_PERIOD);
    }

    /**
     * Marks a quick filter selected when its code equals the code of some selected filter, moves
     * selected chips to the front and hands the list to the chip adapter. For each chip the inner
     * loop stops at its first match, and a chip matching nothing ends up unselected. While no
     * dialog or chip change is pending, each selected filter visited is also marked in filterData.
     */
    public void applyQuickFilterSelection(ArrayList<QuikFilter> quickFilterList, ArrayList<SelectableFilter> selectedFilters, boolean isExclusive) {
        // -2 means no exclusive selection. For a mutually exclusive set it becomes the pre-sort
        // index of the last chip that matched.
        int selectedPosition = -2;
        for (int i = 0; i < quickFilterList.size(); i++) {
            QuikFilter currentQuickFilter = quickFilterList.get(i);
            for (SelectableFilter selectableFilter : selectedFilters) {
                if (!filtersFromDialog && !filtersModified) {
                    markFilterSelected(selectableFilter);
                }
                if (!(currentQuickFilter.getCode().equals(selectableFilter.code))) {
                    currentQuickFilter.setSelected(false);
                } else {
                    currentQuickFilter.setSelected(true);
                    if (isExclusive) {
                        selectedPosition = i;
                    }
                    // A matching chip turns on the binding's refreshing variable, the same one the
                    // reset button turns off.
                    fragmentBinding.setRefreshing(true);
                    break;
                }
            }
        }

        // Boolean.compare with its arguments swapped puts selected chips first. Collections.sort
        // is stable, so each group keeps its order: [A, B*, C, D*] becomes [B*, D*, A, C].
        Collections.sort(quickFilterList, (o1, o2) -> compareSelected(o1, o2));

        smartFilterAdapter.setFilters(quickFilterList, selectedPosition, isExclusive);
        // Scrolls the horizontal chip row back to its start, where the selected chips now sit.
        listingBinding.recyclerView.scrollToPosition(0);
    }

    /**
     * Sorts in descending order of selection: the result is negative when only o1 is selected and
     * positive when only o2 is.
     */
    private static int compareSelected(QuikFilter o1, QuikFilter o2) {
        return Boolean.compare(o2.isSelected(), o1.isSelected());
    }

    /**
     * Walks the list by index and removes an entry when its key type's key equals the given search
     * key. A null list or a null search type leaves the list as it is.
     */
    private void removeFilterByType(ArrayList filterList, RestaurantSearch restaurantSearch) {
        if (filterList != null) {
            for (int i = 0; i < filterList.size(); i++) {
                // Entries without a key type are never removed. The cast needs every element to be
                // a SelectableFilter.
                if (restaurantSearch != null && ((SelectableFilter) filterList.get(i)).getKeyType() != null && ((SelectableFilter) filterList.get(i)).getKeyType().getKey().equals(restaurantSearch.getKey())) {
                    filterList.remove(filterList.get(i));
                }

            }
        }
    }


    /**
     * Sends a bucket-opened event named for removing filters, with the listing as source, when the
     * reset button is tapped.
     */
    private void trackRemoveFilterClick() {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("Type", "restaurant-listing");
        attrs.put("Name", "Remove Filter and Show All Restaurants");
        attrs.put("Source", getString(R.string.source_restaurant_listing));
        new TrackingUtils.Builder().setContext(getActivity()).track(getString(R.string.event_bucket_opened), attrs);
    }

    /**
     * Marks every filter in filterData whose code equals the chip's code (case-sensitive) and adds
     * one to its group's count for each match. When filterData has at least one group, it sets
     * filtersModified so later responses keep this copy. Does nothing before a response has filled
     * filterData.
     */
    private void markQuickFilterSelected(QuikFilter quikFilter) {
        if (null == filterData) {
            return;
        }
        ArrayList<FilterModelList> filters = filterData.filterTypeList;
        FilterModelList filterModelList = null;
        for (int i = 0; i < filters.size(); i++) {
            filterModelList = filters.get(i);
            int selected = filterModelList.count;
            for (int j = 0; j < filterModelList.data.size(); j++) {
                SelectableFilter filter = filterModelList.data.get(j);
                if (quikFilter.getCode().equals(filter.code)) {
                    filterModelList.count = ++selected;
                    filter.setSelected(true);
                }
                filterModelList.data.set(j, filter);
            }
            filters.set(i, filterModelList);
        }
        if (null != filterModelList) {
            filterData.filterTypeList = filters;
            filtersModified = true;
        }
    }

    /**
     * Updates the toolbar date text and stores the calendar and meal period that later refreshes
     * send. On the first call only, a dinner slot past the late-night cut-off is pushed into the
     * next day.
     */
    private void updateDateLabel(Calendar calendar, MealPeriod mealPeriod, int pax) {
        DateFormat dateFormat = new SimpleDateFormat("dd MMM", Locale.US);
        Calendar calendarStart = Calendar.getInstance();
        // Cut-off is 23:29 today, with seconds and milliseconds taken from the current clock. A
        // dinner slot later than this gets 30 minutes added.
        calendarStart.set(Calendar.HOUR_OF_DAY, 23);
        calendarStart.set(Calendar.MINUTE, 29);
        // When the meal period came from the arguments, only the time moves. Otherwise the period
        // also becomes the one found by code "lunch". Example with no argument: a 23:45 dinner
        // slot becomes 00:15 the next day with lunch, and the label then counts from that day.
        if (firstDateCheck) {
            if (mealPeriodFromArgs && "dinner".equalsIgnoreCase(this.mealPeriod.name) && calendar.getTime().after(calendarStart.getTime())) {
                calendar.add(Calendar.MINUTE, 30);
            } else if (!mealPeriodFromArgs && "dinner".equalsIgnoreCase(mealPeriod.name) && calendar.getTime().after(calendarStart.getTime())) {
                calendar.add(Calendar.MINUTE, 30);
                mealPeriod = Utils.findMealPeriodByCode("lunch");
            }

            firstDateCheck = false;
        }
        // Day distance between the slot and now, from DateTextFormatter. 0 shows Today and 1 shows
        // Tomorrow; any other value shows a two-digit day and short month name. Each label is
        // followed by a bullet and the meal period name.
        int dateDifference = DateTextFormatter.absoluteDayDifference(new Time(), calendar.getTimeInMillis(), Calendar.getInstance().getTimeInMillis());
        switch (dateDifference) {
            case 0:
                // For Today and Tomorrow, dateLabel holds only the word, while the toolbar text
                // also carries the meal period.
                dateLabel = "Today";
                listingBinding.rightText.setText(String.format("%1$s • %2$s ", "Today", mealPeriod.name));
                break;
            case 1:
                dateLabel = "Tomorrow";
                listingBinding.rightText.setText(String.format("%1$s • %2$s ", "Tomorrow", mealPeriod.name));
                break;
            default:
                dateLabel = String.format("%1$s • %2$s ", dateFormat.format(new Date(calendar.getTimeInMillis())), mealPeriod.name);
                listingBinding.rightText.setText(String.format("%1$s • %2$s ", dateFormat.format(new Date(calendar.getTimeInMillis())), mealPeriod.name));
                break;
        }
        // Keeps the passed Calendar object itself, not a copy, together with the meal period
        // (which may have been switched to lunch).
        this.selectedDate = calendar;
        this.mealPeriod = mealPeriod;

    }


    /**
     * A null bundle leaves the fragment without arguments. readArguments then sets nothing, and
     * initUi sees no calendar argument.
     */
    public static NewRestaurantFragment newInstance(Bundle bundle) {
        NewRestaurantFragment fragment = new NewRestaurantFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Builds a fixed calendar day from year, zero-based month and day fields, keeping the current
     * time of day. For eatout listings, initUi, the filter handlers and the meal-period dialog use
     * it in place of the current slot when DateTextFormatter.dayDifference against it is positive.
     */
    private Calendar earliestSelectableDate() {
        Calendar earliestSelectableDate = Calendar.getInstance();
        earliestSelectableDate.set(Calendar.YEAR, 2018);
        earliestSelectableDate.set(Calendar.MONTH, 8);
        earliestSelectableDate.set(Calendar.DAY_OF_MONTH, 1);
        return earliestSelectableDate;
    }

    /**
     * Like markQuickFilterSelected, but it matches codes case-insensitively and ignores a null
     * filter or code. Each match also expands the filter section of the toolbar.
     */
    private void markFilterSelected(SelectableFilter selectableFilter) {
        if (null == filterData) {
            return;
        }
        ArrayList<FilterModelList> filters = filterData.filterTypeList;
        FilterModelList filterModelList = null;

        for (int i = 0; i < filters.size(); i++) {
            filterModelList = filters.get(i);
            int selected = filterModelList.count;
            for (int j = 0; j < filterModelList.data.size(); j++) {
                SelectableFilter filter = filterModelList.data.get(j);
                if ((null != selectableFilter && null != selectableFilter.code) && selectableFilter.code.equalsIgnoreCase(filter.code)) {
                    filterModelList.count = ++selected;
                    filter.setSelected(true);
                    listingBinding.includeOne.setExpanded(true);
                }
                filterModelList.data.set(j, filter);
            }
            filters.set(i, filterModelList);
        }
        if (null != filterModelList) {
            filterData.filterTypeList = filters;
            filtersModified = true;
        }
    }

    /**
     * Rebuilds the date and meal-period filters from selectedDate and mealPeriod, and a lat-long
     * filter when a location is given. It sends them through fetchListing and then sets whether
     * the filter section is expanded. Callers pass null to leave coordinates out.
     */
    private void refreshListing(Location userLocation) {
        List<SelectableFilter> additionalFilters = new ArrayList<>();
        // Coordinates are sent only for near-me listings or the default sort, and the old LAT_LONG
        // entry is removed first. Example: latitude 1.5 and longitude 2.25 give the code
        // "1.5,2.25".
        if (userLocation != null && (nearMe || selectedFilters.contains(new SelectableFilter(SORT_BY, "default")))) {
            removeFilterByType(selectedFilters, LAT_LONG);
            additionalFilters.add(new SelectableFilter(LAT_LONG, userLocation.getLatitude() + "," + userLocation.getLongitude()));
        }
        // The previous DATE and MEAL_PERIOD entries are removed so that the pair fetchListing
        // appends takes their place.
        Date date = new Date(selectedDate.getTimeInMillis());
        SelectableFilter time = new SelectableFilter(DATE, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date));
        SelectableFilter mealPeriodFilter = new SelectableFilter(MEAL_PERIOD, mealPeriod.code);
        removeFilterByType(selectedFilters, MEAL_PERIOD);
        removeFilterByType(selectedFilters, DATE);
        additionalFilters.add(time);
        additionalFilters.add(mealPeriodFilter);
        // fetchListing appends these extras to selectedFilters before it builds the URL.
        fetchListing(additionalFilters.toArray(new SelectableFilter[additionalFilters.size()]));

        // Expands the filter section when any stored filter is marked selected. It then collapses
        // it whenever fewer than three filters are stored; that check runs last, so it wins.
        if (selectedFilters != null) {
            for (SelectableFilter filter : (ArrayList<SelectableFilter>) selectedFilters) {
                for (int j = 0; j < selectedFilters.size(); j++) {
                    if (filter.isSelected()) {
                        listingBinding.includeOne.setExpanded(true);
                    }
                }
            }

            if (selectedFilters.size() < 3) {
                listingBinding.includeOne.setExpanded(false);
            }
        }

    }

    /**
     * Button -1 is DialogInterface.BUTTON_POSITIVE: it opens this app's system details page and
     * sets openedSettings, so onStart retries the near-me fetch on return. Button -2,
     * BUTTON_NEGATIVE, only dismisses the dialog.
     */
    private void showLocationPermissionDialog() {
        DialogUtils.showPermissionDialog(getContext(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case -1:
                        openedSettings = true;
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // A "package" URI with this app's package name selects the app details
                        // settings page.
                        Uri uri = Uri.fromParts("package", requireActivity().getApplication().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        break;
                    case -2:
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Handles the result of a bookmark request observed in onRestaurantBookmarked. A failure
     * restores the previous favourite state; a success redraws the list.
     */
    private void handleFavouriteResponse(RestaurantResponse restaurantResponse) {
        if (!restaurantResponse.isSuccess()) {
            favourite = !favourite;
        } else {
            if (!favourite)
                MessageUtils.showInfo((View) ((GenericActivity) requireActivity()).getMainBinding().overlay.getParent(), "View favourite restaurants in profile tab", "Restaurant added to your favourites", -1);
            listingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the page with banner rows mixed in, one after every getCount() restaurants counted
     * across pages. The view model's listingBanners holds the running state, so pages appended
     * later continue the rhythm.
     */
    private ArrayList insertBanners(ArrayList restaurantList) {
        // Leaves the page unchanged when there are no banner items, or when the banner index is on
        // the last item and the banner type is not circular.
        if (listingViewModel.listingBanners == null || listingViewModel.listingBanners.getItems() == null || listingViewModel.listingBanners.getItems().size() <= 0 || (listingViewModel.listingBanners.getAdIndex() == listingViewModel.listingBanners.getItems().size() - 1 && !"circular".equalsIgnoreCase(listingViewModel.listingBanners.getType()))) {
            return restaurantList;
        }

        ArrayList updatedList = new ArrayList<>();
        // Counting resumes from the stored pending count. Example: count 5, pending 0, 12
        // restaurants. A banner goes after the 5th (stored pending becomes 7) and after the 10th
        // (stored pending becomes 2), giving 14 rows.
        int pendingItemCount = listingViewModel.listingBanners.getPendingItemCount();

        for (int i = 0; i < restaurantList.size(); i++) {
            updatedList.add((RestaurantList) restaurantList.get(i));
            pendingItemCount++;
            if (pendingItemCount % listingViewModel.listingBanners.getCount() == 0) {
                updatedList.add(createBannerRestaurant());
                listingViewModel.listingBanners.setPendingItemCount(restaurantList.size() - (i + 1));
            }
        }

        return updatedList;

    }

    /**
     * Wraps the next banner item in an otherwise empty RestaurantList row so the adapter can show
     * it in the list. The index advances on every call and wraps after the last item: with three
     * items, -1 gives 0, then 1, 2, 0.
     */
    private RestaurantList createBannerRestaurant() {
        RestaurantListingBanners.BannerListingItem itemToAttach;
        if (listingViewModel.listingBanners.getAdIndex() < 0) {
            listingViewModel.listingBanners.setAdIndex(0);
            itemToAttach = listingViewModel.listingBanners.getItems().get(0);
        } else {
            int index = listingViewModel.listingBanners.getAdIndex();
            if (index == listingViewModel.listingBanners.getItems().size() - 1) {
                index = 0;
            } else {
                index++;
            }
            listingViewModel.listingBanners.setAdIndex(index);
            itemToAttach = listingViewModel.listingBanners.getItems().get(listingViewModel.listingBanners.getAdIndex());
        }

        RestaurantList restaurantList = new RestaurantList();
        restaurantList.setBannerListingItem(itemToAttach);

        return restaurantList;
    }

    /**
     * Copies the argument bundle into fields: filters (which also seed the date and meal period),
     * calendar, URL, title, tracking source and page URL. It runs in onCreate before any view
     * exists.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("Filter")) {
                // dedupeFilters also rewrites PREPAID keys to DEAL_TYPE. A DATE code that does not
                // parse as yyyy-MM-dd is logged and leaves selectedDate unchanged.
                selectedFilters = dedupeFilters((ArrayList) bundle.getSerializable("Filter"));
                for (int i = 0; i < selectedFilters.size(); i++) {
                    if (MEAL_PERIOD.equals(((SelectableFilter) selectedFilters.get(i)).getKeyType())) {
                        mealPeriodFromArgs = true;
                        mealPeriod = Utils.findMealPeriodByCode(((SelectableFilter) selectedFilters.get(i)).code);
                    }
                    if (DATE.equals(((SelectableFilter) selectedFilters.get(i)).getKeyType())) {
                        try {
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(Objects.requireNonNull(df.parse(((SelectableFilter) selectedFilters.get(i)).code)));
                            selectedDate = calendar;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            AppLog.logDebug(getClass().getSimpleName(), ex.getMessage());
                        }
                    }
                }
                // The deduped argument filters become the baseline that reset restores and that
                // user selections are compared with.
                defaultFilters.addAll(selectedFilters);
            }

            // An explicit calendar argument overrides a date from the filters and brings its own
            // meal_period code with it.
            if (bundle.containsKey("calendar")) {
                selectedDate = (Calendar) bundle.getSerializable("calendar");
                mealPeriod = Utils.findMealPeriodByCode(bundle.getString("meal_period"));
            }

            if (bundle.containsKey("url")) {
                listingUrl = bundle.getString("url");
            }

            if (bundle.containsKey("pageTitle")) {
                if (StringUtils.isEmpty(bundle.getString("pageTitle", null))) {
                    pageTitle = null;
                } else {
                    pageTitle = bundle.getString("pageTitle", null);
                }
            } else {
                pageTitle = null;
            }

            // Near-me listings start with an empty selectedFilters (defaultFilters still holds the
            // argument filters) and get a default title when none was given.
            if (listingUrl != null && listingUrl.contains("near-me")) {
                nearMe = true;
                // Clear previous values if any
                selectedFilters = new ArrayList<>();
                if (StringUtils.isEmpty(pageTitle)) {
                    pageTitle = "Near Me";
                }
            }

            // A source of Explore is reported as Home, and a missing source as campaign. These
            // values feed only trackListingVisited.
            if (bundle.containsKey("source")) {
                String source = bundle.getString("source");
                if ("Explore".equalsIgnoreCase(source)) {
                    listingSource = "Home";
                } else {
                    listingSource = source;
                }
            } else {
                listingSource = "campaign";
            }

            if (bundle.containsKey("listing_source_heading")) {
                listingSourceHeading = bundle.getString("listing_source_heading");
            }

            if (bundle.containsKey("listing_source_bucket_title")) {
                listingSourceBucketTitle = bundle.getString("listing_source_bucket_title");
            }
            if (bundle.containsKey("page_url")) {
                pageUrlArg = bundle.getString("page_url");
            }
        }
    }

    /**
     * Without stored meal periods (empty or the JSON "[]") the screen cannot build a MEAL_PERIOD
     * filter, so it goes home instead of reading arguments.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!StringUtils.isEmpty(SharedPref.getMealPeriods()) && !SharedPref.getMealPeriods().equalsIgnoreCase("[]")) {
            readArguments();
            return;
        }
        goToHome();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the fragment's own layout but borrows the activity's toolbar binding, then
        // wires the location title, search icon and back icon. The view model is created here, so
        // it exists before initUi starts the first load.
        setHasOptionsMenu(false);
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_restaurant, container, false);
        listingBinding = ((GenericActivity) requireActivity()).restaurantBinding;
        listingBinding.setShowHeader(true);
        // EzViewModelProvider receives the arguments. The view model is scoped to this fragment
        // and keeps the last response, the next page URL and the banner state.
        listingViewModel = ViewModelProviders.of(this, new EzViewModelProvider(getArguments())).get(ListingViewModel.class);
        if (getActivity() instanceof GenericActivity) {
            locationText = listingBinding.titleText;
            listingBinding.leftText.setText("Your Location");
            locationText.setText(SharedPref.getLocationName());
            listingBinding.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Location picking is blocked while the response carries a dummy location.
                    // Otherwise the city picker opens with request code 666, which
                    // onActivityResult handles.
                    if (listingViewModel.restaurantListingResponse != null && StringUtils.isNotEmpty(listingViewModel.restaurantListingResponse.getDummyLocation())) {
                        return;
                    }
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("Source", getString(R.string.listing_page_location_search));
                    new TrackingUtils.Builder().setContext(getActivity()).trackWithUserInfo(getString(R.string.search_clicked), map, true);
                    AppLog.logInfo("OnClickListener", "clicked");
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("OVERRIDE_BACK", false);
                    bundle.putBoolean("home_as_up", false);
                    bundle.putBoolean("Listing", true);
                    bundle.putString("source", getString(R.string.source_restaurant_listing));
                    openGenericFragmentForResult(bundle, GenericActivity.AttachFragment.MY_CITY_FRAGMENT, 666);
                }
            });

            // Near-me listings follow the device location, so the location title is disabled.
            if (nearMe) {
                listingBinding.titleText.setEnabled(false);
            }

            listingBinding.closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSearch("Top");
                }
            });
        }
        listingBinding.setShowImage(nearMe);
        listingBinding.includeTwo.titleText.setText(pageTitle);
        // Same meal-period guard as onCreate. When they are missing it goes home and returns the
        // root without wiring the back icon.
        if (!StringUtils.isEmpty(SharedPref.getMealPeriods()) && !SharedPref.getMealPeriods().equalsIgnoreCase("[]")) {
            mealPeriods = new Gson().fromJson(SharedPref.getMealPeriods(), new TypeToken<ArrayList<MealPeriod>>() {
            }.getType());

            listingBinding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((GenericActivity) requireActivity()).onBackPressed();
                }
            });

        } else {
            goToHome();
            return fragmentBinding.getRoot();
        }
        return fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // Applies insets to the activity's root and edge-to-edge drawing for this view, then
            // tints the status bar with the gray_shade_22 colour.
            AppUtility.applyInsetPadding(((GenericActivity) getActivity()).getMainBinding().getRoot(), true, true, true);
            Window window = getActivity().getWindow();
            AppUtility.setupEdgeToEdge(window, view, true);
            Context context = fragmentBinding.getRoot().getContext();
            if (context != null) {
                AppUtility.setStatusBarColor(window, ContextCompat.getColor(context, R.color.gray_shade_22), false, true);
            }
        }
    }

    /**
     * Starts a load only when the list is still empty. Near-me listings need fine location before
     * anything is fetched; other listings load at once and refine with a location fix when
     * permission allows.
     */
    @Override
    public void onViewRefresh() {
        super.onViewRefresh();
        if (listingAdapter == null || listingAdapter.getItemCount() == 0) {
            int alpEnabled = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (nearMe) {
                if (!StringUtils.isEmpty(SharedPref.getMealPeriods()) && !SharedPref.getMealPeriods().equalsIgnoreCase("[]")) {
                    // The location service's last fix time is reset to 0 before the near-me fetch
                    // is submitted.
                    LocationService.Companion.getInstance().setLastFixTime(0L);
                    if (alpEnabled == PackageManager.PERMISSION_GRANTED) {
                        setLoadingVisible(true);
                        AppExecutors.getExecutor().submit(new LocationFetcher(getActivity(), false, this));

                    } else {
                        // Without fine permission, the near-me screen shows the location error
                        // text and the permission card instead of a list.
                        showErrorView(0, getString(R.string.allow_location_info_text));
                        showContent();

                        setEmptyVisible(false);

                        getContentView().setVisibility(View.GONE);
                        // When only coarse permission is held, the card title asks for precise
                        // location.
                        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            fragmentBinding.emptyState.titleText.setText("Turn on Precise location");
                        }
                        fragmentBinding.emptyState.cardLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    goToHome();
                    return;
                }
            } else {
                // The list loads first without coordinates. When fine location is granted, a fix
                // is also requested, and onLocationFound reloads with it.
                if (alpEnabled == PackageManager.PERMISSION_GRANTED) {
                    refreshListing(null);
                    AppExecutors.getExecutor().submit(new LocationFetcher(getActivity(), true, this));
                } else {
                    refreshListing(null);
                }
            }
            ((GenericActivity) getActivity()).getMainBinding().composeView.removeAllViews();
        }
    }

    /**
     * Registers a layout listener that removes itself on its first call. It copies the activity
     * container's measured height into the swipe container's bottom margin, so the list sits above
     * that container.
     */
    void adjustBottomMargin() {
        if (getActivity() instanceof GenericActivity) {
            ((GenericActivity) getActivity()).getMainBinding().container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    ((GenericActivity) requireActivity()).getMainBinding().container.removeOnLayoutChangeListener(this);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fragmentBinding.swipeContainer.getLayoutParams();
                    params.bottomMargin = ((GenericActivity) getActivity()).getMainBinding().container.getMeasuredHeight();
                }
            });
        }
    }

    /**
     * Switches between the empty layout (the toolbar block shown) and the list: the items list,
     * refresh layout, action text, footer and selected-filter row take the opposite visibility.
     */
    @Override
    public void setEmptyVisible(boolean visible) {
        fragmentBinding.toolbarLayout.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
        fragmentBinding.itemsList.setVisibility(visible ? View.GONE : View.VISIBLE);
        fragmentBinding.refreshLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        fragmentBinding.toolbarLayout.actionText.setVisibility(visible ? View.GONE : View.VISIBLE);

        fragmentBinding.toolbarLayout.footerText.setVisibility(visible ? View.GONE : View.VISIBLE);
        fragmentBinding.toolbarLayout.recyclerView.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Prepares the date and meal period first, then the list adapter, then triggers the first
     * load, then the chip rows. onViewRefresh calls refreshListing, which reads selectedDate and
     * mealPeriod, so the date step must come before it.
     */
    @Override
    public void initUi() {
        setEmptyVisible(false);
        setLoadingVisible(true);
        fragmentBinding.refreshLayout.setOnRefreshListener(this);
        // Default slot is now plus the stored offset. For eatout listings it is replaced by
        // earliestSelectableDate when the day difference is positive.
        Calendar slotStart = currentTimeSlot();
        if (selectedFilters.contains(new SelectableFilter(EATOUT, "eatout")) && DateTextFormatter.dayDifference(new Time(), slotStart.getTimeInMillis(), earliestSelectableDate().getTimeInMillis()) > 0) {
            slotStart = earliestSelectableDate();
        }
        // A ParseException from the meal-period helpers is printed, and the rest of initUi still
        // runs.
        try {
            if (mealPeriod != null) {
                Bundle bundle = getArguments();
                // A calendar argument or a date parsed from the filters wins. Otherwise the
                // current slot goes through Utils.advanceIfPastEnd with the chosen period.
                if (bundle != null && (bundle.containsKey("calendar") || selectedDate != null)) {
                    slotStart = selectedDate;
                } else {
                    Utils.advanceIfPastEnd(mealPeriod, slotStart);
                }
                updateDateLabel(slotStart, mealPeriod, 2);
            } else if (StringUtils.isEmpty(SharedPref.getMealPeriods()) || SharedPref.getMealPeriods().equalsIgnoreCase("[]")) {
                goToHome();
                return;
            } else if (mealPeriods == null) {
                // With no parsed meal-period list to choose from, the hosting activity is
                // finished.
                requireActivity().finish();
                return;
            } else {
                if (getArguments() != null && selectedDate != null) {
                    slotStart = selectedDate;
                }
                // Uses the period at the index Utils.getCurrentMealPeriodIndex returns for the
                // slot time.
                updateDateLabel(slotStart, (MealPeriod) mealPeriods.get(Utils.getCurrentMealPeriodIndex(mealPeriods, slotStart)), 2);
            }
        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        int margin = DimensionUtils.dpToPx(15.0F, requireContext());
        // Item spacing is based on 15dp. If that converts to 30px, the decoration gets 30, 39 (30
        // × 1.3) and 300 (30 × 10) for its spacing values.
        fragmentBinding.itemsList.addItemDecoration(new SpacingItemDecoration(margin, 1, true, true, (int) (margin * 1.3), margin * 10));
        listingAdapter = new RestaurantListAdapter2(getActivity(), false);
        fragmentBinding.itemsList.setAdapter(listingAdapter);

        // A zero-duration translation by its own width parks the go-to-top layout off screen. The
        // scroll listener in initViewModel slides it in and out.
        fragmentBinding.contentLayout.animate().translationX(fragmentBinding.contentLayout.getWidth()).setDuration(0);
        // First load. It runs only after the date, meal period and adapter above are ready.
        if (getActivity() instanceof GenericActivity) {
            onViewRefresh();
        }

        margin = DimensionUtils.dpToPx(11.0F, requireContext());
        listingBinding.recyclerView.addItemDecoration(new SpacingItemDecoration(margin, 0, true, true, margin, margin));
        // Horizontal quick-filter row whose layout manager refuses vertical scrolling; nested
        // scrolling is also turned off.
        listingBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listingBinding.recyclerView.setNestedScrollingEnabled(false);

        smartFilterAdapter = new SmartFilterAdapter();
        // The selected-filter row wraps chips onto new lines: row direction, start justification,
        // wrap enabled.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(requireContext());
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(0);
        flexboxLayoutManager.setFlexWrap(1);
        fragmentBinding.toolbarLayout.recyclerView.setLayoutManager(flexboxLayoutManager);
        fragmentBinding.toolbarLayout.recyclerView.addItemDecoration(new SpacingItemDecoration(5, DimensionUtils.dpToPx(10.0F, requireContext()), DimensionUtils.dpToPx(10.0F, getContext()), 5));
        selectedFilterAdapter = new SelectedFilterAdapter();

        // Handles a chip tap that carries the newly selected and/or the newly unselected chip. It
        // updates selectedFilters, filterData and the selected-filter row, tracks the change, sets
        // the refreshing variable and reloads.
        smartFilterAdapter.setListener(new QuikFilterListener() {
            @Override
            public void onFilterChanged(QuikFilter quikFilter, QuikFilter unselectedFilter) {
                smartFilterAdapter.setHideTick(false);
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("filter_type", getString(R.string.quick_filter_selected));

                // A newly selected chip is recorded only while a meal period is set. It is added
                // as a SelectableFilter keyed by the RestaurantSearch for the chip's key.
                if (null != mealPeriod) {
                    if (null != quikFilter) {
                        selectedFilters.add(new SelectableFilter(RestaurantSearch.getRestaurantSearch(quikFilter.getKey()), quikFilter.getCode()));
                        markQuickFilterSelected(quikFilter);
                        listingBinding.includeOne.setExpanded(true);
                        quickFilterNames.add(quikFilter.name);
                    }
                }

                // Finds the first stored filter with the unselected chip's code, removes it,
                // reloads and drops its name from the tracked list. Either way, its marks in
                // filterData are then cleared.
                if (unselectedFilter != null) {
                    int pos = -1;
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        if (unselectedFilter.getCode().equals(((SelectableFilter) selectedFilters.get(i)).code)) {
                            pos = i;
                            break;
                        }
                    }
                    if (pos >= 0) {
                        selectedFilters.remove(pos);
                        selectedFilterAdapter.removeFilter(unselectedFilter);
                        selectedFilters.remove(unselectedFilter);
                        selectedFilterAdapter.removeFilter(unselectedFilter);
                        smartFilterAdapter.setPendingFilter(unselectedFilter);
                        fragmentBinding.refreshLayout.setRefreshing(true);
                        refreshListing(userLocation);
                        if (!quickFilterNames.isEmpty()) {
                            quickFilterNames.remove(unselectedFilter.name);
                        }
                    }

                    unselectQuickFilter(selectedFilters, unselectedFilter);
                }

                map.put("quick_filter_applied", quickFilterNames.isEmpty() ? null : quickFilterNames);
                if (StringUtils.isNotEmpty(pageUrlArg)) {
                    map.put("url", pageUrlArg);
                }
                new TrackingUtils.Builder().setContext(getActivity()).enrichAndTrack(map, getString(R.string.event_restaurantListing_filter_applied), true);

                // The same decision as in onActivityResult and the dialog callbacks. Equal sizes
                // with different content set the variable; different sizes set it only when some
                // selection is missing from the defaults; identical lists clear it. Example:
                // defaults [veg], selections [veg, bar] gives true.
                ArrayList userSelections = new ArrayList<>(selectedFilters);
                removeDefaultSelections(userSelections);
                if (defaultFilters.size() == userSelections.size() && !defaultFilters.equals(userSelections)) {
                    fragmentBinding.setRefreshing(true);
                } else if (defaultFilters.size() != userSelections.size()) {
                    boolean enableRemoveFilter = false;
                    for (SelectableFilter selectableFilter : (ArrayList<SelectableFilter>) userSelections) {
                        if (!defaultFilters.contains(selectableFilter)) {
                            enableRemoveFilter = true;
                            break;
                        }
                    }
                    fragmentBinding.setRefreshing(enableRemoveFilter);
                } else {
                    fragmentBinding.setRefreshing(false);
                }


                // Reloads with the updated list, then shows the new chip in the selected-filter
                // row.
                fragmentBinding.refreshLayout.setRefreshing(true);
                refreshListing(userLocation);

                if (quikFilter != null) {
                    selectedFilterAdapter.addFilter(quikFilter);
                }

            }
        });
        listingBinding.recyclerView.setAdapter(smartFilterAdapter);

        if (selectedFilterAdapter != null) {
            // Tapping a chip in the selected row removes it from that row, marks it pending in the
            // quick-filter adapter, reloads and clears its marks in filterData. Clearing the row
            // turns the refreshing variable off.
            selectedFilterAdapter.setFilterListener(new SelectedFilterAdapter.OnFilterChangeListener() {
                @Override
                public void onFilterSelected(QuikFilter filter) {
                    if (filter != null) {
                        selectedFilters.remove(filter);
                        selectedFilterAdapter.removeFilter(filter);
                        smartFilterAdapter.setPendingFilter(filter);
                        fragmentBinding.refreshLayout.setRefreshing(true);
                        refreshListing(userLocation);
                        unselectQuickFilter(selectedFilters, filter);
                    }
                }

                @Override
                public void onFilterCleared() {
                    fragmentBinding.setRefreshing(false);
                }
            });

            fragmentBinding.toolbarLayout.recyclerView.setAdapter(selectedFilterAdapter);
        }
    }

    /**
     * Reverses the marking for a deselected chip: every filter in filterData with the chip's code
     * is unselected, and its group count drops by one without going below zero. filtersModified is
     * not changed here.
     */
    private void unselectQuickFilter(ArrayList<SelectableFilter> selectedFilters, QuikFilter selectableFilter) {
        if (null == filterData) {
            return;
        }
        ArrayList<FilterModelList> filters = filterData.filterTypeList;
        FilterModelList filterModelList = null;
        for (int i = 0; i < filters.size(); i++) {
            filterModelList = filters.get(i);
            int selected = filterModelList.count;
            for (int j = 0; j < filterModelList.data.size(); j++) {
                SelectableFilter filter = filterModelList.data.get(j);
                if ((selectableFilter.getCode().equals(filter.code))) {
                    if (selected > 0) {
                        filterModelList.count = --selected;
                    }
                    for (int k = 0; k < selectedFilters.size(); k++) {
                        if (filter.isSelected()) {
                            filter.setSelected(false);
                        }
                    }
                }
                filterModelList.data.set(j, filter);
            }
            filters.set(i, filterModelList);
        }
        if (null != filterModelList) {
            filterData.filterTypeList = filters;
        }
    }

    /**
     * Retry from the error view. A listing that needs location but lacks fine permission asks for
     * it with request code 11 instead of reloading; otherwise it reloads with the current filters.
     */
    @Override
    public void retry() {
        int alpEnabled = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (alpEnabled != PackageManager.PERMISSION_GRANTED && (nearMe || selectedFilters.contains(new SelectableFilter(SORT_BY, "default")))) {
            DialogUtils.sendPermissionRequest(getActivity(), 11);
            return;
        }
        setLoadingVisible(true);
        fetchListing(new SelectableFilter[0]);
    }

    /**
     * Pull-to-refresh reruns the current query with no extra filters. The spinner is stopped in
     * handleListingResponse.
     */
    @Override
    public void onRefresh() {
        fetchListing(new SelectableFilter[0]);
    }

    /**
     * Hands the progress bar to the base class as the content view. The near-me permission paths
     * hide it directly.
     */
    @Override
    public View getContentView() {
        return fragmentBinding.progressBar;
    }

    @Override
    public void onDateChanged(Calendar date) {
    }

    @Override
    public void onSlotSelected(String slot) {
    }

    /**
     * Sets up the list layout, hides the permission card and wires the reset button, which returns
     * the screen to the argument filters.
     */
    @Override
    public void initToolbar() {
        fragmentBinding.itemsList.setItemAnimator(new DefaultItemAnimator());
        fragmentBinding.itemsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentBinding.emptyState.cardLayout.setVisibility(View.GONE);

        View resetBtn = requireView().findViewById(R.id.resetBtn);
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing filtersModified lets the next response replace filterData again.
                // resetFilters restores the defaults and reloads before the chip and dialog state
                // are cleared.
                filtersModified = false;
                resetFilters();
                fragmentBinding.setRefreshing(false);
                trackRemoveFilterClick();
                if (selectedFilterAdapter != null) {
                    selectedFilterAdapter.clearFilters();
                }
                // After a dialog apply, selected entries of allFilters are taken out of
                // selectedFilters, and filterData's groups are refilled from the last response.
                if (filtersFromDialog) {
                    for (SelectableFilter selectableFilter : (ArrayList<SelectableFilter>) allFilters) {
                        if (selectableFilter.isSelected()) {
                            selectedFilters.remove(selectableFilter);
                        }
                        restoreFilterTypes();
                    }
                }
                // Hides the chip ticks, collapses the filter section and shows loading while the
                // reload started by resetFilters is pending.
                smartFilterAdapter.setHideTick(true);
                listingBinding.includeOne.setExpanded(false);
                setLoadingVisible(true);
            }
        });
    }

    /**
     * Refills the working filter groups from the groups of the last successful response.
     */
    private void restoreFilterTypes() {
        if (null == filterData) {
            return;
        }
        filterData.filterTypeList.clear();
        filterData.filterTypeList.addAll(responseFilterData.filterTypeList);
    }

    /**
     * Refills the existing selectedFilters list (the object is not replaced) with the argument
     * filters and reloads with the last known location.
     */
    private void resetFilters() {
        selectedFilters.clear();
        selectedFilters.addAll(defaultFilters);
        refreshListing(userLocation);
    }

    @Override
    public void onPeriodSelected(int selected) {
    }

    /**
     * Returns now moved forward by SharedPref.getSlotOffsetMinutes(); for example an offset of 30
     * at 19:10 gives 19:40. Used as the default slot in initUi, the date picker's minimum and the
     * meal-period dialog's start.
     */
    public Calendar currentTimeSlot() {
        float minute = (float) Calendar.getInstance().get(Calendar.MINUTE);
        float slotMinute = minute / 30.0f;
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        hour += (int) Math.ceil(slotMinute);
        Calendar bookCal = Calendar.getInstance();
        bookCal.add(Calendar.MINUTE, SharedPref.getSlotOffsetMinutes());
        return bookCal;
    }


    /**
     * Appends the given filters to selectedFilters, builds the search URL from the whole list and
     * listingUrl, and asks the view model for that page. An empty array reruns the current query.
     */
    public void fetchListing(SelectableFilter... selectableFilters) {
        selectedFilters.addAll(Arrays.asList(selectableFilters));

        String searchUrl = SearchUrlBuilder.create().buildSearchUrl(selectedFilters, this.listingUrl);
        // The fragment is both the lifecycle owner and the observer, so responses arrive in
        // onChanged.
        listingViewModel.getRestaurantData(searchUrl).observe(this, NewRestaurantFragment.this);
        fragmentBinding.itemsList.scrollToPosition(0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private boolean openedSettings;

    /**
     * Handles the filter screen (request 1), the city picker (666) and request 672, which calls
     * retry. For eatout listings the date label can then move to the earliest selectable date, and
     * request 1 reloads last.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            setLoadingVisible(true);

            // Request 1 returns a whole new filter list under filterMap, replacing
            // selectedFilters.
            selectedFilters = (ArrayList) data.getSerializableExtra("filterMap");

            ArrayList userSelections = new ArrayList<>(selectedFilters);
            removeDefaultSelections(userSelections);
            if (defaultFilters.size() == userSelections.size() && !defaultFilters.equals(userSelections)) {
                fragmentBinding.setRefreshing(true);
            } else if (defaultFilters.size() != userSelections.size()) {
                boolean enableRemoveFilter = false;
                for (SelectableFilter selectableFilter : (ArrayList<SelectableFilter>) userSelections) {
                    if (!defaultFilters.contains(selectableFilter)) {
                        enableRemoveFilter = true;
                        break;
                    }
                }
                fragmentBinding.setRefreshing(enableRemoveFilter);
            } else {
                fragmentBinding.setRefreshing(false);
            }

            // The default sort needs coordinates. With permission it clears userLocation and
            // fetches a fix, and onLocationFound reloads; without it the settings dialog or a
            // request with code 11 is shown. It returns early, so nothing is reloaded here.
            if (selectedFilters.contains(new SelectableFilter(SORT_BY, "default"))) {
                int alpEnabled = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
                if (alpEnabled == PackageManager.PERMISSION_GRANTED) {
                    userLocation = null;
                    AppExecutors.getExecutor().submit(new LocationFetcher(getActivity(), false, this));
                } else if (PermissionRestaurant.getInstance().isPermissionDeniedForEver()) {
                    showLocationPermissionDialog();
                } else {
                    DialogUtils.sendTransactionPermissionRequest(getActivity(), 11, getTransactionTime());
                }
                return;
            }
        } else if (requestCode == 666) {
            if (resultCode == Activity.RESULT_OK) {
                // A new city from the picker replaces any LOCATION filter, and the list reloads
                // with the stored location name.
                removeFilterByType(selectedFilters, LOCATION);
                if (locationText != null) {
                    listingBinding.leftText.setText("Your Location");
                    locationText.setText(StringUtils.isEmpty(SharedPref.getLocationName()) ? "" : SharedPref.getLocationName());
                    setLoadingVisible(true);
                    fetchListing(new SelectableFilter[0]);
                }
            }
        } else if (requestCode == 672) {
            retry();
        }

        // For eatout listings this can move the date label for every request code handled above.
        if (selectedFilters.contains(new SelectableFilter(EATOUT, "eatout")) && DateTextFormatter.dayDifference(new Time(), selectedDate.getTimeInMillis(), earliestSelectableDate().getTimeInMillis()) > 0) {
            updateDateLabel(earliestSelectableDate(), mealPeriod, 2);
        }
        if (requestCode == 1 && data != null) {
            refreshListing(userLocation);
        }
    }


    /**
     * Only the referral result whose request time matches this fragment's transaction time is
     * passed to the adapter, so results started elsewhere are ignored.
     */
    @Subscribe
    public void onApplyReferralCodeResponse(PointsResponse pointsResponse) {
        if (getTransactionTime() != pointsResponse.getRequestTime())
            return;

        if (listingAdapter != null) {
            listingAdapter.setStatus(pointsResponse.isSuccess(), pointsResponse.getErrorMessage());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration here pairs with the unregister in onDetach, so bus events reach the
        // fragment only while it is attached.
        BusProvider.bus.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BusProvider.bus.unregister(this);
    }

    /**
     * Single observer for both view-model streams: bookmark results and listing pages. Any other
     * type is ignored.
     */
    @Override
    public void onChanged(@Nullable Object object) {
        if (object instanceof RestaurantResponse) {
            handleFavouriteResponse(((RestaurantResponse) object));
        } else if (object instanceof RestaurantListingResponse) {
            handleListingResponse((RestaurantListingResponse) object);
        }
    }

    /**
     * Applies a listing page: it stops the loaders, updates the location text, header banner and
     * title, handles errors, stores paging, filter and banner state, then fills or extends the
     * adapter and re-syncs the chips. Later pages reuse the state that page 1 stored.
     */
    private void handleListingResponse(RestaurantListingResponse response) {
        listingViewModel.setNetworCallRunning(false);
        fragmentBinding.refreshLayout.setRefreshing(false);
        setLoadingVisible(false);
        showContent();
        setEmptyVisible(false);
        listingViewModel.restaurantListingResponse = response;

        // Fire listing_visited event on the first response
        if (response != null && !listingTracked) {
            trackListingVisited();
            listingTracked = true;
        }

        listingBinding.leftText.setText("Your Location");

        // For near-me listings, or when the query uses lat_long, the location name comes from
        // location_info.name in the raw JSON.
        if (response != null && response.getRawJson() != null && (nearMe || (response.getRawJson().optString("QueryParam").contains("lat_long")))) {
            String location = response.getRawJson().optJSONObject("location_info").optString("name");
            locationText.setText(location);
        } else {
            locationText.setText(SharedPref.getLocationName());
        }

        // A dummy location always wins, and it also disables the location picker.
        if (response != null && StringUtils.isNotEmpty(response.getDummyLocation())) {
            locationText.setText(response.getDummyLocation());
        }

        // The header banner spans the screen width at 0.46 of that width in height; on a screen
        // 1080px wide it is 496px tall. A GIF is used in preference to a static image.
        if (response != null && response.getRawJson() != null && (StringUtils.isNotEmpty(response.getHeaderBanner()) || StringUtils.isNotEmpty(response.getHeaderBannerGif()))) {
            DisplayMetrics displayMetrics = AppUtils.getDisplayMetrics();
            int width = (int) (displayMetrics.widthPixels * 1.0);
            listingBinding.includeTwo.imageView.getLayoutParams().height = (int) (width * 0.46);
            listingBinding.includeTwo.imageView.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(response.getHeaderBannerGif())) {
                Glide.with(requireContext()).asGif().load(response.getHeaderBannerGif()).into(listingBinding.includeTwo.imageView);
            } else if (StringUtils.isNotEmpty(response.getHeaderBanner())) {
                Glide.with(requireContext()).load(response.getHeaderBanner()).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().into(listingBinding.includeTwo.imageView);
            }
            if (StringUtils.isNotEmpty(response.getTitle())) {
                listingBinding.includeTwo.titleText.setVisibility(View.VISIBLE);
                listingBinding.includeTwo.titleText.setText(response.getTitle());
            } else {
                // Without a title, the divider is hidden too.
                listingBinding.includeTwo.divider.setVisibility(View.GONE);
                listingBinding.includeTwo.titleText.setVisibility(View.GONE);
            }
        } else {
            listingBinding.includeTwo.imageView.setVisibility(View.GONE);
            listingBinding.includeTwo.titleText.setVisibility(View.GONE);
        }

        if (!nearMe && response != null && StringUtils.isNotEmpty(response.getTitle())) {
            getActionBar().setTitle(response.getTitle());
        }

        if (nearMe) {
            fragmentBinding.emptyState.cardLayout.setVisibility(View.GONE);
        }

        // When the adapter has no next-page URL, the error view replaces the screen. When it has
        // one, the adapter shows its loading row and the error appears as a toast.
        if (response == null || response.getRawJson() == null || !response.isSuccess()) {
            if (StringUtils.isEmpty(listingAdapter.getNextPageUrl())) {
                if (response != null && response.getErrorMessage() != null) {
                    if (response.getErrorResponse() != null) {
                        showApiError(response.getErrorType(), response.getErrorResponse());
                    } else {
                        showErrorView(0, response.getErrorMessage());
                    }
                } else {
                    showErrorView(0, "Oops, Error !!! ");
                }
            } else {
                listingAdapter.showLoading();
                if (response != null && StringUtils.isNotEmpty(response.getErrorMessage())) {
                    MessageUtils.showToast(getContext(), response.getErrorMessage());
                } else {
                    MessageUtils.showToast(getContext(), getString(R.string.default_error_msg));
                }
            }
            return;
        }
        listingViewModel.nextUrl = response.getNextPageUrl();

        getActivity().invalidateOptionsMenu();
        responseFilterData = response.getFilterData();
        queryParam = response.getQueryParam();

        // Filter data from the response replaces filterData only while no dialog or chip change is
        // pending. The filter section hides when the response has none.
        if (!filtersFromDialog && !filtersModified) {
            filterData = response.getFilterData();
            listingBinding.includeOne.getRoot().setVisibility(filterData == null ? View.GONE : View.VISIBLE);
            filtersFromDialog = false;
        }
        quickFilterItems = response.getQuickFilters() == null ? new ArrayList<>() : response.getQuickFilters().items;

        // Banner state resets only on page 1, so rotation and pending counts carry on across later
        // pages.
        if (response.getCurrentPage() == 1) {
            listingViewModel.listingBanners = response.getListingBanners();
        }

        ArrayList<RestaurantList> restaurants = new ArrayList<>();

        if (response.getCurrentPage() == 1) {
            handleFirstPage(response);
            if (showHeader) {
                int margin = DimensionUtils.dpToPx(15.0F, requireContext());
                // Replaces the decoration at index 0 (added in initUi) with one built for a list
                // that starts with a header row.
                fragmentBinding.itemsList.removeItemDecorationAt(0);
                fragmentBinding.itemsList.addItemDecoration(new SpacingItemDecoration(margin, 1, false, true, 0, margin * 10));
                DestinationHeader headerList = response.getDestinationHeader();
                RestaurantList restaurantHeader = new RestaurantList();
                restaurantHeader.setHeader(headerList);
                restaurants.add(restaurantHeader);
            }

        }

        // Page 1 with no restaurants falls to the else branch; later pages pass here even when
        // empty.
        if (response.getRestaurants() != null && (response.getRestaurants().size() > 0 || response.getCurrentPage() != 1)) {
            restaurants.addAll(insertBanners(response.getRestaurants()));
            if (listingAdapter == null) {
                listingAdapter = new RestaurantListAdapter2(getActivity(), restaurants, response.isCelebration(), false);
                fragmentBinding.itemsList.setAdapter(listingAdapter);
                listingAdapter.setNextPageUrl(response.getNextPageUrl());
                QuickFilterModel quickFilterModel = response.getQuickFilters();
                applyQuickFilterSelection(quickFilterItems, selectedFilters, quickFilterModel != null && quickFilterModel.isMutuallyExclusive);
            } else {
                listingAdapter.setNextPageUrl(response.getNextPageUrl());
                // Later pages are appended. Page 1 replaces the list and re-syncs the chips with
                // selectedFilters.
                if (response.getCurrentPage() > 1) {
                    listingAdapter.appendRestaurants(restaurants, response.isCelebration());
                } else {
                    listingAdapter.setRestaurants(restaurants, response.isCelebration());
                    QuickFilterModel quickFilterModel = response.getQuickFilters();
                    applyQuickFilterSelection(quickFilterItems, selectedFilters, quickFilterModel != null && quickFilterModel.isMutuallyExclusive);
                }
            }
        } else {
            // With no restaurants, the chips are still synced when the response has quick filters.
            if ((smartFilterAdapter != null && (response.getQuickFilters() != null && response.getQuickFilters().items != null && response.getQuickFilters().items.size() > 0))) {
                QuickFilterModel quickFilterModel = response.getQuickFilters();
                applyQuickFilterSelection(quickFilterModel.items, selectedFilters, quickFilterModel.isMutuallyExclusive);
            }

            // With no restaurants and no header row, the empty state shows and the app bar
            // collapses. With only a header row, the adapter shows just the header.
            if (restaurants.isEmpty()) {
                setEmptyVisible(true);
                ((GenericActivity) requireActivity()).getAppBarLayout().setExpanded(false, false);
            } else {
                listingAdapter.setRestaurants(restaurants, response.isCelebration());
            }
        }

        // Listeners are set again for each first page.
        if (response.getCurrentPage() == 1) {
            fragmentBinding.itemsList.getLayoutManager().scrollToPosition(0);
            setupAdapterListeners();
        }
    }


    /**
     * Sets the toolbar up for page 1. Without a header it shows the left, close and date parts as
     * the response flags say, may show the meal-period intro and expands the filters. With a
     * header it switches the activity to its food-trend toolbar and names the screen after the
     * header title.
     */
    private void handleFirstPage(RestaurantListingResponse response) {
        showHeader = false;
        if (!response.getHasHeader()) {
            listingBinding.setShowHeader(false);
            listingBinding.setShowLeftLayout(response.isCelebration());
            listingBinding.setShowClose(response.isChristmas());
            listingBinding.setShowRightLayout(response.getDateMpVisible());
            // Posted to the date label so it runs after layout. The intro flag is saved as soon as
            // the first check passes, even when the response flags then keep the dialog hidden, so
            // the check passes at most once.
            listingBinding.rightText.post(new Runnable() {
                @Override
                public void run() {
                    if (!SharedPref.isMealPeriodIntroShown() && !response.isCelebration() && !response.isChristmas() && !response.getHasHeader() && getArguments() != null && !getArguments().containsKey("meal_period") && !mealPeriodFromArgs) {
                        SharedPref.setMealPeriodIntroShown(true);
                        if (!response.isCelebration() && !response.isChristmas() && response.getDateMpVisible() && response.getIntroDateMpVisible()) {
                            showMealPeriodDialog();
                        }
                    }
                }
            });


            // With more than two stored filters, any entry with a positive count expands the
            // filter section.
            if (selectedFilters.size() > 2) {
                for (SelectableFilter selectableFilter : (ArrayList<SelectableFilter>) selectedFilters) {
                    for (int j = 0; j < selectedFilters.size(); j++) {
                        if (selectableFilter.count > 0) {
                            listingBinding.includeOne.setExpanded(true);
                        }
                    }
                }
            }

            return;
        } else {
            showHeader = true;
            listingBinding.setShowHeader(true);
        }

        if (response.getRestaurants().size() == 0) {
            setEmptyVisible(false);
        }

        if (showHeader) {

            ((GenericActivity) requireActivity()).setupFoodTrendToolbar();

            setScreenName(response.getDestinationHeader().title);
        }
    }

    /**
     * Wires the header callbacks of the list adapter: membership submit, the view it reports as
     * shown, info sheet and header action. handleListingResponse calls it on every first page.
     */
    void setupAdapterListeners() {
        listingAdapter.setHeaderListener(new RestaurantListAdapter2.RestaurantActionListener() {
            @Override
            public void onMembershipSubmit(String value) {
                // The referral result comes back as a PointsResponse bus event and is matched by
                // this transaction time in onApplyReferralCodeResponse.
                AppExecutors.getExecutor().submit(new ReferralTask(getTransactionTime(), value, true, "jetprivilege"));
            }


            @Override
            public void onIndusindShown() {
                // Hides the date label and shows the activity's overlay, container and divider in
                // place of its compose view, after adjusting the list's bottom margin for the
                // container.
                listingBinding.rightText.setVisibility(View.GONE);
                if (getActivity() instanceof GenericActivity) {
                    adjustBottomMargin();
                    ((GenericActivity) getActivity()).getMainBinding().overlay.setVisibility(View.VISIBLE);
                    ((GenericActivity) getActivity()).getMainBinding().container.setVisibility(View.VISIBLE);
                    ((GenericActivity) getActivity()).getMainBinding().toolbarContent.bottomDivider.setVisibility(View.VISIBLE);
                    ((GenericActivity) getActivity()).getMainBinding().composeView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onHeaderInfoClick(String category, String list) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 24);
                bundle.putString("destination_title", category);
                bundle.putString("destination_content", list);

                CommonDialogBottomSheet.Companion.newInstance(bundle).show(getChildFragmentManager(), null);
            }

            @Override
            public void onHeaderActionClick(String text, String type) {
                // A deeplink type goes through DeeplinkHandler when hosted by a BaseActivity. A
                // webview type opens the URL in the web fragment, and other types do nothing.
                if ("deeplink".equalsIgnoreCase(type)) {
                    if (getActivity() instanceof BaseActivity) {
                        DeeplinkHandler deeplinkHandler = new DeeplinkHandler(getActivity());
                        deeplinkHandler.handleDeeplink(Uri.parse(text), new Bundle());
                    }
                } else if ("webview".equalsIgnoreCase(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", text);
                    openGenericFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT);
                }
            }
        });
    }

    /**
     * Sort sheet callback; passes the option's code and display name on to applySort.
     */
    private void onSortSelected(SortingModel selectedOption) {
        applySort(selectedOption.code, selectedOption.name);
    }

    /**
     * LocationFetcher error callback; shows the message as a toast.
     */
    @Override
    public void onError(String errorMessage) {
        MessageUtils.showToast(getActivity(), errorMessage);
    }

    @Subscribe
    public void onLocationPermissionReceived(PermissionRestaurant permission) {
        // A granted permission hides the card and fetches a fix. A refusal on a near-me listing
        // either fetches a fix (when fine permission is somehow held and there is no location yet)
        // or shows the permission card again.
        if (permission.isPermissionGranted()) {
            setLoadingVisible(true);
            fragmentBinding.emptyState.cardLayout.setVisibility(View.GONE);
            AppExecutors.getExecutor().submit(new LocationFetcher(getActivity(), false, this));
        } else if (nearMe) {
            int alpEnabled = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (alpEnabled == PackageManager.PERMISSION_GRANTED) {
                if (userLocation == null) {
                    AppExecutors.getExecutor().submit(new LocationFetcher(getActivity(), false, this));
                }
            } else {

                showContent();

                setEmptyVisible(false);

                getContentView().setVisibility(View.GONE);
                fragmentBinding.emptyState.cardLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe
    public void onLoggedIn(Integer integer) {
        // Only the value 10 on this Integer event reloads the listing.
        if (integer == 10) {
            refreshListing(userLocation);
        }
    }


    /**
     * Filter dialog apply. The dialog's list and filter data become the working state, the chips
     * are re-synced, the refreshing variable is recomputed, and then the list reloads or a
     * location is requested first for the default sort.
     */
    @Override
    public void onFiltersApplied(ArrayList filters, FilterData filterData) {
        filtersFromDialog = true;
        this.filterData = filterData;
        if (selectedFilterAdapter != null) {
            selectedFilterAdapter.clearFilters();
        }
        // Chip syncing here uses the selectedFilters from before the dialog's list is assigned
        // below.
        for (int i = 0; i < quickFilterItems.size(); i++) {
            QuikFilter quikFilter = (QuikFilter) quickFilterItems.get(i);
            for (SelectableFilter selectableFilter : (ArrayList<SelectableFilter>) selectedFilters) {
                if (quikFilter.getCode().equals(selectableFilter.code)) {
                    quikFilter.setSelected(true);
                    selectedFilterAdapter.addFilter(quikFilter);
                }
            }
        }
        smartFilterAdapter.notifyDataSetChanged();
        setLoadingVisible(true);
        // selectedFilters now refers to the dialog's list object itself, so later changes here
        // also change that list.
        selectedFilters = filters;
        allFilters.clear();
        allFilters.addAll(filters);
        this.removeDefaultSelections(allFilters);
        if (defaultFilters.size() == allFilters.size() && !defaultFilters.equals(allFilters)) {
            fragmentBinding.setRefreshing(true);
        } else if (defaultFilters.size() != allFilters.size()) {
            boolean enableRemoveFilter = false;
            for (SelectableFilter selectableFilter : (ArrayList<SelectableFilter>) allFilters) {
                if (!defaultFilters.contains(selectableFilter)) {
                    enableRemoveFilter = true;
                    break;
                }
            }
            fragmentBinding.setRefreshing(enableRemoveFilter);
        } else {
            fragmentBinding.setRefreshing(false);
        }

        if (selectedFilters.contains(new SelectableFilter(SORT_BY, "default"))) {
            int alpEnabled = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (alpEnabled == PackageManager.PERMISSION_GRANTED) {
                userLocation = null;
                AppExecutors.getExecutor().submit(new LocationFetcher(getActivity(), false, this));
            } else if (PermissionRestaurant.getInstance().isPermissionDeniedForEver()) {
                showLocationPermissionDialog();
            } else {
                DialogUtils.sendTransactionPermissionRequest(getActivity(), 11, getTransactionTime());
            }
        } else {
            if (selectedFilters.contains(new SelectableFilter(EATOUT, "eatout")) && DateTextFormatter.dayDifference(new Time(), selectedDate.getTimeInMillis(), earliestSelectableDate().getTimeInMillis()) > 0) {
                updateDateLabel(earliestSelectableDate(), mealPeriod, 2);
            }
            // Any filter group with a non-zero count expands the filter section.
            for (int i = 0; i < filterData.filterTypeList.size(); i++) {
                FilterModelList list = filterData.filterTypeList.get(i);
                if (list.count != 0) {
                    listingBinding.includeOne.setExpanded(true);

                }
            }
            refreshListing(userLocation);
        }
    }

    /**
     * The dialog's selection changed without a plain apply. It collapses the filters, clears both
     * pending flags so responses may refresh filterData again, hides the chip ticks and then
     * follows the same path as onFiltersApplied.
     */
    @Override
    public void onSelectedFiltersChanged(ArrayList list) {
        listingBinding.includeOne.setExpanded(false);
        if (selectedFilterAdapter != null) {
            selectedFilterAdapter.clearFilters();
        }
        filtersModified = false;
        filtersFromDialog = false;
        for (int i = 0; i < quickFilterItems.size(); i++) {
            QuikFilter quikFilter = (QuikFilter) quickFilterItems.get(i);
            for (SelectableFilter selectableFilter : (ArrayList<SelectableFilter>) selectedFilters) {
                if (quikFilter.getCode().equals(selectableFilter.code)) {
                    quikFilter.setSelected(true);
                    selectedFilterAdapter.addFilter(quikFilter);
                }
            }
        }
        smartFilterAdapter.setHideTick(true);
        smartFilterAdapter.notifyDataSetChanged();
        setLoadingVisible(true);
        selectedFilters = list;
        allFilters.clear();
        allFilters.addAll(list);
        this.removeDefaultSelections(allFilters);

        if (defaultFilters.size() == allFilters.size() && !defaultFilters.equals(allFilters)) {
            fragmentBinding.setRefreshing(true);
        } else if (defaultFilters.size() != allFilters.size()) {
            boolean enableRemoveFilter = false;
            for (SelectableFilter selectableFilter : (ArrayList<SelectableFilter>) allFilters) {
                if (!defaultFilters.contains(selectableFilter)) {
                    enableRemoveFilter = true;
                    break;
                }
            }
            fragmentBinding.setRefreshing(enableRemoveFilter);
        } else {
            fragmentBinding.setRefreshing(false);
        }

        if (selectedFilters.contains(new SelectableFilter(SORT_BY, "default"))) {
            int alpEnabled = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (alpEnabled == PackageManager.PERMISSION_GRANTED) {
                userLocation = null;
                AppExecutors.getExecutor().submit(new LocationFetcher(getActivity(), false, this));
            } else if (PermissionRestaurant.getInstance().isPermissionDeniedForEver()) {
                showLocationPermissionDialog();
            } else {
                DialogUtils.sendTransactionPermissionRequest(getActivity(), 11, getTransactionTime());
            }
        } else {
            if (selectedFilters.contains(new SelectableFilter(EATOUT, "eatout")) && DateTextFormatter.dayDifference(new Time(), selectedDate.getTimeInMillis(), earliestSelectableDate().getTimeInMillis()) > 0) {
                updateDateLabel(earliestSelectableDate(), mealPeriod, 2);
            }
            refreshListing(userLocation);
        }
    }

    public void onTimeSelected(String time) {
    }

    /**
     * Reports the screen to Firebase Analytics and restores the location text, preferring the
     * response's dummy location.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((ZenvoVio) getActivity().getApplication()).getFirebaseAnalytics().setCurrentScreen(getActivity(), "NewRestaurantFragment", "NewRestaurantFragment");
        }
        listingBinding.leftText.setText("Your Location");
        RestaurantListingResponse response = listingViewModel.restaurantListingResponse;
        if (response != null && StringUtils.isNotEmpty(response.getDummyLocation())) {
            locationText.setText(response.getDummyLocation());
        } else {
            listingBinding.titleText.setText(SharedPref.getLocationName());
        }
    }

    /**
     * Coming back from the app settings page opened by the permission dialog, a near-me listing
     * that now has fine location fetches a fix. openedSettings is cleared so this happens once.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (nearMe && openedSettings && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            setLoadingVisible(true);
            openedSettings = false;
            fragmentBinding.emptyState.cardLayout.setVisibility(View.GONE);
            AppExecutors.getExecutor().submit(new LocationFetcher(getActivity(), false, this));
        }

    }


    @Override
    public void initListeners() {
    }

    /**
     * Wires the list and toolbar listeners: load more, restaurant clicks, bookmarks, go-to-top,
     * date picker, sort, filters and the permission card. It needs the adapter from initUi and
     * does nothing without it.
     */
    @Override
    public void initViewModel() {
        if (listingAdapter == null) {
            return;
        }

        fragmentBinding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_theme));
        fragmentBinding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the go-to-top layout tracks the event, scrolls to the first row and
                // expands the app bar.
                Map<String, Object> map = new LinkedHashMap<>();
                new TrackingUtils.Builder().setContext(getActivity()).track(getString(R.string.event_go_to_top), map);
                fragmentBinding.itemsList.scrollToPosition(0);
                if (getActivity() instanceof GenericActivity) {
                    ((GenericActivity) getActivity()).expandAppBar();
                }
            }
        });


        listingAdapter.setItemListener(new RestaurantListener() {
            @Override
            public void onLoadMore(String fetchUrl) {
                // Passes the adapter's next-page URL straight to the view model.
                NewRestaurantFragment.this.listingViewModel.getRestaurantData(fetchUrl);
            }

            // Tracks the click, then routes by code type: deeplink, webview, or restaurant detail
            // when only a restaurant code is present.
            @Override
            public void onRestaurantClicked(RestaurantList entity, int position) {
                trackRestaurantClick(entity, position);
                if (StringUtils.isNotEmpty(entity.getCodeType())) {
                    if ("deeplink".equalsIgnoreCase(entity.getCodeType())) {
                        if (getActivity() instanceof BaseActivity) {
                            DeeplinkHandler deeplinkHandler = new DeeplinkHandler(getActivity());
                            deeplinkHandler.handleDeeplink(Uri.parse(entity.getRestaurantCode()), new Bundle());
                        }
                    } else if ("webview".equalsIgnoreCase(entity.getCodeType())) {
                        String code = entity.getRestaurantCode();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", code);
                        openGenericFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT);
                    }
                } else if (StringUtils.isNotEmpty(entity.getRestaurantCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", entity.getRestaurantCode());
                    bundle.putString("title", entity.getName());

                    // Date and meal period are passed only while the date label is visible, and
                    // the meal period only for listings without a header.
                    if (listingBinding.rightText.getVisibility() == View.VISIBLE) {
                        bundle.putSerializable("calendar", selectedDate);
                        if (!showHeader) {
                            bundle.putString("meal_period", mealPeriod.code);
                        }
                    }

                    String code = entity.getRestaurantCode();
                    // Adding the https scheme lets Uri parse the code's query, from which
                    // applyUriParams copies a date and time.
                    if (!code.startsWith("https://")) {
                        code = "https://" + code;
                    }
                    applyUriParams(bundle, Uri.parse(code));
                    openGenericFragment(bundle, GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT);
                }
            }

            @Override
            public void onRestaurantSelected(RestaurantList restaurantList) {
                if (restaurantList.getChainDetail() != null && !StringUtils.isEmpty(restaurantList.getChainDetail().getCode())) {
                    trackBucketOpened(restaurantList.getChainDetail().getCode(), "chains", restaurantList.getName());
                    // The leading ? lets UrlQuerySanitizer read the chain code as a query string.
                    // Its pairs become filters and a search URL for the chain listing screen.
                    UrlQuerySanitizer sanitizer = new UrlQuerySanitizer("?" + restaurantList.getChainDetail().getCode());
                    List<UrlQuerySanitizer.ParameterValuePair> parameterList = sanitizer.getParameterList();
                    ArrayList filters = Utils.parseFilters(parameterList);

                    String searchUrl = Utils.buildQueryString(parameterList, filters);
                    Bundle bundle = new Bundle();
                    if (!StringUtils.isEmpty(searchUrl)) {
                        bundle.putString("url", searchUrl);
                    }
                    bundle.putSerializable("Filter", filters);
                    NewRestaurantFragment.this.openGenericFragment(bundle, GenericActivity.AttachFragment.CHAIN_RESTAURANT_LISTING_FRAGMENT);

                }
            }

            @Override
            public void onRestaurantBookmarked(RestaurantList entity, Boolean isFavourite) {
                // Tracks the favourite value from before this tap, then stores the new one and
                // observes the bookmark request, whose result arrives in onChanged.
                trackEvent("Restaurant", "Like " + NewRestaurantFragment.this.favourite, "Detail");
                Map<String, Object> attrs = new LinkedHashMap<>();
                new TrackingUtils.Builder().setContext(getActivity()).track(getString(R.string.event_fav_listing), attrs);
                NewRestaurantFragment.this.favourite = isFavourite;
                listingViewModel.getFavourite(entity.getResCode(), favourite).observe(NewRestaurantFragment.this, NewRestaurantFragment.this);
            }
        });

        fragmentBinding.itemsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down slides the go-to-top layout in over 200 ms; scrolling up or not
                // at all slides it off by its own width.
                if (dy > 0) {
                    fragmentBinding.contentLayout.setVisibility(View.VISIBLE);
                    fragmentBinding.contentLayout.animate().translationX(0).setDuration(200);
                } else {
                    fragmentBinding.contentLayout.animate().translationX(fragmentBinding.contentLayout.getWidth()).setDuration(200);
                }
            }
        });

        listingBinding.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(R.style.DatePickerSpinner);
            }
        });

        listingBinding.includeToolbar.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortDialog();
            }
        });

        listingBinding.includeOne.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });

        fragmentBinding.emptyState.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission card's title fetches a fix when fine permission is held.
                // Otherwise it opens the settings dialog after a permanent refusal, or asks with
                // request code 11.
                int alpEnabled = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
                if (alpEnabled == PackageManager.PERMISSION_GRANTED) {
                    AppExecutors.getExecutor().submit(new LocationFetcher(getActivity(), false, NewRestaurantFragment.this));
                } else if (PermissionRestaurant.getInstance().isPermissionDeniedForEver()) {
                    showLocationPermissionDialog();
                } else {
                    DialogUtils.sendTransactionPermissionRequest(getActivity(), 11, getTransactionTime());
                }
            }
        });
    }

    /**
     * Reports the first listing response. The DATE filter's code becomes listing_date, and every
     * other filter except MEAL_PERIOD is listed by code under filters_applied. The slot is sent as
     * from-to of the meal period.
     */
    private void trackListingVisited() {
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(listingSource)) {
            map.put("listing_source", listingSource);
        }
        if (!StringUtils.isEmpty(listingSourceHeading)) {
            map.put("listing_source_heading", listingSourceHeading);
        }
        if (!StringUtils.isEmpty(listingSourceBucketTitle)) {
            map.put("listing_source_bucket_title", listingSourceBucketTitle);
        }
        map.put("listing_location", SharedPref.getLocationName());
        if (mealPeriod != null) {
            map.put("listing_slot", mealPeriod.from + "-" + mealPeriod.to);
        }
        String listingDate = null;
        List<String> filtersApplied = new ArrayList<>();
        if (selectedFilters != null && !selectedFilters.isEmpty()) {
            for (SelectableFilter filter : (ArrayList<SelectableFilter>) selectedFilters) {
                if (filter != null && filter.code != null && filter.getKeyType() != null) {
                    if (RestaurantSearch.DATE.equals(filter.getKeyType())) {
                        listingDate = filter.code;
                    } else if (!RestaurantSearch.MEAL_PERIOD.equals(filter.getKeyType())) {
                        filtersApplied.add(filter.code);
                    }
                }
            }
        }
        if (!StringUtils.isEmpty(listingDate)) {
            map.put("listing_date", listingDate);
        }
        if (!filtersApplied.isEmpty()) {
            map.put("filters_applied", filtersApplied);
        }
        new TrackingUtils.Builder().setContext(getActivity()).enrichAndTrack(map, getString(R.string.event_restaurantListing_visited), true);
    }

    /**
     * Reports a restaurant click with position (1-based), tags, offer, cost, cuisines, distance,
     * rating and location fields; optional fields are added only when present.
     */
    private void trackRestaurantClick(RestaurantList entity, int position) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("screen_name", getString(R.string.source_restaurant_listing));
        map.put("listing_heading", getString(R.string.source_restaurant_listing));
        map.put("position_of_restaurant", position + 1);
        map.put("restaurant_tags", entity.getRestaurantTags());
        map.put("bookable", entity.isBookable());
        map.put("restaurant_prime", entity.getIs_prime());
        map.put("offer_title", entity.getDeal() != null ? entity.getDeal().title : "");
        if (entity.getCostForTwo() != null) {
            // Cost is read from the second space-separated word when it is all digits: "Rs 1500"
            // gives 1500.0, while "Rs 1,500" or a single word leaves cost_for_two out.
            String[] costParts = entity.getCostForTwo().split(" ");
            if (costParts.length > 1 && costParts[1].matches("[0-9]+")) {
                map.put("cost_for_two", Double.valueOf(costParts[1]));
            }
        }
        String cuisines = entity.getCuisines();
        List<String> cuisineList = new ArrayList<>();
        if (cuisines != null && !cuisines.trim().isEmpty()) {
            // Cuisines are split on commas with any following spaces: "Thai, Chinese" gives [Thai,
            // Chinese].
            cuisineList = Arrays.asList(cuisines.split(",\\s*"));
        }
        if (!cuisineList.isEmpty()) {
            map.put("cuisine", cuisineList);
        }
        map.put("distance", distanceTo(entity));
        if (entity.getCriticReview() != null) {
            map.put("star_rating", entity.getCriticReview().rating);
        }
        map.put("restaurant_name", entity.getName());
        map.put("restaurant_id", StringUtils.extractId(entity.getRestaurantCode()));
        map.put("action_url", entity.getResCode());
        if (StringUtils.isNotEmpty(entity.getRestaurant_area())) {
            map.put("restaurant_area", entity.getRestaurant_area());
        }
        if (StringUtils.isNotEmpty(entity.getRestaurant_city())) {
            map.put("restaurant_city", entity.getRestaurant_city());
        }
        if (StringUtils.isNotEmpty(entity.getRestaurant_region())) {
            map.put("restaurant_region", entity.getRestaurant_region());
        }
        if (StringUtils.isNotEmpty(entity.getRestaurant_subarea())) {
            map.put("restaurant_subarea", entity.getRestaurant_subarea());
        }
        if (StringUtils.isNotEmpty(entity.getRestaurant_group())) {
            map.put("restaurant_group", entity.getRestaurant_group());
        }


        map.put("Source", getString(R.string.source_restaurant_listing));
        if (!StringUtils.isEmpty(entity.getRestaurant_subtype())) {
            map.put("Restaurant Subtype", entity.getRestaurant_subtype());
        }
        new TrackingUtils.Builder().setContext(getActivity()).enrichAndTrack(map, getString(R.string.event_restaurant_clicked), true);
    }

    /**
     * Distance in kilometres from the last user fix, by AppUtils.distanceKm. It returns -1.0 when
     * there is no fix or when either restaurant coordinate is zero or negative.
     */
    private double distanceTo(RestaurantList entity) {
        if (entity.getLat() > 0.0 && entity.getLng() > 0.0 && userLocation != null) {
            Location providerLocation = new Location(entity.getRestaurantCode());
            providerLocation.setLatitude(entity.getLat());
            providerLocation.setLongitude(entity.getLng());
            return AppUtils.distanceKm(userLocation, providerLocation);
        }
        return -1.0;
    }

    private void trackBucketOpened(String bucketId, String type, String bucketName) {
        Map<String, Object> map = new HashMap<>();
        map.put("Bucket ID", bucketId);
        map.put("Type", type);
        map.put("Name", bucketName);
        map.put("Source", getString(R.string.source_restaurant_listing));
        new TrackingUtils.Builder().setContext(getActivity()).track(getString(R.string.event_bucket_opened), map);
    }

    /**
     * Copies a yyyy-MM-dd "date" query value into the bundle as a Calendar and a "time" value as a
     * string. A URI without a query adds nothing; a bad date is logged, and keys already copied
     * stay.
     */
    private void applyUriParams(Bundle bundle, Uri uri) {
        if (StringUtils.isEmpty(uri.getEncodedQuery())) {
            return;
        }

        try {
            Set<String> params = uri.getQueryParameterNames();
            if (params.contains("date")) {
                String date = uri.getQueryParameter("date");
                Calendar c = Calendar.getInstance();
                c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
                bundle.putSerializable("calendar", c);
            }

            if (params.contains("time")) {
                bundle.putSerializable("time", uri.getQueryParameter("time"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.logDebug(getClass().getSimpleName(), ex.getMessage());
        }
    }

    /**
     * Opens the filter sheet with the working filter data, the current and default filters and the
     * page URL. Its callbacks come back to onFiltersApplied and onSelectedFiltersChanged.
     */
    private void showFilterDialog() {
        AppLog.logInfo("Click Event", "On Click filter");

        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle", filterData);
        bundle.putSerializable("Selected Filters", selectedFilters);
        bundle.putSerializable("defaultFilter", defaultFilters);
        bundle.putSerializable("page_url", pageUrlArg);
        FiltersListingBottomDialog filtersListingBottomDialog = FiltersListingBottomDialog.Companion.newInstance(bundle);
        filtersListingBottomDialog.setFilterListener(this);
        filtersListingBottomDialog.show(requireActivity().getSupportFragmentManager(), "FILTER_DIALOG_FRAGMENT");
    }

    /**
     * Opens search with the last response's query parameter and the current date and meal period.
     * mealPeriod must be set.
     */
    private void openSearch(String type) {
        AppLog.logInfo("Click Event", "On Click Search");
        Bundle bundle = new Bundle();
        bundle.putString("QueryParam", queryParam);
        bundle.putBoolean("showRecent", false);
        bundle.putString("source", getString(R.string.source_restaurant_listing));
        bundle.putString("type", type);
        bundle.putSerializable("calendar", this.selectedDate);
        bundle.putString("meal_period", mealPeriod.code);
        openActivity(SearchNewActivity.class, bundle, false);
    }

    /**
     * Opens the sort sheet with the response's sort options, preselecting the stored SORT_BY code
     * or, when none is found, the first option. Without a response or options it shows the default
     * error toast.
     */
    private void showSortDialog() {
        final int sortPos = selectedFilters.indexOf(new FilterModelList(null, "", RestaurantSearch.SORT_BY));

        if (listingViewModel.restaurantListingResponse == null
                || listingViewModel.restaurantListingResponse.getSortOptions() == null
                || listingViewModel.restaurantListingResponse.getSortOptions().size() <= 0) {
            MessageUtils.showToast(getContext(), getString(R.string.default_error_msg));

            return;
        }

        ArrayList<SortingModel> mapList = listingViewModel.restaurantListingResponse.getSortOptions();
        String code = sortPos >= 0 ? ((SelectableFilter) selectedFilters.get(sortPos)).code : listingViewModel.restaurantListingResponse.getSortOptions().get(0).code;
        SortBottomSheet sortBottomDialog = SortBottomSheet.Factory.newInstance(code, mapList);
        sortBottomDialog.setListener(this::onSortSelected);

        sortBottomDialog.show(getActivity().getSupportFragmentManager(), "SORT_DIALOG_FRAGMENT");
    }

    public void applySort(String newSort, String label) {

        // The default sort depends on location. It only records the label and requests a fix or
        // permission, and onLocationFound later adds the filter and reloads. The location title is
        // disabled while this sort applies.
        if (newSort.equalsIgnoreCase("default")) {
            defaultSortLabel = label;
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                AppExecutors.getExecutor().submit(new LocationFetcher(getActivity(), false, this));
            } else if (PermissionRestaurant.getInstance().isPermissionDeniedForEver()) {
                showLocationPermissionDialog();
            } else {
                DialogUtils.sendTransactionPermissionRequest(getActivity(), 11, getTransactionTime());
            }
            listingBinding.titleText.setEnabled(false);
        } else {
            // Any other sort replaces the old SORT_BY and LAT_LONG entries and reloads with the
            // new code right away.
            removeFilterByType(selectedFilters, SORT_BY);
            removeFilterByType(selectedFilters, LAT_LONG);
            listingBinding.includeToolbar.setExpanded(true);
            trackSortSelected(label);
            listingBinding.titleText.setEnabled(true);
            fetchListing(new SelectableFilter(SORT_BY, newSort));
        }
    }

    private void trackSortSelected(String label) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("Bucket Name", pageTitle);
        map.put("Source", getString(R.string.source_restaurant_listing));
        map.put("Sort Type", label);

        new TrackingUtils.Builder().setContext(getActivity()).track(getString(R.string.event_restaurant_sorting), map);
    }

    /**
     * LocationFetcher callback. It gives the fix to the adapter, keeps it for distances and later
     * reloads, applies the pending default sort, reloads with the coordinates and shows the
     * content.
     */
    @Override
    public void onLocationFound(Location location) {
        listingAdapter.setLocation(location);
        this.userLocation = location;
        // Once the default sort has been chosen and is not yet stored, the old sort and lat-long
        // entries are replaced with SORT_BY default.
        if (defaultSortLabel != null && !selectedFilters.contains(new SelectableFilter(SORT_BY, "default"))) {
            listingBinding.includeToolbar.setExpanded(true);
            removeFilterByType(selectedFilters, SORT_BY);
            removeFilterByType(selectedFilters, LAT_LONG);
            selectedFilters.add(new SelectableFilter(SORT_BY, "default"));
        }
        refreshListing(location);
        showContent();
    }

    /**
     * Date and meal-period picker from the current slot up to 30 days ahead, with no date column.
     * The choice comes back through onMealPeriodSlotSelected.
     */
    private void showDatePicker(@StyleRes int dialogStyle) {
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.DATE, 30);
        Calendar selectableStartDate = currentTimeSlot();
        int dayRange = 30;
        new SpinnerDatePickerDialogBuilder()
                .setContext(getActivity())
                .setMealPeriodListener(this)
                .setSelectedSlot(dialogStyle)
                .setSelectedDate(selectedDate)
                .setDayRange(dayRange)
                .setMealPeriod(mealPeriod)
                .setTitle("Date and meal period")
                .setSubtitle("Restaurant will be shown based on the \nselected date and meal period")
                .setPickerEnabled(true)
                .setMinDate(selectableStartDate)
                .setMaxDate(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DAY_OF_MONTH))
                .setShowDateColumn(false)
                .build()
                .show();
    }

    /**
     * Intro dialog for choosing a meal period. Its subheading date is the calendar argument when
     * present; otherwise it is the current slot (or the earliest selectable date for eatout)
     * passed through Utils.advanceIfPastEnd.
     */
    private void showMealPeriodDialog() {
        if (!(getActivity() instanceof GenericActivity)) {
            return;
        }
        Calendar selectedDate = currentTimeSlot();
        final Calendar dialogCalendar = (selectedFilters.contains(new SelectableFilter(EATOUT, "eatout")) && DateTextFormatter.dayDifference(new Time(), selectedDate.getTimeInMillis(), earliestSelectableDate().getTimeInMillis()) > 0) ? earliestSelectableDate() : selectedDate;
        Bundle bundle = getArguments();
        final Calendar dialogCalendarForSubheading = (bundle != null && bundle.containsKey("calendar")) ? this.selectedDate : Utils.advanceIfPastEnd(mealPeriod, dialogCalendar);

        DialogUtils.MealPeriodListener listener = new DialogUtils.MealPeriodListener() {
            @Override
            public void onMealPeriodSelected(Dialog dialog, MealPeriod mealPeriod) {
                dialog.dismiss();
                // The formatted date string here is built but not assigned.
                int dateDifference = DateTextFormatter.absoluteDayDifference(new Time(), dialogCalendarForSubheading.getTimeInMillis(), Calendar.getInstance().getTimeInMillis());
                if (dateDifference != 0 && dateDifference != 1) {
                    String.format("%1$s", new SimpleDateFormat("dd MMM", Locale.US).format(new Date(dialogCalendarForSubheading.getTimeInMillis())));
                }
                String mealPeriodName = mealPeriod.name;
                HashMap<String, Object> attrs = new HashMap<>();
                attrs.put("Source", getString(R.string.source_restaurant_listing));
                attrs.put("Meal Period", mealPeriodName);
                attrs.put("Bucket Name", getActionBar().getTitle() != null ? getActionBar().getTitle().toString() : null);
                new TrackingUtils.Builder().setContext(getActivity()).track(getString(R.string.event_meal_period_selected), attrs);
                // The dialog choice goes through the normal slot handler with fromDialog true, so
                // the date-selected event is not sent.
                onMealPeriodSlotSelected(dialogCalendarForSubheading, mealPeriod, 2, true);
            }

            @Override
            public void onChangeDateClicked(Dialog dialog) {
                dialog.dismiss();
                showDatePicker(R.style.DatePickerSpinner);
            }
        };

        DialogUtils.showMealPeriodDialog(getActivity(), listener, listingBinding.getRoot(), dialogCalendarForSubheading, listingBinding.rightText.getText().toString());
    }

    private boolean filtersModified;

    /**
     * Slot handler for both the picker and the meal-period dialog. It updates the label and
     * reloads; only picker choices are tracked.
     */
    @Override
    public void onMealPeriodSlotSelected(Calendar calendar, MealPeriod mealPeriod, int pax, boolean fromDialog) {
        MealPeriod previousMealPeriod = this.mealPeriod;
        updateDateLabel(calendar, mealPeriod, pax);
        if (!fromDialog) {
            trackDateSelected(calendar, pax, dateLabel, previousMealPeriod);
        }
        // Keep the user location only for near-me listings or the distance sort
        if (nearMe || selectedFilters.contains(new SelectableFilter(SORT_BY, "default"))) {
            refreshListing(userLocation);
        } else {
            refreshListing(null);
        }
    }

    /**
     * Reports a date change. Time uses hh:mm a, a 12-hour form such as 07:30 PM. Day is
     * DateTextFormatter.absoluteDayDifference with now and the slot in the opposite order to
     * updateDateLabel. Current MP reads the field that updateDateLabel has just set.
     */
    private void trackDateSelected(Calendar calendar, int pax, String dateLabel, MealPeriod oldMealPeriod) {
        Map<String, Object> map = new HashMap<>();
        map.put("Source", getString(R.string.source_restaurant_listing));
        map.put("Pax", String.valueOf(pax));
        Date time = new Date(calendar.getTimeInMillis());
        map.put("Time", new SimpleDateFormat("hh:mm a", Locale.US).format(time));
        map.put("Date", dateLabel);

        map.put("Day", String.valueOf(DateTextFormatter.absoluteDayDifference(new Time(), Calendar.getInstance().getTimeInMillis(), calendar.getTimeInMillis())));
        map.put("Current MP", mealPeriod.name);
        if (oldMealPeriod != null) {
            map.put("Previous MP", oldMealPeriod.name);
        }

        map.put("Status", "Applied");
        new TrackingUtils.Builder().setContext(getActivity()).track(getString(R.string.dtp_selected), map);
    }

    /**
     * Returns the filters in first-seen order with duplicates dropped by equals. PREPAID key types
     * are first rewritten to DEAL_TYPE on the input objects themselves, so a PREPAID entry and a
     * matching DEAL_TYPE entry can collapse into one.
     */
    private ArrayList dedupeFilters(ArrayList list) {
        ArrayList deduped = new ArrayList();

        for (int i = 0; i < list.size(); i++) {
            if (PREPAID == ((SelectableFilter) list.get(i)).getKeyType()) {
                ((SelectableFilter) list.get(i)).setKeyType(DEAL_TYPE);
            }

            if (!deduped.contains(list.get(i))) {
                deduped.add(list.get(i));
            }
        }

        return deduped;
    }
}
