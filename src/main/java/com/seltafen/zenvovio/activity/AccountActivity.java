/*
 * Hosts the account screens (sign-up/login, user details, forgot password) and turns Facebook and
 * Google sign-in results into a server login. onCreate reads its options from the "bundle" intent
 * extra, may store a deep-link referral code, and either sends a logged-in user on to MainActivity
 * or starts a settings fetch and shows the first fragment. Facebook callbacks and sign-in activity
 * results both end in loginWithToken, which shows a progress dialog and submits a SocialLoginTask
 * to the shared executor. The Google Play services callbacks share the signInProgress and
 * errorCode fields to step through error resolution one attempt at a time.
 */
package com.seltafen.zenvovio.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.seltafen.zenvovio.ZenvoVio;
import com.seltafen.zenvovio.constants.KeyConstants;
import com.seltafen.zenvovio.deeplink.model.BranchDataModel;
import com.seltafen.zenvovio.fragment.BaseFragment;
import com.seltafen.zenvovio.fragment.ForgotPasswordFragment;
import com.seltafen.zenvovio.fragment.RegisterFragment;
import com.seltafen.zenvovio.fragment.SignupLoginFragment;
import com.seltafen.zenvovio.fragment.UserDetailFragment;
import com.seltafen.zenvovio.observer.ActivityResultListener;
import com.seltafen.zenvovio.task.SettingsTask;
import com.seltafen.zenvovio.task.SocialLoginTask;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.DialogUtils;
import com.seltafen.zenvovio.util.MessageUtils;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.util.Utils;
import com.renlato.R;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.Serializable;

/**
 * Receives Facebook login callbacks and GoogleApiClient connection callbacks directly, so this
 * activity must be the object registered with those APIs.
 */
public class AccountActivity extends BaseActivity implements FacebookCallback<LoginResult>, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private final int initialState = 0;
    private CallbackManager callbackManager;
    private Dialog progressDialog;
    private GoogleApiClient googleApiClient;
    private PendingIntent resolutionIntent;
    /**
     * Sign-in state as used below: 0 means idle, 1 means a sign-in is pending and errors should
     * keep being resolved, and 2 means a resolution intent is already running.
     */
    private int signInProgress;
    private int errorCode;
    private boolean overrideBack;
    private String fragmentName;
    private Fragment previousFragment;
    /**
     * Receives results for request code 260 only; it stays null until setActivityResultListener is
     * called.
     */
    private ActivityResultListener resultListener = null;

    private void startOnboarding() {
        Intent onboardingIntent = new Intent(this, OnBoardingActivity.class);
        startActivity(onboardingIntent);
        finish();
    }

    private void showProgressDialog() {
        progressDialog = DialogUtils.showProgressDialog(this, getString(R.string.processing));
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // Sends the Facebook access token string to the server, tagged with the FACEBOOK login
        // type.
        loginWithToken(KeyConstants.LoginType.FACEBOOK.get(), loginResult.getAccessToken().getToken());
    }

    @Override
    public void onCancel() {
        AppLog.logInfo("AccountFragment", "FB Login cancelled");
    }

    @Override
    public void onError(FacebookException e) {
        dismissProgressDialog();
        MessageUtils.showToastWithDuration(this, getString(R.string.default_error_msg), 0);
        AppLog.logError("AccountFragment", "FB Login failed", e);
    }

    private void loginWithToken(String source, String token) {
        showProgressDialog();
        // The progress dialog is shown before the task is submitted, so it is already visible
        // while the login runs off the main thread.
        AppExecutors.getExecutor().submit(new SocialLoginTask(source, token, getSessionStartTime()));
    }

    /**
     * Builds the dialog shown when there is no resolution intent. Either way, dismissing it resets
     * signInProgress to 0, so a new sign-in attempt can start.
     */
    private Dialog createPlayServicesErrorDialog() {
        if (GooglePlayServicesUtil.isUserRecoverableError(errorCode)) {
            return GooglePlayServicesUtil.getErrorDialog(errorCode, this, 0,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            AppLog.logDebug("AccountActivity", "Google Play services resolution cancelled");
                            signInProgress = 0;
                        }
                    });
        } else {
            return new AlertDialog.Builder(this)
                    .setMessage(R.string.play_services_error)
                    .setPositiveButton(R.string.close,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    AppLog.logDebug("AccountActivity", "Google Play services error could not be resolved: "
                                            + errorCode);
                                    signInProgress = 0;
                                }
                            }).create();
        }
    }

    @Override
    protected FragmentTransaction applySlideAnimation(FragmentTransaction ft) {
        // The first pair animates a forward transaction (enter from right, exit to left), and the
        // second pair animates the reverse when the back stack is popped.
        return ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Looks through every fragment in the given fragment's parent manager, including the fragment
     * itself, and returns the first visible one in list order, or null if none is visible.
     */
    private Fragment findVisibleChildFragment(Fragment fragment) {
        // Fragments held by the same fragment manager
        for (Fragment child : fragment.getParentFragmentManager().getFragments())
            // Let's check it is visible before we return
            if (child != null && child.isVisible())
                return child;

        return null;
    }

    public Fragment getCurrentFragment() {
        // Returns null when the back stack is empty. Each entry's name must equal its fragment's
        // tag. The fragment found must also extend BaseFragment, or the cast throws.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0)
            return null;
        String fragmentTag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
        return (BaseFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so cancelled or failed results never reach the
        // listener or the Facebook callback manager.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 0 is also the code resolveSignInError launches with. Its data is
                // read as a Google sign-in result, and the server auth code from the account is
                // sent as the GOOGLE token.
                case 0:
                    GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                    if (result.isSuccess()) {
                        GoogleSignInAccount acct = result.getSignInAccount();
                        String authCode = acct.getServerAuthCode();
                        loginWithToken(KeyConstants.LoginType.GOOGLE.get(), authCode);
                    }
                    break;
                // This result is forwarded to whatever listener was registered through
                // setActivityResultListener.
                case 260:
                    resultListener.onActivityResult(requestCode, resultCode, data);
                    break;
                case 1:
                    if (resultCode == RESULT_OK) {
                        // The token is read from the "authtoken" extra of the returned intent.
                        String authToken = data.getExtras().getString("authtoken");
                        loginWithToken(KeyConstants.LoginType.GOOGLE.get(), authToken);
                    } else {
                        dismissProgressDialog();
                    }
                    break;
                // Any other request code goes to the Facebook CallbackManager, but only when one
                // exists.
                default:
                    if (callbackManager != null)
                        callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Records the visible fragment before any pop happens, so the RegisterFragment check below
        // still sees the screen being left.
        if (getCurrentFragment() != null)
            previousFragment = findVisibleChildFragment(getCurrentFragment());

        // On the user detail screen, back only works when the user is logged in; it then finishes
        // with RESULT_FIRST_USER for the caller. Otherwise the press is ignored.
        if (getCurrentFragment() instanceof UserDetailFragment) {
            if (SharedPref.isLoggedIn()) {
                setResult(RESULT_FIRST_USER);
                finish();
            }
        } else if (getSupportFragmentManager().getBackStackEntryCount() < 2) {
            // With zero or one back-stack entries, overrideBack allows the default handling;
            // without it the task is moved to the background, so the activity stays alive instead
            // of finishing.
            if (overrideBack) {
                super.onBackPressed();
            } else {
                if (previousFragment instanceof RegisterFragment)
                    ((RegisterFragment) previousFragment).trackEvent(getString(R.string.onboarding_pi_details_filled));
                moveTaskToBack(true);
            }
        } else
            super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Works on a copy, so resetFontScale changes a new Configuration and not the object passed
        // in.
        Configuration config = new Configuration(newConfig);
        Utils.resetFontScale(getApplicationContext(), config);
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // A successful connection ends any pending sign-in or resolution by returning to the idle
        // state.
        signInProgress = initialState;
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (connectionResult.getErrorCode() == ConnectionResult.API_UNAVAILABLE) {
            // An API requested for GoogleApiClient is not available. The device's current
            // configuration might not be supported with the requested API or a required component
            // may not be installed.
            Log.w("AccountActivity", "API Unavailable.");
        } else if (signInProgress != 2) {
            // No resolution intent is in progress, so store the latest
            // error resolution intent for a later sign-in attempt.
            resolutionIntent = connectionResult.getResolution();
            errorCode = connectionResult.getErrorCode();
            if (signInProgress == 1) {
                // A sign-in is pending, so keep resolving errors.
                resolveSignInError();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // All launch options come from this nested bundle: OVERRIDE_BACK, fragment, and
        // branch_data.
        final Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            overrideBack = bundle.getBoolean("OVERRIDE_BACK", false);
            if (bundle.containsKey("fragment"))
                fragmentName = bundle.getString("fragment");

            // If referral code is received as deep link then save it.
            if (bundle.containsKey("branch_data")) {
                Serializable serializable = bundle.getSerializable("branch_data");
                // The instanceof check keeps a non-BranchDataModel value from being cast. On
                // Android 13 and later, the type-checked getSerializable overload is used instead
                // of a raw cast.
                if (serializable instanceof BranchDataModel) {
                    BranchDataModel branchDataModel;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        branchDataModel = bundle.getSerializable("branch_data", BranchDataModel.class);
                    } else {
                        branchDataModel = (BranchDataModel) bundle.getSerializable("branch_data");
                    }
                    if (branchDataModel != null)
                        SharedPref.saveReferralCode(branchDataModel.getReferralCode(), false);
                }
            }
        }
        // The onboarding redirect applies only when the activity was started with no bundle and
        // onboarding is not marked done.
        if (bundle == null && !SharedPref.isOnboardingDone())
            startOnboarding();
        // A requested fragment name overrides the logged-in redirect; for example, opening
        // UserDetailFragment while logged in stays in this activity.
        if (SharedPref.isLoggedIn() && StringUtils.isNullOrEmpty(fragmentName)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            // Fetches settings in the background without forcing them (setForce(false)), before
            // the views and the first fragment are set up.
            AppExecutors.getExecutor().submit(new SettingsTask().setForce(false));
            initViews();
            initListeners();
            showInitialFragment();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the register call in onResume, so bus events reach this activity only while
        // it is resumed.
        BusProvider.bus.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.bus.register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the sign-in state under "sign_in_progress" when the activity state is saved.
        outState.putInt("sign_in_progress", signInProgress);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Analytics start and stop are reported in matching onStart and onStop calls, so each
        // visible period is counted once.
        GoogleAnalytics.getInstance(this)
                .reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this)
                .reportActivityStop(this);
    }

    /**
     * The state is set to 2 before launching the resolution, so onConnectionFailed will not
     * replace the stored intent while it runs. If sending fails, the state goes back to 1 and the
     * client reconnects, so a fresh connection result can be resolved.
     */
    private void resolveSignInError() {
        if (resolutionIntent != null) {
            try {
                signInProgress = 2;
                startIntentSenderForResult(resolutionIntent.getIntentSender(), 0, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                signInProgress = 1;
                googleApiClient.connect();
            }
        } else {
            dismissProgressDialog();
            // Google Play services wasn't able to provide an intent for some
            // error types, so we show the default Google Play services error
            // dialog which may still start an intent on our behalf if the
            // user can resolve the issue.
            createPlayServicesErrorDialog().show();
        }
    }

    /**
     * Only one listener is held; a new call replaces the previous one.
     */
    public void setActivityResultListener(ActivityResultListener listener) {
        resultListener = listener;
    }

    public void clearActivityResultListener() {
        resultListener = null;
    }

    /**
     * Empty hook, called from onCreate before initListeners.
     */
    public void initViews() {
    }

    /**
     * Empty hook, called from onCreate after initViews and before the first fragment is shown.
     */
    public void initListeners() {
    }

    public void showInitialFragment() {
        // Increments the application-wide pendingCount each time the initial fragment is shown.
        ++((ZenvoVio) getApplication()).pendingCount;

        // A null name, or a name that matches neither class, shows SignupLoginFragment. A name
        // equal to a fragment's class name, ignoring case, shows that fragment built from the same
        // launch bundle.
        if (fragmentName == null) {
            showFragment(SignupLoginFragment.newInstance(overrideBack), R.id.fragment_container, true, false);
        } else {
            if (fragmentName.equalsIgnoreCase(UserDetailFragment.class.getName())) {
                showFragment(UserDetailFragment.newInstance(getIntent().getBundleExtra("bundle")), R.id.fragment_container, true, false);
            } else if (fragmentName.equalsIgnoreCase(ForgotPasswordFragment.class.getName())) {
                showFragment(ForgotPasswordFragment.newInstance(getIntent().getBundleExtra("bundle")), R.id.fragment_container, true, false);
            } else {
                showFragment(SignupLoginFragment.newInstance(overrideBack), R.id.fragment_container, true, false);
            }
        }
    }

    private void dismissProgressDialog() {
        // The dialog exists only after showProgressDialog has run, so it may still be null here,
        // for example when the Facebook login fails before any login started.
        if (progressDialog != null)
            progressDialog.dismiss();
    }
}
