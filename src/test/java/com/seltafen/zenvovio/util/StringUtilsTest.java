/*
 * Checks StringUtils with fixed inputs: grouping follows the currency symbol passed in, the
 * three-argument form adds a deduction prefix, and normalizeAmount strips a "Rs." prefix and
 * grouping commas.
 */
package com.seltafen.zenvovio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The amount rules the screens show prices with, and the checks they branch on. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void rupeeAmountsGroupInLakhsOtherCurrenciesInThousands() {
        // With ₹ the last three digits group first and then pairs, giving 1,25,000; with $ the
        // 2500.5 groups in threes and keeps its decimal.
        assertEquals("₹1,25,000", StringUtils.formatAmount("₹125000", "₹"));
        assertEquals("2,500.5", StringUtils.formatAmount("2500.5", "$"));
    }

    @Test
    public void discountShowsAsDeductionWithoutRepeatingTheCurrency() {
        // The true flag yields a leading "- " with the symbol appearing once.
        assertEquals("- ₹1,200", StringUtils.formatAmount("₹1200", "₹", true));
    }

    @Test
    public void zeroPriceAndBlankTextChecks() {
        assertTrue(StringUtils.isZero("₹0.00"));
        assertFalse(StringUtils.isZero("₹10"));
        assertFalse(StringUtils.hasText("   "));
    }

    @Test
    public void amountWithRsPrefixKeepsItsWholeValue() {
        // The prefix and comma go but the decimals stay, so 1,250.50 becomes "1250.50" and not 1
        // or 250.50.
        assertEquals("1250.50", StringUtils.normalizeAmount("Rs.1,250.50"));
    }
}
