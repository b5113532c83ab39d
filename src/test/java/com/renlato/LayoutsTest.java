/*
 * Checks that layouts under src/main/res/layout inflate under the app theme, and that one tooltip
 * layout paints its background color. Before inflating a layout, viewsAreBuilt walks its XML,
 * follows each include, and loads every view tag's class. A layout with any class missing from the
 * test classpath is skipped rather than failed. Inflation errors are gathered so that one
 * assertion reports them all.
 */
package com.renlato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every layout of src/main/res whose view classes are in the build inflates under the app theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutWithItsViewsInTheBuildInflates() throws Exception {
        // Views such as BottomNavigationHelper need an Activity as their context.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        context.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        // The path is relative to the working directory; a file booking.xml maps to the R.layout
        // field booking.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            // A file without a matching R.layout field throws here and fails the whole test
            // instead of being listed.
            int id = R.layout.class.getField(name).getInt(null);
            if (!viewsAreBuilt(context, id)) {
                continue;
            }
            try {
                // The parent lets the inflater build layout params from the root's layout_
                // attributes, and not attaching keeps the shared parent empty.
                inflater.inflate(id, parent, false);
                inflated++;
            } catch (RuntimeException e) {
                failures.add(name + ": " + e);
            }
        }
        assertEquals(failures.toString(), 0, failures.size());
        // Fails if viewsAreBuilt skipped every layout, which would otherwise pass with no
        // failures.
        assertTrue(inflated > 0);
    }

    /**
     * Native graphics mode draws real pixels, so the centre pixel (50, 20) of the 100 by 40 bitmap
     * reads the color the layout painted.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void supportTooltipPaintsItsBody() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        View layout = LayoutInflater.from(context).inflate(R.layout.booking_detail_support_tooltip, null);
        layout.findViewById(R.id.parentLL).setMinimumHeight(40);
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 100, 40);
        Bitmap bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        assertEquals(context.getColor(R.color.floating_view_bg), bitmap.getPixel(50, 20));
    }

    /** Whether the classes of every view in the layout, and in the layouts it includes, can be loaded. */
    private static boolean viewsAreBuilt(Context context, int layout) throws Exception {
        try (XmlResourceParser parser = context.getResources().getLayout(layout)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if (tag.equals("include")) {
                    // The include's layout attribute is a resource id, or 0 when absent. The
                    // included layout is checked recursively, and a missing class there rejects
                    // the outer layout.
                    if (!viewsAreBuilt(context, parser.getAttributeResourceValue(null, "layout", 0))) {
                        return false;
                    }
                } else if (!tag.equals("merge") && !loads(tag)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean loads(String tag) {
        // Unqualified tags get framework prefixes in turn: WebView misses as
        // android.widget.WebView and android.view.WebView, then loads as android.webkit.WebView.
        String[] names = tag.contains(".") ? new String[] {tag}
                : new String[] {"android.widget." + tag, "android.view." + tag, "android.webkit." + tag};
        for (String name : names) {
            try {
                // Passing false loads the class without running its static initializers; a
                // LinkageError counts as not loadable.
                Class.forName(name, false, LayoutsTest.class.getClassLoader());
                return true;
            } catch (ClassNotFoundException | LinkageError e) {
                // try the next package
            }
        }
        return false;
    }
}
