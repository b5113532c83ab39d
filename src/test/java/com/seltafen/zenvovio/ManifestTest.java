/*
 * Resolves the launcher intent for the com.renlato package against the manifest Robolectric
 * loaded, and expects exactly one activity, the splash screen.
 */
package com.seltafen.zenvovio;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The manifest that the build hands to Robolectric names the splash screen as the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void launcherIsTheSplashScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this package's activities, so launchers of other
        // installed packages are not counted.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.renlato");
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        assertEquals("com.seltafen.zenvovio.activity.SplashActivity", found.get(0).activityInfo.name);
    }
}
