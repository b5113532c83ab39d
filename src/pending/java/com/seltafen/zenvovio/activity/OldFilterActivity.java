/*
 * Shows filter groups in an expandable list, pre-checks the filters the caller passed in, and
 * returns the user's choice as an activity result. onCreate reads parallel "type" and "id" lists
 * from the intent, sorts the ids into per-group lists, then binds views, sets up the toolbar,
 * listeners, error view and adapter, in that order. The Filter objects held in the adapter's child
 * lists are the shared state: preselectFilters and child clicks set their isSelected flags, and
 * Apply reads them back into a map keyed by group name. Cancel returns an empty map. Both buttons
 * return result code -1, the value of RESULT_OK.
 */
package com.seltafen.zenvovio.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.seltafen.zenvovio.adapter.FilterAdapter;
import com.seltafen.zenvovio.model.Filter;
import com.seltafen.zenvovio.response.FilterResponse;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.TrackingUtils;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OldFilterActivity extends BaseActivity {

    private Toolbar toolbar;
    private FrameLayout frameContainer;
    private ExpandableListView expandableList;
    private ProgressBar progressBar;
    private TypefacedTextView applyButton, cancelButton;
    private View errorView;
    private TextView titleView, subTitleView, errorMessage;
    private ImageView errorImage;
    private FilterResponse filterResponse;
    private FilterAdapter adapter;
    private String source;

    /**
     * Ids per group type, created and filled only when onCreate's intent lists are valid. Location
     * and chain ids are never marked in the list; Apply passes the first of each straight through.
     */
    private List dealBucketIds, dealPriceIds, costForTwoIds, cuisineIds, categoryIds, locationIds, chainIds;

    /**
     * Intent flags; when true, preselectFilters marks every child of the matching group as
     * selected.
     */
    private boolean isBookable, isEazySave, isEazySaveWallet;
    /**
     * Returns the Filter objects whose isSelected is set, in list order. Null input gives an empty
     * list, so callers can call isEmpty without a null check. Example: [A selected, B not, C
     * selected] gives [A, C].
     */
    private ArrayList getSelectedFilters(List filters) {
        ArrayList<Filter> selectedItem = new ArrayList<>();
        if(filters != null)
        for (int i = 0; i < filters.size(); i++) {
            if (((Filter) filters.get(i)).isSelected)
                selectedItem.add((Filter) filters.get(i));
        }
        return selectedItem;
    }

    /**
     * The error view is optional in the layout; when it is absent, errorImage and errorMessage
     * stay null.
     */
    private void initErrorView() {
        errorView = findViewById(R.id.error_view);
        if (errorView == null)
            return;
        errorImage = (ImageView) findViewById(R.id.error_image);
        errorMessage = (TextView) findViewById(R.id.error_msg);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Wraps one id in a one-element list holding a selected Filter. A null id gives null, not an
     * empty list; Apply only stores the result when locationIds is non-empty, so the null never
     * reaches the map.
     */
    private ArrayList buildSingleFilterList(String id){

        if (id != null) {
            ArrayList<Filter> selectedItem = new ArrayList<>();
            Filter temp = new Filter();
            temp.isSelected = true;
            temp.id = id;
            selectedItem.add(temp);

            return selectedItem;
        }
        return null;
    }

    /**
     * Selection is only ever switched on here, never cleared, so flags already set in the
     * FilterResponse stay set. Every group list and every child id must be non-null, because
     * size() and id.equals are called on them without checks.
     */
    private void preselectFilters(Map filterMap, boolean isBook, boolean isEazySave, boolean isEazySaveWallet) {
        Set keys = filterMap.keySet();
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            List list = (List) filterMap.get(key);
            for (int i = 0; i < list.size(); i++) {


                if (isBook && key.equals("Bookable"))
                    ((Filter) list.get(i)).isSelected = true;
                if (isEazySave && key.equals("EazySave"))
                    ((Filter) list.get(i)).isSelected = true;

                if (isEazySaveWallet && key.equals("EazySave Wallet"))
                    ((Filter) list.get(i)).isSelected = true;


                // A child is selected when its id equals any intent id of that group. Example:
                // dealBucketIds ["7"] with children "3" and "7" selects only "7".
                if (key.equals("Deal Bucket")) {
                    for (int j = 0; j < dealBucketIds.size(); j++) {
                        if (((Filter) list.get(i)).id.equals(dealBucketIds.get(j)))
                            ((Filter) list.get(i)).isSelected = true;
                    }
                } else   if (key.equals("Deal Price")) {
                    for (int j = 0; j < dealPriceIds.size(); j++) {
                        if (((Filter) list.get(i)).id.equals(dealPriceIds.get(j)))
                            ((Filter) list.get(i)).isSelected = true;
                    }
                } else   if (key.equals("Cost for two")) {
                    for (int j = 0; j < costForTwoIds.size(); j++) {
                        if (((Filter) list.get(i)).id.equals(costForTwoIds.get(j)))
                            ((Filter) list.get(i)).isSelected = true;
                    }
                } else   if (key.equals("Cuisine")) {
                    for (int j = 0; j < cuisineIds.size(); j++) {
                        if (((Filter) list.get(i)).id.equals(cuisineIds.get(j)))
                            ((Filter) list.get(i)).isSelected = true;
                    }
                } else   if (key.equals("Category")) {
                    for (int j = 0; j < categoryIds.size(); j++) {
                        if (((Filter) list.get(i)).id.equals(categoryIds.get(j)))
                            ((Filter) list.get(i)).isSelected = true;
                    }
                }
            }
        }
    }

    /**
     * The subtitle is hidden when its text is empty; nothing here shows it again.
     */
    public void updateTitle(String title) {
        if (titleView != null)
            titleView.setText(title);
        if (subTitleView != null) {
            if (subTitleView.getText().toString().isEmpty())
                subTitleView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        BusProvider.bus.register(this);

        // Parallel lists: types.get(i) names the group of ids.get(i). Missing lists or unequal
        // sizes end the screen before any view is bound.
        List types = (List) getIntent().getSerializableExtra("type");
        List ids = (List) getIntent().getSerializableExtra("id");

        if (getIntent().hasExtra("Source"))
            source = (String) getIntent().getSerializableExtra("Source");
        isBookable = getIntent().getBooleanExtra("is_bookable", false);
        isEazySave = getIntent().getBooleanExtra("EazySave", false);
        isEazySaveWallet = getIntent().getBooleanExtra("EazySave Wallet", false);

        if (ids == null || types == null || ids.size() != types.size()) {
                 finish();
        } else {
            categoryIds = new ArrayList();
            cuisineIds = new ArrayList();
            costForTwoIds = new ArrayList();
            dealBucketIds = new ArrayList();
            dealPriceIds = new ArrayList();
            locationIds = new ArrayList();
            chainIds = new ArrayList();
            // Types outside the seven names are dropped. Example: types ["Cuisine","Chain"], ids
            // ["12","5"] give cuisineIds ["12"] and chainIds ["5"].
            for (int i = 0; i < ids.size(); i++) {
                if (((String) types.get(i)).equals("Category")) {
                    categoryIds.add((String) ids.get(i));
                } else  if (((String) types.get(i)).equals("Cuisine")) {
                    cuisineIds.add((String) ids.get(i));
                } else  if (((String) types.get(i)).equals("Deal Price")) {
                    dealPriceIds.add((String) ids.get(i));
                } else  if (((String) types.get(i)).equals("Cost for two")) {
                    costForTwoIds.add((String) ids.get(i));
                } else  if (((String) types.get(i)).equals("Deal Bucket")) {
                    dealBucketIds.add((String) ids.get(i));
                }else  if (((String) types.get(i)).equals("Location")) {
                    locationIds.add((String) ids.get(i));
                } else  if (((String) types.get(i)).equals("Chain")) {
                    chainIds.add((String) ids.get(i));
                }
            }
            // Order matters: setListeners uses the views from bindViews, and setupToolbar hides
            // frameContainer, which setupAdapter then shows again.
            bindViews();
            setupToolbar();
            setListeners();
            initErrorView();
            setupAdapter();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate.
        BusProvider.bus.unregister(this);
        super.onDestroy();
    }

   @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Reports the screen's start and stop to Google Analytics.
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    public void setListeners() {

        // Toggles the clicked Filter's isSelected in place; these are the same objects Apply
        // reads.
        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // "Cost for two" and "Deal Price" allow only one selected child
                if (adapter.getGroup(groupPosition).equals("Cost for two")) {

                    // Clears every other child, so after the toggle at most one is selected.
                    // Clicking the selected child again deselects it and leaves none.
                    List list = adapter.getChildList((String) adapter.getGroup(groupPosition));
                    for (int i = 0; i < list.size(); i++) {
                        if (childPosition != i)
                            ((Filter) list.get(i)).isSelected = false;
                    }

                } else if (adapter.getGroup(groupPosition).equals("Deal Price")) {

                    List list = adapter.getChildList((String) adapter.getGroup(groupPosition));
                    for (int i = 0; i < list.size(); i++) {
                        if (childPosition != i)
                            ((Filter) list.get(i)).isSelected = false;
                    }

                }
                ((Filter) adapter.getChildList((String) adapter.getGroup(groupPosition)).get(childPosition)).isSelected = !((Filter) adapter.getChildList((String) adapter.getGroup(groupPosition)).get(childPosition)).isSelected;
                // Redraws the rows so they reflect the changed flags.
                adapter.notifyDataSetChanged();
                // Returning true marks the click as handled.
                return true;
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Reset returns only an empty filterMap, so no Bookable, EazySave or Chain extras
                // reach the caller.
                OldFilterActivity.this.trackEvent("Filter", "Reset", "");
                Intent intent = new Intent();
                intent.putExtra("filterMap", new HashMap());
                setResult(-1, intent);
                finish();
            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // adapter stays null when no "bundle" extra was given; Apply then does nothing and
                // the screen stays open.
                if (adapter == null)
                    return;
                OldFilterActivity.this.trackEvent(
                        "Filter", "Apply", "");
                Intent intent = new Intent();
                HashMap<String, ArrayList> resultMap = new HashMap<>();
                ArrayList cuisine = getSelectedFilters(adapter.getChildList("Cuisine"));
                ArrayList category = getSelectedFilters(adapter.getChildList("Category"));
                ArrayList dealForTwo = getSelectedFilters(adapter.getChildList("Cost for two"));
                ArrayList dealPrice = getSelectedFilters(adapter.getChildList("Deal Price"));
                ArrayList dealBucket = getSelectedFilters(adapter.getChildList("Deal Bucket"));
                // Location comes from the intent ids, not from the list, and only the first id is
                // used.
                ArrayList location = buildSingleFilterList(locationIds.isEmpty() ? null : (String) locationIds.get(0));




                // Each flag is true when any child of the group is selected; a null child list
                // counts as none selected.
                boolean bookable = !getSelectedFilters(adapter.getChildList("Bookable")).isEmpty();
                boolean eazySave = !getSelectedFilters(adapter.getChildList("EazySave")).isEmpty();
                boolean eazySaveWallet = !getSelectedFilters(adapter.getChildList("EazySave Wallet")).isEmpty();

                String chainValue = getChainFilter();

                // Space-separated label of the applied groups for analytics. Example: cuisine and
                // bucket selected with source "Home" gives " Cuisine Bucket Home"; the leading
                // space appears whenever Category is not selected.
                String appliedFilter = "";
                if (!category.isEmpty()) {
                    appliedFilter = "Category";
                    resultMap.put("Category", category);
                }
                if (!cuisine.isEmpty()) {
                    appliedFilter = appliedFilter + " Cuisine";
                    resultMap.put("Cuisine", cuisine);
                }
                if (!dealForTwo.isEmpty()) {
                    appliedFilter = appliedFilter + " Cost For Two";
                    resultMap.put("Cost for two", dealForTwo);
                }
                if (!dealPrice.isEmpty()) {
                    appliedFilter = appliedFilter + " Deal Price";
                    resultMap.put("Deal Price", dealPrice);
                }
                if (!dealBucket.isEmpty()) {
                    appliedFilter = appliedFilter + " Bucket";
                    resultMap.put("Deal Bucket", dealBucket);
                }

                if (!locationIds.isEmpty()) {
                    appliedFilter = appliedFilter + " Location";
                    resultMap.put("Location", location);
                }
                // Chain goes back as its own string extra, not inside filterMap.
                if (!chainValue.isEmpty()) {
                    appliedFilter = appliedFilter + " Chain";
                    intent.putExtra("Chain", chainValue);
                }
                if (bookable)
                    appliedFilter = appliedFilter + " Bookable";
                if (eazySave)
                    appliedFilter = appliedFilter + " EazySave";
                if (eazySaveWallet)
                    appliedFilter = appliedFilter + " Wallet Payment";
                if (source != null)
                    appliedFilter = appliedFilter + " " + source;
                Map<String, String> map = new HashMap<>();
                map.put("Filters", appliedFilter);
                new TrackingUtils.Builder().with(OldFilterActivity.this).trackEvent(getString(R.string.event_filter_applied), map);
                // filterMap holds only the groups that have a selection, keyed by group name; the
                // three boolean extras are always sent.
                intent.putExtra("filterMap", resultMap);
                intent.putExtra("Bookable", bookable);
                intent.putExtra("EazySave", eazySave);
                intent.putExtra("EazySave Wallet", eazySaveWallet);
                setResult(-1, intent);
                finish();
            }
        });
    }

    public void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        frameContainer = (FrameLayout) findViewById(R.id.frame_container);
        expandableList = (ExpandableListView) findViewById(R.id.exp_list);
        progressBar = (ProgressBar) findViewById(com.facebook.R.id.progress_bar);
        applyButton = (TypefacedTextView) findViewById(R.id.proceed_btn);
        cancelButton = (TypefacedTextView) findViewById(R.id.cancel_btn);
        titleView = (TextView) findViewById(com.facebook.R.id.title);
        subTitleView = (TextView) findViewById(R.id.sub_title);
    }

    public void setupAdapter() {
        // The filter data arrives in the "bundle" extra; without it the adapter stays null and the
        // list is empty.
        filterResponse = (FilterResponse) getIntent().getSerializableExtra("bundle");
        frameContainer.setVisibility(View.VISIBLE);
        expandableList.setVisibility(View.VISIBLE);
        if (filterResponse != null) {
            // Preselects before the adapter is built, so the first render already shows the
            // caller's choices.
            preselectFilters(filterResponse.getFilterData(), isBookable, isEazySave, isEazySaveWallet);
            adapter = new FilterAdapter(filterResponse.getCategoryKeyList(), filterResponse.getFilterData());
            expandableList.setAdapter(adapter);

        }
    }

    /**
     * Returns the first chain id, or "" when there is none; Apply treats "" as no chain filter.
     */
    public String getChainFilter() {
        if (!chainIds.isEmpty()) {
            return (String) chainIds.get(0);
        }
        return "";
    }


    public void setupToolbar() {
        // Hides the container until setupAdapter shows it again, and hides the progress bar.
        frameContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        toolbar.setTitleTextColor(Color.rgb(102, 102, 102));
        toolbar.setSubtitleTextColor(Color.rgb(121, 121, 121));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        updateTitle(getString(R.string.filters));
    }
}
