package com.seltafen.zenvovio.util;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String checks and amount formatting shared by the screens. It extends TextUtils, so
 * isNullOrEmpty, hasValue, getTrimmedText, formatDecimal and formatFloat are the ones written
 * there.
 */
public class StringUtils extends TextUtils {

    /** Parses amounts written with '.' decimals and ',' grouping. */
    public static final NumberFormat amountParser = NumberFormat.getInstance(Locale.US);

    private static final Pattern NUMBER = Pattern.compile("\\d[\\d,]*(\\.\\d+)?");
    private static final Locale INDIA = new Locale("en", "IN");

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    /** A value that is not text (a number, say) counts as empty only when it is null. */
    public static boolean isNotEmpty(Object value) {
        return value != null && !isEmpty(value.toString());
    }

    public static boolean isNonEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    public static boolean isEmptyString(CharSequence value) {
        return isEmpty(value);
    }

    public static boolean isNotEmptyString(CharSequence value) {
        return !isEmpty(value);
    }

    public static boolean isEmptyValue(CharSequence value) {
        return isEmpty(value);
    }

    public static boolean isEmptyArray(Object[] values) {
        return values == null || values.length == 0;
    }

    public static boolean isNotNullOrEmpty(String value) {
        return !isNullOrEmpty(value);
    }

    public static boolean isBlank(CharSequence value) {
        return value == null || value.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence value) {
        return !isBlank(value);
    }

    public static boolean hasText(CharSequence value) {
        return !isBlank(value);
    }

    public static boolean isValid(Object value) {
        return value != null && hasValue(value.toString());
    }

    public static boolean isValidString(String value) {
        return hasValue(value);
    }

    /** True once the view is laid out and shows some non-blank text. */
    public static boolean hasVisibleText(TextView textView) {
        return textView != null && textView.getLayout() != null && !isBlank(textView.getText());
    }

    public static String safeString(String value) {
        return value == null ? "" : value;
    }

    public static String orDefault(String value, String defaultValue) {
        return isEmpty(value) ? defaultValue : value;
    }

    public static String formatText(String value) {
        return isNullOrEmpty(value) ? "" : value.trim();
    }

    public static String parseType(String type) {
        return formatText(type);
    }

    /** Trims and collapses inner runs of spaces, so "  Ravi   Kumar " gives "Ravi Kumar". */
    public static String normalizeName(String name) {
        return formatText(name).replaceAll("\\s+", " ");
    }

    public static String formatName(String name) {
        return capitalizeWords(normalizeName(name));
    }

    public static String formatCustomerId(String userId) {
        return safeString(userId);
    }

    public static String toCustomerId(String userId) {
        return formatCustomerId(userId);
    }

    /** The last run of digits in a code such as "restaurant-1234" ("1234"), or the code itself. */
    public static String extractId(String code) {
        if (code == null) {
            return "";
        }
        Matcher matcher = Pattern.compile("(\\d+)\\D*$").matcher(code);
        return matcher.find() ? matcher.group(1) : code;
    }

    /** A referral or promo code counts as applied when it is the code the user has used. */
    public static boolean isPromoCodeApplied(String promoCode) {
        return promoCode != null && promoCode.equalsIgnoreCase(SharedPref.getUseReferCode());
    }

    public static boolean isImageUri(String uri) {
        if (uri == null) {
            return false;
        }
        String lower = uri.toLowerCase(Locale.US);
        return lower.startsWith("content://media/") && lower.contains("image")
                || lower.matches(".*\\.(jpg|jpeg|png|webp|gif|bmp|heic)(\\?.*)?$")
                || lower.contains("/images/") || lower.contains("image%3a") || lower.contains("image:");
    }

    public static String toJsonString(Object value) {
        return new Gson().toJson(value);
    }

    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static long toLongOrZero(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    /** The whole part of the number: 2.5 gives "2". */
    public static String intToString(Number value) {
        return String.valueOf(value.intValue());
    }

    /** True for a missing price or one whose number is 0 ("0", "0.00", "₹0"). */
    public static boolean isZero(String value) {
        String normalized = normalizeAmount(value);
        return normalized.isEmpty() || Double.parseDouble(normalized) == 0d;
    }

    /** Keeps only the digits and the decimal point, so "₹1,250.50" gives "1250.50". */
    public static String normalizeAmount(String amount) {
        if (amount == null) {
            return "";
        }
        return amount.replaceAll("(?i)rs\\.", "").replaceAll("[^0-9.]", "");
    }

    public static String convertDateFormat(String date, String inputFormat, String outputFormat) {
        return formatDate(date, inputFormat, outputFormat);
    }

    /** Null or unparseable input gives "". */
    public static String formatDate(String date, String inputFormat, String outputFormat) {
        if (isEmpty(date)) {
            return "";
        }
        try {
            return reformatDate(date, inputFormat, outputFormat);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The point where each wrapped line of text ends in the view's width. */
    public static ArrayList splitIntoLines(TextView textView, String text, int width) {
        return getLineBreakPositions(textView, text == null ? "" : text, width);
    }

    /** One decimal at most, without trailing zeros: 12.0 gives "12", 12.25 gives "12.3". */
    public static String roundTo1DecimalPlaceTrailingZeros(double value) {
        DecimalFormat format = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(value);
    }

    public static String formatDistance(double distanceKm) {
        return new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(distanceKm);
    }

    /** A plain number without grouping, up to two decimals; null gives "". */
    public static String formatNumber(Number value) {
        if (value == null) {
            return "";
        }
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value.doubleValue());
    }

    public static String formatForDisplay(Number value) {
        return formatNumber(value);
    }

    private static Locale groupingLocale(String currency) {
        if (currency == null || currency.trim().isEmpty()) {
            return INDIA;
        }
        String c = currency.trim();
        if (c.contains("₹") || c.equalsIgnoreCase("INR") || c.equalsIgnoreCase("IN") || c.equalsIgnoreCase("Rs")
                || c.equalsIgnoreCase("Rs.")) {
            return INDIA;
        }
        return Locale.US;
    }

    private static String group(double value, String currency, String pattern) {
        // java.text has no secondary grouping; ICU's DecimalFormat groups lakhs and crores.
        Locale locale = groupingLocale(currency);
        String grouping = locale == INDIA ? pattern.replace("#,##0", "#,##,##0") : pattern;
        return new android.icu.text.DecimalFormat(grouping, new android.icu.text.DecimalFormatSymbols(locale)).format(value);
    }

    /**
     * Groups the first number inside text in the currency's style and keeps the text around it:
     * ("₹125000", "₹") gives "₹1,25,000", ("2500.5", "$") gives "2,500.5". Text with no number is
     * returned as it is, null as "".
     */
    private static String formatInText(String text, String currency, String pattern) {
        if (text == null) {
            return "";
        }
        Matcher matcher = NUMBER.matcher(text);
        if (!matcher.find()) {
            return text;
        }
        double value = Double.parseDouble(matcher.group().replace(",", ""));
        return text.substring(0, matcher.start()) + group(value, currency, pattern) + text.substring(matcher.end());
    }

    public static String formatAmount(Number amount) {
        return amount == null ? "" : group(amount.doubleValue(), null, "#,##0.##");
    }

    public static String formatAmount(String amount) {
        return formatInText(amount, null, "#,##0.##");
    }

    public static String formatAmount(String amount, String currency) {
        return formatInText(amount, currency, "#,##0.##");
    }

    /**
     * The amount with the currency in front; an offer (isDiscount) is shown as a deduction:
     * ("200", "₹", true) gives "- ₹200". A currency already written in the text is not repeated.
     */
    public static String formatAmount(String amount, String currency, boolean isDiscount) {
        String number = amount;
        if (amount != null && currency != null && !currency.isEmpty()) {
            number = amount.replace(currency, "").trim();
        }
        return getDisplayAmount(formatAmount(number, currency), currency, isDiscount);
    }

    public static String getDisplayAmount(String amount, String currency, boolean isDiscount) {
        return (isDiscount ? "- " : "") + withCurrency(amount, currency);
    }

    public static String formatPrice(Number price) {
        return formatAmount(price);
    }

    public static String formatPrice(String price, String currency) {
        return formatAmount(price, currency);
    }

    public static String formatPriceTwoDecimal(String price, String currency) {
        return formatInText(price, currency, "#,##0.00");
    }

    public static String formatCurrency(String amount, String currency) {
        return formatAmount(amount, currency);
    }

    public static String formatDisplayAmount(String amount, String currency) {
        return formatAmount(amount, currency);
    }

    public static String formatForCurrency(String amount, String currency) {
        return formatAmount(amount, currency);
    }

    public static String formatWithSymbol(String amount, String currency) {
        return formatAmount(amount, currency);
    }

    public static String appendCurrency(String amount, String currency) {
        return formatAmount(amount, currency);
    }

    /** The currency in front of the amount, unless the amount already starts with it. */
    public static String withCurrency(String amount, String currency) {
        String text = safeString(amount);
        if (isEmpty(currency) || text.startsWith(currency)) {
            return text;
        }
        return currency + text;
    }

    public static String formatWithCurrency(String amount, String currency) {
        return withCurrency(amount, currency);
    }

    /** The user's points as an amount in their currency, e.g. "₹1,200"; no points gives "". */
    public static String buildSubtitle(String points, String currency) {
        if (isNullOrEmpty(points)) {
            return "";
        }
        return withCurrency(formatAmount(points, currency), currency);
    }

    /** Paints the text with a left-to-right gradient across the view's width. */
    public static void applyGradient(TextView textView, int startColor, int endColor) {
        float width = textView.getPaint().measureText(textView.getText().toString());
        Shader shader = new LinearGradient(0, 0, width, textView.getTextSize(),
                new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }

    public static void applyTextGradient(TextView textView, int startColor, int endColor) {
        applyGradient(textView, startColor, endColor);
    }

    public static void setTextGradient(TextView textView, int startColor, int endColor) {
        applyGradient(textView, startColor, endColor);
    }

    public static void setGradientTextColor(TextView textView, int startColor, int endColor) {
        applyGradient(textView, startColor, endColor);
    }

    public static void applyColors(TextView textView, int startColor, int endColor) {
        applyGradient(textView, startColor, endColor);
    }
}
