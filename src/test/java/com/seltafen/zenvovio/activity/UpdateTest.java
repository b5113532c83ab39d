package com.seltafen.zenvovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seltafen.zenvovio.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

/** The app-version check at the start: a forced update from the backend leaves home for the update screen. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private AppRun run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void forcedUpdateOpensTheUpdateScreenWithTheServersMessage() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/start/force-update")).loggedIn().launch();

        assertEquals(run.describe(), "UpdateActivity", run.activity().getClass().getSimpleName());
        assertTrue(run.texts().toString(), run.texts().contains("This version is no longer supported, please update"));
    }
}
