/*
 * Static helpers for blank and "null" string checks, number and date formatting, word
 * capitalization, text measurement with an Android Paint, and a badge-name lookup against JSON
 * stored in SharedPref. The methods keep no state; emptyIfNull builds on isNullOrEmpty, and
 * hasValue is its exact negation.
 */
package com.seltafen.zenvovio.util;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.widget.TextView;

import com.seltafen.zenvovio.model.BadgeDetail;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TextUtils {

    /**
     * Parses initDate with existingFormat, then renders it with requiredFormat; both use Locale.US
     * so month and weekday names stay English whatever the device locale.
     */
    public static String reformatDate(String initDate, String existingFormat, String requiredFormat) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(existingFormat, Locale.US);
        Date date = null;
        try {
            date = dateFormat.parse(initDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat finalFormat = new SimpleDateFormat(requiredFormat, Locale.US);
        return finalFormat.format(date);
    }

    /**
     * Returns the end index of each line, counted from the start of the text: breakText counts how
     * many remaining characters fit in screenWidth pixels and index advances by that count, so 25
     * characters at 10 per line give [10, 20, 25]. A null view or a width of zero or less gives an
     * empty list.
     */
    public static ArrayList getLineBreakPositions(TextView textView, String text, int screenWidth) {
        ArrayList<Integer> lineBreakPositions = new ArrayList<>();

        if (textView == null) return lineBreakPositions;
        if (screenWidth <= 0) return lineBreakPositions;

        Paint paint = textView.getPaint();

        int index = 0, textLength = text.length();
        while (index < textLength) {
            String subText = text.substring(index, textLength);
            int breakAt = paint.breakText(subText, true, screenWidth, null);
            lineBreakPositions.add(index += breakAt);
        }
        return lineBreakPositions;
    }

    /**
     * Returns two values: an estimated line count, the full text width divided by screenWidth and
     * rounded up (950 px over 400 gives 3), then the bounds height of "abc" as a line height.
     */
    public static ArrayList measureTextLines(int textSize, int screenWidth, Typeface typeface, String text) {

        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        Rect lineHeight = new Rect();
        paint.getTextBounds("abc", 0, "abc".length(), lineHeight);

        ArrayList<Integer> result = new ArrayList<>();
        result.add((int) Math.ceil((float) bounds.width() / screenWidth));
        result.add(lineHeight.height());

        return result;
    }

    public static String getTrimmedText(TextView textView) {
        return textView.getText().toString().trim();
    }

    public static boolean isNullOrEmpty(String s) {
        // Blank text, and the word "null" in any case with or without surrounding spaces, both
        // count as empty.
        return s == null || s.trim().isEmpty() || s.trim().equalsIgnoreCase("null");
    }

    public static boolean isArrayEmpty(String[] arr) {
        return arr == null || !(arr.length > 0);
    }

    public static boolean containsBadgeName(String name) {
        Gson gson = new Gson();
        boolean contains = false;
        // The stored JSON is parsed again on every call; the TypeToken keeps the element type so
        // Gson builds BadgeDetail items, and the loop below ignores case, skips nameless entries
        // and stops at the first match.
        ArrayList<BadgeDetail> badgeDetailItems = gson.fromJson(SharedPref.getBadgeDetailsJson(), new TypeToken<ArrayList<BadgeDetail>>() {
        }.getType());
        for (BadgeDetail item : badgeDetailItems) {
            if (item.name != null && item.name.equalsIgnoreCase(name)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    public static boolean hasValue(String s) {
        return s != null && !s.trim().isEmpty() && !s.trim().equalsIgnoreCase("null");
    }

    public static String formatDouble(Double val) {
        if (val == null) {
            val = 0d;
        }
        // Keeps at most two decimals and drops trailing zeros: 3.14159 gives "3.14" and 5.0 gives
        // "5".
        return new DecimalFormat("0.##").format(val);
    }

    public static String formatFloat(Float val) {
        return new DecimalFormat("0.##").format(val);
    }

    public static String emptyIfNull(String val) {
        return isNullOrEmpty(val) ? "" : val;
    }

    /**
     * ("5", "Qty", true) gives "- Qty 5"; a null prefix gives an empty string whatever the value.
     */
    public static String formatPrefixed(String value, String prefix, Boolean addDash) {
        if (prefix == null) {
            return "";
        }
        if (addDash) {
            return "- ".concat(prefix.concat(" " + value));
        }
        return prefix.concat(" " + value);
    }

    /**
     * Uppercases the first letter of each space-separated word longer than one character, so "a
     * big day" becomes "a Big Day"; repeated inner spaces survive as empty words, but split drops
     * trailing empty words, so trailing spaces are lost.
     */
    public static String capitalizeWords(String string) {
        String[] words = string.split(" ");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < words.length; i++) {
            if (i > 0) {
                sb.append(" ");
            }
            if (words[i] != null && !words[i].isEmpty() && words[i].length() > 1) {
                sb.append(words[i].substring(0, 1).toUpperCase());
                sb.append(words[i].substring(1));
            } else {
                sb.append(words[i]);
            }
        }
        return sb.toString();
    }

    public static String formatDecimal(Double val) {
        return new DecimalFormat("0.##").format(val);
    }
}
