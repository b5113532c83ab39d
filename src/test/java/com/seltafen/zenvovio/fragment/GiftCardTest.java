/*
 * Robolectric tests for the gift-card activation screen in GenericActivity. The screen is opened
 * either by an explicit intent naming ACTIVATE_GIFT_CARDS_FRAGMENT or by a view intent for the
 * gift-cards URL. Each test may choose a partner in the first spinner on screen and may type a
 * code into the fragment's private binding, reached by reflection. It then clicks toolbar action
 * three and checks the toast, texts, fragments or the requests the backend recorded. The run field
 * is shared with the @After method, which stops the backend.
 */
package com.seltafen.zenvovio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.renlato.R;
import com.renlato.databinding.ReservationFormBinding;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Arrays;

import backend.BackendStandIn;

/**
 * Activating a gift card as the app opens it (GenericActivity with ACTIVATE_GIFT_CARDS_FRAGMENT),
 * against the backend stand-in's partner list.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCardTest {

    private AppRun run;

    @After
    public void stop() {
        // JUnit creates a new instance for every test, so run is null only when that test failed
        // before open returned, and there is no backend to stop.
        if (run != null) run.backend.stop();
    }

    /**
     * Searches the view tree depth-first in child order and returns the first Spinner it meets, or
     * null if there is none.
     */
    private static Spinner spinner(View view) {
        if (view instanceof Spinner) return (Spinner) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Spinner found = spinner(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** With a partner picked and no code typed, the screen asks for the code and sends nothing. */
    @Test
    public void emptyCodeIsRefusedBeforeAnyRequest() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.ACTIVATE_GIFT_CARDS_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", new Bundle());
        run = AppRun.withBackend().loggedIn().open(intent);

        GenericActivity activity = (GenericActivity) run.activity();
        // Position 1 is chosen because the spinner as first shown counts as no partner: the last
        // test never selects and gets the partner toast.
        spinner(activity.getWindow().getDecorView()).setSelection(1);
        run.settle();
        activity.getMainBinding().toolbarContent.actionThree.performClick();
        run.settle();

        // The failure message is the whole list of screen texts, so a miss shows what was
        // displayed instead.
        assertTrue(run.texts().toString(), run.texts().contains("Please enter the coupon code"));
        // Every recorded request is checked, not just the last, so validation must stop the empty
        // code before any coupon call goes out.
        for (BackendStandIn.Request request : run.backend.requests()) {
            assertFalse(request.path, request.path.contains("applypartnercoupon"));
        }
    }

    /** A partner's code typed in is sent to the server; the card it adds opens in the gift-card tabs. */
    @Test
    public void activatedCodeOpensTheGiftCards() throws Exception {
        // The deep link must route into GenericActivity, or the cast on the next line throws
        // ClassCastException.
        run = AppRun.withBackend().loggedIn()
                .open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.table-app.example/user/gift-cards")));
        GenericActivity activity = (GenericActivity) run.activity();
        spinner(activity.getWindow().getDecorView()).setSelection(1);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The binding is a private field of ActivateGiftCardFragment, so renaming it makes
        // getDeclaredField throw NoSuchFieldException.
        Field field = ActivateGiftCardFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        ((ReservationFormBinding) field.get(screen)).codeInput.setText("GIFT500");
        activity.getMainBinding().toolbarContent.actionThree.performClick();
        run.settle();

        // Only the newest request is inspected, so the coupon call must be the last one made
        // before settle returned.
        BackendStandIn.Request apply = run.backend.requests().get(run.backend.requests().size() - 1);
        assertTrue(apply.toString(), apply.path.equals("/4.2/customers/17/applypartnercoupon"));
        // The body is matched by substrings, so field order does not matter; partner-gifting is
        // the value that spinner position 1 yields in this data.
        assertTrue(apply.body, apply.body.contains("coupon_code=GIFT500") && apply.body.contains("partner=partner-gifting"));
        // The dialog button leads to PromoCodeActivity; the class is compared by simple name, and
        // its texts must include the tab title and the code.
        run.tapInDialog("View Details");
        assertTrue(run.describe(), run.activity().getClass().getSimpleName().equals("PromoCodeActivity"));
        assertTrue(run.describe(), run.texts().containsAll(Arrays.asList("Active Gift Cards", "GIFT500")));
    }

    /** A plan code the server answers with a membership and no gift card opens the membership screen. */
    @Test
    public void planCodeWithoutAGiftCardOpensTheMembership() throws Exception {
        // A separate resource directory answers the coupon call with a membership and no gift
        // card.
        run = AppRun.withBackend(Paths.get("src/test/resources/gift-card-plan")).loggedIn()
                .open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.table-app.example/user/gift-cards")));
        GenericActivity activity = (GenericActivity) run.activity();
        spinner(activity.getWindow().getDecorView()).setSelection(1);
        Field field = ActivateGiftCardFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        ((ReservationFormBinding) field.get(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)))
                .codeInput.setText("PRIME30");
        activity.getMainBinding().toolbarContent.actionThree.performClick();
        run.settle();

        assertTrue(run.describe(), run.fragments().contains("PrimeUserFragment"));
    }

    /** With a code typed and no partner picked, the screen asks for a partner and sends nothing. */
    @Test
    public void codeWithoutAPartnerIsRefusedBeforeAnyRequest() throws Exception {
        // No spinner selection is made here, so only the partner check can refuse the typed code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.ACTIVATE_GIFT_CARDS_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", new Bundle());
        run = AppRun.withBackend().loggedIn().open(intent);
        GenericActivity activity = (GenericActivity) run.activity();
        Field field = ActivateGiftCardFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        ((ReservationFormBinding) field.get(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)))
                .codeInput.setText("GIFT500");
        activity.getMainBinding().toolbarContent.actionThree.performClick();
        run.settle();

        // The expected toast is compared exactly, trailing space included.
        assertEquals("Please select at least one partner and try again ", ShadowToast.getTextOfLatestToast());
        assertFalse(run.describe(), run.backend.requests().stream().anyMatch(request -> request.path.contains("applypartnercoupon")));
    }
}
