/*
 * Checks the apply-coupon view model's rules on coupons parsed from backend-shaped JSON: the bill
 * must exceed the minimum transaction, a percentage saving is capped at the maximum discount, and
 * a flat saving never clears the whole bill.
 */
package com.seltafen.zenvovio.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.seltafen.zenvovio.coupon.model.Coupon;
import com.seltafen.zenvovio.coupon.viewmodel.ApplyCouponViewModel;

import org.junit.Test;

/** Whether a coupon applies to a bill and what it saves, as the apply-coupon screen decides. */
public class CouponRulesTest {

    /**
     * Builds the coupon through Gson from the snake_case fields the backend sends, so the model's
     * JSON mapping is exercised too.
     */
    private static Coupon coupon(String type, int value, int maximum, int minimum) {
        return new Gson().fromJson("{\"coupon_code\": \"C\", \"discount\": {\"type\": \"" + type + "\", \"value\": " + value
                + ", \"maximum_discount\": " + maximum + ", \"minimum_transaction\": " + minimum + "}}", Coupon.class);
    }

    @Test
    public void aBillMustExceedTheMinimumAndAPercentageIsCappedAtTheMaximum() {
        ApplyCouponViewModel rules = new ApplyCouponViewModel();
        Coupon upi = coupon("percentage", 10, 150, 500);

        // A bill equal to the 500 minimum is refused; it has to exceed it.
        assertFalse(rules.applyCouponDiscount(upi, 500));
        assertTrue(rules.applyCouponDiscount(upi, 2000));
        // 10% of 2000 is 200, so the 150 maximum applies.
        assertEquals(150, upi.getSavingAmount());
    }

    @Test
    public void aFlatSavingAsLargeAsTheBillLeavesOneToPay() {
        Coupon flat = coupon("flat", 1000, 1000, 0);

        assertTrue(new ApplyCouponViewModel().applyCouponDiscount(flat, 800));
        // A saving of 1000 on a bill of 800 would cover it all, so the saving is 799 and 1 is left
        // to pay.
        assertEquals(799, flat.getSavingAmount());
    }
}
