/*
 * Screen where the user types a referral or promotion code. The argument bundle picks the mode:
 * "referral_id" prefills the code, "coupon_id" or "jp_referrer" switch to promotion texts and
 * hints, other keys show the referral prompt with a congratulation line, and no bundle shows the
 * plain prompt. Submitting shows a progress dialog and runs a ReferralTask on the shared executor.
 * The PointsResponse returns on the Otto bus and is matched by request time. On success the screen
 * either finishes the activity or calls navigateAfterReferral, which the Skip menu item also
 * calls.
 */
package com.seltafen.zenvovio.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.response.PointsResponse;
import com.seltafen.zenvovio.task.ReferralTask;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.DialogUtils;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.ToastMaker;
import com.renlato.R;
import com.squareup.otto.Subscribe;

public class EnterReferralCodeFragment extends BaseFragment {

    private TextView submitButton;
    private EditText referCodeInput;
    private TextView descText, congratulationText;
    private Dialog progressDialog;
    private TextView descTextSecond;

    /**
     * Returns false when there is no argument bundle, so every mode check is safe without
     * arguments.
     */
    private boolean hasArgument(String arg) {
        if (getArguments() != null) {
            return getArguments().containsKey(arg);
        } else {
            return false;
        }
    }

    /**
     * Reuses the done menu and retitles its only action as Skip.
     */
    private void inflateSkipMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_done, menu);
        MenuItem item = menu.findItem(R.id.action_done);
        item.setTitle("Skip");
    }

    public static EnterReferralCodeFragment newInstance(Bundle bundle) {
        EnterReferralCodeFragment fragment = new EnterReferralCodeFragment();
        // With a null bundle the arguments stay null, and every screen method treats that as the
        // plain referral mode.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private void navigateAfterReferral() {

        // The first test holds only when there are no arguments. Without arguments, or when
        // coupon_id is present but empty, the screen goes back; otherwise it moves on to
        // ReferFriendFragment.
        if (getArguments() == null && !hasArgument("referral_id") && !hasArgument("coupon_id")) {
            getActivity().onBackPressed();
        } else {
            if (hasArgument("coupon_id") && getArguments().getString("coupon_id").isEmpty()) {
                getActivity().onBackPressed();
            } else {
                attachFragmentUnchecked(ReferFriendFragment.newInstance(new Bundle()), R.id.fragment_container, true, true);
            }
        }
    }

    @Override
    public void initToolbar() {
        setupToolbar();
    }

    @Override
    public void initUi() {
        findViews();
        setupViews();
    }

    @Override
    public void initListeners() {
        setupListeners();
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void retry() {
    }

    private long getRequestId() {
        return getTransactionTime();
    }

    public void setupToolbar() {

        setToolbarTitle("Referral");
        setToolbarSubtitle("");

        // Either promotion key replaces the "Referral" title.
        if (hasArgument("coupon_id") || hasArgument("jp_referrer")) {
            setToolbarTitle("Promotions");
        }
    }

    public void showProgress() {
    }

    public void setupListeners() {
        // The promotion flag is fixed when the listener is attached and sent with every submit.
        final boolean isPromo = hasArgument("coupon_id") || hasArgument("jp_referrer");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected locally; any other text is sent as typed.
                if (StringUtils.isEmpty(referCodeInput.getText().toString())) {
                    ToastMaker.showToastWithDuration(getActivity(), "Please enter valid code.", Toast.LENGTH_LONG);
                } else {
                    trackEvent("Referral", "Click", "Submit");
                    progressDialog = DialogUtils.showProgressDialog(getActivity(), getString(R.string.processing));
                    // jp_referrer mode passes an extra source string to the task; every other mode
                    // passes null.
                    if (hasArgument("jp_referrer")) {
                        AppExecutors.getExecutor().submit(new ReferralTask(getRequestId(), referCodeInput.getText().toString(), isPromo, "jetprivilege"));
                    } else {
                        AppExecutors.getExecutor().submit(new ReferralTask(getRequestId(), referCodeInput.getText().toString(), isPromo, null));
                    }

                }
            }
        });
    }

    public void findViews() {
        descText = ((TextView) getView().findViewById(R.id.desc_text));
        descTextSecond = ((TextView) getView().findViewById(R.id.desc_text_1));
        submitButton = ((TextView) getView().findViewById(R.id.submit_btn));
        referCodeInput = ((EditText) getView().findViewById(R.id.refer_code));
        congratulationText = ((TextView) getView().findViewById(R.id.congratulation));
    }

    @Subscribe
    public void onApplyReferralCodeResponse(PointsResponse response) {

        if (getRequestId() != response.getRequestTime()) {
            return;
        }
        // The dialog is closed for both success and failure once the response is matched.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (response.isSuccess()) {
            // A non-empty server message replaces the default success toast. In jp_referrer mode
            // it also closes the activity.
            if (StringUtils.isNotEmpty(response.message)) {
                ToastMaker.showToastWithDuration(getActivity(), response.getErrorMessage(), Toast.LENGTH_LONG);
                if (hasArgument("jp_referrer")) {
                    getActivity().finish();
                }
            } else {
                ToastMaker.showToastWithDuration(getActivity(), getString(R.string.successfully_used_refer_code), Toast.LENGTH_LONG);
            }
            // jp_referrer mode never navigates from here, even when the server sent no message.
            if (!hasArgument("jp_referrer")) navigateAfterReferral();
        } else {
            ToastMaker.showToastWithDuration(getActivity(), response.getErrorMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Skip appears when a bundle exists without any of the three keys, or when coupon_id is
        // non-empty. A screen with no arguments gets no Skip item.
        if (getArguments() != null && !hasArgument("referral_id") && !hasArgument("coupon_id") && !hasArgument("jp_referrer")) {
            inflateSkipMenu(menu, inflater);
        } else if (hasArgument("coupon_id") && !StringUtils.isEmpty(getArguments().getString("coupon_id"))) {
            inflateSkipMenu(menu, inflater);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BusProvider.bus.register(this);
        // Without this the menu callbacks are not delivered to the fragment.
        setHasOptionsMenu(true);
        // The action bar is shown and the app bar expanded only under GenericActivity.
        if (getActivity() instanceof GenericActivity) {
            getActionBar().show();
            ((GenericActivity) getActivity()).expandAppBar();
        }
        return inflater.inflate(R.layout.fragment_refer, null);
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops bus events from reaching the fragment while its view is torn
        // down.
        BusProvider.bus.unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Skip leads to the same navigation as a successful submit.
        if (item.getItemId() == R.id.action_done) {
            navigateAfterReferral();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View getContentView() {
        return null;
    }

    public void setupViews() {
        // Without arguments the plain referral text is shown; with a bundle, referral_id,
        // coupon_id and jp_referrer are checked in that order.
        if (getArguments() == null) {
            descText.setText(getString(R.string.enter_referral_code_desc1));
            congratulationText.setVisibility(View.GONE);
        } else {
            if (hasArgument("referral_id")) {
                descText.setText(getString(R.string.enter_referral_code_desc1));
                congratulationText.setVisibility(View.GONE);
                this.referCodeInput.setText(getArguments().getString("referral_id"));
            } else if (hasArgument("coupon_id")) {
                descText.setText(getString(R.string.enter_coupon_code_desc));
                descTextSecond.setText(getString(R.string.enter_coupon_code_desc_citi));
                congratulationText.setVisibility(View.GONE);
                this.referCodeInput.setHint(R.string.hint_enter_city_card);
            } else if (hasArgument("jp_referrer")) {
                descText.setText(getString(R.string.enter_coupon_code_desc));

                descTextSecond.setText(getString(R.string.enter_coupon_code_desc_jet_privilege));

                congratulationText.setVisibility(View.GONE);
                this.referCodeInput.setHint(R.string.jp_text_hint);
            } else {
                descText.setText(getString(R.string.enter_referral_code_desc));
                congratulationText.setVisibility(View.VISIBLE);
            }
        }
        // Puts the cursor after any prefilled code.
        referCodeInput.setSelection(referCodeInput.getText().length());
    }

}
