package com.seltafen.zenvovio.restaurantListing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.model.RestaurantList;
import com.seltafen.zenvovio.model.SelectableFilter;
import com.seltafen.zenvovio.restaurantListing.fragment.RestaurantListingFragment;
import com.seltafen.zenvovio.restaurantListing.viewModel.RestListingVM;
import com.seltafen.zenvovio.util.AppFonts;
import com.seltafen.zenvovio.util.RestaurantSearch;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/**
 * The restaurant listing as the app opens it (GenericActivity with the listing's AttachFragment
 * value and the filters chosen before, a /restaurants link, home's "See all"), against the backend
 * stand-in: its sort, filter sheet, search, banners and rows.
 */
@RunWith(RobolectricTestRunner.class)
public class RestaurantListingTest {

    private static final Path PAGES = Paths.get("src/test/resources/restaurantListing");

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    private static Intent listing(ArrayList<SelectableFilter> filters) {
        Bundle bundle = new Bundle();
        bundle.putString("pageTitle", "Restaurants");
        bundle.putSerializable("Filter", filters);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.RESTAURANT_LISTING_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", bundle);
        return intent;
    }

    /** A logged-in user, with the stand-in answering the search with the page of that name. */
    private AppRun serving(String page) throws IOException {
        serve(page);
        return AppRun.withBackend(data.getRoot().toPath()).loggedIn();
    }

    /** From now on the stand-in answers the search with the page of that name. */
    private void serve(String page) throws IOException {
        servePage(Files.readString(PAGES.resolve(page + ".json")));
    }

    /** From now on the stand-in answers the search with this page. */
    private void servePage(String page) throws IOException {
        Path search = data.getRoot().toPath().resolve("4.4/restaurants.json");
        Files.createDirectories(search.getParent());
        Files.writeString(search, page);
    }

    /** The restaurant screen (RESTAURANT_FRAGMENT) as home opens it. */
    private static Intent restaurantScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("pageTitle", "Restaurants");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.RESTAURANT_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", bundle);
        return intent;
    }

    private static Intent link(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    private boolean asked(String path) {
        return run.backend.requests().stream().anyMatch(request -> request.path.equals(path));
    }

    private BackendStandIn.Request search() {
        BackendStandIn.Request found = null;
        for (BackendStandIn.Request request : run.backend.requests()) {
            if ("GET".equals(request.method) && request.path.equals("/4.4/restaurants")) found = request;
        }
        assertNotNull("the listing asked for no search page: " + run.backend.requests(), found);
        return found;
    }

    private Fragment listing() {
        FragmentActivity activity = (FragmentActivity) run.activity();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RestaurantListingFragment) return fragment;
        }
        throw new AssertionError("no listing shown: " + run.describe());
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Object item : new ViewModelProvider(listing()).get(RestListingVM.class).getRestaurantListFlowValue().getValue()) {
            if (item instanceof RestaurantList) names.add(((RestaurantList) item).getName());
        }
        return names;
    }

    /** A finger on the search icon, at the top right corner of the listing. */
    private void tapSearchIcon() {
        View screen = listing().requireView();
        float dp = screen.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, screen.getWidth() - 32 * dp, 32 * dp, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, screen.getWidth() - 32 * dp, 32 * dp, 0));
        run.settle();
    }

    /** Taps the image the listing describes so (the nearest clickable node holding it). */
    private void tapImage(String description) {
        View view = ((ViewGroup) listing().requireView()).getChildAt(0);
        // Lays out what Compose recomposed since the last pass, as the next frame would
        view.forceLayout();
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        RootForTest root = (RootForTest) view;
        SemanticsNode image = find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), description);
        assertNotNull("no image described " + description, image);
        while (!image.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) image = image.getParent();
        image.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        run.settle();
    }

    /** How many nodes of the listing show the text. */
    private int shown(String text) {
        View view = ((ViewGroup) listing().requireView()).getChildAt(0);
        // The state a layout pass gives (where the list's rows are) is drawn at the frame after it
        AppRun.layOut(view);
        run.settle();
        AppRun.layOut(view);
        return count(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
    }

    /** Whether the listing draws the text bold, as a selected chip is. */
    private boolean bold(String text) {
        View view = ((ViewGroup) listing().requireView()).getChildAt(0);
        AppRun.layOut(view);
        SemanticsNode node = withText(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        assertNotNull("no text " + text, node);
        List<TextLayoutResult> layout = new ArrayList<>();
        node.getConfig().get(SemanticsActions.INSTANCE.getGetTextLayoutResult()).getAction().invoke(layout);
        return AppFonts.boldFont.equals(layout.get(0).getLayoutInput().getStyle().getFontWeight());
    }

    private static SemanticsNode withText(SemanticsNode node, String text) {
        List<AnnotatedString> said = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (said != null && said.stream().anyMatch(shown -> text.equals(shown.getText()))) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = withText(child, text);
            if (found != null) return found;
        }
        return null;
    }

    private static int count(SemanticsNode node, String text) {
        List<AnnotatedString> said = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        int found = said != null && said.stream().anyMatch(shown -> text.equals(shown.getText())) ? 1 : 0;
        for (SemanticsNode child : node.getChildren()) found += count(child, text);
        return found;
    }

    private static SemanticsNode find(SemanticsNode node, String description) {
        List<String> said = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (said != null && said.contains(description)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, description);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void listingShowsTheRestaurantsOfTheSearch() throws Exception {
        run = AppRun.withBackend().loggedIn().open(listing(new ArrayList<>())).settle();

        assertTrue(run.fragments().contains("RestaurantListingFragment"));
        assertTrue(search().query.contains("location=connaught-place"));
        assertTrue(names().toString(), names().contains("Olive Bistro"));
    }

    /** A one-page search answered without meta or links still lists its restaurant. */
    @Test
    public void aPageWithoutMetaOrLinksIsListed() throws Exception {
        run = serving("onePage").open(listing(new ArrayList<>())).settle();

        assertTrue(names().toString(), names().contains("Saffron Court"));
    }

    @Test
    public void chosenSortAndCuisineGoIntoTheSearch() throws Exception {
        ArrayList<SelectableFilter> filters = new ArrayList<>();
        filters.add(new SelectableFilter(RestaurantSearch.SORT_BY, "rating"));
        filters.add(new SelectableFilter(RestaurantSearch.CUISINE, "italian"));
        run = AppRun.withBackend().loggedIn().open(listing(filters)).settle();

        String query = search().query;
        assertTrue(query, query.contains("sort=rating"));
        assertTrue(query, query.contains("italian"));
    }

    /** From a /restaurants link: Sort lists the server's options, and the one picked is asked for and shown. */
    @Test
    public void sortPickedFromALinkIsAskedForAndShown() throws Exception {
        run = serving("options").open(link("https://www.table-app.example/restaurants?cuisines%5B%5D=italian"));
        serve("narrowed");
        run.tap("Sort").tapInDialog("Rating");

        String query = search().query;
        assertTrue(query, query.contains("sort=rating") && query.contains("italian"));
        assertEquals(List.of("Saffron Court"), names());
        assertTrue("the Sort chip is not shown selected", bold("Sort"));
    }

    /** From home's "See all": a cuisine ticked in the filter sheet is asked for and its answer shown. */
    @Test
    public void filterTickedFromHomeSeeAllIsAskedForAndShown() throws Exception {
        run = serving("options").launch().tap("See all");
        serve("narrowed");
        run.tap("Filters").tapInDialog("North Indian").tapInDialog("Apply");

        String query = search().query;
        assertTrue(query, query.contains("north-indian"));
        assertEquals(List.of("Saffron Court"), names());
    }

    /** The search icon opens the search screen for this listing's query. */
    @Test
    public void searchIconOpensTheSearchScreen() throws Exception {
        run = serving("options").launch().tap("See all");
        tapSearchIcon();

        assertEquals(run.describe(), "SearchNewActivity", run.activity().getClass().getSimpleName());
        assertEquals("delhi-ncr-listing", run.activity().getIntent().getBundleExtra("bundle").getString("QueryParam"));
    }

    /** A row opens its restaurant's page, also when no date was picked. */
    @Test
    public void rowOpensItsRestaurantWithNoDatePicked() throws Exception {
        run = serving("options").open(link("https://www.table-app.example/restaurants"));
        run.tap("Olive Bistro");

        assertTrue(run.describe(), asked("/5.2/restaurants/olive-bistro-connaught-place"));
    }

    /** A deeplink banner between the rows opens its link (a tall screen, so that the banner after the first row is shown). */
    @Test
    @Config(qualifiers = "h1600dp")
    public void bannerOpensItsLink() throws Exception {
        run = serving("options").open(link("https://www.table-app.example/restaurants"));
        tapImage("Banner");

        assertTrue(run.describe(), asked("/5.2/restaurants/delhi/saffron-court-hauz-khas-9002"));
    }

    /** The Sort and Filters chips show once: in the list at its top, pinned under the toolbar once the list scrolled past them. */
    @Test
    public void filterChipsShowOnceAtTheTopAndScrolled() throws Exception {
        run = serving("options").open(link("https://www.table-app.example/restaurants"));
        assertEquals(1, shown("Sort"));

        run.scrollTo(3);
        assertEquals(1, shown("Sort"));
        run.tap("Sort").tapInDialog("Rating");
        assertTrue(search().query, search().query.contains("sort=rating"));
    }

    /** The restaurant screen (RESTAURANT_FRAGMENT), opened from home, lists a page that names neither its query nor its location. */
    @Test
    public void restaurantScreenListsAPageWithoutQueryOrLocation() throws Exception {
        servePage(Files.readString(PAGES.resolve("onePage.json"))
                .replace("\"QueryParam\": \"delhi-ncr-listing\", ", "\"quick_filters\": {\"items\": []}, "));
        run = AppRun.withBackend(data.getRoot().toPath()).loggedIn().launch().open(restaurantScreen());

        assertTrue(run.describe(), asked("/4.4/restaurants"));
        assertTrue(run.describe(), run.fragments().contains("NewRestaurantFragment"));
    }

    /** The restaurant screen lists a page that carries no quick filters. */
    @Test
    public void restaurantScreenListsAPageWithoutQuickFilters() throws Exception {
        run = serving("restaurantScreen").launch().open(restaurantScreen());

        assertTrue(run.describe(), run.texts().contains("Saffron Court"));
    }

    /** The restaurant screen's sort sheet, recreated by the system while open, closes (its listener was the old screen's); Sort opens it again with the options, and one picked is asked for. */
    @Test
    public void sortSheetRecreatedWhileOpenClosesAndOpensAgain() throws Exception {
        servePage(Files.readString(PAGES.resolve("onePage.json")).replace("\"QueryParam\": \"delhi-ncr-listing\", ",
                "\"quick_filters\": {\"items\": []}, \"sort\": [{\"code\": \"popularity\", \"name\": \"Popularity\"}, {\"code\": \"rating\", \"name\": \"Rating\"}], "));
        run = AppRun.withBackend(data.getRoot().toPath()).loggedIn().launch().open(restaurantScreen());
        ((GenericActivity) run.activity()).restaurantBinding.includeToolbar.textView.performClick();
        run.settle();

        ReflectionHelpers.<ActivityController<?>>getField(run, "controller").recreate();
        run.settle();
        assertNull(((FragmentActivity) run.activity()).getSupportFragmentManager().findFragmentByTag("SORT_DIALOG_FRAGMENT"));

        ((GenericActivity) run.activity()).restaurantBinding.includeToolbar.textView.performClick();
        run.settle();
        RecyclerView options = ((FragmentActivity) run.activity()).getSupportFragmentManager().findFragmentByTag("SORT_DIALOG_FRAGMENT")
                .requireView().findViewById(R.id.sorting_list);
        assertEquals(2, options.getAdapter().getItemCount());
        run.tapInDialog("Rating");
        assertTrue(search().query, search().query.contains("sort=rating"));
    }

    /** The restaurant screen's first page shows the meal period intro with a chip for each period (the slot two days ahead, so that all of them are open at any hour). */
    @Test
    public void restaurantScreenShowsTheMealPeriodIntroWithItsChips() throws Exception {
        Path settings = data.getRoot().toPath().resolve("4.2/app-settings.json");
        Files.createDirectories(settings.getParent());
        Files.writeString(settings, Files.readString(Paths.get("stubs/backend/data/4.2/app-settings.json"))
                .replace("\"meal_period_freeze\": 0", "\"meal_period_freeze\": 2880"));
        servePage(Files.readString(Paths.get("stubs/backend/data/4.4/restaurants.json"))
                .replace("\"meta\": {", "\"quick_filters\": {\"items\": []}, \"meta\": {"));
        run = AppRun.withBackend(data.getRoot().toPath()).loggedIn().launch().open(restaurantScreen());

        assertTrue(run.describe(), run.dialogTexts().containsAll(List.of("Breakfast", "Lunch", "Dinner")));
    }
}
