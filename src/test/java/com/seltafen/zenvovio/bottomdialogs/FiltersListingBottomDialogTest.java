/*
 * Builds the filter sheet alone inside a bare AppCompatActivity. It feeds the sheet a FilterData
 * holding one category, plus empty selected and default lists under the bundle keys the sheet
 * reads, and records each applied filter as a "KEYTYPE code" string through the listener. Tests
 * work the sheet's views directly (slider, checkboxes, search field, apply button) and idle the
 * main looper after each step so posted work runs. Search results arrive asynchronously, so two
 * tests poll up to 100 times with 20 ms sleeps, about two seconds at most. find and texts walk the
 * dialog's view tree.
 */
package com.seltafen.zenvovio.bottomdialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;
import com.seltafen.zenvovio.adapter.FilterAdapter2;
import com.seltafen.zenvovio.adapter.FilterAdapter3;
import com.seltafen.zenvovio.constants.RangeSeekBar;
import com.seltafen.zenvovio.model.FilterData;
import com.seltafen.zenvovio.model.FilterModelList;
import com.seltafen.zenvovio.model.SelectableFilter;
import com.seltafen.zenvovio.util.RestaurantSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The listing's filter sheet with its cost-for-two slider, opened with the arguments the listing
 * gives it: the cost range chosen on the slider goes back to the listing as one cost filter.
 */
@RunWith(RobolectricTestRunner.class)
public class FiltersListingBottomDialogTest {

    /** Opens the sheet on the cost slider with nothing chosen; applied filters land in applied. */
    private static FiltersListingBottomDialog open(List<String> applied) {
        // Five cost values with codes 0, 500, 1000, 1500 and 2000, each named "Rs. " plus its
        // code, e.g. "Rs. 500".
        ArrayList<SelectableFilter> costs = new ArrayList<>();
        for (String code : new String[] {"0", "500", "1000", "1500", "2000"}) {
            SelectableFilter cost = new SelectableFilter(RestaurantSearch.COST, code);
            cost.name = "Rs. " + code;
            costs.add(cost);
        }
        return open(applied, new FilterModelList(costs, "Cost for two", RestaurantSearch.COST));
    }

    /** Opens the sheet on the one given category with nothing chosen. */
    private static FiltersListingBottomDialog open(List<String> applied, FilterModelList category) {
        FilterData filterData = new FilterData();
        // The single category becomes the sheet's only filter type.
        filterData.filterTypeList.add(category);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle", filterData);
        // Both lists start empty, so the sheet opens with nothing chosen.
        bundle.putSerializable("Selected Filters", new ArrayList<SelectableFilter>());
        bundle.putSerializable("defaultFilter", new ArrayList<SelectableFilter>());

        // setup() brings the activity to resumed, giving the sheet a fragment manager it can show
        // on.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FiltersListingBottomDialog sheet = FiltersListingBottomDialog.Companion.newInstance(bundle);
        sheet.setFilterListener(new FiltersListingBottomDialog.FilterApplyListener() {
            @Override
            public void onFiltersApplied(ArrayList<SelectableFilter> selectedFilters, FilterData data) {
                // Each applied filter is recorded as key type and code, e.g. COST with
                // "500-2000-*" becomes "COST 500-2000-*".
                for (SelectableFilter filter : selectedFilters) applied.add(filter.getKeyType() + " " + filter.code);
            }

            @Override
            public void onSelectedFiltersChanged(ArrayList<SelectableFilter> selectedFilters) {
            }
        });
        sheet.show(activity.getSupportFragmentManager(), "FILTER_DIALOG_FRAGMENT");
        // Idling runs the pending show transaction, so the dialog's views exist when the test
        // looks them up.
        shadowOf(Looper.getMainLooper()).idle();

        return sheet;
    }

    private static ArrayList<SelectableFilter> cuisines(String... names) {
        ArrayList<SelectableFilter> cuisines = new ArrayList<>();
        for (String name : names) {
            // The code is the lower-cased name, e.g. "Italian" becomes "italian", which is why the
            // applied Thai filter reads "thai".
            SelectableFilter cuisine = new SelectableFilter(RestaurantSearch.CUISINE, name.toLowerCase());
            cuisine.name = name;
            cuisines.add(cuisine);
        }
        return cuisines;
    }

    @Test
    public void costRangeReachingTheTopGoesBackOpenEnded() {
        List<String> applied = new ArrayList<>();
        FiltersListingBottomDialog sheet = open(applied);

        RangeSeekBar slider = sheet.requireDialog().findViewById(R.id.sbVertical);
        // Selects 500 to 2000; 2000 is the highest cost value given to the sheet.
        slider.setProgress(500f, 2000f);
        TextView from = sheet.requireDialog().findViewById(R.id.costLeftValue);
        TextView to = sheet.requireDialog().findViewById(R.id.costRightValue);
        assertEquals("Rs. 500 - Rs. 2000", from.getText() + " " + to.getText());

        sheet.requireDialog().findViewById(R.id.applyBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The expected code ends in "-*" because the chosen range reaches the top value.
        assertEquals(List.of("COST 500-2000-*"), applied);
    }

    /** Applying without touching the slider sends no cost filter: the slider's default range was not chosen. */
    @Test
    public void untouchedCostSliderAppliesNoCostFilter() {
        List<String> applied = new ArrayList<>();
        FiltersListingBottomDialog sheet = open(applied);

        sheet.requireDialog().findViewById(R.id.applyBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(), applied);
    }

    /** A value chosen before a search stays counted in its category's badge after the search. */
    @Test
    public void searchingKeepsTheCountOfChosenValues() throws Exception {
        FiltersListingBottomDialog sheet = open(new ArrayList<>(), new FilterModelList(cuisines("Italian", "Chinese", "Thai"), "Cuisines", RestaurantSearch.CUISINE));
        View root = sheet.requireDialog().getWindow().getDecorView();

        // Italian is chosen before any search, so the later badge must still count it once the
        // search hides it.
        find(root, CheckBox.class, box -> box.getText().toString().equals("Italian")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first shown EditText in the dialog is taken to be the search box.
        find(root, EditText.class, input -> true).setText("Chi");
        // Polls until "Chi" has filtered Italian out of the shown list, giving up after 100
        // rounds.
        for (int i = 0; i < 100 && find(root, CheckBox.class, box -> box.getText().toString().equals("Italian")) != null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        find(root, CheckBox.class, box -> box.getText().toString().equals("Chinese")).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> badges = new ArrayList<>();
        // Reads the category list (FilterAdapter2); "2" counts Italian and Chinese.
        texts(find(root, RecyclerView.class, view -> view.getAdapter() instanceof FilterAdapter2), badges);
        assertEquals(List.of("Cuisines", "2"), badges);
    }

    /** A value tapped as a search publishes its results, before the list is laid out again, is still chosen. */
    @Test
    public void valueTappedAsSearchResultsArriveIsChosen() throws Exception {
        List<String> applied = new ArrayList<>();
        FiltersListingBottomDialog sheet = open(applied, new FilterModelList(cuisines("Italian", "Chinese", "Thai"), "Cuisines", RestaurantSearch.CUISINE));
        View root = sheet.requireDialog().getWindow().getDecorView();
        // Found before filtering, while Thai is still on screen, so the click below hits a row
        // from the old list.
        CheckBox thai = find(root, CheckBox.class, box -> box.getText().toString().equals("Thai"));
        FilterAdapter3 values = (FilterAdapter3) find(root, RecyclerView.class, view -> view.getAdapter() instanceof FilterAdapter3).getAdapter();

        List<Integer> published = new ArrayList<>();
        // The click happens inside the filter's completion callback, after results are published
        // but before the list is laid out again.
        values.getFilter().filter("a", count -> {
            thai.performClick();
            published.add(count);
        });
        // Waits until the callback has run, which also means the click has happened.
        for (int i = 0; i < 100 && published.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        sheet.requireDialog().findViewById(R.id.applyBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("CUISINE thai"), applied);
    }

    /** The first shown view of the type that matches. */
    private static <T extends View> T find(View view, Class<T> type, java.util.function.Predicate<T> matches) {
        // A hidden view and its whole subtree are skipped.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(view) && matches.test(type.cast(view))) return type.cast(view);
        // The instanceof check in the loop condition gives a plain view zero iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, matches);
            if (found != null) return found;
        }
        return null;
    }

    private static void texts(View view, List<String> texts) {
        // Empty texts are skipped, and unlike find, visibility is not checked, so hidden texts are
        // collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts((((ViewGroup) view).getChildAt(i)), texts);
    }
}
