/*
 * Opens the celebration screens through their view links against a backend seeded with default
 * data or with resource folders. It checks the requests each screen makes (by method and path),
 * the state in each screen's CelebrationViewModel, and what a tap on its Compose content starts.
 * Compose content has no classic views to click, so the helpers walk from each RootForTest view
 * into its unmerged semantics tree. tapCompose invokes the click action of the node showing a
 * text, or of its nearest clickable ancestor; tiles collects clickable leaf nodes; layout forces
 * measure and layout so recomposed nodes show up in that tree.
 */
package com.seltafen.zenvovio.celebration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.celebration.celebrationcoupons.model.CouponItem;
import com.seltafen.zenvovio.celebration.celebrationlanding.CelebrationLandingFragment;
import com.seltafen.zenvovio.celebration.celebrationoption.CelebrationOptionFragment;
import com.seltafen.zenvovio.celebration.celebrationsubscription.CelebrationSubscriptionFragment;
import com.seltafen.zenvovio.celebration.viewmodel.CelebrationViewModel;
import com.seltafen.zenvovio.celebration.viewmodel.CouponState;
import com.seltafen.zenvovio.events.DetailEvent;
import com.seltafen.zenvovio.model.PrimeSelectedData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/** The Valentine celebration screens as their deeplinks open them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CelebrationTest {

    private AppRun run;

    @After
    public void stop() {
        // Only the backend is stopped here, not the whole run.
        if (run != null) run.backend.stop();
    }

    private static Intent link(String path) {
        // The path is appended to a fixed base, e.g. "festive_pass" becomes that base followed by
        // "festive_pass".
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.table-app.example/" + path));
    }

    /**
     * Both the HTTP method and the exact path must match one recorded request, e.g. "GET" with
     * "/4.0/celebration/landing".
     */
    private boolean asked(String method, String path) {
        for (BackendStandIn.Request request : run.backend.requests()) {
            if (method.equals(request.method) && request.path.equals(path)) return true;
        }
        return false;
    }

    /** The celebration view model of the shown fragment of this type (each screen holds its own). */
    private CelebrationViewModel model(Class<? extends Fragment> type) {
        // Takes the first fragment of the type; with none shown it fails with the run's
        // description rather than returning null.
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            // A ViewModelProvider scoped to the fragment returns the view model already stored for
            // that fragment, so the screen's live state is read.
            if (type.isInstance(fragment)) return new ViewModelProvider(fragment).get(CelebrationViewModel.class);
        }
        throw new AssertionError(type.getSimpleName() + " not shown\n" + run.describe());
    }

    /** Clicks the Compose node showing the text (or the clickable node holding it), as a finger would. */
    private static boolean tapCompose(View view, String text) {
        if (view instanceof RootForTest) {
            // The unmerged tree keeps each text node separate instead of folding it into its
            // clickable parent.
            return tapCompose(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapCompose(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static boolean tapCompose(SemanticsNode node, String text) {
        // The text property holds a list, and matching is by substring on its string form, so "Get
        // the pass" matches any node whose text contains it.
        List<?> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null && texts.toString().contains(text)) {
            // Climbs from the matching node to the nearest ancestor with a click action and
            // returns that action's Boolean result.
            for (SemanticsNode target = node; target != null; target = target.getParent()) {
                if (target.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    return target.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                }
            }
        }
        // Also reached when a matching node has no clickable ancestor, so the search goes on into
        // the children.
        for (SemanticsNode child : node.getChildren()) {
            if (tapCompose(child, text)) return true;
        }
        return false;
    }

    /** Lays out what Compose recomposed, as a drawn frame does (the test host draws nothing). */
    private static void layout(View view) {
        // Forces measure and layout on each Compose root so the semantics tree reflects the latest
        // composition.
        if (view instanceof RootForTest) ((RootForTest) view).measureAndLayoutForTest();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layout(((ViewGroup) view).getChildAt(i));
    }

    /** The clickable nodes that hold nothing: the option tiles (images). */
    private static void tiles(View view, List<SemanticsNode> found) {
        if (view instanceof RootForTest) tiles(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), found);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tiles(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private static void tiles(SemanticsNode node, List<SemanticsNode> found) {
        // A childless node with a click action counts as a tile.
        if (node.getChildren().isEmpty() && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) found.add(node);
        for (SemanticsNode child : node.getChildren()) tiles(child, found);
    }

    /** The landing shows its option tiles, and each opens its screen. */
    @Test
    public void festiveLandingLinkShowsTheCelebrationOptionsAndEachOpensItsScreen() throws Exception {
        // One logged-in run is reused; the loop reopens the link for each tile.
        run = AppRun.withBackend().loggedIn();
        // Each row pairs the fragment expected after tapping a tile with the request that fragment
        // must make; row i belongs to the i-th tile in tree order.
        String[][] opens = {{"CelebrationSubscriptionFragment", "/4.0/celebration/pass/landing"},
                {"CelebrationCouponsFragment", "/4.0/games/VALENTINE_2026/landing"}};
        for (int tile = 0; tile < opens.length; tile++) {
            // Reopening the link puts the landing back in front before each tile is tapped.
            run.open(link("festive_landing"));
            assertTrue(run.describe(), asked("GET", "/4.0/celebration/landing"));
            DetailEvent state = model(CelebrationOptionFragment.class).getCouponsFlow().getValue();
            // The state is appended to the message, so a failure shows what the flow held.
            assertTrue(run.describe() + state, state instanceof DetailEvent.SuccessState);
            View window = run.activity().getWindow().getDecorView();
            layout(window);
            List<SemanticsNode> shown = new ArrayList<>();
            tiles(window, shown);
            // Exactly as many tiles as rows must be found, so tile indices line up with rows.
            assertEquals(run.describe(), opens.length, shown.size());
            // Invokes the tile's click action directly, since tiles hold no text for tapCompose to
            // match.
            shown.get(tile).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            run.settle();
            assertTrue(run.describe(), run.fragments().contains(opens[tile][0]));
            assertTrue(run.describe(), asked("GET", opens[tile][1]));
        }
    }

    @Test
    public void festivePassLinkShowsThePlanAndGettingThePassOpensCheckout() throws Exception {
        run = AppRun.withBackend().loggedIn().open(link("festive_pass"));

        assertTrue(run.describe(), asked("GET", "/4.0/celebration/pass/landing"));
        DetailEvent state = model(CelebrationSubscriptionFragment.class).getLandingFlow().getValue();
        assertTrue(run.describe() + state, state instanceof DetailEvent.SuccessState);

        assertTrue(run.describe(), tapCompose(run.activity().getWindow().getDecorView(), "Get the pass"));
        // Takes the next activity started anywhere in the application; with none it is null and
        // the next line fails.
        Intent checkout = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GenericActivity.AttachFragment.CHECKOUT_FRAGMENT.getFragmentName(), checkout.getStringExtra("fragment"));
        // The chosen plan travels as a serializable in the "bundle" extra under
        // "selected_prime_data".
        PrimeSelectedData selected = (PrimeSelectedData) checkout.getBundleExtra("bundle").getSerializable("selected_prime_data");
        assertEquals("Celebration Pass", selected.primePlanModel.getTitle());
    }

    /** A free pass needs no checkout: the lead is made at once and the pass holder's landing opens. */
    @Test
    public void freePassIsTakenWithoutCheckoutAndOpensThePassLanding() throws Exception {
        // This data folder makes the pass free.
        run = AppRun.withBackend(Paths.get("src/test/resources/celebration-free-pass")).loggedIn().open(link("festive_pass"));

        assertTrue(run.describe(), tapCompose(run.activity().getWindow().getDecorView(), "Get the pass"));
        run.settle();

        // The subscription is posted at once, without going through checkout.
        assertTrue(run.describe(), asked("POST", "/4.3/prime-subscription"));
        assertTrue(run.describe(), asked("GET", "/4.0/celebration/pass/availed"));
        assertTrue(run.describe(), run.fragments().contains("CelebrationLandingFragment"));
        // No started activity name may contain "Checkout".
        assertTrue(run.describe(), run.started().stream().noneMatch(name -> name.contains("Checkout")));
    }

    /** A free pass the server refuses shows its message and stays on the pass screen. */
    @Test
    public void refusedFreePassShowsTheServersMessage() throws Exception {
        // Both folders are given, the refusal folder first.
        run = AppRun.withBackend(Paths.get("src/test/resources/celebration-pass-refused"),
                Paths.get("src/test/resources/celebration-free-pass")).loggedIn().open(link("festive_pass"));

        assertTrue(run.describe(), tapCompose(run.activity().getWindow().getDecorView(), "Get the pass"));
        run.settle();

        // The toast must carry the server's own message text.
        assertEquals(run.describe(), "The celebration pass offer has ended", ShadowToast.getTextOfLatestToast());
        // The plan flow ends in the error state, and the next line checks that the pass holder's
        // landing never opened.
        assertTrue(run.describe(), model(CelebrationSubscriptionFragment.class).getPlanFlow().getValue() instanceof DetailEvent.DetailErrorState);
        assertTrue(run.describe(), run.fragments().stream().noneMatch(name -> name.equals("CelebrationLandingFragment")));
    }

    @Test
    public void festivePassUserLinkShowsThePassHoldersLanding() throws Exception {
        run = AppRun.withBackend().loggedIn().open(link("festive_pass_user"));

        assertTrue(run.describe(), asked("GET", "/4.0/celebration/pass/availed"));
        DetailEvent state = model(CelebrationLandingFragment.class).getLandingFlow().getValue();
        assertTrue(run.describe() + state, state instanceof DetailEvent.SuccessState);
    }

    @Test
    public void festiveScratchLinkShowsTheScratchCardsStillMasked() throws Exception {
        run = AppRun.withBackend().loggedIn().open(link("festive_scratch"));

        assertTrue(run.describe(), asked("GET", "/4.0/games/VALENTINE_2026/landing"));
        CelebrationViewModel model = null;
        // Matched by simple name; if several match, the last one's view model is kept.
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals("CelebrationCouponsFragment")) {
                model = new ViewModelProvider(fragment).get(CelebrationViewModel.class);
            }
        }
        assertTrue(run.describe(), model != null);
        List<CouponItem> items = model.getCouponItems().getValue();
        assertEquals(run.describe(), 1, items.size());
        // The one coupon's type must map to the masked state, meaning it is not yet scratched.
        assertEquals(CouponState.MASK, model.toCouponState(items.get(0).getType()));
    }
}
