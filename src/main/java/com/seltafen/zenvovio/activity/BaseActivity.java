/*
 * Gives the app's activities shared navigation, sharing, analytics and session handling on top of
 * LogActivity. The fragment helpers (addFragment, navigateToFragment, showFragment,
 * replaceFragment) tag each fragment and name its back-stack entry by its simple class name. They
 * find the current top fragment through that name, and they divert some fragment types into a new
 * GenericActivity opened by class name instead of stacking them here. The start and open methods
 * that build their own intents nest the Bundle under the key "bundle" and choose a slide
 * transition, a custom transition or none. sessionStartTime is set in onCreate, saved in
 * onSaveInstanceState and returned as the request tag. On the first resume after
 * AppLifecycleObserver.inForeground is raised, onResume may fetch a partner payment and show its
 * popup.
 */
package com.seltafen.zenvovio.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.seltafen.zenvovio.AppLifecycleObserver;
import com.seltafen.zenvovio.ZenvoVio;
import com.seltafen.zenvovio.activity.GenericActivity.AttachFragment;
import com.seltafen.zenvovio.bottomdialogs.CheckoutFragment;
import com.seltafen.zenvovio.bottomdialogs.HaldiramPaymentPopup;
import com.seltafen.zenvovio.events.checkout.EventCheckoutFragment;
import com.seltafen.zenvovio.fragment.BaseFragment;
import com.seltafen.zenvovio.fragment.LeaderBoardPagerFragment;
import com.seltafen.zenvovio.fragment.PayEazyFragment;
import com.seltafen.zenvovio.model.Country;
import com.seltafen.zenvovio.model.PermissionRestaurant;
import com.seltafen.zenvovio.payment.fragment.PaymentOptionFragment;
import com.seltafen.zenvovio.prime.fragment.PrimeSubscriptionsFragment;
import com.seltafen.zenvovio.response.PartnerPaymentResponse;
import com.seltafen.zenvovio.restaurantdetail.fragment.NewRestaurantDetailFragment;
import com.seltafen.zenvovio.summary.fragment.PayEazySummaryFragment;
import com.seltafen.zenvovio.task.PartnerPaymentTask;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.MessageUtils;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.Utils;
import com.renlato.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public abstract class BaseActivity extends LogActivity {
    /**
     * Written and read only through setCountry and getCountry; nothing else in this class uses it.
     */
    private Country country;
    /**
     * Defaults to true; while true, onBackPressed applies the reverse slide animation after going
     * back.
     */
    private boolean transitionEnabled = true;
    /**
     * Milliseconds since the epoch at the first creation, kept across recreation under the
     * "transaction" key; it stays 0 if a restored state lacks that key.
     */
    private long sessionStartTime;
    /**
     * Checked in onResume: when true, one back press is replayed there and the flag is cleared
     * afterwards.
     */
    private boolean backPressPending;

    /**
     * The callback result is the PartnerPaymentResponse. Whether the popup appears is decided
     * in the method below.
     */
    private void fetchPartnerPayment() {
        new PartnerPaymentTask().fetchPartnerPayment().observe(this, partnerPaymentResponse ->
                showHaldiramPaymentPopup(partnerPaymentResponse));
    }

    /**
     * The popup appears only if the response succeeded, carries payment data, and its payment id
     * differs from SharedPref.getLastPaymentId(). For example, stored id "p1" with a response id
     * "p1" shows nothing, and Objects.equals also treats two nulls as equal.
     */
    private void showHaldiramPaymentPopup(PartnerPaymentResponse partnerPaymentResponse) {
        if(partnerPaymentResponse.isSuccess() && partnerPaymentResponse.getPartnerPaymentData()!=null &&
                !Objects.equals(SharedPref.getLastPaymentId(), partnerPaymentResponse.getPartnerPaymentData().getPaymentId())){
            String dialogTag = "haldiram_dialog";

            // A dialog already attached under the same tag ends the method, so repeated resumes
            // cannot stack a second popup.
            Fragment existingDialog = getSupportFragmentManager().findFragmentByTag(dialogTag);
            if (existingDialog != null && existingDialog.isAdded()) {
                return;
            }
            Bundle bundle = new Bundle();
            // The payment data travels to the dialog as a Serializable argument under
            // "KEY_PAYMENT_DATA".
            bundle.putSerializable("KEY_PAYMENT_DATA",partnerPaymentResponse.getPartnerPaymentData());
            HaldiramPaymentPopup.Companion.newInstance(bundle).show(getSupportFragmentManager(), dialogTag);
        }
    }

    /**
     * Adds the fragment over whatever the container holds rather than replacing it. It does
     * nothing if a fragment already carries its simple-name tag or the activity is finishing. If
     * either the current top fragment or the new one is a NewRestaurantDetailFragment, the new one
     * opens in GenericActivity by full class name with its arguments and no animation.
     */
    public void addFragment(final BaseFragment baseFragment, final int containerLayId,
                            final boolean addToBackStack, boolean clearPreviousStack,
                            int enter, int exit, int popEnter, int popExit) {
        if (isFragmentAdded(baseFragment.getClass().getSimpleName()) || isFinishing()) {
            // do nothing
        } else {

            final FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            Fragment currentFragment = null;
            // The top fragment is looked up by the last back-stack entry's name, which works
            // because entries are named with the same simple-name tag the fragment is added under.
            if (manager.getBackStackEntryCount() > 0) {
                String fragmentTag = manager.getBackStackEntryAt((manager.getBackStackEntryCount() - 1)).getName();
                currentFragment = manager.findFragmentByTag(fragmentTag);
                if (currentFragment instanceof NewRestaurantDetailFragment || baseFragment instanceof NewRestaurantDetailFragment) {
                    startGenericActivityByName(baseFragment.getArguments(), baseFragment.getClass().getName(), false);
                    return;
                }
            }
            // Custom animations are set only when at least one id is non-zero; all zeros keep the
            // default transaction animations.
            if (enter != 0 || exit != 0 || popEnter != 0 || popExit != 0)
                trans.setCustomAnimations(enter, exit, popEnter, popExit);
            // The previous fragment is hidden, not removed, so popping the new entry shows it
            // again; with an empty back stack there is nothing to hide.
            if (currentFragment != null && clearPreviousStack)
                trans.hide(currentFragment);
            trans.add(containerLayId, baseFragment,
                    baseFragment.getClass().getSimpleName());
            if (addToBackStack) {
                trans.addToBackStack(baseFragment.getClass()
                        .getSimpleName());
            }
            // commit() schedules the transaction, so isFragmentAdded does not see the new fragment
            // until the manager runs it.
            trans.commit();
        }
    }

    /**
     * setCustomAnimations changes the transaction it is called on, so callers may ignore the
     * returned value, as replaceFragment and showFragment do.
     */
    protected FragmentTransaction applySlideAnimation(FragmentTransaction transaction) {
        return transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Login state is cleared first. AccountActivity then opens in a cleared task, so every
     * screen of the logged-out session is closed.
     */
    public void logoutUser() {
        // The cast requires the application object to be a ZenvoVio; any other type throws
        // ClassCastException before the toast or the navigation.
        SharedPref.logout((ZenvoVio) getApplicationContext());
        MessageUtils.showToastWithDuration(this, "Oops! You\u2019ve been logged out. Please log in again to continue.", Toast.LENGTH_LONG);
        Intent intent = new Intent(this, AccountActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.animator.slide_in_right,
                R.animator.slide_out_left);
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(this);
    }

    public Country getCountry() {
        return country;
    }

    /**
     * Each call goes back to ZenvoVio.configureTracker(); trackScreenView calls this twice per
     * screen view.
     */
    public Tracker getGoogleAnalyticsTracker() {
        return ZenvoVio.configureTracker();
    }

    /**
     * The tag a screen's requests carry so their answers come back to this activity: the session
     * start time.
     */
    public long getRequestTag() {
        return getSessionStartTime();
    }

    public long getSessionStartTime() {
        return sessionStartTime;
    }

    /**
     * Hiding needs a window token from a focused view, so nothing happens when no view has focus.
     */
    public void hideKeyboard() {
        // Check if a view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public boolean isTransitionEnabled() {
        return transitionEnabled;
    }

    /**
     * True for any fragment attached under that tag, hidden ones included; a transaction that is
     * committed but not yet run is not found.
     */
    public boolean isFragmentAdded(String fragmentName) {
        return (getSupportFragmentManager().findFragmentByTag(
                fragmentName) != null ? true : false);
    }

    /**
     * The Bundle is both nested under the extra "bundle" and merged into the top-level extras, so
     * the target can read it either way.
     */
    public void startActivityWithAnimation(Class<?> className, Bundle bundle,
                                           int startAnim, int endAnim) {
        Intent intent = new Intent(this, className);
        if (bundle != null)
            intent.putExtra("bundle", bundle);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // If either id is positive the pair is used as given, so (someAnim, 0) runs an enter
        // animation with no exit one; two non-positive ids pass (0, 0), which turns the transition
        // off.
        if (startAnim > 0 || endAnim > 0) {
            overridePendingTransition(startAnim, endAnim);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    // Called with the two animation ids, openActivity is startActivityWithAnimation.
    public void openActivity(Class<?> className, Bundle bundle, int startAnim, int endAnim) {
        startActivityWithAnimation(className, bundle, startAnim, endAnim);
    }

    /**
     * Lays out extras the same way as startActivityWithAnimation; animate picks the right-to-left
     * slide, otherwise there is no transition.
     */
    public void openActivity(Class<?> className, Bundle bundle, boolean animate) {
        Intent intent = new Intent(this, className);
        if (bundle != null)
            intent.putExtra("bundle", bundle);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (animate) {
            overridePendingTransition(R.animator.slide_in_right,
                    R.animator.slide_out_left);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Unlike openActivity, the Bundle is only nested under "bundle" and is not merged into the
     * top-level extras; the result returns to onActivityResult with requestCode.
     */
    public void startActivityForResultWithAnimation(Bundle bundle, Class<?> className, int requestCode) {
        Intent intent = new Intent(this, className);
        if (bundle != null)
            intent.putExtra("bundle", bundle);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.animator.slide_in_right,
                R.animator.slide_out_left);
    }

    /**
     * Open Activity
     */
    public void startActivityClearTop(Class<?> className, Bundle bundle, boolean animate) {
        Intent intent = new Intent(this, className);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null)
            intent.putExtra("bundle", bundle);
        startActivity(intent);
        if (animate) {
            overridePendingTransition(R.animator.slide_in_right,
                    R.animator.slide_out_left);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * The string is handed to Utils.openInCustomTab; a null message returns without opening
     * anything.
     */
    public void showMessage(String message) {
        if (message == null)
            return;
        Utils.openInCustomTab(this, message);
    }

    /**
     * Defaults to the animated form, which slides right-to-left.
     */
    public void startGenericActivity(Bundle args, AttachFragment attachFragment) {
        startGenericActivityAnimated(args, attachFragment, true);
    }

    /**
     * The intent is built with its animation flag false. The override runs only if either id is
     * positive; otherwise the system default transition stays, unlike startActivityWithAnimation,
     * which forces (0, 0).
     */
    public void startGenericActivityCustomAnim(Bundle bundle, AttachFragment attachFragment,
                                               int enterId, int exitId) {
        startActivity(GenericActivity.createIntent(this, bundle, attachFragment,
                false));
        if (enterId > 0 || exitId > 0) {
            overridePendingTransition(enterId, exitId);
        }
    }

    /**
     * anim goes both into the intent and into the choice of slide override here.
     */
    public void startGenericActivityAnimated(Bundle args, AttachFragment attachFragment,
                                             boolean anim) {
        startActivity(GenericActivity.createIntent(this, args, attachFragment,
                anim));
        if (anim) {
            overridePendingTransition(R.animator.slide_in_right,
                    R.animator.slide_out_left);
        }
    }

    /**
     * The fragment is named by full class name; the fragment helpers use this to divert fragments
     * they will not stack.
     */
    public void startGenericActivityByName(Bundle args, String attachFragment, boolean anim) {
        startActivity(GenericActivity.createIntentWithName(this, args, attachFragment,
                anim));
        if (anim) {
            overridePendingTransition(R.animator.slide_in_right,
                    R.animator.slide_out_left);
        }
    }

    public void startGenericActivityForResult(Bundle args, AttachFragment attachFragment,
                                              boolean anim, int requestCode) {
        startActivityForResult(GenericActivity.createIntent(this, args, attachFragment,
                anim), requestCode);
        if (anim) {
            overridePendingTransition(R.animator.slide_in_right,
                    R.animator.slide_out_left);
        }
    }

    /**
     * The scene transition pairs sharedElement with the transition name "container", so the
     * started screen needs a view with that same name for the shared animation.
     */
    public void startGenericActivityWithSharedElement(Bundle args, AttachFragment attachFragment,
                                                      View sharedElement) {
        startActivity(GenericActivity.createContainerIntent(this, args, attachFragment),
                ActivityOptions.makeSceneTransitionAnimation(this, sharedElement, "container").toBundle());
    }

    // The screens also open GenericActivity under other names (openFragment, attachFragment,
    // launchFragment, openGenericActivity, show...Fragment and their ForResult forms); these lead
    // to the start methods above.
    public void openFragment(Bundle args, AttachFragment attachFragment) {
        startGenericActivity(args, attachFragment);
    }

    public void openFragment(Bundle args, AttachFragment attachFragment, boolean anim) {
        startGenericActivityAnimated(args, attachFragment, anim);
    }

    public void openFragment(Bundle args, AttachFragment attachFragment, int enterId, int exitId) {
        startGenericActivityCustomAnim(args, attachFragment, enterId, exitId);
    }

    public void attachFragment(Bundle args, AttachFragment attachFragment) {
        startGenericActivity(args, attachFragment);
    }

    public void attachFragment(Bundle args, AttachFragment attachFragment, boolean anim) {
        startGenericActivityAnimated(args, attachFragment, anim);
    }

    public void launchFragment(Bundle args, AttachFragment attachFragment) {
        startGenericActivity(args, attachFragment);
    }

    public void openGenericActivity(Bundle args, AttachFragment attachFragment) {
        startGenericActivity(args, attachFragment);
    }

    public void showGenericFragment(Bundle args, AttachFragment attachFragment) {
        startGenericActivity(args, attachFragment);
    }

    public void showWebFragment(Bundle args, AttachFragment attachFragment) {
        startGenericActivity(args, attachFragment);
    }

    public void showAttachFragment(Bundle args, AttachFragment attachFragment) {
        startGenericActivity(args, attachFragment);
    }

    public void openGenericActivityForResult(Bundle args, AttachFragment attachFragment, boolean anim, int requestCode) {
        startGenericActivityForResult(args, attachFragment, anim, requestCode);
    }

    public void openFragmentForResult(Bundle args, AttachFragment attachFragment, boolean anim, int requestCode) {
        startGenericActivityForResult(args, attachFragment, anim, requestCode);
    }

    public void launchFragmentForResult(Bundle args, AttachFragment attachFragment, boolean anim, int requestCode) {
        startGenericActivityForResult(args, attachFragment, anim, requestCode);
    }

    /**
     * Opens a chooser for a mailto intent with no subject or body set.
     */
    public void sendFeedbackEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "feedback@mail.example", null));
        startActivity(Intent.createChooser(emailIntent, "Send email"));
    }

    /**
     * Builds one "geo:" intent per package in the list, each restricted to that package. The first
     * becomes the chooser's main target and the rest are offered as initial intents. If the
     * chooser cannot be started, a plain VIEW of a web maps URL with the raw coordinates is used.
     */
    public void openMapChooser(double latitude, double longitude, String resName, String locality) {
        AppLog.logInfo("Open Map Activity", "Lat " + (latitude) + " lng = " + (longitude) + " resName = " + resName + " locality = " + locality);
        // Locale.ENGLISH keeps the decimal point as "." on any device locale; for example, 12.5
        // and 77.25 format as "geo:12.500000,77.250000?q=" followed by the encoded "name,
        // locality".
        String uri = String.format(Locale.ENGLISH, "geo:%f,%f?q=%s", latitude, longitude, Uri.encode(resName + ", " + locality));
        List<Intent> targetIntentList = new ArrayList<>();
        ArrayList<String> mapsPackageList = new ArrayList<>();
        mapsPackageList.add("sinet.startup.inDriver");
        mapsPackageList.add("com.google.android.apps.maps");
        mapsPackageList.add("com.ubercab");
        mapsPackageList.add("com.olacabs.customer");
        mapsPackageList.add("com.rapido.passenger");
        for (String maps : mapsPackageList) {
            Intent targetedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            targetedIntent.setPackage(maps);
            targetIntentList.add(targetedIntent);
        }
        if (!targetIntentList.isEmpty()) {
            // remove(0) takes the first intent out of the list so it is not offered a second time
            // among the initial intents.
            Intent chooserIntent = Intent.createChooser(targetIntentList.remove(0), "Open map with");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntentList.toArray(new Parcelable[]{}));
            // ActivityNotFoundException here switches to the web URL fallback in the catch block.
            try {
                startActivity(chooserIntent);
            } catch (android.content.ActivityNotFoundException ex) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.google.com/?q=" + latitude + "," + longitude));
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.google.com/?q=" + latitude + "," + longitude));
            startActivity(intent);
        }
    }

    /**
     * Same behavior as openMapChooser, including the chooser and its fallback.
     */
    public void openMapDirections(double latitude, double longitude, String resName, String locality) {
        openMapChooser(latitude, longitude, resName, locality);
    }

    public void shareImage(String chooseMessage, Uri filePath) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/png");
        sendIntent.putExtra(Intent.EXTRA_STREAM, filePath);
        Intent shareIntent = Intent.createChooser(sendIntent,
                chooseMessage);
        startActivity(shareIntent);
    }

    /**
     * The link fills EXTRA_TEXT and body fills EXTRA_SUBJECT.
     */
    public void shareText(String link, String chooseTitle, String body) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, link);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, body);
        startActivity(Intent.createChooser(sharingIntent, chooseTitle));
    }

    /**
     * setPackage limits the share to the single given app, but it is still wrapped in a chooser
     * titled chooseTitle.
     */
    public void shareTextToPackage(String link, String chooseTitle, String body, String packageName) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.setPackage(packageName);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, link);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, body);
        startActivity(Intent.createChooser(sharingIntent, chooseTitle));
    }

    /**
     * Pops synchronously, so the back stack has already changed when this returns.
     */
    public void popBackStack() {
        getSupportFragmentManager().popBackStackImmediate();
    }

    /**
     * Like addFragment, but it diverts NewRestaurantDetailFragment, PrimeSubscriptionsFragment and
     * LeaderBoardPagerFragment to GenericActivity. A PaymentOptionFragment may be added again even
     * when one with its tag already exists.
     */
    public void navigateToFragment(final BaseFragment baseFragment,
                                   final int containerLayId, final boolean addToBackStack, final boolean clearPreviousStack) {
        // && binds tighter than ||, so this reads as (already added and not a
        // PaymentOptionFragment) or finishing.
        if (isFragmentAdded(baseFragment.getClass().getSimpleName()) && !(baseFragment instanceof PaymentOptionFragment) || isFinishing()) {
            // do nothing
        } else {

            final FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            Fragment currentFragment = null;
            if (manager.getBackStackEntryCount() > 0) {
                String tag = manager.getBackStackEntryAt((manager.getBackStackEntryCount() - 1)).getName();
                currentFragment = manager.findFragmentByTag(tag);
                if ((currentFragment instanceof NewRestaurantDetailFragment || baseFragment instanceof NewRestaurantDetailFragment) || (currentFragment instanceof PrimeSubscriptionsFragment || baseFragment instanceof PrimeSubscriptionsFragment) || (currentFragment instanceof LeaderBoardPagerFragment || baseFragment instanceof LeaderBoardPagerFragment)) {
                    startGenericActivityByName(baseFragment.getArguments(), baseFragment.getClass().getName(), false);
                    return;
                }
            }
            // Only a PaymentOptionFragment can reach here with its tag present. The stack is
            // popped synchronously down to one entry, e.g. 4 entries become 1 after 3 pops, and
            // the new instance is then added without animation or hiding.
            if (manager.findFragmentByTag(baseFragment.getClass().getSimpleName()) != null) {
                while (manager.getBackStackEntryCount() > 1) {
                    manager.popBackStackImmediate();
                }
            } else if (clearPreviousStack) {
                trans = applySlideAnimation(trans);
                if (currentFragment != null)
                    trans.hide(currentFragment);
            }
            trans.add(containerLayId, baseFragment,
                    baseFragment.getClass().getSimpleName());
            if (addToBackStack) {
                trans.addToBackStack(baseFragment.getClass()
                        .getSimpleName());
            }
            trans.commit();
        }
    }

    /**
     * Unlike the add helpers, this has no duplicate or finishing check and diverts only
     * NewRestaurantDetailFragment. clearPreviousStack here only selects the slide animation.
     */
    public void replaceFragment(final BaseFragment baseFragment,
                                final int containerLayId, final boolean addToBackStack, boolean clearPreviousStack) {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            String tag = getSupportFragmentManager().getBackStackEntryAt((getSupportFragmentManager().getBackStackEntryCount() - 1)).getName();
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (currentFragment instanceof NewRestaurantDetailFragment || baseFragment instanceof NewRestaurantDetailFragment) {
                startGenericActivityByName(baseFragment.getArguments(), baseFragment.getClass().getName(), false);
                return;
            }
        }
        final FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        if (clearPreviousStack) {
            applySlideAnimation(trans);
        }
        // replace removes the fragments currently in the container before adding the new one, all
        // within this transaction.
        trans.replace(containerLayId, baseFragment, baseFragment.getClass().getSimpleName());
        if (addToBackStack) {
            trans.addToBackStack(baseFragment.getClass().getSimpleName());
        }
        trans.commit();
    }

    /**
     * The tracker's screen name is set first, then a screen-view hit is sent with the &cd field
     * also set to the same path.
     */
    public void trackScreenView(String screenPath) {
        // Set screen name.
        getGoogleAnalyticsTracker().setScreenName(screenPath);
        // Send a screen view.
        getGoogleAnalyticsTracker().send(new HitBuilders.ScreenViewBuilder()
                .set("&cd", screenPath).build());
    }

    /**
     * Sends one event hit with the three values as category, action and label.
     */
    public void trackEvent(String category,
                           String action, String label) {
        getGoogleAnalyticsTracker().send(new HitBuilders.EventBuilder()
                .setCategory(category).setAction(action).setLabel(label).build());
    }

    public void setTransitionEnabled(boolean transitionEnable) {
        this.transitionEnabled = transitionEnable;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    /**
     * Builds a plain-text share chooser that also offers an in-app "Send to friends" entry, which
     * opens GenericActivity with SHARE_BOOKING_FRAGMENT. The packageName argument is used as the
     * chooser title, and the result comes back under request code 1331.
     */
    public void shareWithFriends(String sharingMessage, String packageName, String shareTitle) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, sharingMessage);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        List<LabeledIntent> intentList = new ArrayList<>();
        // An empty Bundle is passed because that screen gets no arguments from this path.
        Intent shareWithFriendsIntent = GenericActivity.createIntent(this, new Bundle(), AttachFragment.SHARE_BOOKING_FRAGMENT, true);
        intentList.add(new LabeledIntent(shareWithFriendsIntent, "com.renlato", "Send to friends", R.mipmap.ic_launcher));
        Intent chooserIntent = Intent.createChooser(sharingIntent, packageName);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new LabeledIntent[intentList.size()]));
        startActivityForResult(chooserIntent, 1331);
    }

    /**
     * Does nothing if the application is not an ZenvoVio.
     */
    public void logFirebaseEvent(String eventName, Bundle params) {
        if (getApplication() instanceof ZenvoVio) {
            ((ZenvoVio) getApplication()).getFirebaseAnalytics().logEvent(eventName, params);
        }
    }

    /**
     * For request code 799 the shared PermissionRestaurant instance is updated: granted only on
     * RESULT_OK and never marked denied-for-ever. The same instance is then posted on the bus in
     * both branches; other request codes get only the superclass handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 799) {
            PermissionRestaurant permissionRestaurant = PermissionRestaurant.getInstance();
            if (resultCode == Activity.RESULT_OK) {
                permissionRestaurant.setPermissionGranted(true);
                permissionRestaurant.setPermissionDeniedForEver(false);
                BusProvider.bus.post(permissionRestaurant);
            } else {
                permissionRestaurant.setPermissionGranted(false);
                permissionRestaurant.setPermissionDeniedForEver(false);
                BusProvider.bus.post(permissionRestaurant);
            }
        }

    }

    /**
     * With exactly one entry left, the activity finishes (after any shared-element return
     * transition) instead of popping, so the last fragment closes with the screen.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            supportFinishAfterTransition();
        } else {
            super.onBackPressed();
        }
        // Runs after either branch, so both finishing and popping get the reverse slide while
        // transitions are enabled.
        if (isTransitionEnabled())
            overridePendingTransition(R.animator.slide_in_left, R.animator.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each back-stack change re-runs initListeners on the fragment now on top; the cast
        // requires that fragment to be a BaseFragment.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Let the fragment now on top of the back stack set up its listeners again
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    String tag = getSupportFragmentManager().getBackStackEntryAt((getSupportFragmentManager().getBackStackEntryCount() - 1)).getName();
                    BaseFragment target = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
                    if (target != null && target.isAdded()) {
                        target.initListeners();
                    }
                }
            }
        });
        // A fresh start records the current time. A restore with the "transaction" key brings back
        // the saved time, so the request tag survives rotation; a restore without it leaves 0.
        if (savedInstanceState == null) {
            sessionStartTime = System.currentTimeMillis();
        } else if (savedInstanceState.containsKey("transaction")) {
            sessionStartTime = savedInstanceState.getLong("transaction", System.currentTimeMillis());
        }
    }

    /**
     * Replays a pending back press, then handles the foreground return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (backPressPending) {
            onBackPressed();
        }
        backPressPending = false;
        // inForeground is raised outside this class; reading and clearing it here lets only the
        // first activity resumed after the return act on it.
        if (AppLifecycleObserver.inForeground) {
            // The flag is cleared before the checks below, so it is used up even when no fetch
            // happens.
            AppLifecycleObserver.inForeground = false;
            boolean shouldFetch = true;
            // A checkout or pay screen anywhere in this activity's fragments blocks the fetch, so
            // the popup cannot cover an ongoing payment.
            for(Fragment fragment : getSupportFragmentManager().getFragments()) {
                if(fragment instanceof CheckoutFragment || fragment instanceof PayEazySummaryFragment
                        || fragment instanceof EventCheckoutFragment || fragment instanceof PayEazyFragment){
                    shouldFetch = false;
                    break;
                }
            }
            // The splash, account and update screens never fetch, and neither do screens with no
            // stored user or a user who is not logged in.
            if(!(this instanceof SplashActivity) && !(this instanceof AccountActivity) && !(this instanceof UpdateActivity) && SharedPref.getUser()!=null){
                if(SharedPref.isLoggedIn() && shouldFetch) {
                    fetchPartnerPayment();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("transaction", sessionStartTime);
    }

    /**
     * Each onStart notifies the application; the cast requires a ZenvoVio application.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ((ZenvoVio)getApplication()).onSessionStart();
    }

    /**
     * Paired with onStart, each onStop tells the application the session stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ((ZenvoVio)getApplication()).onSessionStop();
    }

    /**
     * Like navigateToFragment but takes any Fragment and has no pop-to-one branch, so an existing
     * PaymentOptionFragment just gets another instance added on top.
     */
    public void showFragment(Fragment fragment, int holderId,boolean addToBackStack, boolean clearStack) {
        // Parsed as (already added and not a PaymentOptionFragment) or finishing, because && binds
        // tighter than ||.
        if (isFragmentAdded(fragment.getClass().getSimpleName()) && !(fragment instanceof PaymentOptionFragment)|| isFinishing()) {
            // do nothing
        } else {

            final FragmentManager manager = getSupportFragmentManager();
            final FragmentTransaction trans = manager.beginTransaction();

            Fragment currentFragment = null;
            if (manager.getBackStackEntryCount() > 0) {
                String tag = manager.getBackStackEntryAt((manager.getBackStackEntryCount() - 1)).getName();
                currentFragment = manager.findFragmentByTag(tag);
                if ((currentFragment instanceof NewRestaurantDetailFragment || fragment instanceof NewRestaurantDetailFragment)||
                        (currentFragment instanceof PrimeSubscriptionsFragment || fragment instanceof PrimeSubscriptionsFragment) ||
                        (currentFragment instanceof LeaderBoardPagerFragment || fragment instanceof LeaderBoardPagerFragment)) {
                    startGenericActivityByName(fragment.getArguments(), fragment.getClass().getName(), false);
                    return;
                }
            }
            // clearStack only adds the slide animation and hides the current top fragment; nothing
            // is removed from the back stack.
            if (clearStack) {
                applySlideAnimation(trans);
                if (currentFragment != null)
                    trans.hide(currentFragment);
            }
            trans.add(holderId, fragment, fragment.getClass().getSimpleName());
            if (addToBackStack) {
                trans.addToBackStack(fragment.getClass().getSimpleName());
            }
            trans.commit();
        }

    }

}
