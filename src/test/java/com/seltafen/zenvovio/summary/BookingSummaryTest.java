/*
 * Builds a BookNowViewModel around one prepaid deal with a 5% tax on the total and a wallet amount
 * of 720. It then runs calculateSummary and reads getCashbackAmount as the amount left to pay.
 * summary() is the setup each test calls with its own guest count and coupon saving. The tests
 * that want different rules change SharedPref or the points data before calculating.
 */
package com.seltafen.zenvovio.summary;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.seltafen.zenvovio.model.BookingSelectedData;
import com.seltafen.zenvovio.model.CheckoutPointsData;
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo;
import com.seltafen.zenvovio.summary.viewmodel.BookNowViewModel;
import com.seltafen.zenvovio.util.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The payable amount the checkout summary works out for a prepaid deal of ₹720 a package of two guests. */
@RunWith(RobolectricTestRunner.class)
public class BookingSummaryTest {

    /**
     * The price of 720 buys one package, and pax_multiplier 2 makes a package cover two guests;
     * the tax entry charges 5% on the total.
     */
    private static final String DEAL = "{\"id\": 7002, \"restaurant_offer\": {\"layout_type\": \"prepaid\","
            + " \"price\": {\"price\": 720, \"type\": \"pax_per_package\", \"pax_multiplier\": 2}},"
            + " \"checkout_charges_tiered\": [{\"code\": \"gst\", \"type\": \"percentage\", \"isTax\": true,"
            + " \"applied_on\": \"total\", \"value\": 5}]}";

    private static BookNowViewModel summary(int pax, double saving) {
        BookingSelectedData data = new BookingSelectedData();
        data.selectedDealNew = new Gson().fromJson(DEAL, NewDealInfo.class);
        data.setPax(pax);
        BookNowViewModel viewModel = new BookNowViewModel();
        viewModel.setBookingSelectedData(data);
        viewModel.setWalletAmount(720);
        viewModel.setSavingsAmount(saving);
        return viewModel;
    }

    @Test
    public void packagesAreRoundedUpAndTaxIsChargedOnWhatTheCouponLeaves() {
        // Three guests at two a package need ceil(3 / 2) = 2 packages.
        BookNowViewModel viewModel = summary(3, 144);
        // The asserted 1361 is 1296 + 64.8 = 1360.8, rounded.
        viewModel.getSummaryModel().calculateSummary();

        // 2 packages: 1440 - 144 = 1296, plus 5% tax 64.8
        assertEquals(1361, viewModel.getCashbackAmount(), 0);
    }

    @Test
    public void aCouponWorthMoreThanTheBillLeavesOneToPayOnlyUnderTheOldFeeRule() {
        // Two guests make one package of 720, and the 5000 saving exceeds it; under the default
        // rule nothing is left to pay.
        BookNowViewModel viewModel = summary(2, 5000);
        viewModel.getSummaryModel().calculateSummary();
        assertEquals(0, viewModel.getCashbackAmount(), 0);

        // The fee rule is read from SharedPref, so the flag is changed before a fresh view model
        // is built and calculated.
        SharedPref.setFollowNewConvFeeRule(false);
        viewModel = summary(2, 5000);
        viewModel.getSummaryModel().calculateSummary();
        assertEquals(1, viewModel.getCashbackAmount(), 0);
    }

    @Test
    public void pointsWorthMoreThanWhatIsLeftAreCappedAndCountedBack() {
        // One package of 720 less the 220 saving leaves 500. At 0.5 a point, the 2000 selected
        // points would be worth 1000, so they are cut to 1000 points worth 500, and nothing is
        // left to pay.
        BookNowViewModel viewModel = summary(2, 220);
        CheckoutPointsData points = new Gson().fromJson("{\"eazypoint_multiplier\": 0.5}", CheckoutPointsData.class);
        points.setSelectedPoints(2000);
        viewModel.getBookingSelectedData().setCheckoutPointsData(points);
        viewModel.setPaymentReady(true);
        viewModel.getSummaryModel().calculateSummary();

        assertEquals(500, points.getEligiblePointsAmount(), 0);
        assertEquals(1000, points.getSelectedPoints());
        assertEquals(0, viewModel.getCashbackAmount(), 0);
    }
}
