package com.seltafen.zenvovio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltafen.zenvovio.adapter.FilterAdapter;
import com.seltafen.zenvovio.model.FilterData;
import com.seltafen.zenvovio.model.FilterModelList;
import com.seltafen.zenvovio.model.SelectableFilter;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.Dimension;
import com.seltafen.zenvovio.util.RestaurantSearch;
import com.seltafen.zenvovio.util.TrackingUtils;
import com.seltafen.zenvovio.view.itemdecoraters.GridSpacingItemDecoration;
import com.renlato.R;
import com.renlato.databinding.ActivityFilterNewBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class NewFilterActivity extends BaseActivity {
    private View errorView;
    private ArrayList filterTypes;
    public FilterData filterData;
    public LinearLayoutManager layoutManager;
    public FilterAdapter filterAdapter;
    public ActivityFilterNewBinding binding;
    private FilterChangeListener filterChangeListener;
    private ArrayList selectedFilters;
    private TextView errorMessage;
    private ImageView errorImage;
    private ArrayList defaultFilters = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter_new);
        // Paired with the unregister in onDestroy, so the bus never holds a destroyed activity.
        BusProvider.bus.register(this);
        initDependencies();
        // Must run before setupRecyclerView, which reads filterData, selectedFilters and
        // defaultFilters.
        readIntentExtras();
        setupRecyclerView();
        initErrorView();
        initOptionalViews();
    }

    public void initDependencies() {

    }

    private void initOptionalViews() {

    }

    private void initErrorView() {
        errorView = findViewById(R.id.error_view);
        if (errorView != null) {
            errorImage = findViewById(R.id.error_image);
            errorMessage = findViewById(R.id.error_msg);
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Also sets up the toolbar. The "Selected Filters" and "defaultFilter" extras are expected;
     * later code iterates both lists without null checks.
     */
    public void readIntentExtras() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().y(true);
        getSupportActionBar().v(true);
        getSupportActionBar().A(R.drawable.cross);
        getWindow().setStatusBarColor(getResources().getColor(R.color.gray_shade_15));
        filterData = (FilterData) getIntent().getSerializableExtra("bundle");
        selectedFilters = (ArrayList) getIntent().getSerializableExtra("Selected Filters");
        defaultFilters = (ArrayList) getIntent().getSerializableExtra("defaultFilter");
    }

    public void setFilterChangeListener(FilterChangeListener listener) {
        this.filterChangeListener = listener;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_filter_reset, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        BusProvider.bus.unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter_reset) {
            resetFilters();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void resetFilters() {
        // Does nothing when nothing is selected or no listener has been set through
        // setFilterChangeListener.
        if (selectedFilters.size() > 0) {
            if (filterChangeListener != null) {
                filterChangeListener.onFiltersChanged(defaultFilters);
            }
        }
    }

    public void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        binding.filterRecyclerView.setLayoutManager(layoutManager);
        // Without filterData the adapter is built with a null list, and applySelectedFilters
        // returns early.
        if (filterData != null)
            filterTypes = filterData.filterTypeList;
        filterAdapter = new FilterAdapter(filterTypes, this);
        binding.filterRecyclerView.setAdapter(filterAdapter);
        // 10 dp is converted to pixels for the current screen density.
        binding.filterRecyclerView.j(new GridSpacingItemDecoration(Dimension.dpToPx(10.0F, this), 4, true, true));
        filterAdapter.setFilterClickListener(new FilterAdapter.OnFilterClickListener() {
            @Override
            public void onItemClick(View view, SelectableFilter item) {
                if (item.isSelected()) {
                    selectedFilters.add(item);
                    // Choosing an eat-out filter replaces every other selection and applies immediately
                    if (item.getKeyType() == RestaurantSearch.EATOUT) {
                        // The list ends up holding only the eat-out item, and the activity
                        // finishes with it.
                        selectedFilters.clear();
                        selectedFilters.add(item);
                        applyFiltersAndFinish();
                    }

                } else {
                    selectedFilters.remove(item);
                    // Removing the eat-out filter falls back to the default filters
                    if (item.getKeyType() == RestaurantSearch.EATOUT) {
                        // The selection is rebuilt from the defaults, leaving out eat-out. The
                        // contains check skips defaults that appear more than once.
                        selectedFilters.clear();
                        for (SelectableFilter selectableFilter : (ArrayList<SelectableFilter>) defaultFilters) {
                            if (!selectedFilters.contains(selectableFilter)) {
                                if (selectableFilter.getKeyType() != RestaurantSearch.EATOUT) {
                                    selectableFilter.setSelected(true);
                                    selectedFilters.add(selectableFilter);
                                }
                            }
                        }
                        applyFiltersAndFinish();
                    }
                }
            }

            @Override
            public void onFiltersChanged(ArrayList selectedFilters) {
                // The parameter hides the field, so the field is reached through
                // NewFilterActivity.this. The passed list is only checked for eat-out; the new
                // selection comes from the defaults alone.
                boolean containDiningFilter = false;
                for (SelectableFilter selectableFilter : (ArrayList<SelectableFilter>) selectedFilters) {
                    if (selectableFilter.getKeyType() == RestaurantSearch.EATOUT) {
                        containDiningFilter = true;
                    }
                }
                NewFilterActivity.this.selectedFilters.clear();
                for (SelectableFilter selectableFilter : (ArrayList<SelectableFilter>) defaultFilters) {
                    if (!NewFilterActivity.this.selectedFilters.contains(selectableFilter)) {
                        selectableFilter.setSelected(true);
                        NewFilterActivity.this.selectedFilters.add(selectableFilter);
                    }
                    if (selectableFilter.getKeyType() == RestaurantSearch.EATOUT) {
                        containDiningFilter = true;
                    }
                }
                // Marks the rebuilt selection before any finish. The screen closes if either the
                // passed list or the defaults contain eat-out.
                applySelectedFilters();
                if (containDiningFilter)
                    applyFiltersAndFinish();
            }
        });
        // Marks the filters passed in through the intent when the screen first opens.
        applySelectedFilters();
        binding.applyButton.setOnClickListener(v -> applyFiltersAndFinish());
        // Closes without calling setResult, so the caller gets RESULT_CANCELED.
        binding.toolbar.setNavigationOnClickListener(v -> finish());
    }

    // Returns false when the filter already appears in the leading selected-filters section
    private boolean isNotSelected(SelectableFilter selectableFilter) {
        // Requires a non-empty filterTypeList. Only the first list is treated as the
        // selected-filters section.
        FilterModelList filterModelList = filterData.filterTypeList.get(0);
        if (filterModelList.getLayoutType() == RestaurantSearch.SELECTED_FILTERS) {
            for (SelectableFilter selectableFilterObj : filterModelList.getData()) {
                if (((SelectableFilter) selectableFilterObj).getCode().equals(selectableFilter.getCode()))
                    return false;
            }
        }
        return true;
    }

    // Marks the currently selected filters as selected in the adapter's filter lists
    private void applySelectedFilters() {
        if (filterData == null)
            return;

        ArrayList<FilterModelList> mainFilterTypes = filterData.filterTypeList;

        // A filter is marked when its layout key and its code both match a selected filter, unless
        // the leading section already shows it. The work grows as types × selected × items.
        for (int i = 0; i < mainFilterTypes.size(); i++) {
            for (int j = 0; j < selectedFilters.size(); j++) {
                FilterModelList selectableFilterItem = mainFilterTypes.get(i);
                if (selectableFilterItem.getLayoutType().getKey().equals(((SelectableFilter) selectedFilters.get(j)).getKeyType().getKey())) {
                    for (int k = 0; k < selectableFilterItem.getData().size(); k++) {
                        SelectableFilter selectableFilter = (SelectableFilter) selectableFilterItem.getData().get(k);
                        if (selectableFilter.getCode().equals(((SelectableFilter) selectedFilters.get(j)).getCode()) && isNotSelected(selectableFilter)) {
                            ((SelectableFilter) selectableFilterItem.getData().get(k)).setSelected(true);
                            filterAdapter.markFilterSelected((SelectableFilter) selectableFilter, ((SelectableFilter) selectedFilters.get(j)).getKeyType());
                        }

                    }
                }
            }
        }
    }

    private void applyFiltersAndFinish() {
        trackAppliedFilters();
        Intent intent = new Intent();
        // Sent as a Serializable extra, so every element must be serializable.
        intent.putExtra("filterMap", selectedFilters);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // Location, date, time and party size are not reported as applied filters
    private void trackAppliedFilters() {
        for (SelectableFilter selectableFilter : (ArrayList<SelectableFilter>) selectedFilters) {
            // A new map is built for each filter, so each one sends its own tracking event.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            String keyType = selectableFilter.getKeyType().getKey();
            // Keys are compared ignoring case.
            if (keyType.equalsIgnoreCase(RestaurantSearch.LAT_LONG.getKey())) {
                continue;
            } else if (keyType.equalsIgnoreCase(RestaurantSearch.DATE.getKey())) {
                continue;
            } else if (keyType.equalsIgnoreCase(RestaurantSearch.TIME.getKey())) {
                continue;
            } else if (keyType.equalsIgnoreCase(RestaurantSearch.PAX.getKey())) {
                continue;
            }
            map.put("Filters", selectableFilter.getName());
            map.put("Filters Code", selectableFilter.getCode());

            new TrackingUtils.Builder().setContext(this).trackEvent(getString(R.string.event_filter_applied), map);
        }
    }


    public interface FilterChangeListener {
        void onFiltersChanged(ArrayList filtersMap);
    }
}
