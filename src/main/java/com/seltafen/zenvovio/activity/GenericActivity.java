/*
 * Hosts many unrelated screens in one activity, choosing which one to show from a class name
 * passed as the "fragment" intent extra and handing the "bundle" extra on as that screen's
 * arguments. onCreate first picks a theme and, for a few screens, a shared-element transition,
 * then swaps one of several toolbar layouts into the single app bar, and finally attaches the
 * matching fragment to the fragment container. Every toolbar setup leaves its Toolbar in the
 * toolbar field, and all but one finish with configureActionBar and registerBackStackListener.
 * After that, activity results, back presses and the up button are routed by the type of the
 * fragment on top of the back stack, which getCurrentFragment finds.
 */
package com.seltafen.zenvovio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.seltafen.zenvovio.bottomdialogs.CheckoutFragment;
import com.seltafen.zenvovio.celebration.celebrationcoupons.CelebrationCouponsFragment;
import com.seltafen.zenvovio.celebration.celebrationlanding.CelebrationLandingFragment;
import com.seltafen.zenvovio.celebration.celebrationoption.CelebrationOptionFragment;
import com.seltafen.zenvovio.celebration.celebrationsubscription.CelebrationSubscriptionFragment;
import com.seltafen.zenvovio.coupon.fragment.ApplyCouponFragment;
import com.seltafen.zenvovio.events.bookingstatus.EventBookingStatusFragment;
import com.seltafen.zenvovio.events.checkout.EventCheckoutFragment;
import com.seltafen.zenvovio.events.eventDetails.EventDetailFragment;
import com.seltafen.zenvovio.events.eventDetails.EventTicketFragment;
import com.seltafen.zenvovio.events.listing.fragment.EventListingFragment;
import com.seltafen.zenvovio.festiveregistration.fragment.AxisFestiveSuccessFragment;
import com.seltafen.zenvovio.festiveregistration.fragment.FestiveRegLandingFragment;
import com.seltafen.zenvovio.fragment.ActivateGiftCardFragment;
import com.seltafen.zenvovio.fragment.AllowLocationFragment;
import com.seltafen.zenvovio.fragment.BaseFragment;
import com.seltafen.zenvovio.fragment.MapAddressFragment;
import com.seltafen.zenvovio.fragment.SearchAddressFragment;
import com.seltafen.zenvovio.fragment.BookingPagerFragment;
import com.seltafen.zenvovio.fragment.CitiBankPromoFragment;
import com.seltafen.zenvovio.fragment.CountrySelectionFragment;
import com.seltafen.zenvovio.fragment.CreditCardSelectFragment;
import com.seltafen.zenvovio.fragment.CreditCardVerificationFragment;
import com.seltafen.zenvovio.fragment.EazyPointHistoryFragment;
import com.seltafen.zenvovio.fragment.EnterReferralCodeFragment;
import com.seltafen.zenvovio.fragment.EazyPointsPagerFragment;
import com.seltafen.zenvovio.fragment.ForgotPasswordFragment;
import com.seltafen.zenvovio.fragment.GalleryViewFragment;
import com.seltafen.zenvovio.fragment.GenericImageFragment;
import com.seltafen.zenvovio.fragment.GiftCardFragment;
import com.seltafen.zenvovio.fragment.ImageGridFragment;
import com.seltafen.zenvovio.fragment.LeaderBoardPagerFragment;
import com.seltafen.zenvovio.fragment.NewChangePasswordFragment;
import com.seltafen.zenvovio.fragment.NewEditProfileFragment;
import com.seltafen.zenvovio.fragment.NewReferralFragment;
import com.seltafen.zenvovio.fragment.NewRestaurantFragment;
import com.seltafen.zenvovio.fragment.PartnerExperienceFragment;
import com.seltafen.zenvovio.fragment.PastBookingFragment;
import com.seltafen.zenvovio.fragment.PayEazyFragment;
import com.seltafen.zenvovio.fragment.PayEazyLandingFragment;
import com.seltafen.zenvovio.fragment.PayEazyPassbookFragment;
import com.seltafen.zenvovio.fragment.PaymentConfirmationFragment;
import com.seltafen.zenvovio.fragment.PermissionFragment;
import com.seltafen.zenvovio.fragment.PrivacyPolicyFragment;
import com.seltafen.zenvovio.fragment.RestaurantUserImageFragment;
import com.seltafen.zenvovio.fragment.ProfileFragment;
import com.seltafen.zenvovio.fragment.ReferFriendFragment;
import com.seltafen.zenvovio.fragment.ReferralRewardFragment;
import com.seltafen.zenvovio.fragment.ReviewListingFragment;
import com.seltafen.zenvovio.fragment.ReviewPagerFragment;
import com.seltafen.zenvovio.fragment.ReviewSuccessFragment;
import com.seltafen.zenvovio.fragment.SetNewLocationFragment;
import com.seltafen.zenvovio.fragment.ShareBookingFragment;
import com.seltafen.zenvovio.fragment.TableBookingFragment;
import com.seltafen.zenvovio.fragment.TrendDetailFragment;
import com.seltafen.zenvovio.fragment.TrendsPagerFragment;
import com.seltafen.zenvovio.fragment.WebFragment;
import com.seltafen.zenvovio.home.fragment.CouponsFragment;
import com.seltafen.zenvovio.indigobluchips.fragment.IndigoBluChipUserFragment;
import com.seltafen.zenvovio.indigobluchips.fragment.IndigoBluChipsLandingFragment;
import com.seltafen.zenvovio.indigobluchips.fragment.IndigoBluChipsSuccessFragment;
import com.seltafen.zenvovio.indusindcard.fragment.CardLandingFragment;
import com.seltafen.zenvovio.indusindcard.fragment.CardUserLandingFragment;
import com.seltafen.zenvovio.indusindcard.fragment.UpdateInfoFragment;
import com.seltafen.zenvovio.model.CardDetailsData;
import com.seltafen.zenvovio.modules.deleteAccount.SettingsFragment;
import com.seltafen.zenvovio.observer.ActivityResultListener;
import com.seltafen.zenvovio.payeazytransaction.fragment.PayEazyTransDetailsFragment;
import com.seltafen.zenvovio.payment.PaymentHandler;
import com.seltafen.zenvovio.payment.fragment.PaymentOptionFragment;
import com.seltafen.zenvovio.payment.payment_handlers.dortarix.HyperServiceHolder;
import com.seltafen.zenvovio.payment.payment_handlers.dortarix.DortaRixPaymentManager;
import com.seltafen.zenvovio.prime.fragment.PrimeSubscriptionsFragment;
import com.seltafen.zenvovio.prime.fragment.PrimeUserFragment;
import com.seltafen.zenvovio.restaurantListing.fragment.ChainRestaurantListingFragment;
import com.seltafen.zenvovio.restaurantListing.fragment.FavouriteRestListFragment;
import com.seltafen.zenvovio.restaurantListing.fragment.RestaurantListingFragment;
import com.seltafen.zenvovio.restaurantdetail.fragment.CNYFragment;
import com.seltafen.zenvovio.restaurantdetail.fragment.DealsFragment;
import com.seltafen.zenvovio.restaurantdetail.fragment.InactiveDealsFragment;
import com.seltafen.zenvovio.restaurantdetail.fragment.NewRestaurantDetailFragment;
import com.seltafen.zenvovio.spin_wheel.MyRewardFragment;
import com.seltafen.zenvovio.spin_wheel.SpinWheelFragment;
import com.seltafen.zenvovio.summary.fragment.PayEazySummaryFragment;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.AppUtility;
import com.seltafen.zenvovio.util.AppUtils;
import com.seltafen.zenvovio.util.DialogUtils;
import com.seltafen.zenvovio.util.DimensionUtils;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.StringUtils;
import com.renlato.R;
import com.renlato.databinding.AppBarLoaderBinding;
import com.renlato.databinding.CitiBankPrivilegeBinding;
import com.renlato.databinding.CollapsingHeaderBinding;
import com.renlato.databinding.CollapsingToolbarBinding3;
import com.renlato.databinding.CollapsingToolbarBinding5;
import com.renlato.databinding.EazypointPagerToolbarBinding;
import com.renlato.databinding.EditSearchToolbarBinding;
import com.renlato.databinding.GenericTabToolbarBinding;
import com.renlato.databinding.PrimeActivationToolbarBinding;
import com.renlato.databinding.ToolbarLayoutBinding2;
import com.renlato.databinding.ToolbarRestaurantBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.transition.platform.MaterialArcMotion;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Objects;

/**
 * onCreate reads the "fragment", "bundle", "animator" and "container" extras, which the static
 * factories below write. An intent with no "fragment" extra gets the generic toolbar and no screen
 * at all.
 */
public class GenericActivity extends BaseActivity {

    /**
     * Public handle on the shared app bar. Only setupReferralToolbar assigns it, so it stays null
     * for every other screen.
     */
    public AppBarLayout appBarSecondary;
    /**
     * Written by tintToolbarIcons with the height of a text-style menu item each time such an item
     * is tinted white. It stays 0 until that first happens.
     */
    int toolbarChildHeight;
    /**
     * Copied from the "animator" extra in onCreate and returned by isTransitionEnabled. It
     * defaults to true when the extra is absent, for example when an intent was built by hand
     * without the factories.
     */
    private boolean animateTransition;
    /*
     * Receives the results of request code 260.
     */
    private ActivityResultListener activityResultListener = null;

    /**
     * The Toolbar currently installed in the app bar. Each setup method replaces it, and
     * configureActionBar, the offset listeners and clearToolbarScrollFlags all act on whichever
     * toolbar is current.
     */
    private Toolbar toolbar;

    /**
     * The single AppBarLayout from activity_generic. Every toolbar setup removes its children
     * before adding its own layout, so only one toolbar variant is present at a time.
     */
    private AppBarLayout appBarLayout;
    /**
     * Set when the allow-location or permission screen is opened with a non-null bundle. The last
     * branch of onBackPressed then moves the whole task to the background instead of popping the
     * back stack.
     */
    private boolean exitToBackground;
    private final String festivalSlugs[] = {"eat-out-festival-with-make-my-trip", "eat-out-festival-with-jet-privilege",
            "eat-out-festival-with-hdfc", "eat-out-festival-with-citi-bank",
            "eat-out-festival-with-american-express", "eat-out-festival-with-ease-my-trip", "eat-out-festival-with-dbs-debit-cards",
            "eat-out-festival-with-mobikwik", "eat-out-festival-with-cowrks", "eat-out-festival-with-indusind-credit-debit-cards",
            "eat-out-festival-with-icici-credit-debit-cards"};

    /**
     * The bundle travels under "bundle" and later becomes the fragment's arguments. The enum's
     * class name goes under "fragment", and animateTransition ends up being returned by
     * isTransitionEnabled.
     */
    public static Intent createIntent(Context context, Bundle bundle, AttachFragment attachmentFragment, boolean animateTransition) {
        Intent intent = new Intent(context, GenericActivity.class);
        intent.putExtra("bundle", bundle);
        intent.putExtra("fragment", attachmentFragment.getFragmentName());
        intent.putExtra("animator", animateTransition);
        return intent;
    }

    /**
     * Same as createIntent, but the screen name is a raw string. onCreate compares it against
     * AttachFragment names, so a string that matches none still gets the generic toolbar but
     * attaches no fragment.
     */
    public static Intent createIntentWithName(Context context, Bundle bundle, String attachmentFragmentName, boolean animateTransition) {
        Intent intent = new Intent(context, GenericActivity.class);
        intent.putExtra("bundle", bundle);
        intent.putExtra("fragment", attachmentFragmentName);
        intent.putExtra("animator", animateTransition);
        return intent;
    }

    /**
     * Adds the "container" flag, so applyFragmentTransition sets up a container-transform enter
     * and return transition. The separate "animator" flag is forced to false for these intents.
     */
    public static Intent createContainerIntent(Context context, Bundle bundle, AttachFragment attachmentFragment) {
        Intent intent = createIntent(context, bundle, attachmentFragment, false);
        intent.putExtra("container", true);
        return intent;
    }

    public AppBarLoaderBinding getMainBinding() {
        return mainBinding;
    }

    /**
     * Binding for activity_generic, assigned in onCreate. onBackPressed checks its
     * progressIndicator and emptyContainer, and the back stack listener toggles its container and
     * toolbarContent action row.
     */
    private AppBarLoaderBinding mainBinding;

    /**
     * Assigned only by setupCitiToolbar. When non-null, setCollapsingTitle writes into its
     * collapsing layout, unless restaurantDetailBinding is also set, because that one is checked
     * first.
     */
    private CitiBankPrivilegeBinding citiBinding;

    /**
     * Inflated from card_landing_toolbar by setupFestiveRegToolbar. It is null for every other
     * screen.
     */
    public CollapsingToolbarBinding3 cardLandingBinding;

    /**
     * Points at the shared app bar only after setupRestaurantToolbar has run.
     */
    public AppBarLayout restaurantAppBar;

    public ToolbarRestaurantBinding restaurantBinding;

    /**
     * Assigned only by setupEazyPointsToolbar.
     */
    public EazypointPagerToolbarBinding eazyPointsBinding;

    /**
     * Assigned only when the gift-card screen is opened with "type" equal to "prime". It is null
     * otherwise.
     */
    public PrimeActivationToolbarBinding primeBinding;

    /**
     * Inflated from contacts_toolbar by setupShareBookingToolbar.
     */
    public EditSearchToolbarBinding contactsBinding;

    public ToolbarLayoutBinding2 pageBinding;

    /**
     * Assigned only by setupReferralToolbar. Its collapsing toolbar is recoloured by that method's
     * offset listener.
     */
    public CollapsingToolbarBinding5 referralBinding;

    /**
     * The same object as appBarLayout. It is exposed only after the prime gift-card header has
     * been set up.
     */
    public AppBarLayout primeAppBar;

    /**
     * Assigned only by setupFoodTrendToolbar.
     */
    public GenericTabToolbarBinding foodTrendBinding;

    public AppBarLayout spareAppBar;

    /**
     * Assigned only by setupRestaurantDetailToolbar. When non-null, it takes priority in
     * setCollapsingTitle.
     */
    public CollapsingHeaderBinding restaurantDetailBinding;


    /**
     * Order matters in this method. setTheme and the window feature requests in
     * applyFragmentTransition run before super.onCreate and setContentView, because the platform
     * applies a theme or feature request only if it is made before the content view is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This may be null when the activity was started without the factories. The null case
        // skips both chains below and gets the generic toolbar.
        String fragmentName = getIntent().getStringExtra("fragment");
        // Prime-styled screens get MyPrimeTheme. For the gift-card name this also requires a
        // bundle whose "type" is "prime", so "type" set to "regular" keeps the default theme.
        // GIFT_CARDS_FRAGMENT intents match here too, because both gift-card constants carry
        // GiftCardFragment's class name.
        if (AttachFragment.MY_PRIME_FRAGMENT.getFragmentName().equals(fragmentName) ||
                AttachFragment.NEW_REFERRAL_FRAGMENT.getFragmentName().equals(fragmentName) ||
                AttachFragment.SHARE_BOOKING_FRAGMENT.getFragmentName().equals(fragmentName) ||
                (AttachFragment.ACTIVATE_GIFT_CARDS_FRAGMENT.getFragmentName().equals(fragmentName) &&
                        getIntent().getBundleExtra("bundle") != null &&
                        getIntent().getBundleExtra("bundle").containsKey("type") &&
                        getIntent().getBundleExtra("bundle").getString("type")
                                .equals("prime"))) {
            setTheme(R.style.MyPrimeTheme);
        } else if (AttachFragment.FESTIVE_REG_LANDING_FRAGMENT.getFragmentName().equals(fragmentName) ||
                AttachFragment.CARD_USER_LANDING_FRAGMENT.getFragmentName().equals(fragmentName)) {
            setTheme(R.style.CardLandingTheme);
        }
        applyFragmentTransition(fragmentName);
        super.onCreate(savedInstanceState);
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_generic);
        // Cached because every toolbar setup removes and adds children on this view.
        appBarLayout = findViewById(R.id.appbar);

        animateTransition = getIntent().getBooleanExtra("animator", true);
        // The first chain picks the app bar layout and the second attaches the fragment. The two
        // are independent, so a screen absent from the first chain, such as WEB_FRAGMENT, still
        // gets the generic toolbar from its final else.
        if (fragmentName != null) {
            // This may be null. Most show methods pass it straight into a fragment factory, but
            // openBookingDetail needs it to be non-null.
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (AttachFragment.RESTAURANT_DETAIL_FRAGMENT.getFragmentName().equals(fragmentName)) {
                // The header height is 111% of screen width. On a 1080 px wide display that is
                // (int) 1198.8 = 1198 px, which sizes the image strip and sets the collapsing
                // toolbar's minimum height.
                int height = (int) (AppUtils.getDisplayMetrics().widthPixels * 1.11);
                setupRestaurantDetailToolbar(height);
            } else if (AttachFragment.PRIME_LANDING_FRAGMENT.getFragmentName().equals(fragmentName)) {
                // no toolbar is set up for the prime landing page
            } else if (AttachFragment.RESTAURANT_FRAGMENT.getFragmentName().equals(fragmentName)) {
                setupRestaurantToolbar();
            } else if (AttachFragment.CITI_PROMO_FRAGMENT.getFragmentName().equals(fragmentName) ||
                    AttachFragment.PARTNER_EXPERIENCE_FRAGMENT.getFragmentName().equals(fragmentName)) {
                // The promo and partner experience screens share the same collapsing header
                // layout.
                setupCitiToolbar();
            } else if (AttachFragment.FOOD_TREND_FRAGMENT.getFragmentName().equals(fragmentName)) {
                setupFoodTrendToolbar();
            } else if (AttachFragment.ACTIVATE_GIFT_CARDS_FRAGMENT.getFragmentName().equals(fragmentName)) {
                // Chooses between the prime header and the generic toolbar from the bundle's
                // "type".
                setupGiftCardToolbar(bundle);
            } else if (AttachFragment.EAZYPOINTS_PAGER_FRAGMENT.getFragmentName().equals(fragmentName)) {
                setupEazyPointsToolbar();
            } else if (AttachFragment.NEW_REFERRAL_FRAGMENT.getFragmentName().equals(fragmentName)) {
                setupReferralToolbar();
            } else if (AttachFragment.SHARE_BOOKING_FRAGMENT.getFragmentName().equals(fragmentName)) {
                setupShareBookingToolbar();
            } else if (AttachFragment.TRANSACTION_DETAIL_FRAGMENT.getFragmentName().equals(fragmentName)) {
                setupTransactionToolbar();
            } else if (AttachFragment.FESTIVE_REG_LANDING_FRAGMENT.getFragmentName().equals(fragmentName)) {
                setupFestiveRegToolbar();
            } else if (AttachFragment.CHECKOUT_FRAGMENT.getFragmentName().equals(fragmentName)) {
                setupCheckoutToolbar();
            } else if (AttachFragment.PAYEAZY_EAZY_SUMMARY_FRAGMENT.getFragmentName().equals(fragmentName)) {
                setupPayEazySummaryToolbar();
            } else if (AttachFragment.CARD_LANDING_FRAGMENT.getFragmentName().equals(fragmentName)) {
                // Both card screens share setupCardToolbar, whose status bar colour depends on the
                // saved card user.
                setupCardToolbar();
            } else if (AttachFragment.CARD_USER_LANDING_FRAGMENT.getFragmentName().equals(fragmentName)) {
                setupCardToolbar();
            } else {
                setupGenericToolbar();
            }
            // At most one branch runs. A name that matches nothing here leaves the fragment
            // container empty under whatever toolbar the first chain chose.
            if (AttachFragment.RESTAURANT_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showNewRestaurant(bundle);
            } else if (AttachFragment.TREND_DETAIL_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showTrendDetail(bundle);
            } else if (AttachFragment.RESERVATION_HISTORY_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showReservationHistory(bundle);
            } else if (AttachFragment.RESTAURANT_DETAIL_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showRestaurantDetail(bundle);
            } else if (AttachFragment.PROFILE_SETTINGS_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showProfileSettings(bundle);
            } else if (AttachFragment.CHECKOUT_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showCheckout(bundle);
            } else if (AttachFragment.BOOKING_DETAIL_ACTIVITIY.getFragmentName().equals(fragmentName)) {
                // This branch is not a fragment. It opens BookingDetailActivity with the bundle.
                openBookingDetail(bundle);
            } else if (AttachFragment.WEB_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showWebPage(bundle);
            } else if (AttachFragment.MY_CITY_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showMyCity(bundle);
            } else if (AttachFragment.ALLOW_LOCATION_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showAllowLocation(bundle);
            } else if (AttachFragment.PERMISSIONS_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showPermissions(bundle);
            } else if (AttachFragment.MY_FAVOURITES_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showFavouriteRestaurants(bundle);
            } else if (AttachFragment.CHANGE_PASSWORD_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showChangePassword(bundle);
            } else if (AttachFragment.EDIT_PROFILE_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showEditProfile(bundle);
            } else if (AttachFragment.FORGOT_PASSWORD_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showForgotPassword(bundle);
            } else if (AttachFragment.REFER_FRIEND_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showReferFriend(bundle);
            } else if (AttachFragment.POINTS_HISTORY_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showPointsHistory(bundle);
            } else if (AttachFragment.MY_PHOTOS_FRAGMENT.getFragmentName().equals(fragmentName)) {
                // MY_PHOTOS_FRAGMENT and IMAGE_GRID_FRAGMENT share ImageGridFragment's class name,
                // so both reach this branch first. showMyPhotos simply delegates to showImageGrid.
                showMyPhotos(bundle);
            } else if (AttachFragment.GENERIC_IMAGE_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showGenericImage(bundle);
            } else if (AttachFragment.GALLERY_VIEW_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showGalleryView(bundle);
            } else if (AttachFragment.IMAGE_GRID_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showImageGrid(bundle);
            } else if (AttachFragment.PAST_BOOKING_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showPastBookings(bundle);
            } else if (AttachFragment.CITI_PROMO_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showCitiBankPromo(bundle);
            } else if (AttachFragment.PARTNER_EXPERIENCE_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showPartnerExperience(bundle);
            } else if (AttachFragment.PAYEAZY_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showPayEazy(bundle);
            } else if (AttachFragment.PAYEAZY_EAZY_SUMMARY_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showPayEazySummary(bundle);
            } else if (AttachFragment.ACTIVATE_GIFT_CARDS_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showActivateGiftCards(bundle);
            } else if (AttachFragment.INACTIVE_DEAL_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showInactiveDeals(bundle);
            } else if (AttachFragment.DEAL_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showDeals(bundle);
            } else if (AttachFragment.REVIEW_PAGER_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showReviewPager(bundle);
            } else if (AttachFragment.REVIEW_SUCCESS_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showReviewSuccess(bundle);
            } else if (AttachFragment.LEADERBOARD_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showLeaderBoard(bundle);
            } else if (AttachFragment.FOOD_TREND_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showTrendsPager(bundle);
            } else if (AttachFragment.PRIME_LANDING_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showPrimeLanding(bundle);
            } else if (AttachFragment.REVIEW_LIST_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showReviewListing(bundle);
            } else if (AttachFragment.PAYMENT_CONFIRMATION_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showPaymentConfirmation(bundle);
            } else if (AttachFragment.PAYEAZY_PASSBOOK_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showPayEazyPassbook(bundle);
            } else if (AttachFragment.SPIN_WHEEL_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showSpinWheel(bundle);
            } else if (AttachFragment.MY_REWARDS_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showMyRewards(bundle);
            } else if (AttachFragment.PAYEAZY_LANDING_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showPayEazyLanding(bundle);
            } else if (AttachFragment.MY_PRIME_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showPrimeUser(bundle);
            } else if (AttachFragment.EAZYPOINTS_PAGER_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showEazyPointsPager(bundle);
            } else if (AttachFragment.SHARE_BOOKING_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showShareBooking(bundle);
            } else if (AttachFragment.NEW_REFERRAL_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showNewReferral(bundle);
            } else if (AttachFragment.REFERRAL_REWARDS_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showReferralRewards(bundle);
            } else if (AttachFragment.TABLE_BOOKING_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showTableBooking(bundle);
            } else if (AttachFragment.CARD_LANDING_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showCardLanding(bundle);
            } else if (AttachFragment.CARD_USER_LANDING_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showCardUserLanding(bundle);
            } else if (AttachFragment.TRANSACTION_DETAIL_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showTransactionDetail(bundle);
            } else if (AttachFragment.FESTIVE_REG_LANDING_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showFestiveRegLanding(bundle);
            } else if (AttachFragment.AXIS_FESTIVE_SUCCESS_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showAxisFestiveSuccess(bundle);
            } else if (AttachFragment.CREDIT_CARD_SELECT_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showCreditCardSelect(bundle);
            } else if (AttachFragment.CREDIT_CARD_VERIFICATION_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showCreditCardVerification(bundle);
            } else if (AttachFragment.APPLY_COUPON_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showApplyCoupon(bundle);
            } else if (AttachFragment.INDIGO_BLU_CHIPS_LANDING_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showIndigoLanding(bundle);
            } else if (AttachFragment.INDIGO_BLU_CHIPS_SUCCESS_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showIndigoSuccess(bundle);
            } else if (AttachFragment.INDIGO_BLU_CHIP_USER_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showIndigoBluChipUser(bundle);
            } else if (AttachFragment.UPDATE_INFO_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showUpdateInfo(bundle);
            } else if (AttachFragment.COUPONS_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showCoupons(bundle);
            } else if (AttachFragment.EVENTS_LISTING_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showEventListing(bundle);
            } else if (AttachFragment.PROFILE_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showProfile(bundle);
            } else if (AttachFragment.EVENTS_DETAIL_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showEventDetail(bundle);
            } else if (AttachFragment.CELEBRATION_OPTION_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showCelebrationOptions(bundle);
            } else if (AttachFragment.CELEBRATION_COUPONS_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showCelebrationCoupons(bundle);
            } else if (AttachFragment.EVENTS_TICKET_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showEventTicket(bundle);
            } else if (AttachFragment.EVENTS_CHECKOUT_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showEventCheckout(bundle);
            } else if (AttachFragment.EVENT_BOOKING_STATUS_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showEventBookingStatus(bundle);
            } else if (AttachFragment.CNY_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showCnyPage(bundle);
            } else if (AttachFragment.RESTAURANT_LISTING_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showRestaurantListing(bundle);
            } else if (AttachFragment.CHAIN_RESTAURANT_LISTING_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showChainRestaurantListing(bundle);
            } else if (AttachFragment.COUNTRY_SELECTION_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showCountrySelection(bundle);
            } else if (AttachFragment.CELEBRATION_SUBSCRIPTION_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showCelebrationSubscription(bundle);
            } else if (AttachFragment.CELEBRATION_LANDING_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showCelebrationLanding(bundle);
            } else if (AttachFragment.PRIVACY_POLICY_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showPrivacyPolicy(bundle);
            } else if (AttachFragment.ENTER_REFER_FRAGMENT.getFragmentName().equals(fragmentName)) {
                // These four screens are attached inline rather than through a show helper. The
                // map and search screens pass true as the last flag.
                showFragment(EnterReferralCodeFragment.newInstance(bundle), R.id.fragment_container, true, false);
            } else if (AttachFragment.RESTAURANT_USER_IMAGE_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showFragment(RestaurantUserImageFragment.newInstance(bundle), R.id.fragment_container, true, false);
            } else if (AttachFragment.MAP_ADDRESS_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showFragment(MapAddressFragment.Companion.newInstance(bundle), R.id.fragment_container, true, true);
            } else if (AttachFragment.SEARCH_ADDRESS_FRAGMENT.getFragmentName().equals(fragmentName)) {
                showFragment(SearchAddressFragment.Companion.newInstance(bundle), R.id.fragment_container, true, true);
            }
        } else {
            setupGenericToolbar();
        }

        // Runs for every screen after the fragment chain. The payment SDK is initiated with a key
        // from string resources, then the root view is laid out edge to edge and given window
        // insets.
        HyperServiceHolder holder = new HyperServiceHolder(this);
        DortaRixPaymentManager.Companion.initiateSdk(holder, getString(R.string.dortarix_key));
        AppUtility.setupEdgeToEdge(getWindow(), mainBinding.getRoot(), true);
        AppUtility.applyWindowInsets(mainBinding.getRoot(), true, true, true);
    }

    /**
     * Black status bar and the points pager header. The elevation is zeroed so no shadow separates
     * the header from the content, and the toolbar title is blanked.
     */
    public void setupEazyPointsToolbar() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        // Inflating with a null parent attaches nothing even with attachToParent true, so the root
        // is added to the app bar explicitly below with its own params.
        eazyPointsBinding =
                EazypointPagerToolbarBinding.inflate(getLayoutInflater(), null, true);
        AppBarLayout.LayoutParams layoutParams =
                new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // SCROLL together with EXIT_UNTIL_COLLAPSED lets the header scroll away with the content
        // until only its minimum height stays pinned.
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);

        appBarLayout.removeAllViews();
        appBarLayout.addView(eazyPointsBinding.getRoot(), layoutParams);
        appBarLayout.setElevation(0f);
        eazyPointsBinding.toolbar.setTitle("");
        appBarLayout.requestLayout();
        toolbar = eazyPointsBinding.toolbar;
        configureActionBar();
        registerBackStackListener();
    }


    /**
     * minimumHeight is the header height computed in onCreate. It sizes the image strip and is
     * also the collapsing toolbar's minimum height.
     */
    public void setupRestaurantDetailToolbar(int minimumHeight) {
        // The translucent flag is set and then cleared again by setWindowFlag, while the decor
        // keeps LAYOUT_FULLSCREEN and LAYOUT_STABLE. The net result is content drawn behind a
        // status bar whose colour can be set, here to transparent.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // clear the light status bar flag
        View view = getWindow().getDecorView();
        // Clearing LIGHT_STATUS_BAR keeps the status bar icons light over the image header. The
        // flag exists only from API 23 (M), hence the version check.
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }

        restaurantDetailBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.restaurant_detail_toolbar, null, true);

        AppBarLayout.LayoutParams layoutParams =
                new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        appBarLayout.removeAllViews();
        appBarLayout.addView(restaurantDetailBinding.getRoot(), layoutParams);
        appBarLayout.setFitsSystemWindows(true);
        appBarLayout.requestLayout();
        toolbar = restaurantDetailBinding.toolbar;

        restaurantDetailBinding.collapsingToolbar.setStatusBarScrimColor(getResources()
                .getColor(R.color.black));
        restaurantDetailBinding.collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
        // These layout params are edited in place. The new heights take effect when the views are
        // first laid out.
        ViewGroup.LayoutParams params = restaurantDetailBinding.recyclerView.getLayoutParams();
        params.height = minimumHeight;

        params = restaurantDetailBinding.leftView.getLayoutParams();
        // The left view is a quarter of the screen width tall, so 1080 px gives 270 px.
        params.height = (int) (AppUtils.getDisplayMetrics().widthPixels * .25);

        restaurantDetailBinding.collapsingToolbar.setMinimumHeight(minimumHeight);
        // size the collapsing toolbar to the measured body once it has been laid out
        restaurantDetailBinding.bodyLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int
                    oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself first, which makes this a one-shot sizing on the
                // first layout. Later layout changes of the body do not resize the toolbar again.
                restaurantDetailBinding.bodyLayout.removeOnLayoutChangeListener(this);
                // Setting height on the live params does nothing visible until the root
                // requestLayout below runs.
                restaurantDetailBinding.collapsingToolbar.getLayoutParams().height =
                        restaurantDetailBinding.bodyLayout.getMeasuredHeight();
                mainBinding.getRoot().requestLayout();
            }
        });

        // verticalOffset is 0 when the bar is fully expanded and goes negative as it collapses.
        // Its absolute value is compared with getTotalScrollRange to pick one of four states.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully expanded: the collapsed title is hidden and the icons are white over the
                // image.
                if (verticalOffset == 0) {
                    restaurantDetailBinding.collapsingToolbar.setCollapsedTitleTextColor(Color.TRANSPARENT);
                    tintToolbarIcons(toolbar, Color.WHITE, true);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // Fully collapsed: an opaque black scrim shows behind a white title.
                    restaurantDetailBinding.collapsingToolbar.setContentScrim(new ColorDrawable(Color.BLACK));
                    restaurantDetailBinding.collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
                    tintToolbarIcons(toolbar, Color.WHITE, true);
                } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() && Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() * 0.85) {
                    // The fade band covers the last 15% of the scroll. With a 400 px range,
                    // offsets from -341 to -399 qualify, and at -360 the percent is 0.9, giving
                    // alpha (int)(0.9*255) = 229.
                    float percent = (float) Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                    int alpha = (int) (percent * 255);
                    restaurantDetailBinding.collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
                    restaurantDetailBinding.collapsingToolbar.setContentScrim(new ColorDrawable(ColorUtils.setAlphaComponent(Color.BLACK, alpha)));
                    tintToolbarIcons(toolbar, Color.WHITE, true);
                } else {
                    // Between expanded and the fade band, for example -200 of 400, the title stays
                    // transparent and any scrim set earlier is left as it was.
                    restaurantDetailBinding.collapsingToolbar.setCollapsedTitleTextColor(Color.TRANSPARENT);
                    tintToolbarIcons(toolbar, Color.WHITE, true);
                }
                // Re-cleared on every offset change, so the status bar icons stay light throughout
                // scrolling.
                View view = getWindow().getDecorView();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.setSystemUiVisibility(view.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
                }
            }
        });
        // Installs this toolbar as the support action bar with the up arrow. The listener's
        // tinting above then recolours that arrow.
        configureActionBar();
        registerBackStackListener();
    }

    /**
     * A card-style collapsing header whose colours invert as it collapses. Icons are white over
     * the expanded header, then a white scrim with title_text_color icons and dark status bar
     * icons appears once it is collapsed.
     */
    private void setupFestiveRegToolbar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // clear the light status bar flag
        View view = getWindow().getDecorView();
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }

        cardLandingBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.card_landing_toolbar, null, true);

        AppBarLayout.LayoutParams layoutParams =
                new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        appBarLayout.removeAllViews();
        appBarLayout.addView(cardLandingBinding.getRoot(), layoutParams);
        appBarLayout.setFitsSystemWindows(true);
        appBarLayout.requestLayout();
        toolbar = cardLandingBinding.toolbar;

        mainBinding.getRoot().requestLayout();
        cardLandingBinding.collapsingToolbar.setStatusBarScrimColor(getResources()
                .getColor(R.color.gray_shade_15));
        cardLandingBinding.collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
        // Uses the same four offset states as the restaurant detail header, but with a white
        // scrim. LIGHT_STATUS_BAR is set whenever the scrim is white, so the status bar icons turn
        // dark against it.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                View decorView = getWindow().getDecorView();
                if (verticalOffset == 0) {
                    cardLandingBinding.collapsingToolbar.setCollapsedTitleTextColor(Color.TRANSPARENT);
                    tintToolbarIcons(toolbar, Color.WHITE, true);
                    // Expanded state: the light flag is removed so the status bar icons stay white
                    // over the dark header.
                    if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    cardLandingBinding.collapsingToolbar.setContentScrim(new ColorDrawable(Color.WHITE));
                    // useGrayShade is true and the colour is not white, so tintToolbarIcons paints
                    // the navigation button gray_shade_9 rather than title_text_color. Icons
                    // inside grouped menu items still get title_text_color.
                    tintToolbarIcons(toolbar, getResources().getColor(R.color.title_text_color), true);
                    cardLandingBinding.collapsingToolbar.setCollapsedTitleTextColor(getResources()
                            .getColor(R.color.title_text_color));
                    if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() && Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() * 0.85) {
                    // Same fade as the detail header: alpha grows from about 217 just past 85% of
                    // the range to just under 255.
                    float percent = (float) Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                    int alpha = (int) (percent * 255);
                    cardLandingBinding.collapsingToolbar.setCollapsedTitleTextColor(getResources()
                            .getColor(R.color.title_text_color));
                    cardLandingBinding.collapsingToolbar.setContentScrim(new ColorDrawable(ColorUtils.setAlphaComponent(Color.WHITE, alpha)));
                    tintToolbarIcons(toolbar, getResources().getColor(R.color.title_text_color), true);
                    if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }else {
                    cardLandingBinding.collapsingToolbar.setCollapsedTitleTextColor(Color.TRANSPARENT);
                    tintToolbarIcons(toolbar, Color.WHITE, true);
                    if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
                    }
                }
            }
        });
        configureActionBar();
        registerBackStackListener();

    }

    /**
     * Same header behaviour as setupFestiveRegToolbar, applied to the referral layout. It also
     * publishes the app bar as appBarSecondary and sets the toolbar title to "Referral".
     */
    private void setupReferralToolbar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // clear the light status bar flag
        View decorView = getWindow().getDecorView();
        if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }

        referralBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.referral_toolbar, null, true);

        AppBarLayout.LayoutParams layoutParams =
                new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        appBarLayout.removeAllViews();
        appBarLayout.addView(referralBinding.getRoot(), layoutParams);
        appBarLayout.setFitsSystemWindows(true);
        appBarLayout.requestLayout();
        appBarSecondary = appBarLayout;
        toolbar = referralBinding.toolbar;
        toolbar.setTitle("Referral");

        referralBinding.collapsingToolbar.setStatusBarScrimColor(getResources()
                .getColor(R.color.gray_shade_15));
        referralBinding.collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                View decorView = getWindow().getDecorView();
                if (verticalOffset == 0) {
                    referralBinding.collapsingToolbar.setCollapsedTitleTextColor(Color.TRANSPARENT);
                    tintToolbarIcons(toolbar, Color.WHITE, true);
                    if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    referralBinding.collapsingToolbar.setContentScrim(new ColorDrawable(Color.WHITE));
                    tintToolbarIcons(toolbar, getResources().getColor(R.color.title_text_color), true);
                    referralBinding.collapsingToolbar.setCollapsedTitleTextColor(getResources()
                            .getColor(R.color.title_text_color));
                    if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() && Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() * 0.85) {
                    // With a 300 px range the fade starts past 255 px, and at -270 the alpha is
                    // (int)(0.9*255) = 229.
                    float percent = (float) Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                    int alpha = (int) (percent * 255);
                    referralBinding.collapsingToolbar.setCollapsedTitleTextColor(getResources()
                            .getColor(R.color.title_text_color));
                    referralBinding.collapsingToolbar.setContentScrim(new ColorDrawable(ColorUtils.setAlphaComponent(Color.WHITE, alpha)));
                    tintToolbarIcons(toolbar, getResources().getColor(R.color.title_text_color), true);
                    if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                } else {
                    referralBinding.collapsingToolbar.setCollapsedTitleTextColor(Color.TRANSPARENT);
                    tintToolbarIcons(toolbar, Color.WHITE, true);
                    if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
                    }
                }
            }
        });
        configureActionBar();
        registerBackStackListener();

    }

    /**
     * A fixed-height dark toolbar with a black status bar. Passing LAYOUT_STABLE alone replaces
     * all earlier system UI flags, which also clears LIGHT_STATUS_BAR.
     */
    public void setupCheckoutToolbar() {
        Window decorView = this.getWindow();
        decorView.setStatusBarColor(getResources().getColor(R.color.black));
        decorView.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        View view = getLayoutInflater().inflate(R.layout.generic_toolbar_dark, null, true);
        // The height is the action bar height rather than WRAP_CONTENT, so the toolbar occupies
        // exactly one action bar row.
        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getActionBarHeight(this));
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        appBarLayout.removeAllViews();
        appBarLayout.addView(view, params);
        appBarLayout.requestLayout();
        toolbar = (Toolbar) view;
        // Posted so it runs after configureActionBar below has enabled the up button and given the
        // toolbar a navigation icon. The null check skips tinting if there is still none.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                if (toolbar.getNavigationIcon() != null)
                    toolbar.getNavigationIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
        });
        configureActionBar();
        registerBackStackListener();
    }

    /**
     * A dark toolbar that is installed but hidden with GONE, under a transparent status bar. It is
     * still made the support action bar, so title calls through getSupportActionBar have a target.
     */
    public void setupPayEazySummaryToolbar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        View view = getLayoutInflater().inflate(R.layout.generic_toolbar_dark, null, true);

        AppBarLayout.LayoutParams layoutParams =
                new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,AppUtils.getActionBarHeight(this));
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        appBarLayout.removeAllViews();
        appBarLayout.addView(view, layoutParams);
        appBarLayout.requestLayout();
        toolbar = (Toolbar) view;
        toolbar.setVisibility(View.GONE);
        configureActionBar();
        registerBackStackListener();
    }

    /**
     * A collapsing promo header. Unlike the other headers it tints with useGrayShade false, so
     * icons take exactly the colour passed, and its fade band starts at 70% of the scroll range
     * instead of 85%.
     */
    public void setupCitiToolbar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        citiBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.citi_constarint_toolbar, null, true);

        AppBarLayout.LayoutParams layoutParams =
                new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        appBarLayout.removeAllViews();
        appBarLayout.addView(citiBinding.getRoot(), layoutParams);
        appBarLayout.setFitsSystemWindows(true);
        appBarLayout.requestLayout();
        toolbar = citiBinding.toolbar;

        citiBinding.toolbarLayout.setStatusBarScrimColor(getResources().getColor(R.color.gray_shade_15));
        // The minimum height is 54% of screen width, so 1080 px gives (int) 583.2 = 583 px.
        int height = AppUtils.getDisplayMetrics().widthPixels;
        height = (int) (height * .54);
        citiBinding.toolbarLayout.setMinimumHeight(height);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                View decorView = getWindow().getDecorView();
                if (verticalOffset == 0) {
                    // Restores the header content to full opacity whenever the bar is fully
                    // expanded.
                    citiBinding.rootLayout.setAlpha(1f);
                    citiBinding.toolbarLayout.setCollapsedTitleTextColor(Color.TRANSPARENT);
                    tintToolbarIcons(toolbar, Color.WHITE, false);
                    if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    tintToolbarIcons(toolbar, getResources().getColor(R.color.title_text_color), false);
                    citiBinding.toolbarLayout.setContentScrim(new ColorDrawable(Color.WHITE));
                    citiBinding.toolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.title_text_color));
                    if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() && Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() * 0.7) {
                    // With a 500 px range the fade band runs from 351 to 499 px, and at -400 the
                    // alpha is (int)(0.8*255) = 204.
                    float percent = (float) Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                    int alpha = (int) (percent * 255);
                    citiBinding.toolbarLayout.setContentScrim(new ColorDrawable(ColorUtils.setAlphaComponent(Color.WHITE, alpha)));
                    citiBinding.toolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.title_text_color));
                    tintToolbarIcons(toolbar, getResources().getColor(R.color.title_text_color), false);
                    if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                } else {
                    tintToolbarIcons(toolbar, Color.WHITE, false);
                    citiBinding.toolbarLayout.setCollapsedTitleTextColor(Color.TRANSPARENT);
                    if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
                    }
                }
            }
        });
        configureActionBar();
        registerBackStackListener();
    }

    /**
     * A tabbed toolbar with scroll flags 0, so it stays pinned while the content scrolls.
     */
    public void setupFoodTrendToolbar() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.gray_shade_15));
        foodTrendBinding =
                GenericTabToolbarBinding.inflate(getLayoutInflater());
        AppBarLayout.LayoutParams layoutParams =
                new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setScrollFlags(0);
        appBarLayout.removeAllViews();
        appBarLayout.addView(foodTrendBinding.getRoot(), layoutParams);
        appBarLayout.requestLayout();
        toolbar = foodTrendBinding.toolbar;

        configureActionBar();
        registerBackStackListener();
    }

    /**
     * A search-style contacts toolbar, pinned by scroll flags 0 like the food trend one.
     */
    private void setupShareBookingToolbar() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.gray_shade_15));
        contactsBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.contacts_toolbar, null, true);

        AppBarLayout.LayoutParams layoutParams =
                new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setScrollFlags(0);
        appBarLayout.removeAllViews();
        appBarLayout.addView(contactsBinding.getRoot(), layoutParams);
        appBarLayout.requestLayout();
        toolbar = contactsBinding.toolbar;

        configureActionBar();
        registerBackStackListener();
    }

    /**
     * Edits the window's attribute flags directly: on ORs the bits in and off masks them out. For
     * example, flags 0b0110 with bits 0b0100 and on false give 0b0010, and setAttributes applies
     * the result.
     */
    private void setWindowFlag(final int bits, boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * The default fixed-height toolbar, used for every screen without a dedicated header and when
     * no screen name is given. The status bar is gray_shade_15.
     */
    public void setupGenericToolbar() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.gray_shade_15));
        View view = getLayoutInflater().inflate(R.layout.generic_toolbar, null, true);

        AppBarLayout.LayoutParams layoutParams =
                new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        AppUtils.getActionBarHeight(this));
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        appBarLayout.removeAllViews();
        appBarLayout.addView(view, layoutParams);
        appBarLayout.requestLayout();
        toolbar = (Toolbar) view;
        configureActionBar();
        registerBackStackListener();
    }

    /**
     * Calls setSupportActionBar directly instead of configureActionBar. This path therefore
     * neither enables the up arrow nor sets the error container listener; it also blanks the title
     * and zeroes the elevation.
     */
    private void setupRestaurantToolbar() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.gray_shade_15));
        restaurantBinding = ToolbarRestaurantBinding.inflate(getLayoutInflater(), null, true);
        AppBarLayout.LayoutParams layoutParams =
                new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);

        appBarLayout.removeAllViews();
        appBarLayout.addView(restaurantBinding.getRoot(), layoutParams);
        appBarLayout.setElevation(0f);
        restaurantBinding.toolbar.setTitle("");
        appBarLayout.requestLayout();
        restaurantAppBar = appBarLayout;
        toolbar = restaurantBinding.toolbar;
        setSupportActionBar(toolbar);
        registerBackStackListener();
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * Only a bundle whose "type" is "prime" gets the prime header. A null bundle, a missing key or
     * any other type falls back to setupGenericToolbar, matching the theme choice in onCreate.
     */
    private void setupGiftCardToolbar(Bundle bundle) {
        if (bundle != null && bundle.containsKey("type") && bundle.getString("type").equals("prime")) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.gray_shade_15));
            primeBinding = PrimeActivationToolbarBinding.inflate(getLayoutInflater(), null, true);
            AppBarLayout.LayoutParams layoutParams =
                    new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);

            appBarLayout.removeAllViews();
            appBarLayout.addView(primeBinding.getRoot(), layoutParams);
            appBarLayout.setElevation(0f);
            appBarLayout.requestLayout();
            toolbar = primeBinding.toolbar;

            primeAppBar = appBarLayout;
            // Pager geometry comes from screen width. On 1080 px the side padding is (int) 75.6 =
            // 75 px, the width base is (int) 928.8 = 928 px, and the pager height is
            // (int)(928*0.42) = 389 px.
            int startingGuideLinePercentage = (int) (AppUtils.getDisplayMetrics().widthPixels * .07);
            int widthPercentage = (int) (AppUtils.getDisplayMetrics().widthPixels * .86);

            // The gap between pages is 8 dp, converted to pixels with the pager's context.
            int margin = DimensionUtils.dpToPx(8f, primeBinding.includedBar.viewPager.getContext());
            ViewGroup.LayoutParams params = primeBinding.includedBar.viewPager.getLayoutParams();
            params.height = (int) (widthPercentage * .42);
            primeBinding.includedBar.viewPager.setPadding(startingGuideLinePercentage, 0, startingGuideLinePercentage, 0);
            primeBinding.includedBar.viewPager.setPageMargin(margin);
            configureActionBar();
            registerBackStackListener();
        } else {
            setupGenericToolbar();
        }
    }

    /**
     * The same hidden dark toolbar as the summary screen, but added without explicit layout
     * params, so the app bar supplies its defaults and no scroll flags are set here.
     */
    public void setupTransactionToolbar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        View view = getLayoutInflater().inflate(R.layout.generic_toolbar_dark, null, true);
        appBarLayout.removeAllViews();
        appBarLayout.addView(view);
        appBarLayout.requestLayout();
        toolbar = (Toolbar) view;
        toolbar.setVisibility(View.GONE);
        configureActionBar();
        registerBackStackListener();
    }

    /**
     * Pins the current toolbar by zeroing its scroll flags. It does nothing if no toolbar is set
     * or if the toolbar's params are not AppBarLayout params, for instance when its parent is not
     * the app bar itself.
     */
    public void clearToolbarScrollFlags() {
        if (toolbar != null) {
            ViewGroup.LayoutParams params = toolbar.getLayoutParams();
            if (params instanceof AppBarLayout.LayoutParams) {
                AppBarLayout.LayoutParams toolbarParams = (AppBarLayout.LayoutParams) params;
                toolbarParams.setScrollFlags(0);
            }
        }
    }

    /**
     * After the bar expands, the offset listeners see verticalOffset return to 0 and restore the
     * expanded colours.
     */
    public void expandAppBar() {
        appBarLayout.setExpanded(true);
    }

    public Toolbar getToolbar() {
        return this.toolbar;
    }

    public CitiBankPrivilegeBinding getCitiBinding() {
        return citiBinding;
    }

    /**
     * Adds a new listener on every call. After each back stack change it shows or hides the main
     * container and the toolbar action row according to the fragment now on top; for any other
     * fragment the action row keeps its current visibility.
     */
    public void registerBackStackListener() {
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // An empty stack yields null, which falls into the last branch and shows the
                // container.
                Fragment fragment = getCurrentFragment();
                if (fragment instanceof NewRestaurantFragment) {
                    mainBinding.container.setVisibility(View.VISIBLE);
                    mainBinding.toolbarContent.actionRow.setVisibility(View.GONE);
                } else if (fragment instanceof NewRestaurantDetailFragment) {
                    mainBinding.container.setVisibility(View.GONE);
                    mainBinding.toolbarContent.actionRow.setVisibility(View.GONE);
                } else if (fragment instanceof DealsFragment) {
                    mainBinding.container.setVisibility(View.GONE);
                    mainBinding.toolbarContent.actionRow.setVisibility(View.VISIBLE);
                } else {
                    mainBinding.container.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    /*
     * Tints the navigation button and the action menu icons of the toolbar.
     * With useGrayShade, any color other than white is shown as gray_shade_9.
     */
    public void tintToolbarIcons(Toolbar toolbar, int color, boolean useGrayShade) {
        // SRC_IN replaces each icon's colour while keeping its alpha. The filter is built once and
        // shared by the paths that use the passed colour unchanged.
        final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        // Walks the toolbar's direct children. ImageButtons such as the navigation button are
        // tinted at once, while action menu icons are tinted from runnables posted to each icon
        // view.
        for (int i = toolbar.getChildCount() - 1; i >= 0; i--) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                if (useGrayShade) {
                    // With useGrayShade, only exactly Color.WHITE stays white. Any other colour,
                    // for example title_text_color, becomes gray_shade_9.
                    if (color == Color.WHITE) {
                        ((ImageButton) child).getDrawable().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                    } else {
                        ((ImageButton) child).getDrawable().mutate()
                                .setColorFilter(getResources().getColor(R.color.gray_shade_9), PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    ((ImageButton) child).getDrawable().mutate().setColorFilter(colorFilter);
                }
            } else if (child instanceof ActionMenuView) {
                ViewGroup menuView = (ActionMenuView) child;
                for (int j = 0; j < menuView.getChildCount(); j++) {
                    final View menuChild = menuView.getChildAt(j);
                    if (menuChild instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) menuChild;
                        for (int k = 0; k < group.getChildCount(); k++) {
                            final View icon = group.getChildAt(k);
                            // Icons inside grouped menu items always get the passed colour, even
                            // when useGrayShade is set.
                            if (icon instanceof ImageView || icon instanceof AppCompatImageView) {
                                icon.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((ImageView) icon).getDrawable().mutate().setColorFilter(colorFilter);
                                    }
                                });
                            }
                        }
                    } else if (menuChild instanceof AppCompatTextView) {
                        TextView textView = (AppCompatTextView) menuChild;
                        int length = textView.getCompoundDrawables().length;
                        for (int k = 0; k < length; k++) {
                            // Text-style menu items have each non-null compound drawable tinted,
                            // except the item with id action_favorite. White stays white, and any
                            // other colour becomes gray_shade_9 whatever useGrayShade says.
                            if (textView.getCompoundDrawables()[k] != null && menuChild.getId() != R.id.action_favorite) {
                                // Copies the loop index into a final local so the posted runnable
                                // reads the right drawable slot.
                                final int index = k;
                                menuChild.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Drawable drawable = ((AppCompatTextView) menuChild).getCompoundDrawables()[index];
                                        if (color == Color.WHITE) {
                                            toolbarChildHeight = menuChild.getHeight();
                                            drawable.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                                        } else {
                                            drawable.mutate().setColorFilter(getResources()
                                                    .getColor(R.color.gray_shade_9), PorterDuff.Mode.SRC_IN);
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called before super.onCreate because requestFeature must come before the content view is
     * set. Restaurant detail and review list install a container-transform callback for exit
     * shared elements and draw shared elements without the overlay.
     */
    private void applyFragmentTransition(String fragmentName) {
        if (AttachFragment.RESTAURANT_DETAIL_FRAGMENT.getFragmentName().equals(fragmentName) ||
                AttachFragment.REVIEW_LIST_FRAGMENT.getFragmentName().equals(fragmentName)) {
            getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
            MaterialContainerTransformSharedElementCallback enterExitTransformation =
                    new MaterialContainerTransformSharedElementCallback();
            setExitSharedElementCallback(enterExitTransformation);
            getWindow().setSharedElementsUseOverlay(false);
        }
        // Container intents morph android.R.id.content from the launching view. The transform
        // lasts 350 ms, follows an arc path with a white scrim and accelerate-decelerate timing,
        // and is used for both enter and return.
        if (getIntent().getBooleanExtra("container", false)) {
            getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
            View view = findViewById(android.R.id.content);
            view.setTransitionName("container");
            MaterialContainerTransformSharedElementCallback callback = new MaterialContainerTransformSharedElementCallback();
            setEnterSharedElementCallback(callback);
            // Set up container transform animation
            MaterialContainerTransform transform = new MaterialContainerTransform();
            transform.addTarget(android.R.id.content);
            transform.setDuration(350);
            transform.setPathMotion(new MaterialArcMotion());
            transform.setScrimColor(Color.WHITE);
            transform.setInterpolator(new AccelerateDecelerateInterpolator());
            getWindow().setSharedElementEnterTransition(transform);
            getWindow().setSharedElementReturnTransition(transform);
            // The enter transition is held back until startPostponedEnterTransition is called.
            // Until then the morph does not start.
            postponeEnterTransition();

        }
    }

    /**
     * Otto delivers any posted Boolean here. The value is ignored, so true and false both log the
     * user out.
     */
    @Subscribe
    public void onLogout(Boolean event) {
        logoutUser();
    }

    /**
     * Unwraps a nested "bundle" entry if present, so callers may pass either the arguments or a
     * bundle containing them. The outer bundle itself must not be null.
     */
    private void openBookingDetail(Bundle bundle) {
        if (bundle.containsKey("bundle")) {
            bundle = bundle.getBundle("bundle");
        }
        openActivity(BookingDetailActivity.class, bundle, false);
    }

    /**
     * Like most show helpers below, this passes the intent bundle unchanged to the fragment's
     * factory and attaches the result to fragment_container.
     */
    private void showPrivacyPolicy(Bundle bundle) {
        Fragment fragment = PrivacyPolicyFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showPartnerExperience(Bundle bundle) {
        Fragment fragment = PartnerExperienceFragment.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showCountrySelection(Bundle bundle) {
        Fragment fragment = CountrySelectionFragment.factory.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showSpinWheel(Bundle bundle) {
        Fragment fragment = SpinWheelFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showMyRewards(Bundle bundle) {
        Fragment fragment = MyRewardFragment.FACTORY.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showPastBookings(Bundle bundle) {
        Fragment fragment = PastBookingFragment.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showPayEazy(Bundle bundle) {
        Fragment fragment = PayEazyFragment.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showPayEazyLanding(Bundle bundle) {
        Fragment fragment = PayEazyLandingFragment.companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showPayEazySummary(Bundle bundle) {
        Fragment fragment = PayEazySummaryFragment.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    /**
     * Sets the header title before attaching. With the prime header neither collapsing binding
     * exists, so setCollapsingTitle puts the text in the action bar subtitle and clears the title.
     */
    private void showActivateGiftCards(Bundle bundle) {
        setCollapsingTitle(getString(R.string.fragment_title_activate_your_gift_cards_text));
        Fragment fragment = ActivateGiftCardFragment.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    /**
     * Any non-null bundle, even an empty one, hides the up arrow and makes back send the task to
     * the background through exitToBackground.
     */
    private void showAllowLocation(Bundle bundle) {
        if (bundle != null) {
            exitToBackground = true;
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        Fragment fragment = AllowLocationFragment.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    /**
     * Follows the same rule as showAllowLocation. requireNonNull turns a missing action bar or
     * fragment into an immediate NullPointerException.
     */
    private void showPermissions(Bundle bundle) {
        if (bundle != null) {
            exitToBackground = true;
            ActionBar actionBar = getSupportActionBar();
            Objects.requireNonNull(actionBar);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        PermissionFragment fragment = PermissionFragment.Companion.newInstance(bundle);
        Objects.requireNonNull(fragment);
        showFragment((BaseFragment) fragment, R.id.fragment_container, true, false);
    }

    private void showFavouriteRestaurants(Bundle bundle) {
        Fragment fragment = FavouriteRestListFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showTrendsPager(Bundle bundle) {
        Fragment fragment = TrendsPagerFragment.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showTrendDetail(Bundle bundle) {
        Fragment fragment = TrendDetailFragment.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showChangePassword(Bundle bundle) {
        Fragment fragment = NewChangePasswordFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showEditProfile(Bundle bundle) {
        Fragment fragment = NewEditProfileFragment.FACTORY.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showForgotPassword(Bundle bundle) {
        Fragment fragment = ForgotPasswordFragment.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showNewReferral(Bundle bundle) {
        Fragment fragment = NewReferralFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showReferralRewards(Bundle bundle) {
        Fragment fragment = ReferralRewardFragment.FACTORY.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showPointsHistory(Bundle bundle) {
        Fragment fragment = EazyPointHistoryFragment.FACTORY.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showReferFriend(Bundle bundle) {
        Fragment fragment = ReferFriendFragment.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    /**
     * My photos reuses the image grid screen with the same bundle.
     */
    private void showMyPhotos(Bundle bundle) {
        showImageGrid(bundle);
    }

    private void showGenericImage(Bundle bundle) {
        Fragment fragment = GenericImageFragment.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showGalleryView(Bundle bundle) {
        Fragment fragment = GalleryViewFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showImageGrid(Bundle bundle) {
        Fragment fragment = ImageGridFragment.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showTableBooking(Bundle bundle) {
        Fragment fragment = TableBookingFragment.FACTORY.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    /**
     * Sets the app bar's target elevation to zero before showing the location screen, so no shadow
     * is drawn under the toolbar.
     */
    private void showMyCity(Bundle bundle) {
        appBarLayout.setTargetElevation(0f);
        Fragment fragment = SetNewLocationFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showPaymentConfirmation(Bundle bundle) {
        Fragment fragment = PaymentConfirmationFragment.companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showPayEazyPassbook(Bundle bundle) {
        Fragment fragment = PayEazyPassbookFragment.FACTORY.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showCitiBankPromo(Bundle bundle) {
        Fragment fragment = CitiBankPromoFragment.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showDeals(Bundle bundle) {
        showFragment(DealsFragment.newInstance(bundle), R.id.fragment_container, true, true);
    }

    private void showInactiveDeals(Bundle bundle) {
        showFragment(InactiveDealsFragment.newInstance(bundle), R.id.fragment_container, true, true);
    }

    private void showReviewSuccess(Bundle bundle) {
        Fragment fragment = ReviewSuccessFragment.FACTORY.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showReviewListing(Bundle bundle) {
        Fragment fragment = ReviewListingFragment.FACTORY.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showReviewPager(Bundle bundle) {
        Fragment fragment = ReviewPagerFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showShareBooking(Bundle bundle) {
        Fragment fragment = ShareBookingFragment.factory.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showCreditCardVerification(Bundle bundle) {
        Fragment fragment = CreditCardVerificationFragment.FACTORY.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showCreditCardSelect(Bundle bundle) {
        Fragment fragment = CreditCardSelectFragment.factory.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showAxisFestiveSuccess(Bundle bundle) {
        Fragment fragment = AxisFestiveSuccessFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showPrimeLanding(Bundle bundle) {
        Fragment fragment = PrimeSubscriptionsFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showApplyCoupon(Bundle bundle) {
        Fragment fragment = ApplyCouponFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showPrimeUser(Bundle bundle) {
        Fragment fragment = PrimeUserFragment.factory.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showEazyPointsPager(Bundle bundle) {
        Fragment fragment = EazyPointsPagerFragment.companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showProfile(Bundle bundle) {
        Fragment fragment = ProfileFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showProfileSettings(Bundle bundle) {
        Fragment fragment = SettingsFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    /**
     * The transaction toolbar is hidden, so this title goes into the subtitle of that hidden
     * support action bar.
     */
    private void showTransactionDetail(Bundle bundle) {
        setCollapsingTitle(getString(R.string.fragment_title_trans_details));
        Fragment fragment = PayEazyTransDetailsFragment.Factory.create(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showReservationHistory(Bundle bundle) {
        Fragment fragment = BookingPagerFragment.FACTORY.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showLeaderBoard(Bundle bundle) {
        Fragment fragment = LeaderBoardPagerFragment.companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showWebPage(Bundle bundle) {
        Fragment fragment = WebFragment.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showFestiveRegLanding(Bundle bundle) {
        Fragment fragment = FestiveRegLandingFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showCheckout(Bundle bundle) {
        Fragment fragment = CheckoutFragment.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    /**
     * Drops the registered listener. After this, results for request code 260 reach nothing beyond
     * the superclass.
     */
    public void clearActivityResultListener() {
        activityResultListener = null;
    }

    private void showIndigoBluChipUser(Bundle bundle) {
        Fragment fragment = IndigoBluChipUserFragment.FACTORY.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showIndigoLanding(Bundle bundle) {
        Fragment fragment = IndigoBluChipsLandingFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showIndigoSuccess(Bundle bundle) {
        Fragment fragment = IndigoBluChipsSuccessFragment.companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showEventListing(Bundle bundle) {
        Fragment fragment = EventListingFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showEventDetail(Bundle bundle) {
        showFragment(EventDetailFragment.Companion.newInstance(bundle), R.id.fragment_container, true, true);
    }

    private void showEventTicket(Bundle bundle) {
        showFragment(EventTicketFragment.Factory.newInstance(bundle), R.id.fragment_container, true, true);
    }

    private void showEventCheckout(Bundle bundle) {
        Fragment fragment = EventCheckoutFragment.Factory.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showEventBookingStatus(Bundle bundle) {
        Fragment fragment = EventBookingStatusFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showCnyPage(Bundle bundle) {
        Fragment fragment = CNYFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showRestaurantListing(Bundle bundle) {
        Fragment fragment = RestaurantListingFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showChainRestaurantListing(Bundle bundle) {
        Fragment fragment = ChainRestaurantListingFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showCelebrationOptions(Bundle bundle) {
        Fragment fragment = CelebrationOptionFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);

    }

    private void showCelebrationCoupons(Bundle bundle) {
        Fragment fragment = CelebrationCouponsFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showCoupons(Bundle bundle) {
        Fragment fragment = CouponsFragment.factory.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showCelebrationLanding(Bundle bundle) {
        Fragment fragment = CelebrationLandingFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showCelebrationSubscription(Bundle bundle) {
        Fragment fragment = CelebrationSubscriptionFragment.Factory.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showRestaurantDetail(Bundle bundle) {
        Fragment fragment = NewRestaurantDetailFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    private void showCardLanding(Bundle bundle) {
        Fragment fragment = CardLandingFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showCardUserLanding(Bundle bundle) {
        Fragment fragment = CardUserLandingFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    private void showUpdateInfo(Bundle bundle) {
        Fragment fragment = UpdateInfoFragment.Companion.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, true);
    }

    /**
     * Resets the tutorial-shown flag each time the restaurant screen opens, then attaches it.
     */
    private void showNewRestaurant(Bundle bundle) {
        SharedPref.setTutorialShown(false);
        Fragment fragment = NewRestaurantFragment.newInstance(bundle);
        showFragment(fragment, R.id.fragment_container, true, false);
    }

    /**
     * The status bar turns white only for a card user on API 23 or later whose saved card type
     * equals one fixed string; otherwise it is black. getCard_type is reached only after
     * isCardUser has returned true.
     */
    public void setupCardToolbar() {
        Window decorView = this.getWindow();
        CardDetailsData cardDetailsData = SharedPref.getCardUserDetails();
        if (SharedPref.isCardUser() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && "Indusind Platinum".equals(cardDetailsData.getCard_type()))
            decorView.setStatusBarColor(Color.WHITE);
        else
            decorView.setStatusBarColor(Color.BLACK);

        View view = getLayoutInflater().inflate(R.layout.generic_toolbar_dark, null, true);
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getActionBarHeight(this));
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        appBarLayout.removeAllViews();
        appBarLayout.addView(view, layoutParams);
        appBarLayout.requestLayout();
        toolbar = (Toolbar) view;
        configureActionBar();
        registerBackStackListener();
    }

    /**
     * Must run after toolbar is assigned. It installs that field as the support action bar and
     * turns on the up arrow, which onOptionsItemSelected maps to onBackPressed.
     */
    public void configureActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // An empty click listener still makes the error container clickable, so taps on it are
        // consumed instead of reaching the views beneath.
        mainBinding.errorContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Finds the top fragment through the name of the last back stack entry, so it only works for
     * fragments added with a tag equal to that name. An empty stack returns null, for example
     * before the first fragment transaction has run.
     */
    public Fragment getCurrentFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            return null;
        }
        String fragmentTag =
                getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
        return (BaseFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
    }

    /**
     * Picks the title target in priority order: the restaurant detail collapsing toolbar, then the
     * promo collapsing layout, else the action bar. On the action bar the text goes in the
     * subtitle and the title is cleared.
     */
    public void setCollapsingTitle(String title) {
        if (restaurantDetailBinding != null && restaurantDetailBinding.collapsingToolbar != null) {
            restaurantDetailBinding.collapsingToolbar.setTitle(title);
        } else if (citiBinding != null && citiBinding.toolbarLayout != null) {
            citiBinding.toolbarLayout.setTitle(title);
        } else {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setSubtitle(title);
                getSupportActionBar().setTitle(null);
            }
        }
    }

    /**
     * Both title setters do nothing when no action bar is installed.
     */
    public void setSpannedTitle(Spanned title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setTitleText(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Checks in order and stops at the first hit, finishing this activity each time. Not logged in
     * opens AccountActivity, a saved location with permissions opens the allow-location screen,
     * and missing permissions open the permission screen. It returns false only when the user is
     * logged in, permissions are granted and the saved location is empty.
     */
    private boolean redirectIfNotReady() {
        if (!SharedPref.isLoggedIn()) {
            AppLog.logInfo("Navigation", "Navigate to Account Activity");
            startActivityWithAnimation(AccountActivity.class, null, R.animator.slide_in_up, R.animator.slide_out_up);
            finish();
            return true;
        }

        if (StringUtils.isNotEmpty(SharedPref.getSavedLocation()) && SharedPref.isPermissions()) {
            startGenericActivityCustomAnim(new Bundle(), AttachFragment.ALLOW_LOCATION_FRAGMENT, R.animator.slide_in_up, R.animator.slide_out_up);
            finish();
            return true;
        }
        if (!SharedPref.isPermissions()) {
            startGenericActivityCustomAnim(new Bundle(), AttachFragment.PERMISSIONS_FRAGMENT, R.animator.slide_in_up, R.animator.slide_out_up);
            finish();
            return true;
        }
        return false;
    }

    /**
     * Dispatches by request code to the top fragment, but only when it is one of the listed types.
     * Results for other fragments, and unlisted codes, go no further than the superclass call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 58 reaches only the checkout, restaurant detail or review pager screen.
        if (requestCode == 58) {
            if (getCurrentFragment() instanceof CheckoutFragment) {
                getCurrentFragment().onActivityResult(requestCode, resultCode, data);
            } else if (getCurrentFragment() instanceof NewRestaurantDetailFragment) {
                getCurrentFragment().onActivityResult(requestCode, resultCode, data);
            } else if (getCurrentFragment() instanceof ReviewPagerFragment) {
                getCurrentFragment().onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 148) {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof CheckoutFragment) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
            } else if (currentFragment instanceof PayEazySummaryFragment) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 666) {
            if (getCurrentFragment() instanceof NewRestaurantFragment) {
                getCurrentFragment().onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 256) {
            // A root activity has no screen beneath it, so code 256 opens MainActivity clearing
            // the top and finishes. Otherwise it runs onBackPressed with all of its fragment
            // checks.
            if (isTaskRoot()) {
                startActivityClearTop(MainActivity.class, null, true);
                finish();
            } else {
                onBackPressed();
            }

        } else if (requestCode == 123) {
            // Pops every entry down to and including the one named after PaymentOptionFragment's
            // simple class name. If no entry has that name, nothing is popped.
            getSupportFragmentManager().popBackStack(PaymentOptionFragment.class.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (requestCode == 257) {
            // Only a successful 257 result is passed up to this activity's caller, after which the
            // activity finishes. A cancelled result leaves the screen open.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == 258 ||
                requestCode == 262 ||
                requestCode == 255) {
            // Codes 258, 262 and 255 share one route to the detail, deals or checkout screen.
            if (getCurrentFragment() instanceof NewRestaurantDetailFragment) {
                getCurrentFragment().onActivityResult(requestCode, resultCode, data);
            } else if (getCurrentFragment() instanceof DealsFragment) {
                getCurrentFragment().onActivityResult(requestCode, resultCode, data);
            } else if (getCurrentFragment() instanceof CheckoutFragment) {
                getCurrentFragment().onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 216) {
            if (getCurrentFragment() instanceof NewRestaurantDetailFragment) {
                getCurrentFragment().onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 699) {
            if (getCurrentFragment() instanceof PastBookingFragment) {
                getCurrentFragment().onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 260) {
            // Cancelled results are dropped. Any other result code, including custom ones, is
            // forwarded to the listener.
            if (resultCode != RESULT_CANCELED && activityResultListener != null) {
                activityResultListener.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 259) {
            if (getCurrentFragment() instanceof FestiveRegLandingFragment) {
                getCurrentFragment().onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Works in two stages. First the top fragment may veto the press, run its own exit or handle
     * it fully; then, unless a branch returned, the task-root rules below choose between
     * MainActivity, finishing, or normal back handling. Some first-stage branches call
     * super.onBackPressed and still continue into the second stage.
     */
    @Override
    public void onBackPressed() {
        // Back is ignored while the progress indicator or the empty state is visible.
        if (mainBinding.progressIndicator.getVisibility() == View.VISIBLE ||
                mainBinding.emptyContainer.getVisibility() == View.VISIBLE) {
            return;
        }
        // The PayEazy screen runs its drop-off exit, then continues into the second stage.
        if (getCurrentFragment() instanceof PayEazyFragment) {
            ((PayEazyFragment) getCurrentFragment()).onDropOffExit();
        } else if (getCurrentFragment() instanceof DealsFragment) {
            // The deals and restaurant detail screens can veto the press. If they allow it, the
            // back stack is popped here and the second stage still runs.
            boolean canGoBack = ((DealsFragment) getCurrentFragment()).canGoBack();
            if (!canGoBack) {
                return;
            }
            super.onBackPressed();
        } else if (getCurrentFragment() instanceof NewRestaurantDetailFragment) {
            boolean canGoBack =
                    ((NewRestaurantDetailFragment) getCurrentFragment()).isCanNavigateBack();
            if (!canGoBack) {
                return;
            }
            super.onBackPressed();
        } else if (getCurrentFragment() instanceof EventCheckoutFragment) {
            EventCheckoutFragment eventCheckoutFragment =
                    (EventCheckoutFragment) getCurrentFragment();
            // A payment controller, when present, may refuse the press. Otherwise the fragment
            // clears its state and control continues into the second stage.
            if (eventCheckoutFragment.getPaymentController() != null) {
                boolean canBack = eventCheckoutFragment.getPaymentController().handleBackPress();
                if (!canBack) {
                    return;
                }
                eventCheckoutFragment.onCleared();
            } else {
                eventCheckoutFragment.onCleared();
            }
        } else if (getCurrentFragment() instanceof PayEazySummaryFragment) {
            // The summary screen follows the same pattern: a payment helper can block the press,
            // and otherwise a summary drop-off is tracked before the second stage.
            PayEazySummaryFragment payEazySummaryFragment =
                    (PayEazySummaryFragment) getCurrentFragment();
            if (payEazySummaryFragment.getPaymentHelper() != null) {
                boolean canBack = payEazySummaryFragment.getPaymentHelper().handleBackPress();
                if (!canBack) {
                    return;
                }
                ((PayEazySummaryFragment) getCurrentFragment()).trackSummaryDropOff();
            } else {
                ((PayEazySummaryFragment) getCurrentFragment()).trackSummaryDropOff();
            }
        } else if (getCurrentFragment() instanceof CheckoutFragment) {
            CheckoutFragment checkoutFragment = (CheckoutFragment) getCurrentFragment();
            // Checkout exits only if the payment helper and then the out-of-stock coupon check
            // both allow it. With no payment helper, neither check runs.
            if (checkoutFragment.paymentHelper != null) {
                boolean canBack = checkoutFragment.paymentHelper.handleBackPress();
                if (!canBack) {
                    return;
                } else {
                    boolean canExit = checkoutFragment.handleOutOfStockCoupons();
                    if (!canExit) {
                        return;
                    }
                }
            }
        } else if (getCurrentFragment() instanceof PaymentOptionFragment) {
            ((PaymentOptionFragment) getCurrentFragment()).handleBack();
        } else if (getCurrentFragment() instanceof SetNewLocationFragment) {
            ((SetNewLocationFragment) getCurrentFragment()).isLoginRequired();
        } else if (getCurrentFragment() instanceof ProfileFragment) {
            // A profile payment handler that has not handled back blocks the press. A null handler
            // lets it through.
            PaymentHandler paymentHandler = ((ProfileFragment) getCurrentFragment()).getPaymentHandler();
            if (paymentHandler != null && !paymentHandler.isBackHandled()) {
                return;
            }
            super.onBackPressed();
        } else if ((getCurrentFragment() instanceof GalleryViewFragment) || (getCurrentFragment() instanceof ReviewListingFragment)) {
            // When these screens carry Source "fromDeepLink" (compared ignoring case), back
            // reopens restaurant detail with the "Restaurant Code" argument as "id" and finishes
            // this activity.
            if (getCurrentFragment().getArguments() != null && "fromDeepLink".equalsIgnoreCase(getCurrentFragment().getArguments().getString("Source"))) {
                Bundle bundle = new Bundle();
                bundle.putString("id", getCurrentFragment().getArguments().getString("Restaurant Code"));
                startGenericActivity(bundle, AttachFragment.RESTAURANT_DETAIL_FRAGMENT);
                finish();
                return;
            }
        } else if (getCurrentFragment() != null && getCurrentFragment().getArguments() != null && getCurrentFragment().getArguments().getBoolean("clear_top", false)) {
            // Any other top fragment whose arguments carry clear_top true sends the user to
            // MainActivity with the stack cleared.
            startActivityClearTop(MainActivity.class, new Bundle(), true);
            return;
        }
        // As the task root there is nothing beneath to return to. Without permissions the activity
        // just finishes; otherwise MainActivity opens with a slide from the left.
        if (isTaskRoot()) {
            if (!SharedPref.isPermissions()) {
                finish();
            } else {
                startActivityWithAnimation(MainActivity.class, null, R.animator.slide_in_left, R.animator.slide_out_right);
                finish();
            }
        } else {
            // Not the root: a few screens close the whole activity or run their own close logic,
            // and the rest fall back to normal back stack handling.
            if (getCurrentFragment() instanceof AxisFestiveSuccessFragment) {
                finish();
            } else if (getCurrentFragment() instanceof EazyPointsPagerFragment) {
                finish();
            } else if (getCurrentFragment() instanceof PayEazyTransDetailsFragment) {
                ((PayEazyTransDetailsFragment) getCurrentFragment()).closeScreen();
            } else if (getCurrentFragment() instanceof EventBookingStatusFragment) {
                ((EventBookingStatusFragment) getCurrentFragment()).finishBookingFlow();
            } else if (getCurrentFragment() instanceof PayEazyPassbookFragment) {
                // The passbook pops normally only when its own handleBack returns false.
                boolean canNavigateback = ((PayEazyPassbookFragment) getCurrentFragment()).handleBack();
                if (!canNavigateback) {
                    super.onBackPressed();
                }
            } else if (getCurrentFragment() instanceof ReviewPagerFragment) {
                ReviewPagerFragment pagerFragment = (ReviewPagerFragment) getCurrentFragment();
                // A generic error with action "go_home" lets the review pager close directly.
                // Otherwise an exit dialog opens with a 1-based page number, so position 0 is sent
                // as 1.
                if (pagerFragment.viewModel.getGenericError() != null && "go_home".equalsIgnoreCase(pagerFragment.viewModel.getGenericError().getAction())) {
                    super.onBackPressed();
                } else {
                    HashMap<String, Object> data =
                            pagerFragment.viewModel.getExitDialogEventData();
                    data.put("Page Number", pagerFragment.getCurrentPosition() + 1);
                    DialogUtils.showExitDialog(this, data, false, 0, null);
                }
            } else if (getCurrentFragment() instanceof ReviewSuccessFragment) {
                // As root after a review, the first-open flag is set to true when
                // redirectIfNotReady redirected. Otherwise it is set to false and MainActivity
                // opens.
                if (isTaskRoot()) {
                    if (redirectIfNotReady()) {
                        SharedPref.setAppFirstOpen(true);
                    } else {
                        AppLog.logVerbose("SHARED_PREF", "SETFIRST LOGIN FALSE login flowfalse");
                        SharedPref.setAppFirstOpen(false);
                        startActivityWithAnimation(MainActivity.class, null, R.animator.slide_in_up, R.animator.slide_out_up);
                        finish();
                    }
                } else {
                    finish();
                }
            } else if (getCurrentFragment() instanceof TrendsPagerFragment) {
                finish();
            } else if (getCurrentFragment() instanceof NewChangePasswordFragment) {
                ((NewChangePasswordFragment) getCurrentFragment()).loadCountryFromArgs();
                // The change-password screen reloads its country from its arguments before being
                // popped.
                super.onBackPressed();
            } else {
                // exitToBackground comes from the location and permission screens. It keeps the
                // activity alive by moving the whole task to the back.
                if (!exitToBackground) {
                    super.onBackPressed();
                } else {
                    moveTaskToBack(true);
                }
            }

        }
    }

    /**
     * Only one listener is kept, so setting a new one replaces the previous one.
     */
    public void setActivityResultListener(ActivityResultListener resultListener) {
        this.activityResultListener = resultListener;
    }

    @Override
    public boolean isTransitionEnabled() {
        return animateTransition;
    }

    /**
     * The toolbar's up arrow goes through the same onBackPressed rules as the system back button,
     * including every veto.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each constant carries a fully qualified class name that travels as the "fragment" extra.
     * onCreate matches screens by comparing these strings, not the constants, so constants sharing
     * a name take the same branch.
     */
    public enum AttachFragment {
        TREND_DETAIL_FRAGMENT(TrendDetailFragment.class.getName()),
        RESTAURANT_FRAGMENT(NewRestaurantFragment.class.getName()),
        RESERVATION_HISTORY_FRAGMENT(BookingPagerFragment.class.getName()),
        RESTAURANT_DETAIL_FRAGMENT(NewRestaurantDetailFragment.class.getName()),
        CHECKOUT_FRAGMENT(CheckoutFragment.class.getName()),
        /**
         * This constant holds an activity's class name, not a fragment's. onCreate opens that
         * activity for it.
         */
        BOOKING_DETAIL_ACTIVITIY(BookingDetailActivity.class.getName()),
        WEB_FRAGMENT(WebFragment.class.getName()),
        CHANGE_PASSWORD_FRAGMENT(NewChangePasswordFragment.class.getName()),
        MY_CITY_FRAGMENT(SetNewLocationFragment.class.getName()),
        ALLOW_LOCATION_FRAGMENT(AllowLocationFragment.class.getName()),
        PERMISSIONS_FRAGMENT(PermissionFragment.class.getName()),
        MY_FAVOURITES_FRAGMENT(FavouriteRestListFragment.class.getName()),
        EDIT_PROFILE_FRAGMENT(NewEditProfileFragment.class.getName()),
        FORGOT_PASSWORD_FRAGMENT(ForgotPasswordFragment.class.getName()),
        REFER_FRIEND_FRAGMENT(ReferFriendFragment.class.getName()),
        POINTS_HISTORY_FRAGMENT(EazyPointHistoryFragment.class.getName()),
        MY_PHOTOS_FRAGMENT(ImageGridFragment.class.getName()),
        GENERIC_IMAGE_FRAGMENT(GenericImageFragment.class.getName()),
        GALLERY_VIEW_FRAGMENT(GalleryViewFragment.class.getName()),
        /**
         * Shares ImageGridFragment's name with MY_PHOTOS_FRAGMENT, and onCreate checks MY_PHOTOS
         * first.
         */
        IMAGE_GRID_FRAGMENT(ImageGridFragment.class.getName()),
        PAST_BOOKING_FRAGMENT(PastBookingFragment.class.getName()),
        CITI_PROMO_FRAGMENT(CitiBankPromoFragment.class.getName()),
        PARTNER_EXPERIENCE_FRAGMENT(PartnerExperienceFragment.class.getName()),
        /**
         * Carries the same class name as ACTIVATE_GIFT_CARDS_FRAGMENT, so intents built with
         * either one take the gift-card path in onCreate.
         */
        GIFT_CARDS_FRAGMENT(GiftCardFragment.class.getName()),
        ACTIVATE_GIFT_CARDS_FRAGMENT(GiftCardFragment.class.getName()),
        PAYEAZY_FRAGMENT(PayEazyFragment.class.getName()),
        PAYEAZY_LANDING_FRAGMENT(PayEazyLandingFragment.class.getName()),
        PAYEAZY_EAZY_SUMMARY_FRAGMENT(PayEazySummaryFragment.class.getName()),
        INACTIVE_DEAL_FRAGMENT(InactiveDealsFragment.class.getName()),
        DEAL_FRAGMENT(DealsFragment.class.getName()),
        REVIEW_SUCCESS_FRAGMENT(ReviewSuccessFragment.class.getName()),
        REVIEW_PAGER_FRAGMENT(ReviewPagerFragment.class.getName()),
        LEADERBOARD_FRAGMENT(LeaderBoardPagerFragment.class.getName()),
        FOOD_TREND_FRAGMENT(TrendsPagerFragment.class.getName()),
        REVIEW_LIST_FRAGMENT(ReviewListingFragment.class.getName()),
        PAYMENT_CONFIRMATION_FRAGMENT(PaymentConfirmationFragment.class.getName()),
        PRIME_LANDING_FRAGMENT(PrimeSubscriptionsFragment.class.getName()),
        SPIN_WHEEL_FRAGMENT(SpinWheelFragment.class.getName()),
        MY_REWARDS_FRAGMENT(MyRewardFragment.class.getName()),
        PAYEAZY_PASSBOOK_FRAGMENT(PayEazyPassbookFragment.class.getName()),
        MY_PRIME_FRAGMENT(PrimeUserFragment.class.getName()),
        EAZYPOINTS_PAGER_FRAGMENT(EazyPointsPagerFragment.class.getName()),
        SHARE_BOOKING_FRAGMENT(ShareBookingFragment.class.getName()),
        REFERRAL_REWARDS_FRAGMENT(ReferralRewardFragment.class.getName()),
        NEW_REFERRAL_FRAGMENT(NewReferralFragment.class.getName()),
        CARD_LANDING_FRAGMENT(CardLandingFragment.class.getName()),
        CARD_USER_LANDING_FRAGMENT(CardUserLandingFragment.class.getName()),
        TRANSACTION_DETAIL_FRAGMENT(PayEazyTransDetailsFragment.class.getName()),
        PROFILE_SETTINGS_FRAGMENT(SettingsFragment.class.getName()),
        TABLE_BOOKING_FRAGMENT(TableBookingFragment.class.getName()),
        FESTIVE_REG_LANDING_FRAGMENT(FestiveRegLandingFragment.class.getName()),
        AXIS_FESTIVE_SUCCESS_FRAGMENT(AxisFestiveSuccessFragment.class.getName()),
        CREDIT_CARD_SELECT_FRAGMENT(CreditCardSelectFragment.class.getName()),
        CREDIT_CARD_VERIFICATION_FRAGMENT(CreditCardVerificationFragment.class.getName()),
        APPLY_COUPON_FRAGMENT(ApplyCouponFragment.class.getName()),
        UPDATE_INFO_FRAGMENT(UpdateInfoFragment.class.getName()),
        INDIGO_BLU_CHIPS_LANDING_FRAGMENT(IndigoBluChipsLandingFragment.class.getName()),
        INDIGO_BLU_CHIPS_SUCCESS_FRAGMENT(IndigoBluChipsSuccessFragment.class.getName()),
        INDIGO_BLU_CHIP_USER_FRAGMENT(IndigoBluChipUserFragment.class.getName()),
        COUPONS_FRAGMENT(CouponsFragment.class.getName()),
        EVENTS_LISTING_FRAGMENT(EventListingFragment.class.getName()),
        PROFILE_FRAGMENT(ProfileFragment.class.getName()),
        EVENTS_DETAIL_FRAGMENT(EventDetailFragment.class.getName()),
        CELEBRATION_OPTION_FRAGMENT(CelebrationOptionFragment.class.getName()),
        CELEBRATION_COUPONS_FRAGMENT(CelebrationCouponsFragment.class.getName()),
        EVENTS_TICKET_FRAGMENT(EventTicketFragment.class.getName()),
        EVENTS_CHECKOUT_FRAGMENT(EventCheckoutFragment.class.getName()),
        EVENT_BOOKING_STATUS_FRAGMENT(EventBookingStatusFragment.class.getName()),
        CNY_FRAGMENT(CNYFragment.class.getName()),
        RESTAURANT_LISTING_FRAGMENT(RestaurantListingFragment.class.getName()),
        CHAIN_RESTAURANT_LISTING_FRAGMENT(ChainRestaurantListingFragment.class.getName()),
        COUNTRY_SELECTION_FRAGMENT(CountrySelectionFragment.class.getName()),
        CELEBRATION_LANDING_FRAGMENT(CelebrationLandingFragment.class.getName()),
        CELEBRATION_SUBSCRIPTION_FRAGMENT(CelebrationSubscriptionFragment.class.getName()),
        ENTER_REFER_FRAGMENT(EnterReferralCodeFragment.class.getName()),
        RESTAURANT_USER_IMAGE_FRAGMENT(RestaurantUserImageFragment.class.getName()),
        PRIVACY_POLICY_FRAGMENT(PrivacyPolicyFragment.class.getName()),
        MAP_ADDRESS_FRAGMENT(MapAddressFragment.class.getName()),
        SEARCH_ADDRESS_FRAGMENT(SearchAddressFragment.class.getName());

        /**
         * The class name that onCreate compares and that the intent factories write.
         */
        String fragmentName;

        AttachFragment(String fragmentName) {
            this.fragmentName = fragmentName;
        }

        public String getFragmentName() {
            return fragmentName;
        }
    }

}
