/*
 * Shows a signed-in user's membership: the view model's prime destination data arrives in
 * onChanged, which fills the header, plan cards, renewal text, auto-renew switch and information
 * sections. Pressing the auto-renew switch submits a CancelRenewalTask to the shared executor, and
 * the result comes back over the event bus to cancelRenewResponse, which matches it by unique id,
 * requests the data again and records tracking events. The fields primeData, progressDialog and
 * cancelReason are shared between these listeners and callbacks. fetchData reads the host activity
 * and view model, so it needs onCreateView to have run first.
 */
package com.seltafen.zenvovio.fragment;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.seltafen.zenvovio.activity.AccountActivity;
import com.seltafen.zenvovio.activity.BaseActivity;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.adapter.HowItWorkAdapter;
import com.seltafen.zenvovio.adapter.UpcomingSubscriptionAdapter;
import com.seltafen.zenvovio.animation.AnimUtils;
import com.seltafen.zenvovio.listeners.CancelReasonListener;
import com.seltafen.zenvovio.model.PrimeData;
import com.seltafen.zenvovio.model.PrimePlanModel;
import com.seltafen.zenvovio.model.PrimeSelectedData;
import com.seltafen.zenvovio.response.PrimeResponse;
import com.seltafen.zenvovio.response.RenewResponse;
import com.seltafen.zenvovio.task.CancelRenewalTask;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.DeviceUtils;
import com.seltafen.zenvovio.util.DialogUtils;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.ToastMaker;
import com.seltafen.zenvovio.util.TrackingUtils;
import com.seltafen.zenvovio.util.Utils;
import com.seltafen.zenvovio.view.itemdecoraters.DrawableItemDecoration;
import com.seltafen.zenvovio.viewmodel.EzViewModelProvider;
import com.seltafen.zenvovio.viewmodel.PrimeDestinationViewModel;
import com.renlato.R;
import com.renlato.databinding.PrimeMembershipBinding;
import com.squareup.otto.Subscribe;
import com.webengage.sdk.android.WebEngage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Implements the raw Observer, so onChanged can receive any object, but only a PrimeResponse loads
 * new data; anything else only hides the status rows and redraws from the data already held.
 */
public class PrimeMembershipFragment extends BaseFragment implements Observer {

    private PrimeMembershipBinding binding;
    /**
     * Latest membership data. It stays null until the first PrimeResponse arrives, and the switch
     * listener ignores changes while it is null.
     */
    private PrimeData primeData;
    /**
     * Built only in fetchData when the user is signed in; the switch listener shows it and the
     * response handlers dismiss it.
     */
    private Dialog progressDialog;
    /**
     * Set only when the user turns auto-renew off, so the plan details in the tracking events are
     * empty until that has happened once.
     */
    private PrimeData.ActiveSubscription activeSubscription;
    private PrimeDestinationViewModel viewModel;
    /**
     * Host activity when it is a GenericActivity, otherwise null; fetchData and applyBottomMargin
     * use it without a null check.
     */
    private GenericActivity activity;
    /**
     * Name of the reason chosen in the cancel dialog, stored before the request goes out and read
     * when the response arrives.
     */
    private String cancelReason;

    public PrimeMembershipFragment() {
    }

    /**
     * The subscription end date comes in as yyyy-MM-dd and is rewritten as month name, two-digit
     * day and four-digit year, then added after the prefix in bold with a full stop; Html.fromHtml
     * renders the bold tag.
     */
    private void showExpiryText(String s) {
        String to = StringUtils.convertDateFormat(primeData.getActiveSubscription().getTo(), "yyyy-MM-dd", "MMMM dd, yyyy");
        binding.renewalDateText.setText(Html.fromHtml(s + "<b> " + to + ".</b>"));
    }

    /**
     * Before the first layout pass the bottom bar reports a height of 0, so this waits for a
     * global layout. It then gives the content a bottom margin equal to the bar's height and a top
     * margin of R.dimen.margin, and removes itself so it runs only once.
     */
    private void applyBottomMargin(View viewToExpand) {
        viewToExpand.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // New LayoutParams replace whatever params contentLayout already had, including
                // any weight or gravity.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.margin), 0, activity.getBinding().bottomBar.bottomBarContainer.getHeight());
                binding.contentLayout.setLayoutParams(params);
                viewToExpand.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * With null args no arguments are set, so getArguments later hands null to
     * EzViewModelProvider.
     */
    public static PrimeMembershipFragment newInstance(Bundle args) {
        PrimeMembershipFragment fragment = new PrimeMembershipFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onLoadingStarted() {
    }

    private void trackLoginClick() {
        HashMap<String, Object> hashmap = new HashMap<>();
        hashmap.put("Source", getString(R.string.source_prime_membership));
        new TrackingUtils.Builder().setContext(getContext()).logEvent(getString(R.string.event_login_clicked), hashmap);
    }

    private void trackRenewNow(String type) {
        HashMap<String, Object> hashmap = new HashMap<>();
        hashmap.put("City", SharedPref.getCityId());
        hashmap.put("Source", getString(R.string.source_prime_membership));
        hashmap.put("Type", type);
        new TrackingUtils.Builder().setContext(getActivity()).trackEvent(hashmap, getString(R.string.event_prime_renew_now));
    }

    /**
     * The new plan id is stored as a number: an empty id is recorded as 0, and a non-numeric id
     * makes Long.parseLong throw NumberFormatException.
     */
    private void trackRenewUpgrade(String type, String planName, PrimePlanModel planModel) {
        HashMap<String, Object> hashmap = new HashMap<>();
        hashmap.put("Plan", planName);
        hashmap.put("New Plan", planModel.getTitle());
        hashmap.put("New Plan ID", StringUtils.isEmpty(planModel.getPlan_id()) ? 0 : Long.parseLong(planModel.getPlan_id()));
        hashmap.put("City", SharedPref.getCityId());
        hashmap.put("Source", getString(R.string.source_prime_membership));
        hashmap.put("Type", type);
        new TrackingUtils.Builder().setContext(getActivity()).trackEvent(hashmap, getString(R.string.event_prime_renew_upgrade));
    }

    private void trackAutoRenewClick(boolean status) {
        HashMap<String, Object> hashmap = new HashMap<>();
        hashmap.put("City", SharedPref.getCityId());
        hashmap.put("Status", status ? "On" : "Off");
        hashmap.put("Source", getString(R.string.source_prime_membership));
        if (this.activeSubscription != null) {
            hashmap.put("Plan Name", activeSubscription.getPlanTitle());
            hashmap.put("Plan ID", activeSubscription.getId());
            try {
                // Adding " 23:59:59" to the end date makes the expiry the last second of that day,
                // parsed in the device's default time zone. If parsing fails, the error is logged
                // and the attribute is left out.
                SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                Date date = simpleFormatter.parse(activeSubscription.getTo() + " 23:59:59");
                hashmap.put("Expiry Date", date);
            } catch (Exception e) {
                AppLog.logError(getClass().getSimpleName(), e.getMessage());
            }
        }
        new TrackingUtils.Builder().setContext(getActivity()).trackEvent(hashmap, getString(R.string.event_prime_auto_renew_clicked));
    }

    /**
     * Unlike trackAutoRenewClick, Status is stored here as a boolean, and Source is added only
     * when a subscription snapshot exists.
     */
    private void trackAutoRenewStatus(boolean status) {
        HashMap<String, Object> hashmap = new HashMap<>();
        hashmap.put("City", SharedPref.getCityId());
        // The cancel reason is attached only when status is false.
        if(!status){
            // cancelReason keeps the last chosen reason, which can be null if no reason was picked
            // in this fragment.
            hashmap.put("Cancel Reason", cancelReason);
        }
        hashmap.put("Status", status);
        if (this.activeSubscription != null) {
            hashmap.put("Plan Name", activeSubscription.getPlanTitle());
            hashmap.put("Membership ID", String.valueOf(this.activeSubscription.getId()));
            hashmap.put("Plan ID", activeSubscription.getId());
            hashmap.put("Source", getString(R.string.source_prime_membership));
            try {
                SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                Date date = simpleFormatter.parse(activeSubscription.getTo() + " 23:59:59");
                hashmap.put("Expiry Date", date);
            } catch (Exception e) {
                AppLog.logError(getClass().getSimpleName(), e.getMessage());
            }
        }
        new TrackingUtils.Builder().setContext(getActivity()).trackEvent(hashmap, getString(R.string.event_prime_auto_renew_status));
    }

    @Override
    public void onLoadingStopped() {
    }

    @Override
    public void onPageSelected() {

    }


    /**
     * The bus delivers every RenewResponse to every registered subscriber, and the dialog is
     * dismissed before the id check, so a response meant for another screen also closes this one's
     * dialog.
     */
    @Subscribe
    public void cancelRenewResponse(RenewResponse renewResponse) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // Responses carry the unique id passed to CancelRenewalTask, so only requests started by
        // this fragment go on.
        if (getUniqueId() != renewResponse.getUniqueId()) {
            return;
        }
        if (renewResponse.isSuccess()) {
            // Calls getPrimeDestination again with this fragment as both owner and observer, so
            // refreshed data reaches onChanged.
            viewModel.getPrimeDestination().observe(this, this);
            // The message and the tracked status follow the stored SharedPref flag, not the switch
            // position.
            if (!SharedPref.isPrimeAutoRenew()) {
                ToastMaker.showToast(getActivity(), "Auto renewal has been cancelled.");
                trackAutoRenewStatus(false);
            } else {
                ToastMaker.showToast(getActivity(), "Auto renewal has been enabled.");
                trackAutoRenewStatus(true);
            }
        } else {
            if (!StringUtils.isEmpty(renewResponse.getErrorMessage()))
                ToastMaker.showToast(getActivity(), renewResponse.getErrorMessage());
            else
                ToastMaker.showToast(getActivity(), getString(R.string.default_error_msg));
            // The request did not change the renewal status, so the switch goes back to its
            // earlier state. This is not a press, so no request goes out.
            binding.autoRenewSwitch.setChecked(!binding.autoRenewSwitch.isChecked());
        }

    }

    /**
     * Binds the auto-renew switch, the terms toggle and the login button.
     */
    @Override
    public void bindListeners() {
        binding.autoRenewSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (primeData == null) {
                    return;
                }
                // isPressed separates a user's touch from the setChecked calls in onChanged,
                // cancelRenewResponse and onCancelled, so redrawing the switch never sends a
                // request.
                if (compoundButton.isPressed()) {
                    if (b) {
                        // Turning renewal on needs no reason: the task is sent with code 1 and no
                        // dialog, and activeSubscription is not refreshed.
                        CancelRenewalTask cancelRenewalTask = new CancelRenewalTask(getUniqueId(), String.valueOf(primeData.getActiveSubscription().getId()), 1);
                        AppExecutors.getExecutor().submit(cancelRenewalTask);
                        progressDialog.show();
                    } else {
                        // show dialog
                        activeSubscription = primeData.getActiveSubscription();
                        // Snapshots the subscription so both tracking calls can add plan name, id
                        // and expiry.
                        trackAutoRenewClick(b);
                        // The dialog gets the formatted end date and the subscription's list of
                        // cancel reasons; the position it returns indexes that same list.
                        DialogUtils.showCancelAutoRenewDialog(getActivity(), StringUtils.convertDateFormat(primeData.getActiveSubscription().getTo(), "yyyy-MM-dd", "MMMM dd, yyyy"), primeData.getActiveSubscription().getPrimeCancelReasons(), new CancelReasonListener() {
                            @Override
                            public void onReasonSelected(int cancelReasonPosition) {
                                // The chosen reason's code goes with the request, and its name is
                                // stored in cancelReason for the status event recorded when the
                                // response arrives.
                                CancelRenewalTask cancelRenewalTask = new CancelRenewalTask(getUniqueId(), String.valueOf(primeData.getActiveSubscription().getId()), primeData.getActiveSubscription().getPrimeCancelReasons().get(cancelReasonPosition).getCode());
                                AppExecutors.getExecutor().submit(cancelRenewalTask);
                                cancelReason = primeData.getActiveSubscription().getPrimeCancelReasons().get(cancelReasonPosition).getName();
                                progressDialog.show();
                            }

                            @Override
                            public void onCancelled() {
                                // Closing the dialog without a reason turns the switch back on;
                                // this is not a press, so no request goes out.
                                binding.autoRenewSwitch.setChecked(true);
                            }
                        });
                    }
                }
            }
        });


        binding.termsTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Track event
                HashMap<String, Object> eventAttributes = new HashMap<>();
                eventAttributes.put("City ID", SharedPref.getCityId());
                eventAttributes.put("Area", SharedPref.getArea());
                // Records the action about to happen: "Hide" if the terms are showing, "View" if
                // they are hidden.
                eventAttributes.put("Status", binding.termsContent.getVisibility() == View.VISIBLE ? "Hide" : "View");
                eventAttributes.put("Source", getString(R.string.source_prime_membership));

                new TrackingUtils.Builder().setContext(getActivity()).logEvent(getString(R.string.event_tnc_clicked), eventAttributes);

                // A compound button holds up to four drawables (start, top, end, bottom). The loop
                // overwrites the animator each time, so only the last non-null drawable gets
                // animated.
                Drawable[] drawables = binding.termsTitle.getCompoundDrawables();
                ObjectAnimator animator = null;
                for (Drawable drawable : drawables) {
                    if (drawable != null) {
                        // Drawable levels run from 0 to 10000, so this covers the full range, and
                        // reverse plays it back from 10000 to 0.
                        animator = ObjectAnimator.ofInt(drawable, "level", 0, 10000);
                    }
                }

                if (binding.termsContent.getVisibility() != View.VISIBLE) {
                    if (animator != null)
                        animator.start();
                    // The section expands over 500 ms; the scroll waits for the end so it uses the
                    // expanded layout.
                    final Animation animation = AnimUtils.expand(binding.termsContent, 500);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            int viewBottom = ((View) binding.contentLayout.getParent().getParent()).getBottom();
                            // Worked example: a grandparent bottom of 1200, a title top of 300 and
                            // a title height of 50 give 1200 + 300 - 100 = 1400.
                            int y = viewBottom + binding.termsTitle.getTop() - binding.termsTitle.getHeight() * 2;

                            binding.scrollView.smoothScrollTo(0, y);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                } else {
                    if (animator != null) {
                        animator.reverse();
                    }
                    AnimUtils.collapse(binding.termsContent, 500);
                }
            }
        });

        binding.loginLayout.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackLoginClick();
                Bundle bundle = new Bundle();
                // The login screen is started with the OVERRIDE_BACK flag and the same launch flag
                // as the bottom bar's sign-in path.
                bundle.putBoolean("OVERRIDE_BACK", true);
                launchActivity(AccountActivity.class, bundle, true);
            }
        });

    }

    /**
     * Fills the whole screen from the latest data; the steps after the if/else run for both kinds
     * of input as long as primeData is set.
     */
    @Override
    public void onChanged(Object o) {
        if (o instanceof PrimeResponse) {
            primeData = ((PrimeResponse) o).getPrimeData();
            // A response without membership data closes the host activity instead of showing an
            // empty screen.
            if (primeData == null) {
                if (getActivity() != null)
                    getActivity().finish();
                return;
            }

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            try {

                // The result of DeviceUtils.daysSince on the end date marks the membership as
                // expiring soon when it is 30 or less: 12 gives true, 45 gives false. A parse
                // failure leaves the flag as it was.
                long daysLeft = DeviceUtils.daysSince(primeData.getActiveSubscription().getTo());

                binding.setIsExpiringSoon(daysLeft <= 30);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            activity.getHeaderBinding().bannerView.setBanners(primeData.getBanner(), false);
            // The period-left value "expired", in any letter case, swaps the header subtitle to
            // the expired text.
            if ("expired".equalsIgnoreCase(primeData.getActiveSubscription().getPeriodLeft())) {

                activity.getHeaderBinding().subtitleText.setText(getActivity().getString(R.string.prime_mem_expired));
            }

            binding.setPrimeData(primeData);


            // set up upcoming plan
            binding.upcomingPlansList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // The list scrolls horizontally inside the scroll view; with nested scrolling off it
            // does not take vertical scroll, and the snap helper set up in onCreateView moves it
            // one card at a time.
            binding.upcomingPlansList.setNestedScrollingEnabled(false);
            if (primeData.getUpcoming_subscriptions() != null) {
                UpcomingSubscriptionAdapter adapter = new UpcomingSubscriptionAdapter(getContext(), primeData.getUpcoming_subscriptions());
                binding.upcomingPlansList.setAdapter(adapter);
            }

            // set up current plan
            if (primeData.getActiveSubscription().getPlans() != null) {
                binding.currentPlanLayout.planCard.setVisibility(View.VISIBLE);
                binding.currentPlanLayout.setPrimeData(primeData);
                binding.currentPlanLayout.upgradeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // primeData can be replaced after the listener is set, so the click checks
                        // the plan chain again before using it.
                        if (primeData.getActiveSubscription() == null || primeData.getActiveSubscription().getPlans() == null || primeData.getActiveSubscription().getPlans().getPlanData() == null) {
                            return;
                        }
                        PrimeSelectedData primeSelectedData = new PrimeSelectedData();
                        primeSelectedData.primePlanModel = primeData.getActiveSubscription().getPlans().getPlanData();
                        // getMeta() is used without a null check.
                        primeSelectedData.isCouponAllowed = primeData.getActiveSubscription().getPlans().getMeta().getShowCouponUsage();
                        Bundle b = new Bundle();
                        b.putSerializable("selected_prime_data", primeSelectedData);
                        ((BaseActivity) getActivity()).openFragmentForResult(b, GenericActivity.AttachFragment.CHECKOUT_FRAGMENT, true, 257);
                        trackRenewUpgrade(binding.currentPlanLayout.upgradeButton.getText().toString(), primeData.getActiveSubscription().getPlanTitle(), primeData.getActiveSubscription().getPlans().getPlanData());
                    }
                });
                binding.currentPlanLayout.planCard.setSelected(primeData.getActiveSubscription().isPrimeActive());

            } else {
                binding.currentPlanLayout.planCard.setVisibility(View.GONE);
            }


            //set up what to show according to primes validity
            if (primeData.getActiveSubscription().isAutoRenew() && !primeData.getActiveSubscription().isAutoRenewCancelled()) {
                showExpiryText(getString(R.string.auto_renew_text));
            } else if (!primeData.getActiveSubscription().isPrimeActive()){

                showExpiryText(getString(R.string.prime_expired_txt));
                binding.membershipStatusText.setTextColor(getResources().getColor(R.color.gray_shade_10));
                binding.renewalDateText.setTextColor(getResources().getColor(R.color.gray_shade_10));

            } else {
                showExpiryText(getString(R.string.prime_mem_renew_time));
            }


        } else {
            // Input that is not a PrimeResponse hides the date, status and validity rows, and
            // stops here only if no data has ever arrived.
            binding.renewalDateText.setVisibility(View.GONE);
            binding.membershipStatusText.setVisibility(View.GONE);
            binding.validityLayout.setVisibility(View.GONE);
            if (primeData == null) {
                return;
            }

        }


        // The switch and its texts appear only for an active membership with auto-renew. A
        // cancelled renewal shows the switch off with the cancelled note; otherwise it shows it
        // on.
        if (primeData.getActiveSubscription().isPrimeActive() && primeData.getActiveSubscription().isAutoRenew()) {
            // update header data

            if (binding.membershipStatusText.getVisibility() == View.VISIBLE) {
                binding.autoRenewSeparator.setVisibility(View.VISIBLE);
            } else {
                binding.autoRenewSeparator.setVisibility(View.GONE);
            }
            //update cta
            if (primeData.getActiveSubscription().isAutoRenewCancelled()) {
                binding.autoRenewCancelledText.setVisibility(View.VISIBLE);
                binding.autoRenewText.setVisibility(View.GONE);
                binding.autoRenewSwitch.setVisibility(View.VISIBLE);
                binding.autoRenewSwitch.setChecked(false);
            } else {
                binding.autoRenewText.setVisibility(View.VISIBLE);
                binding.autoRenewSwitch.setVisibility(View.VISIBLE);
                binding.autoRenewCancelledText.setVisibility(View.GONE);
                binding.autoRenewSwitch.setChecked(true);
            }

        } else {
            //update cta
            binding.autoRenewText.setVisibility(View.GONE);
            binding.autoRenewSwitch.setVisibility(View.GONE);
            binding.autoRenewCancelledText.setVisibility(View.GONE);
            binding.autoRenewSeparator.setVisibility(View.GONE);
        }

        // information text visibility
        if (StringUtils.isEmpty(primeData.getActiveSubscription().getInformationText())) {
            binding.informationText.setVisibility(View.GONE);
            binding.informationLayout.setVisibility(View.GONE);
        } else {

            if ((binding.membershipStatusText.getVisibility() == View.VISIBLE) || (primeData.getActiveSubscription().isPrimeActive() && primeData.getActiveSubscription().isAutoRenew())) {
                binding.informationText.setVisibility(View.VISIBLE);
            } else {
                binding.informationText.setVisibility(View.GONE);
            }
            binding.informationLayout.setVisibility(View.VISIBLE);
        }


        // The how-it-works adapter is rebuilt on every change.
        binding.howItWorksList.setAdapter(new HowItWorkAdapter(getContext(), primeData.getHowItWork()));

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus registration lasts from onCreate to onDestroy, matching the unregister call
        // below.
        BusProvider.bus.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null parent the attach flag has no effect, and the binding's root is returned
        // from this method.
        binding = PrimeMembershipBinding.inflate(inflater, null, true);
        // The view model is scoped to this fragment, and the factory gets the fragment's
        // arguments.
        viewModel = ViewModelProviders.of(PrimeMembershipFragment.this, new EzViewModelProvider(getArguments())).get(PrimeDestinationViewModel.class);
        binding.setIsLoggedIn(SharedPref.isLoggedIn());
        setToolbarTitle(getString(R.string.prime_mem));
        new PagerSnapHelper().attachToRecyclerView(binding.upcomingPlansList);

        if (getActivity() instanceof GenericActivity) {
            activity = (GenericActivity) getActivity();
            // Sets up the shared bottom bar as a gradient button that opens the deals list.
            activity.getBinding().bottomBar.bottomBarContainer.setVisibility(View.VISIBLE);
            activity.getBinding().bottomBar.actionButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_gradient_bg));
            activity.getBinding().bottomBar.actionButton.setTextColor(Color.WHITE);
            activity.getBinding().bottomBar.actionButton.setText(getString(R.string.view_prime_deal));
            activity.getBinding().bottomBar.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("Bucket ID", "prime=prime");
                    map.put("Type", "restaurant-listing");
                    map.put("Name", "Prime Deals");
                    map.put("Source", getString(R.string.source_prime_membership));
                    new TrackingUtils.Builder().setContext(getActivity()).logEvent(getString(R.string.event_bucket_opened), map);
                    if (SharedPref.isLoggedIn()) {
                        Bundle bundle = new Bundle();
                        // The filter map is built from the parameters of the query "?prime=prime",
                        // which Utils.getFilterMap turns into the restaurant list's filter.
                        bundle.putSerializable("Filter", Utils.getFilterMap(new UrlQuerySanitizer("?prime=prime").getParameterList()));
                        addFragment(bundle, GenericActivity.AttachFragment.RESTAURANT_FRAGMENT);
                    } else {
                        Bundle b = new Bundle();
                        b.putBoolean("OVERRIDE_BACK", true);
                        // Signed-out users are sent to sign-in instead of the deals list.
                        launchActivity(AccountActivity.class, b, true);
                    }
                }
            });
            // The margin is applied after the bottom bar is laid out, so content is not hidden
            // behind it.
            applyBottomMargin(activity.getBinding().bottomBar.bottomBarContainer);

        }

        binding.renewNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                // Opens the landing screen with the current subscription's button action as its
                // raw query, then records the button's label.
                b.putString("raw_query", primeData.getActiveSubscription().getButtonAction());
                addFragment(b, GenericActivity.AttachFragment.PRIME_LANDING_FRAGMENT);
                trackRenewNow(binding.renewNowButton.getText().toString());
            }
        });

        if (getActivity() instanceof GenericActivity) {
            activity = (GenericActivity) getActivity();
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.bus.unregister(this);
    }

    @Subscribe
    public void onLoggedIn(Integer event) {
        // Only the Integer event 10 is handled: it updates the signed-in flag in the layout and
        // loads the data again.
        if (event == 10) {
            binding.setIsLoggedIn(SharedPref.isLoggedIn());
            fetchData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Reports a screen change to WebEngage on pause and on resume, so analytics know when this
        // page is left or shown.
        WebEngage.get().analytics().screenNavigated("Not Explore");
    }

    @Override
    public void onResume() {
        super.onResume();
        WebEngage.get().analytics().screenNavigated("Membership Page");
    }

    @Override
    public View getOptionalView() {
        return null;
    }

    /**
     * Signed in: builds a new progress dialog, observes the data, and shows the header and bottom
     * bar. Signed out: collapses the app bar, makes the header invisible while keeping its space,
     * and removes the bottom bar.
     */
    @Override
    public void fetchData() {
        if (SharedPref.isLoggedIn()) {
            // The dialog is only created here; the switch listener shows it, and the data and
            // response handlers dismiss it.
            progressDialog = DialogUtils.getProgressDialog(getActivity(), "Please wait...");
            viewModel.getPrimeDestination().observe(this, this);
            activity.getHeaderBinding().headerLayout.setVisibility(View.VISIBLE);
            activity.getBinding().bottomBar.bottomBarContainer.setVisibility(View.VISIBLE);
        } else {
            activity.getBinding().appBarLayout.setExpanded(false);
            activity.getHeaderBinding().headerLayout.setVisibility(View.INVISIBLE);
            activity.getBinding().bottomBar.bottomBarContainer.setVisibility(View.GONE);
        }
        // fetchData runs again after sign-in, so the count check stops a second divider decoration
        // from being added.
        if (binding.howItWorksList.getItemDecorationCount() == 0) {
            binding.howItWorksList.addItemDecoration(new DrawableItemDecoration(getActivity(), 1, R.drawable.prime_item_dec));
        }
    }
}
