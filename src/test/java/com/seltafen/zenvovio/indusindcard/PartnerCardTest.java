/*
 * Robolectric tests that drive the card and partner screens through AppRun. Each test opens an
 * activity either from a browsable https link or from a GenericActivity intent naming an
 * AttachFragment value. It then types into, taps or clicks views, settles, and checks the requests
 * the backend recorded and the fragments and texts shown. The run field holds the current AppRun
 * so stop can shut it down after each test, and link and applicationForm assign it themselves. got
 * is the shared check for a recorded request by method, path and a piece of text.
 */
package com.seltafen.zenvovio.indusindcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renlato.R;
import com.renlato.databinding.AddCreditCardSheetBinding;
import com.renlato.databinding.ApplyCardBottomSheetBinding;
import com.seltafen.zenvovio.AppRun;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.bottomdialogs.ApplyCardBottomSheet;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.view.PartnerExperienceHeaderView;
import com.google.android.material.slider.Slider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;
import java.nio.file.Paths;

/** The IndusInd card, the Citi privileges and the partner experience, opened by the app's links. */
@RunWith(RobolectricTestRunner.class)
public class PartnerCardTest {

    /**
     * Set by each test, or by link or applicationForm, before any helper that reads run.backend or
     * run.activity is called.
     */
    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    private AppRun link(String path, Path... data) throws Exception {
        return run = AppRun.withBackend(data).loggedIn().open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.table-app.example/" + path)).addCategory(Intent.CATEGORY_BROWSABLE));
    }

    /** The card landing as the app opens it: GenericActivity with its AttachFragment value. */
    private static Intent cardLanding() {
        // The application serves as the context because no activity exists yet when the intent is
        // built.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.CARD_LANDING_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", new Bundle());
        return intent;
    }

    /**
     * Joins query and body with a space and searches the result, so a detail matches whether it
     * was sent as a query parameter or in the form body. An empty detail matches any request with
     * that method and path, which the assertFalse checks rely on to mean no such request at all.
     */
    private boolean got(String method, String path, String detail) {
        return run.backend.requests().stream().anyMatch(request -> request.method.equals(method)
                && request.path.equals(path) && (request.query + " " + request.body).contains(detail));
    }

    @Test
    public void cardLinkRegistersTheApplicationAndOpensTheCardLanding() throws Exception {
        link("zenvovio-indusind-bank-credit-card?card_type=signature");

        assertTrue(run.describe(), got("POST", "/4.2/apply-for-indusind-card", "card_type=signature"));
        assertTrue(run.describe(), got("GET", "/4.3/redemption-indusind/landing", ""));
        assertTrue(run.describe(), run.fragments().contains("CardLandingFragment"));
    }

    /** A card holder following the same link goes to the card user's landing, with no application. */
    @Test
    public void cardLinkTakesACardHolderToTheirLanding() throws Exception {
        // Set before link so the activity reads the card holder flag while it opens.
        SharedPref.setCardUser(true);
        link("zenvovio-indusind-bank-credit-card");

        assertTrue(run.describe(), run.fragments().contains("CardUserLandingFragment"));
        assertFalse(run.describe(), got("POST", "/4.2/apply-for-indusind-card", ""));
    }

    @Test
    public void aCardHolderAddsACardByItsLastFourDigits() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class);
        intent.putExtra("fragment", GenericActivity.AttachFragment.CARD_USER_LANDING_FRAGMENT.getFragmentName());
        intent.putExtra("bundle", new Bundle());
        // The Add card tap opens the sheet as a child of one of the screens, not of the activity's
        // own fragment manager.
        run = AppRun.withBackend(Paths.get("src/test/resources/membership")).loggedIn().open(intent).tap("Add card");

        DialogFragment sheet = null;
        // Searches every top-level fragment's child manager for the sheet's tag and keeps the last
        // match. If none holds it, sheet stays null and the test fails at requireView.
        for (Fragment screen : ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments()) {
            Fragment found = screen.getChildFragmentManager().findFragmentByTag("add_card_sheet");
            if (found != null) sheet = (DialogFragment) found;
        }
        AddCreditCardSheetBinding binding = DataBindingUtil.getBinding(sheet.requireView());
        binding.cardNumberField.setText("4321");
        // The scrim click, followed by settle, is what the test expects to send the addCard
        // request with the typed digits.
        binding.scrim.performClick();
        run.settle();

        assertTrue(run.describe(), got("POST", "/4.1/redemption-indusind/addCard", "cardNumber=4321"));
    }

    /** The card landing opened by its AttachFragment value; its apply button opens the application form. */
    private ApplyCardBottomSheetBinding applicationForm(String pinCode, String pan) throws Exception {
        // Shared by the form tests: opens the card landing with an empty data set, taps Apply now
        // and finds the ApplyCardBottomSheet among the activity's fragments.
        run = AppRun.withBackend().loggedIn().open(cardLanding()).tap("Apply now");
        Fragment sheet = ((FragmentActivity) run.activity()).getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ApplyCardBottomSheet).findFirst().get();
        ApplyCardBottomSheetBinding form = DataBindingUtil.getBinding(sheet.requireView());
        // The pin code goes into emailInput and the PAN into phoneInput. The error checks below
        // read those same two fields.
        form.emailInput.setText(pinCode);
        form.phoneInput.setText(pan);
        run.tapInDialog("40K to 1 lac");
        form.agreeCheckBox.setChecked(true);
        // The tests that use this helper check for the request, or its absence, after this click
        // and settle.
        form.titleText2.performClick();
        run.settle();
        return form;
    }

    @Test
    public void theApplicationFormSendsTheApplicantsDetails() throws Exception {
        applicationForm("110001", "ABCDE1234F");

        assertTrue(run.describe(), got("POST", "/4.2/apply-for-indusind-card", "api_type=final"));
        assertTrue(run.describe(), got("POST", "/4.2/apply-for-indusind-card", "pan=ABCDE1234F"));
        assertTrue(run.describe(), got("POST", "/4.2/apply-for-indusind-card", "pincode=110001"));
        // The spaces in the chosen income band are sent form-encoded as plus signs.
        assertTrue(run.describe(), got("POST", "/4.2/apply-for-indusind-card", "monthly_income=40K+to+1+lac"));
        assertTrue(run.dialogTexts().toString(), run.dialogTexts().contains("We have your application; the bank will call you"));
    }

    /** A wrong PAN is refused on its field and nothing is sent. */
    @Test
    public void aWrongPanIsRefusedWithNoRequest() throws Exception {
        // Has four letters before the digits, one fewer than the PAN that passes in the test
        // above.
        ApplyCardBottomSheetBinding form = applicationForm("110001", "ABCD1234F");

        assertEquals(run.activity().getString(R.string.invalid_pan_number), String.valueOf(form.phoneInput.getError()));
        assertFalse(run.describe(), got("POST", "/4.2/apply-for-indusind-card", ""));
    }

    /** A pin code may not start with 0. */
    @Test
    public void aPinCodeStartingWithZeroIsRefused() throws Exception {
        ApplyCardBottomSheetBinding form = applicationForm("011000", "ABCDE1234F");

        assertEquals(run.activity().getString(R.string.enter_valid_pin_code), String.valueOf(form.emailInput.getError()));
        assertFalse(run.describe(), got("POST", "/4.2/apply-for-indusind-card", ""));
    }

    @Test
    public void aSignatureBenefitOpensTheUsageUpdate() throws Exception {
        run = AppRun.withBackend().loggedIn().open(cardLanding()).tap("Update your card usage");

        assertTrue(run.describe(), run.fragments().contains("UpdateInfoFragment"));
        assertTrue(run.describe(), got("GET", "/4.2/indusind-usage-update", ""));
        assertTrue(run.describe(), run.texts().contains("Spend more, earn more"));
    }

    /** On a tiered calculator the slider counts in the tier shown (base here), not the last tier listed. */
    @Test
    public void aTieredCalculatorCountsInTheShownTier() throws Exception {
        run = AppRun.withBackend(Paths.get("src/test/resources/partner-tiered-calculator")).loggedIn().open(cardLanding());
        // Moving the slider to 5 must show ₹500 with the tiered data from that folder.
        Slider slider = run.activity().findViewById(R.id.seekbar);
        slider.setValue(5f);

        // The price is looked up inside the slider's own parent, so this reads the amount beside
        // this slider and not another price view in the activity.
        TextView amount = ((View) slider.getParent()).findViewById(R.id.price);
        assertEquals("₹500", amount.getText().toString());
    }

    @Test
    public void citiLinkShowsThePrivilegesAndOffersToEnroll() throws Exception {
        link("citi");

        assertTrue(run.describe(), got("GET", "/4.0/partner/citibank", "city_code=delhi-ncr"));
        assertTrue(run.describe(), run.texts().contains("Enroll"));
    }

    @Test
    public void indusindLinkListsThePartnerRestaurants() throws Exception {
        link("indusind");

        assertTrue(run.describe(), run.fragments().contains("PartnerExperienceFragment"));
        // String.valueOf allows for a request with no query, which becomes the text null instead
        // of throwing.
        assertTrue(run.describe(), run.backend.requests().stream()
                .anyMatch(request -> String.valueOf(request.query).contains("indusind-privilege-members")));
    }

    @Test
    public void anAppliedGiftCardCodeLeavesTheCodeFieldEmpty() throws Exception {
        link("indusind", Paths.get("src/test/resources/partner-header"));
        PartnerExperienceHeaderView header = run.activity().findViewById(R.id.partnerExperienceHeader);
        // After the submit click and settle, the coupon request must have gone out and the field
        // must be emptied.
        header.getCouponView().setText("GIFT100");
        header.findViewById(R.id.submit_btn).performClick();
        run.settle();

        assertTrue(run.describe(), got("POST", "/4.0/customers/" + AppRun.USER_ID + "/applycoupon", "GIFT100"));
        assertEquals("", header.getCouponView().getText().toString());
    }
}
