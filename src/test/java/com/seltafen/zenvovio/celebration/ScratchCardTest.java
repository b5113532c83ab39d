/*
 * Opens the festive scratch link in a logged-in run whose backend answers from the
 * celebration-scratch resources, taps the page's image to open the card dialog, and sweeps a
 * finger across the card's base image as touch events. It then settles, lays out and draws the
 * dialog frame by frame until the first coupon's type becomes "unmask". The layout, bounds and tap
 * helpers walk the view tree down to Compose roots, then the semantics tree, matching nodes by
 * content description. Layout must run before bounds or tap, since semantics nodes and their
 * window bounds come from a measured layout. Frames stay paused from after the open until the
 * drawing loop ends.
 */
package com.seltafen.zenvovio.celebration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.graphics.RectHelper_androidKt;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.celebration.celebrationcoupons.CelebrationCouponsFragment;
import com.seltafen.zenvovio.celebration.celebrationcoupons.model.CouponItem;
import com.seltafen.zenvovio.celebration.viewmodel.CelebrationViewModel;
import com.seltafen.zenvovio.celebration.viewmodel.CouponState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.List;

/**
 * The Valentine scratch card driven by touch events through Compose's pointer input. It holds frames back while it
 * runs, as the dialog's loader is endless until the reveal.
 */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardTest {

    /**
     * Set by the test once the app is open; stays null if opening failed, which is why stop checks
     * it.
     */
    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.backend.stop();
    }

    /** Scratching the card with a finger (drawn frames show the fade) claims its coupon; the claimed code unmasks it. */
    @Test
    public void scratchingACardClaimsItsCoupon() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/celebration-scratch")).loggedIn().open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.table-app.example/festive_scratch")));
        ShadowChoreographer.setPaused(true); // frames only as the clock runs: the dialog's loader is endless until the reveal
        // Measures the activity's Compose roots so their semantics nodes exist before the tap
        // looks for the image.
        layout(run.activity().getWindow().getDecorView());
        run.settle();
        // tap returns false when no node has the description or neither it nor any ancestor is
        // clickable; describe() then explains the failure.
        assertTrue(run.describe(), tap(run.activity().getWindow().getDecorView(), "Default Image"));
        run.settle();
        // The newest dialog is the card the tap just opened; it is a separate window, so it needs
        // its own layout.
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(card);
        // Window coordinates of the scratchable image; a missing node gives null and the touches
        // below throw.
        Rect bounds = bounds(card, "Base image");
        long time = SystemClock.uptimeMillis();
        // One gesture: a down at the top-left corner, a zigzag of moves, then an up, each event 16
        // ms after the previous one.
        touch(card, MotionEvent.ACTION_DOWN, time, bounds.left, bounds.top);
        // Each 10-pixel row is one right-then-left pass, the return stroke 5 pixels lower. For top
        // 100 and bottom 130 the moves go to (right,100), (left,105), (right,110), (left,115),
        // (right,120) and (left,125).
        for (float y = bounds.top; y < bounds.bottom; y += 10) {
            touch(card, MotionEvent.ACTION_MOVE, time += 16, bounds.right, y);
            touch(card, MotionEvent.ACTION_MOVE, time += 16, bounds.left, y + 5);
        }
        // The up comes 16 ms after the last move, at the bottom-left corner.
        touch(card, MotionEvent.ACTION_UP, time + 16, bounds.left, bounds.bottom);
        CelebrationViewModel model = null;
        // The model is scoped to the coupons fragment, so the dialog's claim shows up there; if
        // that fragment is missing, model stays null and the loop throws.
        for (Fragment fragment : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CelebrationCouponsFragment) model = new ViewModelProvider(fragment).get(CelebrationViewModel.class);
        }
        // At most 10 rounds, ending early once the first coupon reads "unmask". Each round lets
        // the claim's response arrive, lays the card out again and draws it into an offscreen
        // bitmap, so drawing-phase work such as the fade runs.
        for (int frame = 0; frame < 10 && !"unmask".equals(model.getCouponItems().getValue().get(0).getType()); frame++) {
            run.settle();
            layout(card);
            card.draw(new Canvas(Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        // Restores the frame clock paused after the open.
        ShadowChoreographer.setPaused(false);

        // The claim is a form-encoded POST whose body names the scratched reward.
        assertTrue(run.describe(), run.backend.requests().stream().anyMatch(request -> "POST".equals(request.method)
                && request.path.equals("/4.0/games/valentine_2026/claim") && request.body.contains("reward_id=SC1")));
        CouponItem claimed = model.getCouponItems().getValue().get(0);
        assertEquals(CouponState.UNMASK, model.toCouponState(claimed.getType()));
        assertEquals("LOVE15", claimed.getCouponCode());
    }

    private static void touch(View view, int action, long time, float x, float y) {
        // Down time and event time are both the event's own time. Every point is shifted one pixel
        // right and down, and the touchscreen source makes pointer input treat it as a finger.
        MotionEvent event = MotionEvent.obtain(time, time, action, x + 1, y + 1, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatched and must not be touched afterwards.
        event.recycle();
    }

    /** Lays out the Compose views, as a drawn frame does (the test host draws nothing). */
    private static void layout(View view) {
        if (view instanceof RootForTest) ((RootForTest) view).measureAndLayoutForTest();
        // Recurses through every child, so Compose roots nested inside plain view groups are
        // measured too.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layout(((ViewGroup) view).getChildAt(i));
    }

    /** Where in its window the Compose node with the description lies. */
    private static Rect bounds(View view, String description) {
        // A Compose root is searched through its semantics tree; otherwise children are tried in
        // order and the first match wins.
        if (view instanceof RootForTest) return bounds(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), description);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            Rect found = bounds(((ViewGroup) view).getChildAt(i), description);
            if (found != null) return found;
        }
        return null;
    }

    private static Rect bounds(SemanticsNode node, String description) {
        // The content description is a list of strings, or null when the node has none.
        List<?> said = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        // The first matching node in depth-first order gives its window bounds, converted to an
        // android Rect.
        if (said != null && said.contains(description)) return RectHelper_androidKt.toAndroidRect(node.getBoundsInWindow());
        for (SemanticsNode child : node.getChildren()) {
            Rect found = bounds(child, description);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the Compose node with the description (or the clickable node holding it), as a finger would. */
    private static boolean tap(View view, String description) {
        if (view instanceof RootForTest) return tap(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), description);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), description)) return true;
        }
        return false;
    }

    private static boolean tap(SemanticsNode node, String description) {
        List<?> said = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        // From a matching node, climbs through its parents to the nearest one with a click action.
        // If none has one, the search goes on into the children below.
        for (SemanticsNode target = node; said != null && said.contains(description) && target != null; target = target.getParent()) {
            if (target.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                // Returns the click action's own result, so a handler that reports false counts as
                // not tapped.
                return target.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            }
        }
        for (SemanticsNode child : node.getChildren()) if (tap(child, description)) return true;
        return false;
    }
}
