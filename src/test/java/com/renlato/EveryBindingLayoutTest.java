/*
 * Inflates, through data binding, each layout resource that the generated binder mapper knows, in
 * a started activity under the app theme, then binds it and counts the layouts that got through.
 * Leaderboard row bindings are given a data object before binding. A layout that throws anywhere
 * in inflating or binding is recorded with its error, and the count of bound layouts must match
 * the expected total.
 */
package com.renlato;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.renlato.databinding.LeaderboardRestaurantItemBinding;
import com.renlato.databinding.LeaderboardServerItemBinding;
import com.seltafen.zenvovio.model.LeaderboardListingData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/** Every layout the mapper knows inflates through DataBindingUtil into a binding that maps its views and binds. */
@RunWith(RobolectricTestRunner.class)
public class EveryBindingLayoutTest {

    @Test
    public void everyDataBindingLayoutBinds() throws Exception {
        // An activity, as the app inflates these layouts in (activity_main's BottomNavigationHelper needs one).
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        context.setTheme(R.style.AppTheme);
        // LeaderboardAdapter hands each leaderboard row its data before the row binds.
        LeaderboardListingData row = new Gson().fromJson("{}", LeaderboardListingData.class);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            // The mapper answers 0 for a tag it has no binding for. A layout named foo is looked
            // up as layout/foo_0 and, if unknown, is skipped without being counted.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") == 0) {
                continue;
            }
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), new FrameLayout(context), false);
                if (binding instanceof LeaderboardRestaurantItemBinding) {
                    ((LeaderboardRestaurantItemBinding) binding).setListingData(row);
                }
                if (binding instanceof LeaderboardServerItemBinding) {
                    ((LeaderboardServerItemBinding) binding).setLeaderboardData(row);
                }
                // Runs the binding expressions now rather than on the next frame, so their errors
                // land in this try.
                binding.executePendingBindings();
                bound++;
            } catch (Throwable t) {
                failures.add(field.getName() + ": " + t);
            }
        }
        assertEquals(failures.toString(), 601, bound);
    }
}
