package com.seltafen.zenvovio.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seltafen.zenvovio.ZenvoVio;
import com.seltafen.zenvovio.database.entity.RecentRestaurantTable;
import com.seltafen.zenvovio.database.entity.SearchEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The search screen's tables, written and read through their DAOs on the app's disk executor. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private ZenvoVio app;

    @Before
    public void freshDatabase() {
        app = (ZenvoVio) RuntimeEnvironment.getApplication();
        AppDatabase.instance = null;
    }

    /** The instance is static: later tests in this JVM must not read this test's rows. */
    @After
    public void dropDatabase() {
        AppDatabase.instance = null;
    }

    /** Runs the work as the app does its database work: on the disk executor, off the main thread. */
    private <T> T onDisk(Callable<T> work) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        app.getAppExecuters().diskIO().execute(() -> {
            try {
                result.complete(work.call());
            } catch (Exception e) {
                result.completeExceptionally(e);
            }
        });
        return result.get(30, TimeUnit.SECONDS);
    }

    private static SearchEntity search(String code, String name, String type, String cityCode, long time) {
        SearchEntity entity = new SearchEntity();
        entity.setCode(code);
        entity.setName(name);
        entity.setType(type);
        entity.setLocation("Connaught Place");
        entity.setCityCode(cityCode);
        entity.setTime(time);
        return entity;
    }

    private static List<String> names(List<SearchEntity> rows) {
        List<String> names = new ArrayList<>();
        for (SearchEntity row : rows) names.add(row.getName());
        return names;
    }

    @Test
    public void recentSearchesComeBackByCityAndKindNewestFirst() throws Exception {
        SearchDao searches = app.getDatabase().getSearchDao();
        onDisk(() -> {
            searches.insertAll(Arrays.asList(
                    search("pizza-hut-cp", "Pizza Hut", "Restaurant", "delhi-ncr", 1L),
                    search("pizzeria-uno", "Pizzeria Uno", "Restaurant", "delhi-ncr", 2L),
                    search("pizza-night", "Pizza Night", "Event", "delhi-ncr", 3L),
                    search("pizza-express", "Pizza Express", "Restaurant", "mumbai", 4L)));
            return null;
        });

        assertEquals(Arrays.asList("Pizzeria Uno", "Pizza Hut"),
                names(onDisk(() -> searches.findNonEventsByCityAndLabel("%piz%", "delhi-ncr"))));
        assertEquals(Arrays.asList("Pizza Night"),
                names(onDisk(() -> searches.findByCityTypeAndLabel("%%", "delhi-ncr", "Event"))));
    }

    @Test
    public void recentRestaurantsOfTheCityRoundTrip() throws Exception {
        RecentRestaurantDao recent = app.getDatabase().getRecentRestaurantDao();
        onDisk(() -> {
            recent.insert(new RecentRestaurantTable("Olive Bar", "olive-bar", "https://img.example/olive.png",
                    "Mehrauli", "4.4", true, false, "https://www.dinerapp.example/olive-bar", "delhi-ncr", "1000"));
            recent.insert(new RecentRestaurantTable("Bombay Canteen", "bombay-canteen", null, "Lower Parel", "4.6",
                    false, true, null, "mumbai", "2000"));
            recent.clear();
            return null;
        });

        List<RecentRestaurantTable> rows = onDisk(() -> recent.searchByName("delhi-ncr"));
        assertEquals(1, rows.size());
        RecentRestaurantTable olive = rows.get(0);
        assertEquals("olive-bar", olive.getCode());
        assertEquals("Mehrauli", olive.getAddress());
        assertEquals("4.4", olive.getRestaurant_rating());
        assertTrue(olive.is_payeazy());
        assertEquals("https://www.dinerapp.example/olive-bar", olive.getLink_action_url());
    }
}
