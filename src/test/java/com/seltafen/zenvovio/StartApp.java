package com.seltafen.zenvovio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The start command (see README), not a test: starts the app from its launcher activity under
 * Robolectric against the backend stand-in and prints which screen it reached and what that
 * screen shows. Options: -Dzenvovio.user=new|logged-in (default new) and -Dzenvovio.data=FOLDER
 * (data files that override stubs/backend/data).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String data = System.getProperty("zenvovio.data");
        AppRun run = AppRun.withBackend(data == null || data.isEmpty() ? new Path[0] : new Path[] {Paths.get(data)});
        try {
            if ("logged-in".equals(System.getProperty("zenvovio.user"))) {
                run.loggedIn();
            }
            run.launch();
            System.out.println(run.describe());
        } finally {
            run.stop();
        }
    }
}
