/*
 * Intercepts taps on links in a TextView and hands their URLs to onLinkClicked instead of the
 * default link handling. Only a finger lift over a link whose URL contains http, https, www, tel
 * or mailto is consumed; any other touch goes to LinkMovementMethod unchanged.
 */
package com.seltafen.zenvovio.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public abstract class CustomLinkMovementMethod extends LinkMovementMethod {


    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {


        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {
            int x1 = (int) event.getX();
            int y1 = (int) event.getY();

            // Turns the touch point into layout coordinates: a tap at x 50 with 10 px left padding
            // and 30 px horizontal scroll maps to x 70.
            x1 -= widget.getTotalPaddingLeft();
            y1 -= widget.getTotalPaddingTop();

            x1 += widget.getScrollX();
            y1 += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y1);
            int offset = layout.getOffsetForHorizontal(line, x1);

            // Only spans covering the tapped character count, and the first one wins if several
            // overlap.
            URLSpan[] link = buffer.getSpans(offset, offset, URLSpan.class);

            if (link.length != 0) {

                String url = link[0].getURL();
                // Relative links point at the app's own site
                if (url.charAt(0) == '/') {
                    url = "https://www.app.example" + url;
                }
                boolean hasHttps = url.contains("https");
                boolean hasTel = url.contains("tel");
                boolean hasMailto = url.contains("mailto");
                boolean hasHttp = url.contains("http");
                boolean hasWww = url.contains("www");

                if (hasHttps | hasTel | hasMailto | hasHttp | hasWww) {
                    onLinkClicked(url);
                    return true;
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    public abstract void onLinkClicked(String url);
}
