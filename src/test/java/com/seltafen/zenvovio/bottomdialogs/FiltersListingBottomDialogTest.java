package com.seltafen.zenvovio.bottomdialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renlato.R;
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
        ArrayList<SelectableFilter> costs = new ArrayList<>();
        for (String code : new String[] {"0", "500", "1000", "1500", "2000"}) {
            SelectableFilter cost = new SelectableFilter(RestaurantSearch.COST, code);
            cost.name = "Rs. " + code;
            costs.add(cost);
        }
        FilterData filterData = new FilterData();
        filterData.filterTypeList.add(new FilterModelList(costs, "Cost for two", RestaurantSearch.COST));
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle", filterData);
        bundle.putSerializable("Selected Filters", new ArrayList<SelectableFilter>());
        bundle.putSerializable("defaultFilter", new ArrayList<SelectableFilter>());

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FiltersListingBottomDialog sheet = FiltersListingBottomDialog.Companion.newInstance(bundle);
        sheet.setFilterListener(new FiltersListingBottomDialog.FilterApplyListener() {
            @Override
            public void onFiltersApplied(ArrayList<SelectableFilter> selectedFilters, FilterData data) {
                for (SelectableFilter filter : selectedFilters) applied.add(filter.getKeyType() + " " + filter.code);
            }

            @Override
            public void onSelectedFiltersChanged(ArrayList<SelectableFilter> selectedFilters) {
            }
        });
        sheet.show(activity.getSupportFragmentManager(), "FILTER_DIALOG_FRAGMENT");
        shadowOf(Looper.getMainLooper()).idle();

        return sheet;
    }

    @Test
    public void costRangeReachingTheTopGoesBackOpenEnded() {
        List<String> applied = new ArrayList<>();
        FiltersListingBottomDialog sheet = open(applied);

        RangeSeekBar slider = sheet.requireDialog().findViewById(R.id.sbVertical);
        slider.setProgress(500f, 2000f);
        TextView from = sheet.requireDialog().findViewById(R.id.costLeftValue);
        TextView to = sheet.requireDialog().findViewById(R.id.costRightValue);
        assertEquals("Rs. 500 - Rs. 2000", from.getText() + " " + to.getText());

        sheet.requireDialog().findViewById(R.id.applyBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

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
}
