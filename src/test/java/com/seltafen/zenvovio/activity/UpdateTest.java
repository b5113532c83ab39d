/*
 * Starts the app logged in against two backend data sets and checks where the start-up version
 * check lands. A forced update must replace home with UpdateActivity showing the server's text. An
 * optional one must keep MainActivity under a dialog that "Later" dismisses.
 */
package com.seltafen.zenvovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seltafen.zenvovio.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.List;

/**
 * The app-version check at the start: a forced update from the backend leaves home for the update screen, an optional
 * one shows the update dialog over home.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private AppRun run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void forcedUpdateOpensTheUpdateScreenWithTheServersMessage() throws Exception {
        // The force-update resources supply the backend's answers, and each assertion passes
        // run.describe() or the collected texts as its failure message.
        run = AppRun.withBackend(Paths.get("src/test/resources/start/force-update")).loggedIn().launch();

        assertEquals(run.describe(), "UpdateActivity", run.activity().getClass().getSimpleName());
        assertTrue(run.texts().toString(), run.texts().contains("This version is no longer supported, please update"));
    }

    @Test
    public void optionalUpdateShowsTheDialogOverHomeAndLaterClosesIt() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/start/soft-update")).loggedIn().launch();

        assertEquals(run.describe(), "MainActivity", run.activity().getClass().getSimpleName());
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().containsAll(
                List.of("New version available", "A faster table booking is ready", "Update", "Later")));

        // After "Later" the dialog's body line must be gone while MainActivity is still on top, so
        // only the dialog closes.
        run.tapInDialog("Later");
        assertFalse(run.dialogTexts().toString(), run.dialogTexts().contains("A faster table booking is ready"));
        assertEquals(run.describe(), "MainActivity", run.activity().getClass().getSimpleName());
    }
}
