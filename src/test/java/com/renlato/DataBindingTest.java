/*
 * Checks under Robolectric that the generated data-binding classes inflate the app's layouts into
 * the expected binding types. It also checks that they expose views and included layouts as fields
 * and react to set variables and click listeners. Layouts are inflated with the app theme into a
 * throwaway FrameLayout parent without attaching, either inline or through the shared inflate
 * helper. Tests that read bound state call executePendingBindings first, because bindings are
 * applied lazily and views keep their inflated state until then.
 */
package com.renlato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.renlato.databinding.AlertBottomSheetBinding;
import com.renlato.databinding.BookingInfoBinding;
import com.renlato.databinding.LeaderboardRestaurantItemBinding;
import com.renlato.databinding.LeaderboardServerItemBinding;
import com.renlato.databinding.LottieBaseBinding;
import com.renlato.databinding.NumberPickerDialogBinding;
import com.renlato.databinding.RatingItemBinding3;
import com.renlato.databinding.RestaurantDetailBinding3;
import com.renlato.databinding.SlotDealsBinding;
import com.seltafen.zenvovio.model.Booking;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DataBindingUtil finds the app's mapper, which binds a layout with its includes and its click callbacks. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * The deals layout must inflate to SlotDealsBinding and still be usable as
     * RestaurantDetailBinding3, and getBinding on the root returning the same object shows that
     * the binding is stored on its root view.
     */
    @Test
    public void dealsFragmentBindsItsIncludesAndForwardsClicks() {
        // Wrapping the application in the app theme lets theme attributes referenced by the layout
        // resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.deals_fragment,
                new FrameLayout(context), false);

        assertTrue(inflated instanceof SlotDealsBinding);
        RestaurantDetailBinding3 binding = (RestaurantDetailBinding3) inflated;
        assertNotNull(binding.includeHeader);
        assertNotNull(binding.includeFooter);
        assertNotNull(binding.includeActionBar);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        AtomicReference<View> clicked = new AtomicReference<>();
        // The method reference stores whichever view was clicked, and executePendingBindings must
        // run before the click so the listener is applied to title; otherwise the reference would
        // stay null.
        binding.setClickListener(clicked::set);
        binding.executePendingBindings();
        binding.title.performClick();
        assertSame(binding.title, clicked.get());
    }

    /**
     * The generic return type lets each test assign the result straight to its own binding type.
     * The cast is unchecked, so a layout whose generated binding differs fails with
     * ClassCastException at that assignment.
     */
    private static <T extends ViewDataBinding> T inflate(int layout) {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, new FrameLayout(context), false);
    }

    @Test
    public void slotAlertSheetKeepsItsTitleApartFromItsButton() {
        // Comparing ids confirms that the button and title fields point at two distinct views,
        // each with its own id.
        AlertBottomSheetBinding binding = inflate(R.layout.slot_alert_bottom_sheet);
        assertEquals(R.id.button, binding.button.getId());
        assertEquals(R.id.title, binding.title.getId());
    }

    @Test
    public void leaderboardRowsBindBeforeTheirDataIsSet() {
        // With no variables set, the binding expressions evaluate against default values, and
        // these checks require them to hide pointsText and tvName.
        LeaderboardServerItemBinding server = inflate(R.layout.leaderboard_server_item);
        server.executePendingBindings();
        assertEquals(View.GONE, server.pointsText.getVisibility());
        LeaderboardRestaurantItemBinding restaurant = inflate(R.layout.leaderboard_restaurant_item);
        restaurant.executePendingBindings();
        assertEquals(View.GONE, restaurant.tvName.getVisibility());
    }

    @Test
    public void titleFieldsHoldTheTitleViews() {
        // Each pair ties a binding field name to the layout id in the assertion; for example,
        // titleText in monthly_saving must be the view with R.id.title.
        LottieBaseBinding saving = inflate(R.layout.monthly_saving);
        assertEquals(R.id.title, saving.titleText.getId());
        assertEquals(R.id.subtitle, saving.subtitleText.getId());
        NumberPickerDialogBinding picker = inflate(R.layout.paxchooser);
        assertEquals(R.id.title, picker.titleView.getId());
        assertEquals(R.id.sub_title, picker.messageView.getId());
        RatingItemBinding3 rating = inflate(R.layout.custom_rating_row);
        assertEquals(R.id.ratingTitle, rating.rateTitle.getId());
        assertEquals(R.id.ratingTV, rating.rateType.getId());
    }

    @Test
    public void bookingRowBindsItsTaggedViewsAndLeavesTheBillButtons() {
        BookingInfoBinding binding = inflate(R.layout.booking_history_view);
        // Gson fills Booking by matching these JSON keys to its fields or their serialized names.
        binding.setBooking(new Gson().fromJson("{\"restaurant_name\":\"Cafe Uno\",\"notes\":\"Window seat\","
                + "\"text\":\"Confirmed\",\"type\":\"table\",\"subtype\":\"dinein\"}", Booking.class));
        binding.executePendingBindings();
        // Read by id from the root, and its expected text is fixed rather than drawn from the
        // booking.
        assertEquals("Bill btn1", ((TextView) binding.getRoot().findViewById(R.id.bill_btn1)).getText().toString());
        // These three fields report NO_ID, so they are reachable only through the binding fields
        // and not by id; firstButton still displays the restaurant name from the booking.
        assertEquals(View.NO_ID, binding.firstButton.getId());
        assertEquals(View.NO_ID, binding.noteText.getId());
        assertEquals(View.NO_ID, binding.dateText.getId());
        assertEquals("Cafe Uno", binding.firstButton.getText().toString());
    }

    @Test
    public void dealsSelectedFlagShowsOnlyTheLoaderLayout() {
        RestaurantDetailBinding3 binding = inflate(R.layout.deals_fragment);
        // With the flag at its default, the root layout shows and the details layout stays hidden.
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.rootLayout.getVisibility());
        assertEquals(View.GONE, binding.detailsLayout.getVisibility());
        // Setting the flag and executing again makes detailsLayout VISIBLE and hides the footer
        // include, which is checked through its binding's root view.
        binding.setFavorite(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.detailsLayout.getVisibility());
        assertEquals(View.GONE, binding.includeFooter.getRoot().getVisibility());
    }
}
