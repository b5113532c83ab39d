package com.seltafen.zenvovio.util;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Renders the tags the platform's Html leaves out: lists (ul/ol with li, one item per line, a
 * bullet or a number in front) and struck-through text (strike, del, s).
 */
public class HTMLTagHandler implements Html.TagHandler {

    /** One entry per open list: -1 for a bulleted list, else the next number of a numbered one. */
    private final Deque<Integer> lists = new ArrayDeque<>();
    private int strikeStart = -1;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        String name = tag.toLowerCase();
        switch (name) {
            case "ul":
            case "ol":
                if (opening) {
                    lists.push("ol".equals(name) ? 1 : -1);
                } else if (!lists.isEmpty()) {
                    lists.pop();
                }
                newLine(output);
                break;
            case "li":
                if (opening) {
                    newLine(output);
                    Integer next = lists.peek();
                    if (next != null && next > 0) {
                        output.append(String.valueOf(next)).append(". ");
                        lists.pop();
                        lists.push(next + 1);
                    } else {
                        output.append("\u2022 ");
                    }
                } else {
                    newLine(output);
                }
                break;
            case "strike":
            case "del":
            case "s":
                if (opening) {
                    strikeStart = output.length();
                } else if (strikeStart >= 0) {
                    output.setSpan(new StrikethroughSpan(), strikeStart, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    strikeStart = -1;
                }
                break;
            default:
                break;
        }
    }

    private static void newLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }
}
